/*
 * Subclasses supply the two layout ids and the two bind methods. setDataList hands in the list,
 * and getItem and getView read from it by position, so a list must be set before the list view
 * asks for rows.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvarel.app.score.R;

import java.util.List;

/**
 * A titled list of beans: rows inflated from the content layout and bound by bindItem, under a
 * title inflated from the title layout.
 */
public abstract class BaseListAdapter<T> extends TitleListAdapter {
    /**
     * Held as given, not copied, and null until setDataList runs; getItem or getView on a null
     * list throws NullPointerException.
     */
    protected List<T> dataList;

    protected abstract int getContentLayoutId();

    protected abstract int getTitleLayoutId();

    protected abstract void bindHeader(View view, ViewGroup parent);

    protected abstract void bindItem(int position, View view, ViewGroup parent, T data);

    /**
     * Later changes to the passed list appear only after another notifyDataSetChanged.
     */
    public void setDataList(List<T> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id does not follow its bean when setDataList
        // changes the order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is, so bindItem must set every view it shows, or the
        // previous row's values stay.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(getContentLayoutId(), parent, false);
        }
        bindItem(position, convertView, parent, dataList.get(position));
        return convertView;
    }

    @Override
    public View createTitleView(View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(getTitleLayoutId(), parent, false);
        }
        bindHeader(convertView, parent);
        return convertView;
    }

    @Override
    public boolean hasTitle() {
        return true;
    }

    @Override
    public View createEmptyView(View convertView, ViewGroup parent) {
        // Inflated anew on each call; convertView is ignored.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.empty_view_analysis, parent, false);
    }

    /**
     * A past match's day, as "yy-MM-dd".
     */
    protected String formatMatchTime(long matchTime) {
        return DateUtils.formatDate(matchTime, "yy-MM-dd");
    }
}
