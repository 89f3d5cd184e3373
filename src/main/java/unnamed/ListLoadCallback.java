/*
 * Callbacks for a paged list load: a result with items and a total count, failures with a code or
 * message, separate refresh and load-more outcomes, and a loading signal.
 */
package unnamed;

import java.util.List;

/**
 * 分页加载回调
 */
public interface ListLoadCallback {

    void resultSuccess(List<FeedItem> list, int totalCount);

    /**
     * 加载失败
     * @param code 请求的状态码
     * @param msg 提示信息
     */
    void resultFail(int code, String msg);

    void resultRefreshSuccess();

    void resultRefreshFail(String msg);

    void resultLoadMoreSuccess(int totalCount);

    void resultLoadMoreFail(String msg);

    void requestLoading();

}
