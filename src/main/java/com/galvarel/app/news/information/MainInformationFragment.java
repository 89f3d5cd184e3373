/*
 * Shows the information tab's news feed and three shortcut buttons that navigate by route.
 * onCreateView wires the buttons, the list and its adapter, covers the list with a skeleton, then
 * asks for page 1. Load-more scrolling calls onLoadMoreRequested, which asks for the page after
 * pageNum. Each answer goes through load's callback, which replaces (page 1) or extends the
 * adapter data, records the page and tells the adapter whether more remain. Tapping an item opens
 * the article detail route with that item's id.
 */
package com.galvarel.app.news.information;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvarel.app.base.common.callback.DataCallback;
import com.galvarel.app.news.R;

import java.util.HashMap;
import java.util.Map;

import unnamed.NewsItem;
import unnamed.NewsListPage;
import unnamed.SkeletonScreen;
import unnamed.ToastUtils;
import unnamed.VideoNewsApi;

/**
 * The information tab of the main screen: the news feed, page by page (an entry opens the
 * article; placeholder rows stand in its place until the first page comes or fails), and the ways
 * to the community, the micro videos and publishing a post.
 */
public class MainInformationFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Sent as pageSize; the end test compares loaded rows with the server's totalCount rather than
     * with this size.
     */
    private static final int PAGE_SIZE = 10;

    private final VideoNewsApi api = new VideoNewsApi();
    private BaseQuickAdapter<NewsItem, BaseViewHolder> adapter;
    /**
     * The last page that loaded; it advances only on success, so a failed load-more asks for the
     * same page again.
     */
    private int pageNum = 1;
    private SkeletonScreen skeleton;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_main_information, container, false);
        root.findViewById(R.id.tv_info_community).setOnClickListener(v -> open("/INFORMATION/CommunityNewActivity"));
        root.findViewById(R.id.tv_info_micro_video).setOnClickListener(v -> open("/INFORMATION/UserVedioDetail"));
        root.findViewById(R.id.tv_info_publish).setOnClickListener(v -> open("/INFORMATION/PublishArticleActivity"));
        RecyclerView list = root.findViewById(R.id.rv_info_news);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BaseQuickAdapter<NewsItem, BaseViewHolder>(R.layout.item_info_news) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, NewsItem item) {
                helper.setText(R.id.tv_news_title, item.getTitle())
                        .setText(R.id.tv_news_preview, item.getPreview())
                        .setText(R.id.tv_news_info, getString(R.string.info_news_counts, item.getNickName(), item.getCommentCount(), item.getLikeCount()));
            }
        };
        // Reads the id from the adapter's current data at the tapped position and passes it as the
        // "newsId" string extra that the detail screen reads.
        adapter.setOnItemClickListener((a, view, position) -> ARouter.getInstance().build("/INFORMATION/NewsTextDetailActivity")
                .withString("newsId", adapter.getData().get(position).getId()).navigation(getActivity()));
        list.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, list);
        // Built after the adapter is attached and before the first request; every answer, success
        // or failure, hides it.
        skeleton = new SkeletonScreen.Builder(list).setLayoutRes(R.layout.layout_info_news_skeleton).build();
        load(1);
        return root;
    }

    private void open(String path) {
        ARouter.getInstance().build(path).navigation(getActivity());
    }

    private void load(int page) {
        Map<String, String> params = new HashMap<>();
        params.put("pageNum", String.valueOf(page));
        params.put("pageSize", String.valueOf(PAGE_SIZE));
        api.getNewsPage(params, new DataCallback<NewsListPage>(this) {
            @Override
            public void onSuccess(NewsListPage data) {
                skeleton.hide();
                pageNum = page;
                // Page 1 replaces the rows; later pages append, skipping a null list. Example:
                // with totalCount 25 and pages of 10, pages 1 and 2 leave 10 and 20 rows, below
                // 25, so loadMoreComplete lets the next scroll ask for more; page 3 brings the
                // last 5, and 25 reaching 25 calls loadMoreEnd to stop further requests.
                if (page == 1) {
                    adapter.setNewData(data.getList());
                } else if (data.getList() != null) {
                    adapter.getData().addAll(data.getList());
                    adapter.notifyDataSetChanged();
                }
                if (adapter.getData().size() >= data.getTotalCount()) {
                    adapter.loadMoreEnd(false);
                } else {
                    adapter.loadMoreComplete();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                skeleton.hide();
                ToastUtils.show(msg);
                // Resetting load-more without touching pageNum lets the next scroll retry the
                // failed page.
                adapter.loadMoreComplete();
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        load(pageNum + 1);
    }
}
