/*
 * Plays a view animation on a Glide target's view when a resource arrives; a new Animation is
 * built for each transition.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.bumptech.glide.request.transition.Transition;

public class ViewAnimationTransition<R> implements Transition<R> {
    private final AnimationBuilder animationBuilder;

    ViewAnimationTransition(AnimationBuilder animationBuilder) {
        this.animationBuilder = animationBuilder;
    }

    @Override
    public boolean transition(R resource, Transition.ViewAdapter target) {
        View view = target.getView();

        if (view != null) {
            view.clearAnimation();
            view.startAnimation(animationBuilder.build());
        }

        // False tells Glide this transition did not set the resource, so the target still sets it
        // on the view.
        return false;
    }

    interface AnimationBuilder {
        Animation build();
    }
}
