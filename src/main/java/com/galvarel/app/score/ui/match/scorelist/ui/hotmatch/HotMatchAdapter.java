/*
 * Draws hot-match cards by routing each item's type to a provider. The constructor asks four
 * providers for their item types and records, for each type, which provider binds it and which
 * layout it uses. The library then asks getDefItemViewType for an item's type, inflates that
 * type's layout in onCreateDefViewHolder, and calls convert, which hands the card to the same
 * provider. If two providers claimed one type, the one registered later would hold it in both
 * maps, since put replaces.
 */
package com.galvarel.app.score.ui.match.scorelist.ui.hotmatch;

import android.content.Context;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvarel.app.base.score.data.HotMatchScoreBean;

/**
 * The hot-match cards of a score list: each card is drawn by the provider of its item type
 * (football, basketball, tennis, football with the live animation).
 */
public class HotMatchAdapter extends BaseQuickAdapter<HotMatchScoreBean, BaseViewHolder> {

    private final SparseArray<HotMatchProvider> providers = new SparseArray<>();
    private final SparseArray<HotMatchProvider.ItemType> types = new SparseArray<>();

    public HotMatchAdapter(Context context) {
        // The layout id 0 is never inflated, because onCreateDefViewHolder picks the layout for
        // each type instead.
        super(0);
        for (HotMatchProvider provider : new HotMatchProvider[]{new FootballHotMatchProvider(context),
                new HotMatchBasketballProvider(context), new TennisHotMatchProvider(context), new HotMatchFootballAnimProvider(context)}) {
            for (HotMatchProvider.ItemType type : provider.getItemTypes()) {
                providers.put(type.type, provider);
                types.put(type.type, type);
            }
        }
    }

    @Override
    protected int getDefItemViewType(int position) {
        return getData().get(position).getItemType();
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, types.get(viewType).layoutId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HotMatchScoreBean item) {
        providers.get(item.getItemType()).bindHotMatch(helper, item, helper.getLayoutPosition());
    }
}
