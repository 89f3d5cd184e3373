package com.galvarel.app.score.ui.detail.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import unnamed.BaseHeaderAdapter;
import unnamed.EmptyViewAdapter;
import unnamed.TitleListAdapter;

/**
 * A table of a scrolling page, laid out whole from a list adapter: its header or title row, then
 * its rows, or its empty view when it has none; laid out again whenever the adapter's data
 * changes.
 */
public class AdapterListLayout extends LinearLayout {
    private BaseAdapter adapter;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fill();
        }
    };

    public AdapterListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        fill();
    }

    private void fill() {
        removeAllViews();
        if (adapter instanceof BaseHeaderAdapter) {
            addView(((BaseHeaderAdapter) adapter).getHeaderView(null, this));
        }
        if (adapter.getCount() == 0) {
            if (adapter instanceof EmptyViewAdapter) {
                addView(((EmptyViewAdapter) adapter).createEmptyView(null, this));
            }
            return;
        }
        if (adapter instanceof TitleListAdapter && ((TitleListAdapter) adapter).hasTitle()) {
            addView(((TitleListAdapter) adapter).createTitleView(null, this));
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(i, null, this));
        }
    }
}
