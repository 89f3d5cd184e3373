/*
 * Lists block (tip-off) reasons: the data list given to the constructor feeds one item_tip_off row
 * per reason. Each row shows only that reason's name.
 */
package com.galvarel.app.news.information.ui.personal.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvarel.app.news.R;

import java.util.List;

import unnamed.BlockReasonItem;

/**
 * The block (tip-off) reasons, one line each.
 */
public class TipOffAdapter extends BaseQuickAdapter<BlockReasonItem, BaseViewHolder> {

    public TipOffAdapter(List<BlockReasonItem> data) {
        super(R.layout.item_tip_off, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, BlockReasonItem item) {
        // The name is the row's only text, and every bind sets it, so a recycled row never keeps
        // an earlier reason's text.
        helper.setText(R.id.tv_tip_off_reason, item.getName());
    }
}
