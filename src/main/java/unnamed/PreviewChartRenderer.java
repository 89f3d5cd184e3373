/*
 * Line chart renderer that, after the normal chart is drawn, marks the current viewport with a
 * rectangle: a translucent fill and then an opaque outline, both drawn with one shared paint. The
 * preview color sets that paint's color.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.provider.LineChartDataProvider;
import lecho.lib.hellocharts.renderer.LineChartRenderer;
import lecho.lib.hellocharts.util.ChartUtils;
import lecho.lib.hellocharts.view.Chart;

public class PreviewChartRenderer extends LineChartRenderer {
    private Paint paint = new Paint();

    public PreviewChartRenderer(Context context, Chart chart, LineChartDataProvider dataProvider) {
        super(context, chart, dataProvider);
        this.paint.setAntiAlias(true);
        this.paint.setColor(Color.LTGRAY);
        // A 2 dp stroke, converted to pixels with the renderer's density.
        this.paint.setStrokeWidth(ChartUtils.dp2px(this.density, 2));
    }

    public int getPreviewColor() {
        return this.paint.getColor();
    }

    /**
     * Any alpha passed in is overridden on the next draw, and after a draw getPreviewColor reports
     * alpha 255.
     */
    public void setPreviewColor(int color) {
        this.paint.setColor(color);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // The viewport is in chart data units; computeRawX and computeRawY turn its edges into
        // pixel coordinates on the canvas.
        Viewport currentViewport = this.computator.getCurrentViewport();
        float left = this.computator.computeRawX(currentViewport.left);
        float top = this.computator.computeRawY(currentViewport.top);
        float right = this.computator.computeRawX(currentViewport.right);
        float bottom = this.computator.computeRawY(currentViewport.bottom);
        // translucent fill first, then an opaque outline
        this.paint.setAlpha(64);
        this.paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(left, top, right, bottom, this.paint);
        this.paint.setStyle(Paint.Style.STROKE);
        // Restoring full alpha here also leaves the paint opaque for the next fill step to lower
        // again.
        this.paint.setAlpha(255);
        canvas.drawRect(left, top, right, bottom, this.paint);
    }
}
