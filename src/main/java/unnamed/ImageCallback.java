/*
 * Callback with two notifications: a saved file path and a loaded Bitmap.
 */
package unnamed;

import android.graphics.Bitmap;

public interface ImageCallback {
    void onPathSaved(String path);

    void onBitmapLoaded(Bitmap bitmap);
}
