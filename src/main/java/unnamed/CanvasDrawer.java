/*
 * Single-method callback that draws onto a Canvas, given a RectF.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.RectF;

public interface CanvasDrawer {
    void draw(Canvas canvas, RectF rectF);
}
