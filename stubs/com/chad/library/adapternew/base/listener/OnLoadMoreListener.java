// Stands in for OnLoadMoreListener of BaseRecyclerViewAdapterHelper 3.x (CymChad, here under the
// package com.chad.library.adapternew), which the package registry here does not serve (it is
// published on JitPack): told when the list wants its next page.
package com.chad.library.adapternew.base.listener;

public interface OnLoadMoreListener {
    void onLoadMore();
}
