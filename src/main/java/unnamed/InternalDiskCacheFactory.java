package unnamed;

import android.content.Context;

import java.io.File;

/**
 * The image loader's disk cache in the app's internal cache folder.
 */
public class InternalDiskCacheFactory implements CacheStrategy.Factory {
    private final File cacheDir;

    public InternalDiskCacheFactory(Context context) {
        this.cacheDir = new File(context.getCacheDir(), "image_manager_disk_cache");
    }
}
