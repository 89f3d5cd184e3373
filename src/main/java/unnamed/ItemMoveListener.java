/*
 * Two callbacks for item moves: one receives the source and target holders and returns a boolean,
 * the other receives a single holder.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 把RecyclerView的条目移动事件转发给外界的接口
 */
public interface ItemMoveListener {

    boolean onItemMove(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target);

    void onItemClear(RecyclerView.ViewHolder viewHolder);

}
