package com.galvarel.app.news.information.widget;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvarel.app.news.R;

import java.util.List;

import unnamed.TextSelectItem;

/**
 * Texts to choose from (reasons, options), the chosen ones marked: one at a time, or with
 * multiSelect each tap marks or unmarks its own.
 */
public class CommunitySelectDialogAdapter extends BaseQuickAdapter<TextSelectItem, BaseViewHolder> {

    private final boolean multiSelect;

    public CommunitySelectDialogAdapter(List<TextSelectItem> data, boolean multiSelect) {
        super(R.layout.item_community_select, data);
        this.multiSelect = multiSelect;
    }

    public void setSelectData(int position) {
        for (int i = 0; i < getData().size(); i++) {
            TextSelectItem item = getData().get(i);
            item.selected = i == position ? !multiSelect || !item.selected : multiSelect && item.selected;
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TextSelectItem item) {
        helper.setText(R.id.tv_select_text, item.text);
        helper.getView(R.id.tv_select_text).setSelected(item.selected);
    }
}
