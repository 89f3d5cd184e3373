package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.InputStream;

/**
 * Loads uri and path strings as streams, through the loader of their uris.
 */
public final class StringStreamLoader {
    private StringStreamLoader() {
    }

    /**
     * A path (a string starting with "/" or one with no scheme) gives its file uri; null for an
     * empty string.
     */
    static Uri toUri(String model) {
        if (TextUtils.isEmpty(model)) {
            return null;
        }
        Uri uri = model.startsWith("/") ? null : Uri.parse(model);
        return uri == null || uri.getScheme() == null ? Uri.fromFile(new File(model)) : uri;
    }

    public static class StringStreamFactory implements ResourceLoaderFactory<String, InputStream> {
        @Override
        public Loader<String, InputStream> createLoader(Context context, LoaderRegistry registry) {
            Loader<Uri, InputStream> uriLoader = registry.buildModelLoader(Uri.class, InputStream.class);
            return (model, width, height) -> uriLoader.buildLoadData(toUri(model), width, height);
        }

        @Override
        public void teardown() {
        }
    }
}
