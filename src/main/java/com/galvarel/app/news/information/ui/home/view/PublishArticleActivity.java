package com.galvarel.app.news.information.ui.home.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galvarel.app.base.common.data.bean.Vote;
import com.galvarel.app.base.common.widget.dialog.VoteDialog;
import com.galvarel.app.news.R;
import com.galvarel.app.news.information.ui.community.data.CommunityNew;
import com.galvarel.app.user.ui.login.LoginHelper;

import unnamed.ApiRequestCallback;
import unnamed.BaseApi;
import unnamed.CirclePost;
import unnamed.CommunityApi;
import unnamed.ToastUtils;
import unnamed.VoteCallback;

/**
 * Publishing a community post (into the circle of route extra "circleId", if any): its text and an
 * optional vote composed in the vote dialog.
 */
public class PublishArticleActivity extends AppCompatActivity {

    private Vote vote;
    private VoteDialog voteDialog;
    private TextView voteView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_article);
        setTitle(R.string.info_publish);
        EditText contentEdit = findViewById(R.id.et_publish_content);
        voteView = findViewById(R.id.tv_publish_vote);
        voteDialog = new VoteDialog(this);
        voteDialog.setListener(new VoteCallback<Vote>() {
            @Override
            public void onSubmit(Vote submitted) {
                vote = submitted;
                voteView.setText(getString(R.string.info_vote_summary, vote.getVoteTitle(), vote.getOptionList().size()));
                voteDialog.dismiss();
            }

            @Override
            public void cancel() {
                voteDialog.dismiss();
            }
        });
        voteView.setOnClickListener(v -> voteDialog.showWithVote(vote));
        findViewById(R.id.tv_publish_submit).setOnClickListener(v -> {
            if (!LoginHelper.isLogin()) {
                LoginHelper.toLogin(this);
                return;
            }
            String content = contentEdit.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastUtils.show(R.string.info_publish_empty);
                return;
            }
            CommunityNew post = new CommunityNew();
            post.content = content;
            post.userId = BaseApi.loadUserId();
            post.circleId = getIntent().getLongExtra("circleId", 0);
            new CommunityApi().createPostV2(post, vote, new ApiRequestCallback<CirclePost>(this) {
                @Override
                public void onSuccess(CirclePost data) {
                    ToastUtils.show(R.string.info_publish_success);
                    finish();
                }

                @Override
                public void onFailed(int code, String msg) {
                    ToastUtils.show(msg);
                }
            });
        });
    }
}
