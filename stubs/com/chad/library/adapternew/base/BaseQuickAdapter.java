// Stands in for BaseQuickAdapter of BaseRecyclerViewAdapterHelper 3.x (CymChad, here under the
// package com.chad.library.adapternew), which the package registry here does not serve (it is
// published on JitPack). Rows, clicks and data work as in the 2.x stand-in it builds on; an adapter
// that is an AdapterLoadMoreFactory (3.x's LoadMoreModule interface) gets its load-more module,
// which is told of each bound row.
package com.chad.library.adapternew.base;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import unnamed.AdapterLoadMoreFactory;
import unnamed.LoadMoreModule;

public abstract class BaseQuickAdapter<T, VH extends com.chad.library.adapter.base.BaseViewHolder>
        extends com.chad.library.adapter.base.BaseQuickAdapter<T, VH> {

    private LoadMoreModule loadMoreModule;

    public BaseQuickAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
        if (this instanceof AdapterLoadMoreFactory) {
            loadMoreModule = ((AdapterLoadMoreFactory) this).createLoadMoreModule(this);
        }
    }

    public LoadMoreModule getLoadMoreModule() {
        return loadMoreModule;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        super.onBindViewHolder(holder, position);
        if (loadMoreModule != null) {
            loadMoreModule.autoLoadMore(position);
        }
    }

    /** The RecyclerView the adapter is attached to, or null before that. */
    @Override
    public RecyclerView getRecyclerView() {
        return super.getRecyclerView();
    }
}
