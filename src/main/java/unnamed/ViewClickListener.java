package unnamed;

import android.view.View;

/**
 * A click listener that ignores a click coming within 500 ms of the one before.
 */
public abstract class ViewClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        if (!ClickGuard.isFastClick()) {
            onSingleClick(v);
        }
    }

    public abstract void onSingleClick(View v);
}
