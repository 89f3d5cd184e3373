package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;

/**
 * What ViewStateManager shows on one view while it waits: a background (drawable, drawable
 * resource, color or color resource; 0 or null for none) and an animation, plus the view's own
 * state saved to put back.
 */
class ViewAction {
    private final View view;
    private final Animation animation;
    private final Drawable backgroundDrawable;
    private final int backgroundResId;
    private final int backgroundColor;
    private final int backgroundColorResId;
    private DrawableStateHolder stateHolder;

    ViewAction(View view, Animation animation, Drawable backgroundDrawable, int backgroundResId, int backgroundColor, int backgroundColorResId) {
        this.view = view;
        this.animation = animation;
        this.backgroundDrawable = backgroundDrawable;
        this.backgroundResId = backgroundResId;
        this.backgroundColor = backgroundColor;
        this.backgroundColorResId = backgroundColorResId;
    }

    View getView() {
        return view;
    }

    Animation getAnimation() {
        return animation;
    }

    Drawable getBackgroundDrawable() {
        return backgroundDrawable;
    }

    int getBackgroundResId() {
        return backgroundResId;
    }

    int getBackgroundColor() {
        return backgroundColor;
    }

    int getBackgroundColorResId() {
        return backgroundColorResId;
    }

    DrawableStateHolder getStateHolder() {
        return stateHolder;
    }

    void setStateHolder(DrawableStateHolder stateHolder) {
        this.stateHolder = stateHolder;
    }
}
