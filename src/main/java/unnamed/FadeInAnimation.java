/*
 * Supplies a single ObjectAnimator that fades a view's alpha from a chosen start value up to 1.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class FadeInAnimation implements AnimatorProvider {
    private final float startAlpha;

    /**
     * Starts from fully transparent, so the view fades in from 0 to 1.
     */
    public FadeInAnimation() {
        this(0.0f);
    }

    public FadeInAnimation(float startAlpha) {
        this.startAlpha = startAlpha;
    }

    @Override
    public Animator[] createAnimators(View view) {
        return new Animator[]{ObjectAnimator.ofFloat(view, View.ALPHA, this.startAlpha, 1.0f)};
    }
}
