/*
 * Adapts File models to the stream loading chain: the factory fetches the registry's Uri-to-stream
 * loader once, and each file becomes a file Uri passed on with the same width and height.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.InputStream;

/**
 * Loads files as streams, through the loader of their file uris.
 */
public final class FileStreamLoader {
    private FileStreamLoader() {
    }

    public static class FileStreamFactory implements ResourceLoaderFactory<File, InputStream> {
        @Override
        public Loader<File, InputStream> createLoader(Context context, LoaderRegistry registry) {
            Loader<Uri, InputStream> uriLoader = registry.buildModelLoader(Uri.class, InputStream.class);
            return (model, width, height) -> uriLoader.buildLoadData(Uri.fromFile(model), width, height);
        }

        /**
         * Holds no resources, so teardown has nothing to release.
         */
        @Override
        public void teardown() {
        }
    }
}
