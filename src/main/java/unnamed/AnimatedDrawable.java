/*
 * Draws the shape with a moving shimmer. Each frame paints the shape in a fill color, then slides
 * a horizontal gradient band, as wide as the canvas, across it from left to right, restarting
 * forever. draw starts the animator lazily on the first full frame, and each animator tick stores
 * an offset and invalidates the drawable, which brings draw back. attachToView keeps a weak
 * reference to the host view and frees the bitmaps and animator when that view leaves its window.
 * draw also frees them once the drawable is no longer the host's background.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.util.Log;
import android.view.View;

import java.lang.ref.WeakReference;

public class AnimatedDrawable extends ShapeDrawable {
    private int[] gradientColors = {Color.TRANSPARENT, 0x80FFFFFF, Color.TRANSPARENT};
    private int height;
    private int width;
    private int backgroundColor;
    private int duration = 1000;
    private int animatedOffset;
    private TimeInterpolator interpolator;
    private ValueAnimator animator;
    private Bitmap shapeBitmap;
    private Canvas shapeCanvas;
    private float startX;
    private float endX;
    private Bitmap maskBitmap;
    private Canvas maskCanvas;
    private WeakReference<View> hostView;

    private void startAnimation() {
        // Freeing first means a restart never leaves the previous bitmaps allocated or a second
        // animator running.
        releaseResources();
        // With a zero size nothing is allocated and animator stays null, so the next draw tries
        // again.
        if (width == 0 || height == 0) {
            Log.e("Skeleton", "width and height must be > 0");
            return;
        }
        this.maskBitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ALPHA_8);
        this.maskCanvas = new Canvas(this.maskBitmap);
        this.shapeBitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888);
        this.shapeCanvas = new Canvas(this.shapeBitmap);
        //创建动画值
        animator = ValueAnimator.ofInt(-width, width);
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                animatedOffset = (int) animation.getAnimatedValue();
                invalidateSelf();
            }
        });
        startX = 0 - width;
        animator.start();
    }

    /**
     * Must run before the first full draw, because draw reads hostView without a null check.
     */
    protected void attachToView(View view) {
        this.hostView = new WeakReference<>(view);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                AnimatedDrawable.this.releaseResources();
            }
        });
    }

    public void releaseResources() {
        if (this.animator != null) {
            this.animator.cancel();
            this.animator = null;
        }
        if (this.maskBitmap != null) {
            if (!this.maskBitmap.isRecycled()) {
                this.maskBitmap.recycle();
            }
            this.maskBitmap = null;
        }
        if (this.shapeBitmap != null) {
            if (!this.shapeBitmap.isRecycled()) {
                this.shapeBitmap.recycle();
            }
            this.shapeBitmap = null;
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (canvas.getWidth() <= 0 || canvas.getHeight() <= 0 || getShape() == null) {
            super.draw(canvas);
        } else if (hostView.get() == null || hostView.get().getBackground() != this) {
            releaseResources();
        } else {
            // Size is captured only while no animator exists, i.e. on the first frame or after
            // releaseResources.
            if (animator == null) {
                width = canvas.getWidth();
                height = canvas.getHeight();
                startAnimation();
            }
            this.getPaint().setShader(null);
            this.getPaint().setColor(backgroundColor);
            getShape().draw(this.shapeCanvas, this.getPaint());
            canvas.drawBitmap(this.shapeBitmap, 0, 0, this.getPaint());
            //向右边滑行
            startX = animatedOffset;
            endX = startX + width;
            // The band spans startX to startX + width, with stops at 0, 0.4 and 0.8 of it. With
            // width 300 and offset 0 the middle color sits at x = 120. CLAMP extends the end
            // colors past the band.
            getPaint().setShader(new LinearGradient(startX, 0, endX, 0, gradientColors, new float[]{0f, 0.4f, 0.8f}, Shader.TileMode.CLAMP));
            // Cleared every frame so that earlier band positions don't stay in the mask.
            maskBitmap.eraseColor(Color.TRANSPARENT);
            getShape().draw(maskCanvas, getPaint());
            canvas.drawBitmap(maskBitmap, 0, 0, getPaint());
        }
    }
}
