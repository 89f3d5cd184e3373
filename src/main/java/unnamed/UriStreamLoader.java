/*
 * Chooses how a uri is read: buildLoadData returns a content-resolver fetcher for local schemes,
 * delegates http and https to the DataModel loader the factory takes from the registry, and
 * otherwise returns null. isLocal is shared with the descriptor loader.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import java.io.InputStream;

/**
 * Loads uris as streams: file, content and resource uris through the content resolver, http(s)
 * ones through the network loader. Null for a null uri or another scheme.
 */
public class UriStreamLoader implements Loader<Uri, InputStream> {
    private final Context context;
    private final Loader<DataModel, InputStream> urlLoader;

    public UriStreamLoader(Context context, Loader<DataModel, InputStream> urlLoader) {
        this.context = context;
        this.urlLoader = urlLoader;
    }

    static boolean isLocal(Uri uri) {
        // A uri without a scheme gives null here, which matches none of the three constants.
        String scheme = uri.getScheme();
        return ContentResolver.SCHEME_FILE.equals(scheme) || ContentResolver.SCHEME_CONTENT.equals(scheme)
                || ContentResolver.SCHEME_ANDROID_RESOURCE.equals(scheme);
    }

    @Override
    public ResourceFetcher<InputStream> buildLoadData(Uri model, int width, int height) {
        if (model == null) {
            return null;
        }
        if (isLocal(model)) {
            return new ResourceFetcher<InputStream>() {
                @Override
                public InputStream loadData() throws Exception {
                    // The stream is opened only when loadData runs, not when the fetcher is built.
                    return context.getContentResolver().openInputStream(model);
                }

                @Override
                public String getId() {
                    return model.toString();
                }
            };
        }
        // Scheme checks are exact String comparisons, so "HTTP" is not treated as web and yields
        // null.
        boolean web = "http".equals(model.getScheme()) || "https".equals(model.getScheme());
        // The network loader gets the uri's string wrapped in a DataModel; when the registry gave
        // no such loader, web uris also yield null.
        return web && urlLoader != null ? urlLoader.buildLoadData(new DataModel(model.toString()), width, height) : null;
    }

    public static class UriStreamFactory implements ResourceLoaderFactory<Uri, InputStream> {
        @Override
        public Loader<Uri, InputStream> createLoader(Context context, LoaderRegistry registry) {
            return new UriStreamLoader(context, registry.buildModelLoader(DataModel.class, InputStream.class));
        }

        @Override
        public void teardown() {
        }
    }
}
