package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Binds one item per position and handles child view clicks.
 */
public abstract class ItemClickListener<T> {

    /**
     * 数据的绑定
     * @param item 单个数据
     * @param position 位置
     */
    public abstract void onBind(T item, int position);

    /**
     * 子项目的点击
     * @param adapter 适配器
     * @param view 子项目View
     * @param position 位置
     */
    public abstract void onItemClick(BaseQuickAdapter adapter, View view, int position);
}
