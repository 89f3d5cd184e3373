package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * A list adapter with a title row over its rows, when hasTitle says so.
 */
public abstract class TitleListAdapter extends EmptyViewAdapter {

    public abstract View createTitleView(View convertView, ViewGroup parent);

    public abstract boolean hasTitle();
}
