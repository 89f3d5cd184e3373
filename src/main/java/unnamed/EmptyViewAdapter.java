package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * A list adapter that shows a view of its own when it has no rows.
 */
public abstract class EmptyViewAdapter extends BaseAdapter {

    public abstract View createEmptyView(View convertView, ViewGroup parent);
}
