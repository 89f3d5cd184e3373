package unnamed;

import android.graphics.Bitmap;

/**
 * Decodes a GIF frame by frame.
 */
public interface GifFrameSource {
    /**
     * The frame the source is at, as a bitmap; null when it could not be decoded.
     */
    Bitmap getFrameBitmap();
}
