package com.galvarel.app.base.baselib.widget.bfpop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.RelativeLayout;

import unnamed.ScreenUtils;

/**
 * A popup's frame: a rounded white bubble whose arrow points at the anchor. Vertical align 1 (popup
 * above the anchor) puts the arrow at the bottom, any other at the top. Horizontal align 3 measures
 * the arrow's offset from the left edge, any other from the right.
 */
public class BFPopupWindowLayout extends RelativeLayout {

    private final int arrowSize = ScreenUtils.dpToPx(8f);
    private final float radius = ScreenUtils.dpToPx(6f);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int horizontalAlign;
    private int verticalAlign;
    private int offsetX;

    public BFPopupWindowLayout(Context context) {
        super(context);
        paint.setColor(Color.WHITE);
        setWillNotDraw(false);
    }

    public void setAnchorPosition(int horizontalAlign, int verticalAlign, int offsetX) {
        this.horizontalAlign = horizontalAlign;
        this.verticalAlign = verticalAlign;
        this.offsetX = offsetX;
        setPadding(0, verticalAlign == 1 ? 0 : arrowSize, 0, verticalAlign == 1 ? arrowSize : 0);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        boolean arrowBelow = verticalAlign == 1;
        canvas.drawRoundRect(new RectF(0, arrowBelow ? 0 : arrowSize, w, arrowBelow ? h - arrowSize : h), radius, radius, paint);
        float x = horizontalAlign == 3 ? offsetX : w - offsetX;
        x = Math.max(arrowSize, Math.min(w - arrowSize, x));
        float base = arrowBelow ? h - arrowSize : arrowSize;
        path.reset();
        path.moveTo(x - arrowSize, base);
        path.lineTo(x, arrowBelow ? h : 0);
        path.lineTo(x + arrowSize, base);
        path.close();
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }
}
