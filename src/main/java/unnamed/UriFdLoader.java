/*
 * Turns local uris into read-only file descriptors: buildLoadData filters by scheme with
 * UriStreamLoader.isLocal and returns a fetcher that opens the descriptor only when loadData runs.
 * The factory builds it from the context alone.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

/**
 * Loads file, content and resource uris as file descriptors through the content resolver; null
 * for a null uri or another scheme.
 */
public class UriFdLoader implements Loader<Uri, ParcelFileDescriptor> {
    private final Context context;

    public UriFdLoader(Context context) {
        this.context = context;
    }

    @Override
    public ResourceFetcher<ParcelFileDescriptor> buildLoadData(Uri model, int width, int height) {
        // Sharing isLocal keeps the accepted schemes the same as the stream loader's local branch.
        if (model == null || !UriStreamLoader.isLocal(model)) {
            return null;
        }
        return new ResourceFetcher<ParcelFileDescriptor>() {
            @Override
            public ParcelFileDescriptor loadData() throws Exception {
                // Mode "r" opens for reading; when the file or provider is missing the resolver
                // throws, and loadData passes that on.
                return context.getContentResolver().openFileDescriptor(model, "r");
            }

            @Override
            public String getId() {
                return model.toString();
            }
        };
    }

    public static class UriFdFactory implements ResourceLoaderFactory<Uri, ParcelFileDescriptor> {
        @Override
        public Loader<Uri, ParcelFileDescriptor> createLoader(Context context, LoaderRegistry registry) {
            return new UriFdLoader(context);
        }

        @Override
        public void teardown() {
        }
    }
}
