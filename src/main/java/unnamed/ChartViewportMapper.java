/*
 * Converts chart values to pixel positions using the full maximum viewport rather than the current
 * one, and tells the listener about every change to the current viewport.
 */
package unnamed;

import lecho.lib.hellocharts.computator.ChartComputator;
import lecho.lib.hellocharts.model.Viewport;

public class ChartViewportMapper extends ChartComputator {

    /**
     * Maps a chart value on the X axis to a pixel position inside the content rect.
     */
    @Override
    public float computeRawX(float x) {
        // With maxViewport left 0 and width 10 and a content rect with left 20 and width 200, x =
        // 5 gives delta 5 × 20 = 100 and pixel 120.
        float delta = (x - maxViewport.left) * (contentRectMinusAllMargins.width() / maxViewport.width());
        return contentRectMinusAllMargins.left + delta;
    }

    @Override
    public float computeRawY(float y) {
        // Chart Y grows upward but screen Y grows downward, so the offset is subtracted from the
        // rect's bottom.
        float delta = (y - maxViewport.bottom) * (contentRectMinusAllMargins.height() / maxViewport.height());
        return contentRectMinusAllMargins.bottom - delta;
    }

    @Override
    public void setCurrentViewport(float left, float top, float right, float bottom) {
        super.setCurrentViewport(left, top, right, bottom);
        // This runs after super has applied the new values.
        viewportChangeListener.onViewportChanged(currentViewport);
    }

    @Override
    public Viewport getVisibleViewport() {
        return maxViewport;
    }
}
