package unnamed;

import android.content.Context;

public interface ResourceLoaderFactory<T, Y> {
    /**
     * Builds a loader from a context and the given options.
     */
    Loader<T, Y> createLoader(Context context, LoaderOptions options);

    void teardown();
}
