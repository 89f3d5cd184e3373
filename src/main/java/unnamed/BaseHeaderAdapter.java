package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * A list adapter whose rows sit under a header row.
 */
public abstract class BaseHeaderAdapter extends BaseAdapter {

    public abstract View getHeaderView(View convertView, ViewGroup parent);
}
