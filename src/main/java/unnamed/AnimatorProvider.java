package unnamed;

import android.animation.Animator;
import android.view.View;

/**
 * Makes the animators that play on a view.
 */
public interface AnimatorProvider {

    Animator[] createAnimators(View view);
}
