/*
 * Binds community posts to rows and handles each row's taps: the circle name routes to the circle
 * screen, the like button goes to LikeAnimator, vote options send a vote and the delete button
 * starts a delete with a reason. Both the community screen and the circle screen create one,
 * passing themselves as the lifecycle owner, which is handed to every API callback and to
 * LikeAnimator. Server answers change the data in place: a delete removes the post, and a vote
 * swaps in the returned vote and redraws the list.
 */
package com.galvarel.app.news.information.ui.community.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvarel.app.base.common.data.bean.Vote;
import com.galvarel.app.base.common.data.bean.VoteItem;
import com.galvarel.app.base.common.data.bean.VoteResult;
import com.galvarel.app.news.R;
import com.galvarel.app.user.ui.login.LoginHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiRequestCallback;
import unnamed.BaseApi;
import unnamed.CirclePost;
import unnamed.CommunityApi;
import unnamed.CommunityDeleteDialog;
import unnamed.LikeAnimator;
import unnamed.TextSelectItem;
import unnamed.ToastUtils;
import unnamed.UserManager;

/**
 * Community posts: author, circle (which opens the circle), text, vote (an option votes for it)
 * and likes; a super admin deletes a post with a reason.
 */
public class CommunityPostAdapter extends BaseQuickAdapter<CirclePost, BaseViewHolder> {

    private final LifecycleOwner owner;
    private final CommunityApi api = new CommunityApi();

    public CommunityPostAdapter(LifecycleOwner owner) {
        super(R.layout.item_community_post);
        this.owner = owner;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CirclePost item) {
        helper.setText(R.id.tv_post_nick, item.getNickname()).setText(R.id.tv_post_circle, item.getCircleName())
                .setText(R.id.tv_post_content, item.getContent()).setText(R.id.tv_like_count, String.valueOf(item.getLikeCount()));
        // Routes with the post's circle id as the long extra "circleId", the one
        // TopicDetailActivity reads.
        helper.getView(R.id.tv_post_circle).setOnClickListener(v -> ARouter.getInstance().build("/INFORMATION/TopicDetailActivity")
                .withLong("circleId", item.getCircleId()).navigation(v.getContext()));
        // LikeAnimator finds the icon in the button's tag and the count in the icon's.
        View like = helper.getView(R.id.ll_like);
        View icon = helper.getView(R.id.iv_like);
        like.setTag(icon);
        icon.setTag(helper.getView(R.id.tv_like_count));
        icon.setSelected(item.isLike());
        like.setOnClickListener(v -> LikeAnimator.toggleLike(item.getId(), v, item, owner));
        // The delete button shows only when user info exists and marks a super admin; with no user
        // info it stays gone.
        helper.setGone(R.id.tv_post_delete, UserManager.getUserInfo() != null && UserManager.getUserInfo().isSuperAdmin())
                .setOnClickListener(R.id.tv_post_delete, v -> delete(item));
        LinearLayout voteLayout = helper.getView(R.id.ll_post_vote);
        // Rows are recycled, so option views left by the post bound before must be cleared before
        // this post's are added.
        voteLayout.removeAllViews();
        Vote vote = item.getVote();
        voteLayout.setVisibility(vote == null ? View.GONE : View.VISIBLE);
        if (vote == null) {
            return;
        }
        addText(voteLayout, vote.getVoteTitle()).setTextColor(voteLayout.getResources().getColor(R.color.news_text_main));
        for (VoteItem option : vote.getOptionList()) {
            addText(voteLayout, voteLayout.getContext().getString(R.string.info_vote_option_count, option.getVoteOption(), option.getVoteNum()))
                    .setOnClickListener(v -> vote(item, option));
        }
    }

    /**
     * Adds a row in the accent color with 8-pixel vertical padding and returns it so the caller
     * can recolor it or attach a click.
     */
    private static TextView addText(LinearLayout layout, String text) {
        TextView view = new TextView(layout.getContext());
        view.setText(text);
        view.setPadding(0, 8, 0, 8);
        view.setTextColor(layout.getResources().getColor(R.color.news_accent));
        layout.addView(view);
        return view;
    }

    private void delete(CirclePost post) {
        List<TextSelectItem> reasons = new ArrayList<>();
        // Resources and context come from the adapter's RecyclerView; each reason starts
        // unselected.
        for (String reason : getRecyclerView().getResources().getStringArray(R.array.info_delete_reasons)) {
            reasons.add(new TextSelectItem(reason, false));
        }
        CommunityDeleteDialog dialog = new CommunityDeleteDialog(getRecyclerView().getContext(), reasons);
        dialog.setListener(new CommunityDeleteDialog.DeleteDialogListener() {
            @Override
            public void onConfirm(int position) {
                // The dialog's position indexes the reasons list; the reason text and a 1-based
                // code go up, so the third reason sends "3".
                api.deletePost(post.getId(), reasons.get(position).text, String.valueOf(position + 1), new ApiRequestCallback<String>(owner) {
                    @Override
                    public void onSuccess(String data) {
                        // The post's index is looked up again when the answer arrives instead of
                        // using a bound position; the dialog closes only on success and stays open
                        // after a failure toast.
                        remove(getData().indexOf(post));
                        dialog.dismiss();
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        ToastUtils.show(msg);
                    }
                });
            }

            @Override
            public void onCancel(int position) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void vote(CirclePost post, VoteItem option) {
        if (!LoginHelper.isLogin()) {
            LoginHelper.toLogin(getRecyclerView().getContext());
            return;
        }
        // Login is checked first; the request carries the user id, the vote's id and the chosen
        // option's id.
        api.votePost(BaseApi.loadUserId(), post.getVote().getId(), option.getId(), new ApiRequestCallback<VoteResult>(owner) {
            @Override
            public void onSuccess(VoteResult result) {
                // A 200 code with a vote in getDate replaces the post's vote and redraws every
                // row; any other answer shows the server's message.
                if (result.getCode() == 200 && result.getDate() != null) {
                    post.setVote(result.getDate());
                    notifyDataSetChanged();
                } else {
                    ToastUtils.show(result.getMsg());
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtils.show(msg);
            }
        });
    }
}
