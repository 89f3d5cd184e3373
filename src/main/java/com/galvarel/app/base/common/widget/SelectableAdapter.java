package com.galvarel.app.base.common.widget;

import android.view.View;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of a group of choices: a view per item, and each view told whether it is the chosen one.
 */
public abstract class SelectableAdapter<T> extends BaseAdapter {

    private final List<T> data = new ArrayList<>();

    public void setData(List<T> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Shows the view of that position as chosen or not.
     */
    public abstract void setSelected(View view, boolean selected, int position);
}
