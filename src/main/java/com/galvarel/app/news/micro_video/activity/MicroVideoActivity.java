/*
 * Loads the first page of micro videos into a list whose rows bind all their buttons to actions on
 * the row's FeedItem. Like, favourite, follow and delete send a request to VideoNewsApi and change
 * the local FeedItem objects only after the server answers with code 200. Each change then redraws
 * the whole list. Comments open in one CommentBottomSheet shared by all rows, backed by the
 * activity's CommentVM. Download writes the play URL's file into the app's movies folder.
 */
package com.galvarel.app.news.micro_video.activity;

import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvarel.app.base.common.base.BaseRefreshActivity;
import com.galvarel.app.base.common.callback.DataCallback;
import com.galvarel.app.news.R;
import com.galvarel.app.news.information.ui.home.vm.CommentVM;
import com.galvarel.app.user.ui.login.LoginHelper;

import org.json.JSONArray;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import unnamed.ActionTarget;
import unnamed.AppUtils;
import unnamed.CommentBottomSheet;
import unnamed.DownloadCallback;
import unnamed.FeedItem;
import unnamed.NewsActionResult;
import unnamed.ShareHelper;
import unnamed.ToastUtils;
import unnamed.UserManager;
import unnamed.VideoNewsApi;
import unnamed.VideoPageResult;

/**
 * Micro videos: each with its author (whose page the name opens, and whom the user follows),
 * likes, favourite and comments (in the comment sheet); one is downloaded, shared, and deleted by
 * its author; the title opens it. Liking, favouring or following again takes it back.
 */
public class MicroVideoActivity extends BaseRefreshActivity {

