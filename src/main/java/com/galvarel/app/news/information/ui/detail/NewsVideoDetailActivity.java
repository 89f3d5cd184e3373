/*
 * Shows a micro video's author and view count in a single padded TextView. onCreate finds the id,
 * requests the detail, and on a 200 answer reads the data as a FeedItem for the title and text.
 */
package com.galvarel.app.news.information.ui.detail;

import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galvarel.app.base.common.callback.DataCallback;
import com.galvarel.app.news.R;

import unnamed.FeedItem;
import unnamed.GsonUtils;
import unnamed.NewsActionResult;
import unnamed.ToastUtils;
import unnamed.VideoNewsApi;

/**
 * A micro video opened (route extra "newsId"): opening it counts a view, and the server answers
 * the video with its author and views.
 */
public class NewsVideoDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView info = new TextView(this);
        info.setPadding(40, 40, 40, 40);
        setContentView(info);
        String newsId = getIntent().getStringExtra("newsId");
        String link = getIntent().getStringExtra(ARouter.RAW_URI);
        // The "newsId" extra wins; only when it is missing and the screen was opened by a link is
        // the id taken from the link's newsId query parameter, so "…?newsId=42" gives "42". With
        // neither, null is requested.
        new VideoNewsApi().getMicroViewDetail(newsId != null || link == null ? newsId : Uri.parse(link).getQueryParameter("newsId"),
                new DataCallback<NewsActionResult>(this) {
                    @Override
                    public void onSuccess(NewsActionResult result) {
                        // A non-200 code shows the server's message and leaves the text empty.
                        if (result.getCode() != 200) {
                            ToastUtils.show(result.getMsg());
                            return;
                        }
                        // The data is turned into JSON and parsed back as a FeedItem.
                        FeedItem video = GsonUtils.fromJson(GsonUtils.toJson(result.getData()), FeedItem.class);
                        setTitle(video.getTitle());
                        info.setText(getString(R.string.info_video_views, video.getUser().getUserName(), video.getPageViews()));
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        ToastUtils.show(msg);
                    }
                });
    }
}
