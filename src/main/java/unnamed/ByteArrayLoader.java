package unnamed;

import android.content.Context;

import java.io.InputStream;

/**
 * Serves byte arrays as InputStreams under one fixed cache key, "" by default. Width and height
 * are ignored.
 */
public class ByteArrayLoader implements Loader {
    private final String cacheKey;

    @Deprecated
    public ByteArrayLoader(String str) {
        this.cacheKey = str;
    }

    @Override // unnamed.Loader
    public ResourceFetcher buildLoadData(Object obj, int i, int i2) {
        // obj must be a byte[], or the cast throws ClassCastException.
        return buildFetcher((byte[]) obj, i, i2);
    }

    public ResourceFetcher<InputStream> buildFetcher(byte[] bArr, int i, int i2) {
        return new BytesStreamFetcher(bArr, this.cacheKey);
    }

    public ByteArrayLoader() {
        this("");
    }

    public static class ByteArrayLoaderFactory implements ResourceLoaderFactory<byte[], InputStream> {
        @Override // unnamed.ResourceLoaderFactory
        public Loader<byte[], InputStream> createLoader(Context context, LoaderRegistry registry) {
            return new ByteArrayLoader();
        }

        /**
         * The factory holds no state, so there is nothing to release.
         */
        @Override // unnamed.ResourceLoaderFactory
        public void teardown() {
        }
    }
}
