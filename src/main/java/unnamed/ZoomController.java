/*
 * Drives chart viewport zoom, either as an instant zoom at a touch point or as an animated zoom
 * stepped from a saved start state. startZoom saves the viewport and the touched data point, then
 * starts the zoomer. Each continueZoom call reads the zoomer's current value and rebuilds the
 * viewport around that saved point, so startZoom must come first. Both paths set bounds through
 * setViewportClamped.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

import lecho.lib.hellocharts.computator.ChartComputator;
import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.gesture.ZoomerCompat;
import lecho.lib.hellocharts.model.Viewport;

public class ZoomController {
    /**
     * The data-space point under the touch at startZoom; continueZoom uses it as the anchor.
     */
    private PointF startPoint = new PointF();
    private PointF tempPoint = new PointF();
    private Viewport currentViewport = new Viewport();
    private ZoomerCompat scroller;
    private ZoomType zoomType;

    public ZoomController(Context context, ZoomType type) {
        this.scroller = new ZoomerCompat(context);
        this.zoomType = type;
    }

    /**
     * HORIZONTAL keeps the current top and bottom, and VERTICAL keeps the current left and right.
     * Any type other than these and HORIZONTAL_AND_VERTICAL leaves the viewport untouched.
     */
    private void setViewportClamped(ChartComputator boundedChart, float left, float top, float right, float bottom) {
        Viewport viewport = boundedChart.getCurrentViewport();
        if (ZoomType.HORIZONTAL_AND_VERTICAL != this.zoomType) {
            if (ZoomType.HORIZONTAL == this.zoomType) {
                top = viewport.top;
                bottom = viewport.bottom;
            } else if (ZoomType.VERTICAL == this.zoomType) {
                left = viewport.left;
                right = viewport.right;
            } else {
                return;
            }
        }
        boundedChart.setCurrentViewport(left, top, right, bottom);
    }

    public boolean continueZoom(ChartComputator boundedChart) {
        if (!this.scroller.computeZoom()) {
            return false;
        }
        // A current zoom of 0 keeps the saved size; larger values shrink it proportionally.
        float newWidth = (1.0f - this.scroller.getCurrZoom()) * this.currentViewport.width();
        float newHeight = (1.0f - this.scroller.getCurrZoom()) * this.currentViewport.height();
        // centerX and centerY are the start point's fractional position inside the saved viewport.
        // The new bounds are split around the start point by those fractions, so it stays at the
        // same relative place. Example: left=0, width()=10, start x=4, current zoom 0.5 gives centerX
        // 0.4, newWidth 5, left 2, right 7.
        float centerX = (this.startPoint.x - this.currentViewport.left) / this.currentViewport.width();
        // Y is measured up from the bottom, so the new top lies above the start point by the (1 -
        // centerY) share of the new height.
        float centerY = (this.startPoint.y - this.currentViewport.bottom) / this.currentViewport.height();
        float newLeft = this.startPoint.x - (newWidth * centerX);
        float currentTop = this.startPoint.y + (newHeight * (1.0f - centerY));
        float newRight = this.startPoint.x + (newWidth * (1.0f - centerX));
        float currentBottom = this.startPoint.y - (newHeight * centerY);
        setViewportClamped(boundedChart, newLeft, currentTop, newRight, currentBottom);
        return true;
    }

    public ZoomType getZoomType() {
        return this.zoomType;
    }

    public boolean zoomAtPoint(ChartComputator boundedChart, float x, float y, float zoomScale) {
        // zoomScale multiplies the current size, so 0.5 halves both width and height.
        float newWidth = zoomScale * boundedChart.getCurrentViewport().width();
        float newHeight = zoomScale * boundedChart.getCurrentViewport().height();
        if (!boundedChart.rawPixelsToDataPoint(x, y, this.tempPoint)) {
            return false;
        }
        // The touch's pixel offset inside the content rect is converted to data units at the new
        // scale, so the data point under the finger stays put. Example: content left 0, width 100,
        // touch x 25, newWidth 8 and data x 6 give left 4 and right 12. Top adds instead, because
        // pixel y grows downward.
        float newLeft = this.tempPoint.x - ((x - boundedChart.getContentRectMinusAllMargins().left) * (newWidth / boundedChart.getContentRectMinusAllMargins().width()));
        float newTop = this.tempPoint.y + ((y - boundedChart.getContentRectMinusAllMargins().top) * (newHeight / boundedChart.getContentRectMinusAllMargins().height()));
        setViewportClamped(boundedChart, newLeft, newTop, newLeft + newWidth, newTop - newHeight);
        return true;
    }

    public void setZoomType(ZoomType zoomType) {
        this.zoomType = zoomType;
    }

    public boolean startZoom(MotionEvent event, ChartComputator boundedChart) {
        this.scroller.forceFinished(true);
        this.currentViewport.set(boundedChart.getCurrentViewport());
        if (!boundedChart.rawPixelsToDataPoint(event.getX(), event.getY(), this.startPoint)) {
            return false;
        }
        this.scroller.startZoom(0.25f);
        return true;
    }
}
