package com.galvarel.app.news.information.ui.home.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galvarel.app.news.information.ui.home.bean.CommentPage;
import com.galvarel.app.news.information.ui.home.bean.PublishCommentResBean;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import unnamed.BaseApi;
import unnamed.ErrorInfoConsumer;
import unnamed.HttpRequestBuilder;
import unnamed.LiveDataResult;
import unnamed.MainSchedulerProvider;
import unnamed.ToastUtils;
import unnamed.UserManager;

/**
 * The comments of one news entry or micro video: the first page (by heat), the pages after it (by
 * time, without the entries already shown), a comment's replies (all at once), publishing and
 * liking. Results go to the LiveData fields; list results use these codes: a success with code
 * {@code Integer.MIN_VALUE + 1} replaces the list, a failure with {@code Integer.MIN_VALUE} means
 * there are no comments, with {@code Integer.MAX_VALUE} carries the server's message.
 */
public class CommentVM extends ViewModel {

    private static final int PAGE_SIZE = 15;

    /** The position of a comment whose like went through. */
    public final MutableLiveData<LiveDataResult<Integer>> commitlike = new MutableLiveData<>();
    public final MutableLiveData<LiveDataResult<PublishCommentResBean>> publishcommentresbean = new MutableLiveData<>();
    /** The count of the list just loaded (comments, or a comment's replies). */
    public final MutableLiveData<LiveDataResult<Integer>> commentCounts = new MutableLiveData<>();
    public final MutableLiveData<LiveDataResult<List<CommentPage.CommentItem>>> commentBeanDatas = new MutableLiveData<>();
    public final MutableLiveData<LiveDataResult<List<CommentPage.CommentItem>>> commentBeanDatasSon = new MutableLiveData<>();

    private final BaseApi api = new BaseApi();
    private final CompositeDisposable disposables = new CompositeDisposable();
    /** The last page asked for past the first one. */
    private int morePage;

    /**
     * Drops the replies last loaded, so a comment's replies don't show another's first.
     */
    public void resetSon() {
        commentBeanDatasSon.setValue(null);
    }

    public void requestNewComments(String sourceId, String sort, List<Integer> notIds, boolean refresh) {
        morePage = 0;
        loadPage(sourceId, sort, notIds, 1, refresh);
    }

    public void loadMoreComments(String sourceId, String sort, List<Integer> notIds, boolean refresh) {
        loadPage(sourceId, sort, notIds, ++morePage, refresh);
    }

    private void loadPage(String sourceId, String sort, List<Integer> notIds, int pageNum, boolean refresh) {
        HttpRequestBuilder builder = api.getApi(HttpRequestBuilder.forUrl("/qiutx-news/app/comment/page"))
                .addParam("newsId", sourceId).addParam("sort", sort).addParam("pageNum", pageNum)
                .addParam("pageSize", PAGE_SIZE).addParam("notIds", join(notIds));
        request(builder.getSerialBean(CommentPage.class), page -> {
            List<CommentPage.CommentItem> list = page.getList() == null ? new ArrayList<>() : page.getList();
            LiveDataResult<List<CommentPage.CommentItem>> result = new LiveDataResult<>();
            if (list.isEmpty() && pageNum == 1 && refresh) {
                result.setError(Integer.MIN_VALUE, null);
            } else {
                result.setData(list);
                if (refresh) {
                    result.setErrorCode(Integer.MIN_VALUE + 1);
                }
            }
            if (pageNum == 1) {
                commentCounts.setValue(count(page.getTotalCount()));
            }
            commentBeanDatas.setValue(result);
        }, commentBeanDatas);
    }

    /**
     * All replies of a comment: they come in one list, never by page.
     */
    public void requestNewCommentsSon(String commentId, boolean refresh) {
        request(api.getApi(HttpRequestBuilder.forUrl("/qiutx-news/app/comment/replies")).addParam("commentId", commentId)
                .getSerialBean(CommentPage.class), page -> {
            LiveDataResult<List<CommentPage.CommentItem>> result = new LiveDataResult<>();
            result.setData(page.getList() == null ? new ArrayList<>() : page.getList());
            commentCounts.setValue(count(page.getTotalCount()));
            commentBeanDatasSon.setValue(result);
        }, commentBeanDatasSon);
    }

    /**
     * Publishes a comment on the source, or with type "0" a reply to the comment of replyId.
     */
    public void comment(String type, String content, String sourceId, String replyId) {
        HttpRequestBuilder builder = api.getApi(HttpRequestBuilder.forMediaUrl("/qiutx-news/app/comment/publish"))
                .addParam("type", type).addParam("content", content).addParam("newsId", sourceId)
                .addParamIf("replyId", replyId, replyId != null).addParam("userId", UserManager.getUserId());
        if (UserManager.getUserInfo() != null) {
            builder.addParam("nickName", UserManager.getUserInfo().getNickname());
        }
        request(builder.getSerialBean(PublishCommentResBean.class), bean -> {
            LiveDataResult<PublishCommentResBean> result = new LiveDataResult<>();
            result.setData(bean);
            publishcommentresbean.setValue(result);
        }, publishcommentresbean);
    }

    public void praiseComment(int position, int commentId) {
        request(api.getApi(HttpRequestBuilder.forMediaUrl("/qiutx-news/app/comment/like/" + commentId)).getStringDefault(), s -> {
            LiveDataResult<Integer> result = new LiveDataResult<>();
            result.setData(position);
            commitlike.setValue(result);
        }, null);
    }

    private static LiveDataResult<Integer> count(int count) {
        LiveDataResult<Integer> result = new LiveDataResult<>();
        result.setData(count);
        return result;
    }

    private static String join(List<Integer> ids) {
        StringBuilder text = new StringBuilder();
        for (Integer id : ids) {
            text.append(text.length() == 0 ? "" : ",").append(id);
        }
        return text.toString();
    }

    /**
     * Runs the request; on the main thread its answer goes to onSuccess, a failure to the target as
     * an error: the server's refusal with Integer.MAX_VALUE and its message, no answer with its own
     * code. With no target (a like, whose LiveData carries only successes) the message is shown.
     */
    private <T, R> void request(Observable<T> observable, io.reactivex.functions.Consumer<T> onSuccess, MutableLiveData<LiveDataResult<R>> target) {
        disposables.add(observable.observeOn(MainSchedulerProvider.mainThread()).subscribe(onSuccess, (ErrorInfoConsumer) error -> {
            if (target == null) {
                ToastUtils.show(error.getErrorMsg());
                return;
            }
            LiveDataResult<R> result = new LiveDataResult<>();
            result.setError(error.getErrorCode() == -1 ? -1 : Integer.MAX_VALUE, error.getErrorMsg());
            target.setValue(result);
        }));
    }

    @Override
    protected void onCleared() {
        disposables.clear();
    }
}
