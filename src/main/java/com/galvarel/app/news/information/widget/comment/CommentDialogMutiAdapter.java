/*
 * Binds every row of the comment sheet from one layout, item_comment_dialog, and picks which views
 * a row shows from its item type and whether it holds a CommentItem. Clicks on the text area, the
 * like button and the block button go through the base adapter's child-click mechanism. The
 * reply-count link is different: it calls the EventClickListener directly with the row's current
 * position and its CommentItem.
 */
package com.galvarel.app.news.information.widget.comment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvarel.app.news.R;
import com.galvarel.app.news.information.ui.home.bean.CommentPage;
import com.galvarel.app.news.information.widget.TimerTextView;

import java.util.List;

import unnamed.AppUtils;
import unnamed.DateUtils;
import unnamed.MultiItemEntity;

/**
 * Rows of the comment sheet by item type: 1 a comment (with its reply count, which opens its
 * replies), 2 a reply (naming whom it answers), 4 the no-comments row. The text area, the block
 * button and the like button report child clicks, tagged with the row's type.
 */
public class CommentDialogMutiAdapter extends BaseQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * The only caller is the reply-count link of a top-level comment. The position is the adapter
     * position at click time and is never negative.
     */
    public interface EventClickListener {
        void onEventClick(int position, CommentPage.CommentItem item);
    }

    private EventClickListener eventClickListener;

    public CommentDialogMutiAdapter(List<MultiItemEntity> data) {
        super(R.layout.item_comment_dialog, data);
    }

    public void setEventClickListener(EventClickListener listener) {
        this.eventClickListener = listener;
    }

    /**
     * All views are reset on every bind, because rows are recycled across comments, replies and
     * the empty row.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder helper, MultiItemEntity entity) {
        int type = entity.getItemType();
        // Tags go on before the child-click registration, so a click handler can read the row's
        // type from the clicked view itself.
        helper.getView(R.id.rl_group).setTag(type);
        helper.getView(R.id.ll_like).setTag(type);
        helper.getView(R.id.tv_comment_block).setTag(type);
        helper.addOnClickListener(R.id.rl_group, R.id.ll_like, R.id.tv_comment_block);
        boolean comment = entity instanceof CommentPage.CommentItem;
        // The nick, time, like and block views follow whether the row holds a CommentItem. The
        // reply count starts hidden on each bind and is shown again only further down.
        helper.setGone(R.id.tv_nick, comment).setGone(R.id.tv_time, comment).setGone(R.id.ll_like, comment).setGone(R.id.tv_comment_block, comment)
                .setGone(R.id.tv_reply_count, false);
        // A row that is not a CommentItem carries only the no-comments text and stops here, so it
        // never reaches the cast below.
        if (!comment) {
            helper.setText(R.id.tv_content, AppUtils.getString(R.string.info_no_notice));
            return;
        }
        CommentPage.CommentItem item = (CommentPage.CommentItem) entity;
        helper.setText(R.id.tv_nick, item.getNickName());
        String content = item.getContent();
        if (type == 2) {
            // A reply reads as the reply label, then the parent's nickname, then a full-width
            // colon, then the text. A type-2 item must therefore have a parent.
            content = AppUtils.getString(R.string.info_reply) + item.getParent().getNickName() + "：" + content;
        }
        helper.setText(R.id.tv_content, content);
        ((TimerTextView) helper.getView(R.id.tv_time)).setTime(DateUtils.parseDate(String.valueOf(item.getCreatedDate()), "yyyy-MM-dd HH:mm:ss"));
        helper.setText(R.id.tv_like_count, String.valueOf(item.getLikeCount()));
        helper.getView(R.id.iv_like).setSelected(item.isLike());
        TextView replies = helper.getView(R.id.tv_reply_count);
        // The link shows only for a top-level comment that has replies and whose replies are not
        // all shown yet. For example, sonNum 3 shows "3" followed by the reply-count label.
        if (type == 1 && item.getSonNum() > 0 && !item.isDiaplayAllReply()) {
            replies.setVisibility(View.VISIBLE);
            replies.setText(item.getSonNum() + AppUtils.getString(R.string.info_num_reply));
            replies.setOnClickListener(v -> {
                // The position is read at click time rather than bind time, so it still matches
                // after rows are inserted above. A negative value means the row has already left
                // the adapter.
                int position = helper.getAdapterPosition();
                if (eventClickListener != null && position >= 0) {
                    eventClickListener.onEventClick(position, item);
                }
            });
        }
    }
}
