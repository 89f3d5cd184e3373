package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import lecho.lib.hellocharts.model.Viewport;

public class PreviewChartRenderer extends BaseLineRenderer {
    private Paint paint = new Paint();

    public PreviewChartRenderer(Context context, ChartHost chart, ChartDataSource chartComputator) {
        super(context, chart, chartComputator);
        this.paint.setAntiAlias(true);
        this.paint.setColor(-3355444);
        this.paint.setStrokeWidth(DisplayUtils.dpToPx(this.density, 2));
    }

    public int getPreviewColor() {
        return this.paint.getColor();
    }

    /**
     * draw overrides the alpha every time, so only the RGB part of this color shows. After any
     * draw, getPreviewColor reads back alpha 255.
     */
    public void setPreviewColor(int color) {
        this.paint.setColor(color);
    }

    /**
     * Runs after super.draw so the viewport box sits on top of the lines. The viewport bounds are
     * converted to pixels first.
     */
    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Viewport maxViewport = this.computator.getViewport();
        float left = this.computator.toRawX(maxViewport.left);
        float top = this.computator.toRawY(maxViewport.top);
        float right = this.computator.toRawX(maxViewport.right);
        float bottom = this.computator.toRawY(maxViewport.bottom);
        // translucent fill first, then an opaque outline
        this.paint.setAlpha(64);
        this.paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(left, top, right, bottom, this.paint);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setAlpha(255);
        canvas.drawRect(left, top, right, bottom, this.paint);
    }
}
