/*
 * Draws the picture clipped to the largest circle centred in the view, with centre-crop scaling so
 * the picture fills the view before it is clipped.
 */
package com.galvarel.app.base.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that shows its picture cut to a circle.
 */
public class STCircleImageView extends AppCompatImageView {
    private final Path circle = new Path();

    public STCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        circle.reset();
        // The circle is rebuilt on each draw from the current size: a 200×100 view gets radius 50
        // at (100, 50), leaving the sides empty.
        circle.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        canvas.clipPath(circle);
        super.onDraw(canvas);
    }
}
