package unnamed;

import android.view.View;

/**
 * Plays colour changes on a view. Each step does nothing until a subclass overrides it.
 */
public abstract class AnimatedColorHolder {

    protected View view;

    public AnimatedColorHolder() {
    }

    public AnimatedColorHolder(View view) {
        this.view = view;
    }

    public void applyCurrent() {
    }

    public void animateToCurrent() {
    }

    public void animateFromCurrent() {
    }

    public void onColorQueueStart() {
    }

    public void onColorQueueEnd() {
    }

    public void onFrameChanged() {
    }
}
