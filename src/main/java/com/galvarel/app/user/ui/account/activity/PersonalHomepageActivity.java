/*
 * Lists an author's videos by title in a plain one-line RecyclerView, loading the first 20 in a
 * single request. The user id comes from the "userId" extra. When that extra is absent and ARouter
 * supplied the raw link the screen was opened with, it comes from the link's userId query
 * parameter instead. The title is set from the first video's author once the list arrives, so it
 * keeps its default while loading or when the list is empty.
 */
package com.galvarel.app.user.ui.account.activity;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.Map;

import unnamed.ActionTarget;
import unnamed.FeedItem;
import unnamed.ToastUtils;
import unnamed.VideoNewsApi;
import unnamed.VideoPageResult;

/**
 * An author's page (route extra "userId"): the micro videos they published, under their name.
 */
public class PersonalHomepageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        setContentView(list);
        BaseQuickAdapter<FeedItem, BaseViewHolder> adapter = new BaseQuickAdapter<FeedItem, BaseViewHolder>(android.R.layout.simple_list_item_1) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, FeedItem item) {
                helper.setText(android.R.id.text1, item.getTitle());
            }
        };
        list.setAdapter(adapter);
        String userId = getIntent().getStringExtra("userId");
        String link = getIntent().getStringExtra(ARouter.RAW_URI);
        Map<String, String> params = new HashMap<>();
        // The extra wins when present; the link is parsed only when the extra is null and a link
        // exists, and otherwise the null extra is sent as it is.
        params.put("userId", userId != null || link == null ? userId : Uri.parse(link).getQueryParameter("userId"));
        params.put("pageNum", "1");
        params.put("pageSize", "20");
        new VideoNewsApi().getPersonalVideos(params, new ActionTarget<VideoPageResult>() {
            @Override
            public void onSuccess(VideoPageResult data) {
                // setNewData replaces whatever the adapter held before.
                adapter.setNewData(data.list);
                if (!data.list.isEmpty()) {
                    setTitle(data.list.get(0).getUser().getUserName());
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtils.show(msg);
            }
        });
    }
}
