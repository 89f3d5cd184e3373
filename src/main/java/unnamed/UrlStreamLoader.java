/*
 * Adapts java.net.URL models to the registry's DataModel stream loader, which is looked up once
 * when the factory creates the loader.
 */
package unnamed;

import android.content.Context;

import java.io.InputStream;
import java.net.URL;

/**
 * Loads URLs as streams, through the network loader.
 */
public final class UrlStreamLoader {
    private UrlStreamLoader() {
    }

    public static class UrlStreamFactory implements ResourceLoaderFactory<URL, InputStream> {
        @Override
        public Loader<URL, InputStream> createLoader(Context context, LoaderRegistry registry) {
            Loader<DataModel, InputStream> urlLoader = registry.buildModelLoader(DataModel.class, InputStream.class);
            // Each URL goes through toString into a new DataModel, so a null model throws.
            return (model, width, height) -> urlLoader.buildLoadData(new DataModel(model.toString()), width, height);
        }

        @Override
        public void teardown() {
        }
    }
}
