/*
 * Static factories that return a new RecyclerView layout manager on every call. A layout manager
 * cannot be attached to two RecyclerViews at once, so each list needs its own call.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galvarel.app.base.baselib.widget.SmoothScrollLayoutManager;

/**
 * 布局管理器工厂类，用于创建各种布局管理器实例
 */
public class LayoutManagers {
    /**
     * 创建水平LinearLayoutManager
     *
     * @param context 上下文
     * @return 水平LinearLayoutManager
     */
    public static LinearLayoutManager createHorizontalLinearLayoutManager(Context context) {
        // reverseLayout false keeps the first item at the start edge.
        return new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
    }

    /**
     * 创建垂直LinearLayoutManager
     *
     * @param context 上下文
     * @return 垂直LinearLayoutManager
     */
    public static LinearLayoutManager createVerticalLinearLayoutManager(Context context) {
        // Same as the horizontal factory, but items stack from top to bottom.
        return new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
    }

    /**
     * 创建平滑水平LinearLayoutManager
     *
     * @param context 上下文
     * @return 平滑水平LinearLayoutManager
     */
    public static LinearLayoutManager createSmoothHorizontalLayoutManager(Context context) {
        // The orientation is set after construction, overriding whatever orientation the
        // SmoothScrollLayoutManager constructor sets.
        LinearLayoutManager layoutManager = new SmoothScrollLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        return layoutManager;
    }

    /**
     * 创建网格LayoutManager
     *
     * @param context 上下文
     * @param spanCount 列数
     * @return 网格LayoutManager
     */
    public static GridLayoutManager createGridLayoutManager(Context context, int spanCount) {
        // Lays rows out vertically by default; a spanCount below 1 makes GridLayoutManager throw
        // IllegalArgumentException.
        return new GridLayoutManager(context, spanCount);
    }
}
