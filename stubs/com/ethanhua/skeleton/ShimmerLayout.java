/*
 * Stands in for the ShimmerLayout of ethanhua's Skeleton library, which no registry here serves:
 * a FrameLayout that, while started, sweeps a band of the shimmer color across its content.
 */
package com.ethanhua.skeleton;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShimmerLayout extends FrameLayout {
    private final Paint paint = new Paint();
    private int shimmerColor = 0x80FFFFFF;
    private int shimmerAngle = 20;
    private int duration = 1000;
    private ValueAnimator animator;
    private float offset;

    /**
     * Only the attributes FrameLayout knows are read from attrs here, while the library's
     * ShimmerLayout also takes its shimmer color, angle and duration from XML attributes.
     */
    public ShimmerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
    }

    public void setShimmerColor(int shimmerColor) {
        this.shimmerColor = shimmerColor;
    }

    /**
     * Any angle is kept here, while the library's ShimmerLayout throws IllegalArgumentException
     * for an angle outside -45 to 45.
     */
    public void setShimmerAngle(int shimmerAngle) {
        this.shimmerAngle = shimmerAngle;
    }

    public void setShimmerAnimationDuration(int duration) {
        this.duration = duration;
    }

    public void startShimmerAnimation() {
        if (animator != null) {
            return;
        }
        animator = ValueAnimator.ofFloat(-1f, 2f);
        animator.setDuration(duration);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(animation -> {
            offset = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stopShimmerAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        invalidate();
    }


    /**
     * The band is drawn only over the pixels the content drew (SRC_ATOP in a layer).
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (animator == null || getWidth() == 0) {
            super.dispatchDraw(canvas);
            return;
        }
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.dispatchDraw(canvas);
        float x = offset * getWidth();
        paint.setShader(new LinearGradient(x - getWidth() / 3f, 0, x, 0, new int[]{Color.TRANSPARENT, shimmerColor, Color.TRANSPARENT}, null, Shader.TileMode.CLAMP));
        canvas.rotate(shimmerAngle, getWidth() / 2f, getHeight() / 2f);
        canvas.drawRect(-getWidth(), -getHeight(), 2 * getWidth(), 2 * getHeight(), paint);
        canvas.restoreToCount(layer);
    }
}
