/*
 * Binds odds company names into rows and marks the row whose position equals selIndex as selected.
 * Row taps go to an optional listener. selIndex is read only while a row is bound, so code that
 * changes it must rebind the rows before the mark moves.
 */
package com.galvarel.app.score.ui.match.score.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvarel.app.base.score.data.QueryOddsBookBeen;
import com.galvarel.app.score.R;

import java.util.List;

import unnamed.PairCallback;

/**
 * The odds companies to choose from, the chosen one ({@link #selIndex}) marked; a tap hands the
 * company and its position to the click listener.
 */
public class ScoreFootballSetOddCompanyAdapter extends BaseQuickAdapter<QueryOddsBookBeen, BaseViewHolder> {
    public int selIndex;
    private PairCallback<QueryOddsBookBeen, Integer> clickListener;

    public ScoreFootballSetOddCompanyAdapter(List<QueryOddsBookBeen> books) {
        super(R.layout.item_score_set_odd_company, books);
    }

    public void setClickListener(PairCallback<QueryOddsBookBeen, Integer> clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, QueryOddsBookBeen item) {
        // The position is captured when the row is bound, and the tap handler reports this
        // captured value rather than looking the position up at tap time.
        int position = helper.getLayoutPosition();
        TextView name = helper.getView(R.id.tv_odd_company);
        name.setText(item.getName());
        name.setSelected(position == selIndex);
        helper.itemView.setOnClickListener(v -> {
            // When no listener has been set, a tap does nothing.
            if (clickListener != null) {
                clickListener.call(item, position);
            }
        });
    }
}
