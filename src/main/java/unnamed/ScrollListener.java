/*
 * Callbacks for when dragging of a HorizontalScrollView begins and when it ends.
 */
package unnamed;

import android.widget.HorizontalScrollView;

public interface ScrollListener {
    /**
     * 开始拖动
     */
    void onScrollStart( HorizontalScrollView v);
    /**
     * 结束拖动
     */
    void onScrollEnd( HorizontalScrollView v);
}
