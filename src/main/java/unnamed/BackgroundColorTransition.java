/*
 * Cross-fades a view's background between a theme default color and currentColor. animateToCurrent
 * and animateFromCurrent each build a new ARGB animator running in opposite directions, and both
 * write every frame to the view. applyCurrent sets the color without animation, and evaluateAt
 * samples the same blend.
 */
package unnamed;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.view.View;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public class BackgroundColorTransition extends AnimatedColorHolder {

    public ArgbEvaluator argbEvaluator = new ArgbEvaluator();
    /**
     * Color 0 is fully transparent in ARGB, which stays the color until a caller assigns another.
     */
    public int currentColor = 0;
    /**
     * When true, both animations run with duration 0 and jump straight to their end color.
     */
    public boolean instant = false;


    public BackgroundColorTransition() {
    }

    public BackgroundColorTransition(View view) {
        super(view);
    }

    @Override
    public void animateToCurrent() {
        ValueAnimator valueAnimator =
            ValueAnimator.ofObject(this.argbEvaluator, ThemeColors.getDefaultColor(), this.currentColor);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                BackgroundColorTransition.this.view
                    .setBackgroundColor(((Integer) valueAnimator.getAnimatedValue()).intValue());
            }
        });
        valueAnimator.setInterpolator(new FastOutSlowInInterpolator());
        valueAnimator.setDuration(this.instant ? 0L : ThemeColors.getDuration()).start();
    }

    @Override
    public void animateFromCurrent() {
        ValueAnimator valueAnimator =
            ValueAnimator
                .ofObject(this.argbEvaluator, this.currentColor, ThemeColors.getDefaultColor());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                BackgroundColorTransition.this.view
                    .setBackgroundColor(((Integer) valueAnimator.getAnimatedValue()).intValue());
            }
        });
        valueAnimator.setInterpolator(new FastOutSlowInInterpolator());
        valueAnimator.setDuration(this.instant ? 0L : ThemeColors.getDuration()).start();
    }

    @Override
    public void applyCurrent() {
        this.view.setBackgroundColor(this.currentColor);
    }

    /**
     * f runs from currentColor toward the default color: 0 gives currentColor and 1 gives the
     * default, with the same evaluator the animators use.
     */
    public int evaluateAt(float f) {
        return ((Integer) this.argbEvaluator
            .evaluate(f, Integer.valueOf(this.currentColor),
                Integer.valueOf(ThemeColors.getDefaultColor()))).intValue();
    }
}
