/*
 * Adapts string models to file-descriptor loading of uris: the factory asks the registry for the
 * Uri to ParcelFileDescriptor loader and wraps it.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

/**
 * Loads uri and path strings as file descriptors, through the loader of their uris.
 */
public final class StringFdLoader {
    private StringFdLoader() {
    }

    public static class StringFdFactory implements ResourceLoaderFactory<String, ParcelFileDescriptor> {
        @Override
        public Loader<String, ParcelFileDescriptor> createLoader(Context context, LoaderRegistry registry) {
            Loader<Uri, ParcelFileDescriptor> uriLoader = registry.buildModelLoader(Uri.class, ParcelFileDescriptor.class);
            // Each string is first turned into a uri: "/data/a.png" becomes its file uri, and an
            // empty string becomes a null uri that is passed on as is.
            return (model, width, height) -> uriLoader.buildLoadData(StringStreamLoader.toUri(model), width, height);
        }

        @Override
        public void teardown() {
        }
    }
}