    private final VideoNewsApi api = new VideoNewsApi();
    /**
     * Built once with the activity and reused for every row; init() re-targets it to the tapped
     * video before each show().
     */
    private final CommentBottomSheet commentSheet = new CommentBottomSheet(this);
    private BaseQuickAdapter<FeedItem, BaseViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_micro_video);
        setTitle(R.string.info_micro_video);
        RecyclerView list = findViewById(R.id.rv_micro_videos);
        list.setLayoutManager(new LinearLayoutManager(this));
        // Every click listener is set again on each bind, so a recycled row always acts on the
        // item it now shows.
        adapter = new BaseQuickAdapter<FeedItem, BaseViewHolder>(R.layout.item_micro_video) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, FeedItem item) {
                helper.setText(R.id.tv_video_title, item.getTitle()).setText(R.id.tv_video_author, item.getUser().getUserName())
                        .setText(R.id.tv_like_count, String.valueOf(item.getLikeCount()))
                        .setText(R.id.tv_video_comment, getString(R.string.info_comment_count, item.getCommentCount()));
                helper.getView(R.id.iv_like).setSelected(item.isLiked());
                helper.getView(R.id.iv_favorite).setSelected(item.isFavorite());
                helper.setOnClickListener(R.id.ll_like, v -> toggle(item, false));
                helper.setOnClickListener(R.id.iv_favorite, v -> toggle(item, true));
                String author = item.getUser().getUserId();
                // A video with no author id counts as someone else's, so it shows the follow
                // button rather than delete.
                boolean own = author != null && author.equals(UserManager.getUserId());
                // The follow and delete buttons exclude each other: others' videos offer follow or
                // followed, and the user's own offer delete.
                helper.setText(R.id.tv_video_follow, getString(item.isAttention() ? R.string.info_followed : R.string.info_follow))
                        .setGone(R.id.tv_video_follow, !own).setGone(R.id.tv_video_delete, own);
                helper.setOnClickListener(R.id.tv_video_title, v -> ARouter.getInstance().build("/INFORMATION/InformationDetailActivity")
                        .withString("newsId", item.getId()).navigation(MicroVideoActivity.this));
                helper.setOnClickListener(R.id.tv_video_author, v -> ARouter.getInstance().build("/USER/PersonalHomepageActivity")
                        .withString("userId", author).navigation(MicroVideoActivity.this));
                helper.setOnClickListener(R.id.tv_video_follow, v -> follow(item));
                helper.setOnClickListener(R.id.tv_video_download, v -> download(item));
                helper.setOnClickListener(R.id.tv_video_share, v -> ShareHelper.shareLink(MicroVideoActivity.this, "video", item.getWebShareUrl(), item.getTitle()));
                // The video leaves the list only after the server accepts the deletion. whenDone
                // then redraws the list.
                helper.setOnClickListener(R.id.tv_video_delete, v -> api.deleteNews(item.getId(), whenDone(() -> adapter.getData().remove(item))));
                helper.setOnClickListener(R.id.tv_video_comment, v -> {
                    // The CommentVM comes from the activity, so every opening of the sheet shares
                    // one view model and its LiveData.
                    commentSheet.init(item.getId(), item.getCommentCount(), AppUtils.getViewModel(MicroVideoActivity.this, CommentVM.class));
                    commentSheet.show();
                });
            }
        };
        list.setAdapter(adapter);
        // Only page 1 of 10 videos is requested, with an empty JSON array as the extra body. A
        // success replaces the list's data.
        Map<String, String> params = new HashMap<>();
        params.put("pageNum", "1");
        params.put("pageSize", "10");
        api.getVideoPage(params, new JSONArray(), new DataCallback<VideoPageResult>(this) {
            @Override
            public void onSuccess(VideoPageResult data) {
                adapter.setNewData(data.list);
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtils.show(msg);
            }
        });
    }

    /**
     * Likes (or favours) the video, or takes that back when it is so already; the count and the
     * button change once the server took it.
     */
    private void toggle(FeedItem item, boolean favorite) {
        // Without a login the user is sent to log in, and nothing is requested.
        if (!LoginHelper.isLogin()) {
            LoginHelper.toLogin(this);
            return;
        }
        // The target state is the opposite of the current one. For example, a liked video yields
        // on = false, so it is unliked.
        boolean on = !(favorite ? item.isFavorite() : item.isLiked());
        ActionTarget<NewsActionResult> target = new ActionTarget<NewsActionResult>() {
            @Override
            public void onSuccess(NewsActionResult result) {
                // A non-200 code shows the server's message and leaves the item unchanged. The
                // list is redrawn either way.
                if (result.getCode() != 200) {
                    ToastUtils.show(result.getMsg());
                } else if (favorite) {
                    item.setFavorite(on);
                } else {
                    item.setLike(on);
                    // The count moves by one with the new state. For example, 5 likes followed by
                    // a like taken back shows 4.
                    item.setLikeCount(item.getLikeCount() + (on ? 1 : -1));
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtils.show(msg);
            }
        };
        // Wraps the target for the calls that take a DataCallback. Removing a favourite and
        // unliking take the ActionTarget directly, so both paths end in the same code.
        DataCallback<NewsActionResult> callback = new DataCallback<NewsActionResult>(this) {
            @Override
            public void onSuccess(NewsActionResult data) {
                target.onSuccess(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                target.onFailed(code, msg);
            }
        };
        if (favorite) {
            if (on) {
                api.favoriteNews(item.getId(), callback);
            } else {
                api.removeConcerns(item.getId(), target);
            }
        } else if (on) {
            api.likeNews(item.getId(), callback);
        } else {
            api.unlikeNews(item.getId(), target);
        }
    }

    /**
     * Follows the video's author, or stops following them when the user does; each of their
     * videos shows it once the server took it.
     */
    private void follow(FeedItem item) {
        // Following also needs a login, the same as liking.
        if (!LoginHelper.isLogin()) {
            LoginHelper.toLogin(this);
            return;
        }
        String author = item.getUser().getUserId();
        boolean on = !item.isAttention();
        // The change applies to every loaded video by the same author, so each of their rows
        // switches between follow and followed together.
        DataCallback<NewsActionResult> callback = whenDone(() -> {
            for (FeedItem video : adapter.getData()) {
                if (author.equals(video.getUser().getUserId())) {
                    video.setAttention(on);
                }
            }
        });
        if (on) {
            api.attentionAuthor(author, callback);
        } else {
            api.cancelAttention(author, callback);
        }
    }

    /**
     * The server's answer to an action on a video: done runs when the server took it, else its
     * message shows.
     */
    private DataCallback<NewsActionResult> whenDone(Runnable done) {
        // Tied to this activity through the DataCallback constructor. The list is redrawn only
        // after done has run on a 200 answer.
        return new DataCallback<NewsActionResult>(this) {
            @Override
            public void onSuccess(NewsActionResult result) {
                // A transport failure and a non-200 answer both end in a toast, and neither
                // changes any item.
                if (result.getCode() != 200) {
                    ToastUtils.show(result.getMsg());
                    return;
                }
                done.run();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtils.show(msg);
            }
        };
    }

    /**
     * Saves the video's file in the app's movies folder on the device.
     */
    private void download(FeedItem item) {
        // The file is named after the play URL's last path segment; for example, a URL ending in
        // /clip.mp4 saves as clip.mp4 in the app's external movies folder.
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_MOVIES), Uri.parse(item.getPlayUrl()).getLastPathSegment());
        api.downloadFile(item.getPlayUrl(), file.getPath(), new DownloadCallback<String>(this) {
            @Override
            public void onSuccess(String path) {
                // The toast reports the path handed back by the download callback.
                ToastUtils.show(getString(R.string.info_video_saved, path));
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtils.show(msg);
            }
        });
    }
}
