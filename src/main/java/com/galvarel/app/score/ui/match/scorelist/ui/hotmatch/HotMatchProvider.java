package com.galvarel.app.score.ui.match.scorelist.ui.hotmatch;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.galvarel.app.base.score.data.HotMatchScoreBean;

import java.util.List;

/**
 * Draws one kind of hot-match card: the item types it takes with their layouts, and how a card
 * of them is bound. HotMatchAdapter holds one provider for each kind.
 */
public abstract class HotMatchProvider {

    protected Context context;

    public HotMatchProvider(Context context) {
        this.context = context;
    }

    public abstract List<ItemType> getItemTypes();

    public abstract void bindHotMatch(BaseViewHolder holder, HotMatchScoreBean item, int position);

    /**
     * An item type and the layout of its cards.
     */
    public static class ItemType {
        public final int type;
        public final int layoutId;

        public ItemType(int type, int layoutId) {
            this.type = type;
            this.layoutId = layoutId;
        }
    }
}
