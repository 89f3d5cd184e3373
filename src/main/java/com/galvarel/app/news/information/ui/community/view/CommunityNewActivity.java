/*
 * Builds the community screen in onCreate: a post list backed by CommunityPostAdapter, a publish
 * button, a row of circle buttons and the first page of hot posts. Three sources fill it
 * independently: the circle categories request, the hot list request, and a bus observer that puts
 * a delivered post at the top. Circle buttons and the circle names in posts both route to
 * TopicDetailActivity with a circle id.
 */
package com.galvarel.app.news.information.ui.community.view;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galvarel.app.base.common.callback.DataCallback;
import com.galvarel.app.news.R;
import com.galvarel.app.news.information.ui.community.adapter.CommunityPostAdapter;
import com.galvarel.app.news.information.ui.community.data.CommunityPostBean;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.CircleInfo;
import unnamed.CirclePost;
import unnamed.CommunityApi;
import unnamed.CircleApi;
import unnamed.ToastUtils;

/**
 * The community: its circles (one opens its posts), the hot posts, and publishing; a post just
 * published shows first.
 */
public class CommunityNewActivity extends AppCompatActivity {

    private CommunityPostAdapter adapter;
    private RecyclerView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_new);
        setTitle(R.string.info_community);
        list = findViewById(R.id.rv_community_posts);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommunityPostAdapter(this);
        list.setAdapter(adapter);
        // No circleId extra is passed, so the publish screen falls back to 0.
        findViewById(R.id.tv_community_publish).setOnClickListener(v -> ARouter.getInstance().build("/INFORMATION/PublishArticleActivity").navigation(this));
        // Tied to this activity's lifecycle; each post delivered on this key is inserted at index
        // 0 and the list scrolls up to show it.
        LiveEventBus.get("key_author_replay_tie", CirclePost.class).observe(this, post -> {
            adapter.addData(0, post);
            list.scrollToPosition(0);
        });
        LinearLayout circles = findViewById(R.id.ll_community_circles);
        new CircleApi().fetchCircleCategories(new DataCallback<List<CircleInfo>>(this) {
            @Override
            public void onSuccess(List<CircleInfo> data) {
                for (CircleInfo circle : data) {
                    // Inflated without attaching, then added by hand, one button per circle in the
                    // answer's order.
                    TextView view = (TextView) getLayoutInflater().inflate(R.layout.item_community_circle, circles, false);
                    view.setText(circle.circleName);
                    view.setOnClickListener(v -> ARouter.getInstance().build("/INFORMATION/TopicDetailActivity")
                            .withLong("circleId", circle.id).navigation(CommunityNewActivity.this));
                    circles.addView(view);
                }
            }
        });
        Map<String, String> params = new HashMap<>();
        params.put("pageNum", "1");
        params.put("pageSize", "20");
        // Only page 1 of 20 posts is requested; this screen has no load-more.
        new CommunityApi().loadHotListCached(false, params, new DataCallback<CommunityPostBean>(this) {
            @Override
            public void onSuccess(CommunityPostBean data) {
                // setNewData replaces the whole list, so a post the bus inserted before this
                // answer arrives is replaced too.
                adapter.setNewData(data.list);
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtils.show(msg);
            }
        });
    }
}
