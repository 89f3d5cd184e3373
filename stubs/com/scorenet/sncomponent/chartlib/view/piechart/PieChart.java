/*
 * Stand-in for the company chart library's ring chart (com.scorenet.sncomponent.chartlib), which
 * is not published in any registry. It draws the parts as a ring: each part's sweep in
 * proportion to its amount, in the colour of its row of the rgb table, the middle in the back
 * colour, ringWidth pixels inside the edge. A chart whose parts are all zero shows an empty ring
 * when zero parts are shown, else nothing; a loading chart shows nothing yet.
 */
package com.scorenet.sncomponent.chartlib.view.piechart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.scorenet.sncomponent.chartlib.view.bean.PieChartBean;

import java.util.ArrayList;
import java.util.List;

public class PieChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<PieChartBean> data = new ArrayList<>();
    private int[][] colors = {{200, 200, 200}};
    private String centerText;
    private boolean loading = true;
    private boolean debug;
    private boolean showZeroPart;
    private float ringWidth;
    private int backColor = Color.WHITE;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        invalidate();
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setShowZeroPart(boolean showZeroPart) {
        this.showZeroPart = showZeroPart;
    }

    public void setRingWidth(float ringWidth) {
        this.ringWidth = ringWidth;
    }

    public void setBackColor(int backColor) {
        this.backColor = backColor;
    }

    public void setArrColorRgb(int[][] colors) {
        this.colors = colors;
    }

    /**
     * Shows the parts, with the text (when there is one) in the middle.
     */
    public void setData(List<PieChartBean> data, String centerText) {
        this.data = data == null ? new ArrayList<>() : data;
        this.centerText = centerText;
        if (debug) {
            for (PieChartBean bean : this.data) {
                Log.d("PieChart", bean.getName() + "=" + bean.getNum());
            }
        }
        invalidate();
    }

    private int getPartColor(int index) {
        int[] rgb = colors[Math.min(index, colors.length - 1)];
        return Color.rgb(rgb[0], rgb[1], rgb[2]);
    }

    private float getSweep(int index) {
        float total = 0;
        for (PieChartBean bean : data) {
            total += bean.getNum();
        }
        return total <= 0 ? 0 : data.get(index).getNum() / total * 360f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        if (loading || size == 0) {
            return;
        }
        RectF oval = new RectF((getWidth() - size) / 2, (getHeight() - size) / 2, (getWidth() + size) / 2, (getHeight() + size) / 2);
        float start = -90;
        boolean empty = true;
        for (int i = 0; i < data.size(); i++) {
            float sweep = getSweep(i);
            empty &= sweep == 0;
            paint.setColor(getPartColor(i));
            canvas.drawArc(oval, start, sweep, true, paint);
            start += sweep;
        }
        if (empty) {
            if (!showZeroPart) {
                return;
            }
            paint.setColor(getPartColor(1));
            canvas.drawOval(oval, paint);
        }
        paint.setColor(backColor);
        canvas.drawCircle(oval.centerX(), oval.centerY(), Math.max(0, size / 2 - ringWidth), paint);
        if (centerText != null) {
            paint.setColor(Color.DKGRAY);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(size / 6);
            canvas.drawText(centerText, oval.centerX(), oval.centerY() + paint.getTextSize() / 3, paint);
        }
    }
}
