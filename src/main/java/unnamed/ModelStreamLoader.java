/*
 * Loads a DataModel's image as an InputStream over HTTP. buildLoadData only wraps the model; the
 * connection opens when loadData is called. ModelStreamFactory gives a new loader to
 * LoaderRegistry.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Loads images from the network: the body of a GET of the address, which must answer 2xx.
 */
public class ModelStreamLoader implements Loader<DataModel, InputStream> {

    @Override
    public ResourceFetcher<InputStream> buildLoadData(DataModel model, int width, int height) {
        return new ResourceFetcher<InputStream>() {
            @Override
            public InputStream loadData() throws IOException {
                HttpURLConnection connection = (HttpURLConnection) new URL(model.getUrl()).openConnection();
                // Connecting and reading each time out after 2500 ms.
                connection.setConnectTimeout(2500);
                connection.setReadTimeout(2500);
                // Integer division keeps only the status class: 204/100 is 2 and passes, 304/100
                // is 3 and throws.
                if (connection.getResponseCode() / 100 != 2) {
                    throw new IOException("Request failed " + connection.getResponseCode() + ": " + connection.getResponseMessage());
                }
                // The caller must close the returned stream; the connection is not disconnected
                // here.
                return connection.getInputStream();
            }

            @Override
            public String getId() {
                // The URL is the id, so models with the same URL share one id.
                return model.getUrl();
            }
        };
    }

    public static class ModelStreamFactory implements ResourceLoaderFactory<DataModel, InputStream> {
        @Override
        public Loader<DataModel, InputStream> createLoader(Context context, LoaderRegistry registry) {
            // Context and registry are not used; teardown has nothing to release.
            return new ModelStreamLoader();
        }

        @Override
        public void teardown() {
        }
    }
}
