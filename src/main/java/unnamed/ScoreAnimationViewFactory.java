package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import java.util.ArrayDeque;

/**
 * Pop-up views of one layout: a recycled one when there is one, else a newly inflated one.
 */
public class ScoreAnimationViewFactory implements ScoreViewPool {
    private final LayoutInflater inflater;
    private final int layoutId;
    private final ArrayDeque<View> free = new ArrayDeque<>();

    public ScoreAnimationViewFactory(LayoutInflater inflater, int layoutId) {
        this.inflater = inflater;
        this.layoutId = layoutId;
    }

    @Override
    public View get() {
        View view = free.poll();
        return view != null ? view : inflater.inflate(layoutId, null);
    }

    @Override
    public void recycle(View view) {
        free.push(view);
    }
}
