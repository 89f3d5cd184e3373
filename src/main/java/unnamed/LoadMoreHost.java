/*
 * Lets a component accept a load-more listener, or clear it by passing null.
 */
package unnamed;

import androidx.annotation.Nullable;

public interface LoadMoreHost {
    void setOnLoadMoreListener(@Nullable com.chad.library.adapternew.base.listener.OnLoadMoreListener listener);
}
