package unnamed;

import android.view.View;

/**
 * A row of an expandable list: its layout, its views found once in bindView, its data bound per
 * position. toggleExpand opens a closed row and closes an open one.
 */
public abstract class ViewHolderBase {

    private boolean expanded;

    public abstract int getLayoutId();

    public abstract void onInit();

    public abstract void bindView(View convertView);

    public void bindData(Object data, int position) {
    }

    public void toggleExpand() {
        expanded = !expanded;
        onExpandChanged(expanded);
    }

    public abstract void onExpandChanged(boolean isOpen);
}
