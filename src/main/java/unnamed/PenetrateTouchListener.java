/*
 * Checks each child in turn and returns at the first visible one under the touch point; false
 * stops the pass-through.
 */
package unnamed;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.galvarel.app.score.ui.match.score.widget.PenetrateFrameLayout;

/**
 * Lets a touch through the pop-up layer unless it lands on a pop-up.
 */
public class PenetrateTouchListener implements PenetrateFrameLayout.OnPenetrateListener {

    @Override
    public boolean onPenetrate(PenetrateFrameLayout layout, MotionEvent event) {
        Rect bounds = new Rect();
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            child.getHitRect(bounds);
            // Hit rects share the layer's coordinates with the event, and invisible or gone
            // children never block.
            if (child.getVisibility() == View.VISIBLE && bounds.contains((int) event.getX(), (int) event.getY())) {
                return false;
            }
        }
        return true;
    }
}
