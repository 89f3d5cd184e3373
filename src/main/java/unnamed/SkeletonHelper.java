package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Puts a skeleton view in the place of a target view in its parent (same index, same layout
 * params), and the target back.
 */
class SkeletonHelper {
    private final View sourceView;
    private View currentView;

    SkeletonHelper(View sourceView) {
        this.sourceView = sourceView;
        this.currentView = sourceView;
    }

    void show(View skeletonView) {
        replaceWith(skeletonView);
    }

    void hide() {
        replaceWith(sourceView);
    }

    /**
     * The view now in the target's place: the skeleton while shown, else the target.
     */
    View getView() {
        return currentView;
    }

    private void replaceWith(View view) {
        ViewGroup parent = (ViewGroup) currentView.getParent();
        if (view == currentView || parent == null) {
            return;
        }
        int index = parent.indexOfChild(currentView);
        parent.removeView(currentView);
        parent.addView(view, index, sourceView.getLayoutParams());
        currentView = view;
    }
}
