package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Sizes the image loader's memory: the bitmap pool holds four screens of ARGB pixels and the
 * memory cache two, shrunk together to fit in 40% of the app's memory class.
 */
public class CacheSizeCalculator {
    private final int bitmapPoolSize;
    private final int memoryCacheSize;

    public CacheSizeCalculator(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int maxSize = Math.round(activityManager.getMemoryClass() * 1024 * 1024 * 0.4f);
        int screenSize = metrics.widthPixels * metrics.heightPixels * 4;
        int screens = Math.min(screenSize, maxSize / 6);
        this.bitmapPoolSize = screens * 4;
        this.memoryCacheSize = screens * 2;
    }

    public int getBitmapPoolSize() {
        return bitmapPoolSize;
    }

    public int getMemoryCacheSize() {
        return memoryCacheSize;
    }
}
