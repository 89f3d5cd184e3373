/*
 * Turns a resource id into an android.resource uri and lets the registry's uri-to-stream loader do
 * the loading; IntFdLoader reuses the same conversion.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import java.io.InputStream;

/**
 * Loads resource ids as streams, through the loader of their resource uris.
 */
public final class IntStreamLoader {
    private IntStreamLoader() {
    }

    /**
     * The android.resource uri of the resource; null when there is no such resource.
     */
    static Uri toUri(Context context, Integer resId) {
        try {
            Resources resources = context.getResources();
            return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + resources.getResourcePackageName(resId) + '/'
                    + resources.getResourceTypeName(resId) + '/' + resources.getResourceEntryName(resId));
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    public static class IntStreamFactory implements ResourceLoaderFactory<Integer, InputStream> {
        @Override
        public Loader<Integer, InputStream> createLoader(Context context, LoaderRegistry registry) {
            Loader<Uri, InputStream> uriLoader = registry.buildModelLoader(Uri.class, InputStream.class);
            // The uri loader is built once for each createLoader call and reused for every model
            // that loader receives.
            return (model, width, height) -> uriLoader.buildLoadData(toUri(context, model), width, height);
        }

        /**
         * Nothing to release, as the factory holds no state.
         */
        @Override
        public void teardown() {
        }
    }
}
