package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Draws an animated drawable's frames in its own way, in place of the plain drawing.
 */
public interface DrawableTransform {
    void onDraw(Canvas canvas, Paint paint, Bitmap frame);
}
