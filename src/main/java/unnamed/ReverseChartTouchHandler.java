/*
 * A chart touch handler with reversed scroll and fling direction and its own pinch-zoom handling.
 * The constructor replaces the base gesture and scale detectors with the inner listeners below,
 * and turns off value touch and selection.
 */
package unnamed;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import lecho.lib.hellocharts.gesture.ChartTouchHandler;
import lecho.lib.hellocharts.view.Chart;

public class ReverseChartTouchHandler extends ChartTouchHandler {

    protected class ReverseScrollListener extends ChartTouchHandler.ChartGestureListener {
        protected ReverseScrollListener() {
            super();
        }

        @Override
        public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
            // Negating both velocities makes a fling move the chart opposite to the base handler;
            // onScroll negates its distances the same way.
            return super.onFling(motionEvent, motionEvent2, -f, -f2);
        }

        @Override
        public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
            return super.onScroll(motionEvent, motionEvent2, -f, -f2);
        }
    }

    protected class ReverseScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        protected ReverseScaleListener() {
        }

        @Override
        public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
            if (!ReverseChartTouchHandler.this.isZoomEnabled) {
                return false;
            }
            // The zoom factor is the ratio of current to previous span. A zero previous span gives
            // infinity, which is replaced by 1, the factor for no change in span.
            float f = scaleGestureDetector.getCurrentSpan() / scaleGestureDetector.getPreviousSpan();
            if (Float.isInfinite(f)) {
                f = 1.0f;
            }
            return ReverseChartTouchHandler.this.chartZoomer.scale(ReverseChartTouchHandler.this.computator, scaleGestureDetector.getFocusX(), scaleGestureDetector.getFocusY(), f);
        }
    }

    public ReverseChartTouchHandler(Context context, Chart chart) {
        super(context, chart);
        this.gestureDetector = new GestureDetector(context, new ReverseScrollListener());
        this.scaleGestureDetector = new ScaleGestureDetector(context, new ReverseScaleListener());
        this.isValueTouchEnabled = false;
        this.isValueSelectionEnabled = false;
    }
}
