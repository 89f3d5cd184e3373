package unnamed;

import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * An animator listener that overrides only what it needs, holding the view it animates.
 */
public class AnimationEndListener extends AnimatorListenerAdapter {
    protected View target;

    public AnimationEndListener() {
    }

    public AnimationEndListener(View target) {
        this.target = target;
    }
}
