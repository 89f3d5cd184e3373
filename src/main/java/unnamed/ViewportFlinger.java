/*
 * Turns drag and fling gestures into viewport moves on a hellocharts ChartComputator. Viewport
 * positions are mapped to pixel offsets on the scroll surface size that the computator reports,
 * ScrollerCompat animates flings in those pixels, and computeScroll maps each frame back to a
 * viewport top-left. Call beginScroll on touch-down to stop a running fling, scroll for each drag
 * step, fling on release, then computeScroll repeatedly until it returns false.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;

import androidx.core.widget.ScrollerCompat;

import lecho.lib.hellocharts.computator.ChartComputator;
import lecho.lib.hellocharts.model.Viewport;

public class ViewportFlinger {
    private ScrollerCompat scroller;
    private Viewport lastViewport = new Viewport();
    private Point surfaceSize = new Point();

    public ViewportFlinger(Context context) {
        this.scroller = ScrollerCompat.create(context);
    }

    public boolean computeScroll(ChartComputator chartRenderer) {
        if (this.scroller.computeScrollOffset()) {
            Viewport maxViewport = chartRenderer.getMaximumViewport();
            chartRenderer.computeScrollSurfaceSize(this.surfaceSize);
            // Maps pixels back proportionally: with a maximum viewport spanning 0 to 100 and a
            // 1000 px surface, currX 250 puts left at 25. Y is subtracted because viewport top is
            // the larger value while pixel y grows downward.
            chartRenderer.setViewportTopLeft(maxViewport.left + maxViewport.width() * ((float)this.scroller.getCurrX()) / ((float)this.surfaceSize.x), maxViewport.top - maxViewport.height() * ((float)this.scroller.getCurrY()) / ((float)this.surfaceSize.y));
            return true;
        } else {
            return false;
        }
    }

    public boolean fling(int velocityX, int velocityY, ChartComputator chartRenderer) {
        chartRenderer.computeScrollSurfaceSize(this.surfaceSize);
        this.lastViewport.set(chartRenderer.getCurrentViewport());
        // Inverse of the mapping in computeScroll, so a left of 25 in that example starts the
        // fling at x 250.
        int startX = (int) ((float) this.surfaceSize.x * (this.lastViewport.left - chartRenderer.getMaximumViewport().left) / chartRenderer.getMaximumViewport().width());
        int startY = (int) ((float) this.surfaceSize.y * (chartRenderer.getMaximumViewport().top - this.lastViewport.top) / chartRenderer.getMaximumViewport().height());
        this.scroller.abortAnimation();
        int surfaceWidth = chartRenderer.getContentRectMinusAllMargins().width();
        int surfaceHeight = chartRenderer.getContentRectMinusAllMargins().height();
        // Limits the fling to 0 through surface size minus visible content size plus one on each
        // axis.
        this.scroller.fling(startX, startY, velocityX, velocityY, 0, this.surfaceSize.x - surfaceWidth + 1, 0, this.surfaceSize.y - surfaceHeight + 1);
        return true;
    }

    public boolean scroll(ChartComputator chartRenderer, float distanceX, float distanceY, ViewportFlinger.ScrollableAxes scrollableAxesOut) {
        Viewport maxViewport = chartRenderer.getMaximumViewport();
        Viewport visibleViewport = chartRenderer.getVisibleViewport();
        Viewport currentViewport = chartRenderer.getCurrentViewport();
        Rect contentRectMinusAllMargins = chartRenderer.getContentRectMinusAllMargins();
        boolean canScrollLeft = currentViewport.left > maxViewport.left;
        boolean canScrollRight = currentViewport.right < maxViewport.right;
        boolean canScrollTop = currentViewport.top < maxViewport.top;
        boolean canScrollBottom = currentViewport.bottom > maxViewport.bottom;
        // An axis counts as scrollable when the viewport has room on the side the distance moves
        // toward; a zero distance passes if either side has room.
        boolean canScrollX = canScrollLeft && (distanceX <= 0.0F) || canScrollRight && (distanceX >= 0.0F);
        boolean canScrollY = canScrollTop && (distanceY <= 0.0F) || canScrollBottom && (distanceY >= 0.0F);
        if (canScrollX || canScrollY) {
            chartRenderer.computeScrollSurfaceSize(this.surfaceSize);
            float viewportOffsetX = distanceX * visibleViewport.width() / (float)contentRectMinusAllMargins.width();
            // Pixel distances convert to viewport units by the visible viewport's size per content
            // pixel; Y is negated because pixel y grows downward.
            float viewportOffsetY = -distanceY * visibleViewport.height() / (float)contentRectMinusAllMargins.height();
            chartRenderer.setViewportTopLeft(currentViewport.left + viewportOffsetX, currentViewport.top + viewportOffsetY);
        }

        // Both flags are written even when nothing moved, so the caller sees which axes were
        // blocked.
        scrollableAxesOut.canScrollHorizontal = canScrollX;
        scrollableAxesOut.canScrollVertical = canScrollY;
        return canScrollX || canScrollY;
    }

    public boolean beginScroll(ChartComputator chartRenderer) {
        this.scroller.abortAnimation();
        this.lastViewport.set(chartRenderer.getCurrentViewport());
        return true;
    }

    public static class ScrollableAxes {
        public boolean canScrollHorizontal;
        public boolean canScrollVertical;

        public ScrollableAxes() {
        }
    }
}
