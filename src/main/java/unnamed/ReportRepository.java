package unnamed;

import com.rxjava.rxlife.RxLife;

import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * Block reasons and blocks, through the API server.
 */
public class ReportRepository extends BaseApi {

    private static final String REASONS_PATH = "/qiutx-news/app/block/reasons";

    /**
     * The reasons for blocks of type 3, which have a list of their own.
     */
    public Disposable getTypeThreeReasons(ActionTarget<List<BlockReasonItem>> callback) {
        return loadReasons(HttpRequestBuilder.forUrl(getBaseUrl() + REASONS_PATH).addParam("type", 3), callback);
    }

    public Disposable getReasons(ActionTarget<List<BlockReasonItem>> callback) {
        return loadReasons(HttpRequestBuilder.forUrl(getBaseUrl() + REASONS_PATH), callback);
    }

    private Disposable loadReasons(HttpRequestBuilder request, ActionTarget<List<BlockReasonItem>> callback) {
        return getApi(request).getBeanList(BlockReasonItem.class)
                .observeOn(MainSchedulerProvider.mainThread())
                .subscribe(callback::onSuccess, (ErrorInfoConsumer) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg()));
    }

    /**
     * Blocks the content the keyword names for the signed-in user, with the chosen reason; the
     * callback gets the server's whole answer.
     */
    public Disposable submitBlock(String reason, String keyword, int reasonId, int type, BaseCallback<NewsActionResult> callback) {
        return getApi(HttpRequestBuilder.forMediaUrl(getBaseUrl() + "/qiutx-news/app/block"))
                .addParam("userId", loadUserId())
                .addParam("reason", reason)
                .addParam("reasonId", reasonId)
                .addParam("keyword", keyword)
                .addParam("type", type)
                .getBean(NewsActionResult.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (ErrorInfoConsumer) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg()));
    }
}
