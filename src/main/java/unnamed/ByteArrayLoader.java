/*
 * Loader that turns a byte array model into a BytesStreamFetcher carrying this loader's cacheKey,
 * ignoring width and height. The nested factory builds a new loader on each call and has nothing
 * to tear down.
 */
package unnamed;

import android.content.Context;

import java.io.InputStream;

public class ByteArrayLoader implements Loader {
    private final String cacheKey;

    @Deprecated
    public ByteArrayLoader(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    @Override // unnamed.Loader
    public ResourceFetcher buildLoadData(Object model, int width, int height) {
        // model must be a byte[], or the cast throws ClassCastException.
        return buildFetcher((byte[]) model, width, height);
    }

    /**
     * Each call makes a fresh fetcher over the array passed in.
     */
    public ResourceFetcher<InputStream> buildFetcher(byte[] bytes, int width, int height) {
        return new BytesStreamFetcher(bytes, this.cacheKey);
    }

    public ByteArrayLoader() {
        this("");
    }

    public static class ByteArrayLoaderFactory implements ResourceLoaderFactory<byte[], InputStream> {
        @Override // unnamed.ResourceLoaderFactory
        public Loader<byte[], InputStream> createLoader(Context context, LoaderRegistry registry) {
            return new ByteArrayLoader();
        }

        @Override // unnamed.ResourceLoaderFactory
        public void teardown() {
        }
    }
}
