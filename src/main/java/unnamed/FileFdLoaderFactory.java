/*
 * Adapts File models to the file-descriptor loading chain: the factory fetches the registry's
 * Uri-to-descriptor loader once, and each file becomes a file Uri handed to that loader with the
 * same width and height.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;

/**
 * Loads files as file descriptors, through the loader of their file uris.
 */
public final class FileFdLoaderFactory {
    private FileFdLoaderFactory() {
    }

    public static class FdFactory implements ResourceLoaderFactory<File, ParcelFileDescriptor> {
        @Override
        public Loader<File, ParcelFileDescriptor> createLoader(Context context, LoaderRegistry registry) {
            Loader<Uri, ParcelFileDescriptor> uriLoader = registry.buildModelLoader(Uri.class, ParcelFileDescriptor.class);
            return (model, width, height) -> uriLoader.buildLoadData(Uri.fromFile(model), width, height);
        }

        /**
         * Holds no resources, so there is nothing to release.
         */
        @Override
        public void teardown() {
        }
    }
}
