package unnamed;

import android.content.Context;

/**
 * Sets the image loader up: named in the manifest's meta-data, it sets the builder's options
 * before the loader is built and registers its parts after.
 */
public interface GlideModule {
    void applyOptions(Context context, GlideBuilder builder);

    void registerComponents(Context context, ImageLoader imageLoader);
}
