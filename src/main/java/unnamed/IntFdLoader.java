/*
 * Maps an Android resource id to its android.resource uri and passes that uri to the registry's
 * uri-to-descriptor loader, so resource ids load as file descriptors.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

/**
 * Loads resource ids as file descriptors, through the loader of their resource uris.
 */
public final class IntFdLoader {
    private IntFdLoader() {
    }

    public static class IntFdFactory implements ResourceLoaderFactory<Integer, ParcelFileDescriptor> {
        @Override
        public Loader<Integer, ParcelFileDescriptor> createLoader(Context context, LoaderRegistry registry) {
            Loader<Uri, ParcelFileDescriptor> uriLoader = registry.buildModelLoader(Uri.class, ParcelFileDescriptor.class);
            // A missing resource gives a null uri from toUri, which is passed to the uri loader as
            // is.
            return (model, width, height) -> uriLoader.buildLoadData(IntStreamLoader.toUri(context, model), width, height);
        }

        @Override
        public void teardown() {
        }
    }
}
