/*
 * Shows one circle: onCreate reads the circle id, then fires two independent requests on one
 * CircleApi, one for the circle's name and post count (title and header) and one for its first
 * page of posts. The publish button forwards the same id so the new post goes into this circle.
 */
package com.galvarel.app.news.information.ui.community.view;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galvarel.app.base.common.callback.DataCallback;
import com.galvarel.app.news.R;
import com.galvarel.app.news.information.ui.community.adapter.CommunityPostAdapter;
import com.galvarel.app.news.information.ui.community.data.CommunityPostBean;

import java.util.HashMap;
import java.util.Map;

import unnamed.ApiRequestCallback;
import unnamed.CircleInfo;
import unnamed.CircleApi;
import unnamed.ToastUtils;

/**
 * A circle (route extra "circleId"): its name, its posts, and publishing into it.
 */
public class TopicDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_detail);
        // 0 when the extra is missing; it is still used for both requests and for the publish
        // route.
        long circleId = getIntent().getLongExtra("circleId", 0);
        RecyclerView list = findViewById(R.id.rv_topic_posts);
        list.setLayoutManager(new LinearLayoutManager(this));
        CommunityPostAdapter adapter = new CommunityPostAdapter(this);
        list.setAdapter(adapter);
        findViewById(R.id.tv_topic_publish).setOnClickListener(v -> ARouter.getInstance().build("/INFORMATION/PublishArticleActivity")
                .withLong("circleId", circleId).navigation(this));
        CircleApi api = new CircleApi();
        api.fetchCircleInfo(circleId, new ApiRequestCallback<CircleInfo>(this) {
            @Override
            public void onSuccess(CircleInfo data) {
                // Both the screen title and the header use the circle name; the header adds the
                // post count through a format string.
                setTitle(data.circleName);
                ((TextView) findViewById(R.id.tv_topic_title)).setText(getString(R.string.info_circle_posts, data.circleName, data.postCount));
            }
        });
        Map<String, String> params = new HashMap<>();
        params.put("circleId", String.valueOf(circleId));
        params.put("pageNum", "1");
        params.put("pageSize", "20");
        // One page of 20 posts filtered by circleId; there is no load-more, and a failure only
        // shows the message.
        api.fetchCircleList(false, params, new DataCallback<CommunityPostBean>(this) {
            @Override
            public void onSuccess(CommunityPostBean data) {
                adapter.setNewData(data.list);
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtils.show(msg);
            }
        });
    }
}
