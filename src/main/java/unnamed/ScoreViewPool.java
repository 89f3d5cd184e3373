package unnamed;

import android.view.View;

/**
 * Pop-up views to reuse: get one to show, recycle it once it is gone.
 */
public interface ScoreViewPool {
    View get();

    void recycle(View view);
}
