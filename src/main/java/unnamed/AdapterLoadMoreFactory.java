/*
 * Builds the LoadMoreModule that a given BaseQuickAdapter uses.
 */
package unnamed;

import com.chad.library.adapternew.base.BaseQuickAdapter;

public interface AdapterLoadMoreFactory {
    LoadMoreModule createLoadMoreModule(BaseQuickAdapter<?,?> baseQuickAdapter);
}
