package com.galvarel.app.score.ui.detail.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvarel.app.base.score.data.IndexHistoryItem;
import com.galvarel.app.base.score.utils.YaPanTransformation;
import com.galvarel.app.score.R;

/**
 * The rows of one list (index) of past matches with the same handicap: league and day, the
 * teams around the score, the line in words and how it ended, won red, pushed green, lost blue.
 */
public class IndexHistoryRQAdapter extends BaseQuickAdapter<IndexHistoryItem, BaseViewHolder> {

    public IndexHistoryRQAdapter(int index) {
        super(R.layout.item_index_history_rq);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, IndexHistoryItem item) {
        ((TextView) helper.getView(R.id.tv_01)).setText(item.leagueName + "\n" + item.matchDate);
        ((TextView) helper.getView(R.id.tv_02)).setText(item.hostTeamName);
        ((TextView) helper.getView(R.id.tv_center)).setText(item.score);
        ((TextView) helper.getView(R.id.tv_03)).setText(item.guestTeamName);
        ((TextView) helper.getView(R.id.tv_04)).setText(YaPanTransformation.getValue(item.ovalue));
        TextView result = helper.getView(R.id.tv_05);
        result.setText(item.result);
        int color = "赢".equals(item.result) ? R.color.color_ff6060 : "走".equals(item.result) ? R.color.color_fff16a854 : R.color.detail_guest;
        result.setTextColor(ContextCompat.getColor(result.getContext(), color));
    }
}
