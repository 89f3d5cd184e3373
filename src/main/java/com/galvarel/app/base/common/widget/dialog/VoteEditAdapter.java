/*
 * Binds each vote option row to a VoteItem: its number from the row position, a delete icon shown
 * only while the list holds more than two options, and an EditText whose edits are written back
 * into the item and reported to the OnChangeListener. A recycled row's EditText keeps the previous
 * bind's TextWatcher in its tag, so each bind removes that watcher before setting the text and
 * then installs a fresh one. addData and remove rebind every row, because both the numbers and the
 * delete icon depend on position and count.
 */
package com.galvarel.app.base.common.widget.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvarel.app.base.common.data.bean.VoteItem;
import com.galvarel.app.baselib.R;

import java.util.List;

/**
 * The vote dialog's options, numbered from 1, each an editable text. The delete button shows
 * while there are more than two options (a vote has at least two).
 */
public class VoteEditAdapter extends BaseQuickAdapter<VoteItem, BaseViewHolder> {

    public interface OnChangeListener {
        /**
         * index is looked up with indexOf when the text changes, so it follows removals made after
         * the row was bound, and it is -1 if the item is no longer in the data.
         */
        void onChange(VoteItem item, int index);
    }

    private OnChangeListener onChangeListener;

    public VoteEditAdapter(List<VoteItem> data) {
        super(R.layout.item_vote_edit, data);
    }

    public void setOnChangeListener(OnChangeListener listener) {
        this.onChangeListener = listener;
    }

    /** Every row is rebound, as the delete buttons depend on the count. */
    @Override
    public void addData(@NonNull VoteItem data) {
        super.addData(data);
        // Going from two options to three, both old rows must now show their delete icon.
        notifyItemRangeChanged(0, getData().size());
    }

    @Override
    public void remove(int position) {
        super.remove(position);
        // Removing option 2 of 4 renumbers the old option 3 as 2 and the old option 4 as 3.
        notifyItemRangeChanged(0, getData().size());
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, VoteItem item) {
        helper.setText(R.id.tv_num, String.valueOf(helper.getAdapterPosition() + 1));
        helper.setGone(R.id.iv_vote_item_delete, getData().size() > 2);
        helper.addOnClickListener(R.id.iv_vote_item_delete);
        EditText edit = helper.getView(R.id.et_vote_option);
        if (edit.getTag() instanceof TextWatcher) {
            edit.removeTextChangedListener((TextWatcher) edit.getTag());
        }
        // No watcher is attached at this point, so loading the item's text reports no change.
        edit.setText(item.getVoteOption());
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                item.setVoteOption(s.toString());
                if (onChangeListener != null) {
                    onChangeListener.onChange(item, getData().indexOf(item));
                }
            }
        };
        edit.setTag(watcher);
        edit.addTextChangedListener(watcher);
    }
}
