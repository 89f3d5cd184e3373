/*
 * Shows one article from the "newsId" extra and keeps its comment count current. The count lives
 * in commentCount and in the comment button's text; showCommentCount updates both, fed first by
 * the detail answer and later by any count posted on the bus key. Opening the comment sheet hands
 * it the id, the current count and a CommentVM, so the sheet starts from the latest count.
 */
package com.galvarel.app.news.information.ui.detail;

import android.os.Bundle;
import android.widget.TextView;

import com.galvarel.app.base.common.base.BaseRefreshActivity;
import com.galvarel.app.base.common.callback.DataCallback;
import com.galvarel.app.news.R;
import com.galvarel.app.news.information.ui.home.vm.CommentVM;
import com.jeremyliao.liveeventbus.LiveEventBus;

import unnamed.AppUtils;
import unnamed.CommentBottomSheet;
import unnamed.NewsData;
import unnamed.NewsItem;
import unnamed.ShareHelper;
import unnamed.ToastUtils;
import unnamed.VideoNewsApi;

/**
 * An article (route extra "newsId"): its title, author and text, its share button, and its
 * comments in the comment sheet.
 */
public class NewsTextDetailActivity extends BaseRefreshActivity {

    private final CommentBottomSheet commentSheet = new CommentBottomSheet(this);
    private TextView commentView;
    private int commentCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_text_detail);
        String newsId = getIntent().getStringExtra("newsId");
        commentView = findViewById(R.id.tv_news_comment);
        commentView.setOnClickListener(v -> {
            // init runs on every tap, so each opening gets the count as it stands at that moment.
            commentSheet.init(newsId, commentCount, AppUtils.getViewModel(this, CommentVM.class));
            commentSheet.show();
        });
        // Observed for this activity's lifecycle; each integer posted replaces the shown count.
        LiveEventBus.get("KEY_MICVIDEO_COMMENT_COUNT", Integer.class).observe(this, this::showCommentCount);
        new VideoNewsApi().getNewsDetail(newsId, new DataCallback<NewsData>(this) {
            @Override
            public void onSuccess(NewsData data) {
                NewsItem news = data.getNews();
                setTitle(news.getTitle());
                ((TextView) findViewById(R.id.tv_news_title)).setText(news.getTitle());
                ((TextView) findViewById(R.id.tv_news_author)).setText(news.getNickName() + " · " + news.getCreatedDate());
                ((TextView) findViewById(R.id.tv_news_content)).setText(news.getContent());
                showCommentCount(news.getCommentCount());
                // The share button is wired only once the detail arrives, since the link and title
                // come from it.
                findViewById(R.id.tv_news_share).setOnClickListener(v -> ShareHelper.shareLink(NewsTextDetailActivity.this,
                        "news", news.getWebShareUrl(), news.getTitle()));
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtils.show(msg);
            }
        });
    }

    private void showCommentCount(int count) {
        commentCount = count;
        commentView.setText(getString(R.string.info_comment_count, count));
    }
}
