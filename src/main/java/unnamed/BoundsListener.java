/*
 * Callback receiving a RectF from whatever code reports changed bounds.
 */
package unnamed;

import android.graphics.RectF;

public interface BoundsListener {
   void onBoundsChanged(RectF rectF);
}
