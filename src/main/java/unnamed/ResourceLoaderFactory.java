package unnamed;

import android.content.Context;

public interface ResourceLoaderFactory<T, Y> {
    /**
     * Builds a loader from a context and the loader registry.
     */
    Loader<T, Y> createLoader(Context context, LoaderRegistry registry);

    void teardown();
}
