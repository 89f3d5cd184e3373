package unnamed;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapternew.base.BaseQuickAdapter;
import com.chad.library.adapternew.base.listener.OnLoadMoreListener;

/**
 * Load-more part of a list adapter: when the adapter's last row binds, the listener is asked for
 * the next page, once, until the page is marked complete.
 */
public class LoadMoreModule implements LoadMoreHost {

    private final BaseQuickAdapter<?, ?> baseQuickAdapter;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean isLoading;

    public LoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        this.baseQuickAdapter = baseQuickAdapter;
    }

    @Override
    public void setOnLoadMoreListener(@Nullable OnLoadMoreListener listener) {
        this.mLoadMoreListener = listener;
    }

    /**
     * Called for each bound row. The request runs on the RecyclerView's queue, as the listener
     * changes the list and a bind may not.
     */
    public void autoLoadMore(int position) {
        if (mLoadMoreListener == null || isLoading || position < baseQuickAdapter.getItemCount() - 1) {
            return;
        }
        isLoading = true;
        RecyclerView recyclerView = baseQuickAdapter.getRecyclerView();
        if (recyclerView != null) {
            recyclerView.post(() -> mLoadMoreListener.onLoadMore());
        } else {
            mLoadMoreListener.onLoadMore();
        }
    }

    /** The page came: the next bind of the last row asks again. */
    public void loadMoreComplete() {
        isLoading = false;
    }
}
