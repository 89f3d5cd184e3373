/*
 * Issues two support requests through getApi. Each carries the channel code, the version name and
 * clientType 1 and parses the reply as a String. Success goes to the callback's onSuccess; errors
 * go to a failure consumer that wraps the callback. The static reportFailure overloads pass a
 * ResponseError's code and message to either callback type and let anything the callback throws
 * escape unchanged.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class SupportMenuApi extends BaseApi {
    /**
     * Builds a new map on each call, mapping the menu list path to its description.
     */
    public static HashMap<String, String> getApiMap() {
        HashMap<String, String> paramData = new HashMap<>();
        paramData.put("/qiutx-support/v2/support/menu/list","app更新菜单选择列表");
        return paramData;
    }


    private static void dispatchFailure(ActionTarget callback,ResponseError ex) throws Exception{
        callback.onFailed(ex.getErrorCode(),ex.getErrorMsg());
    }

    private static void dispatchFailure(FailureCallback callback, ResponseError ex) throws Exception{
        callback.onFailed(ex.getErrorCode(),ex.getErrorMsg());
    }

    public static void reportFailure(ActionTarget callback,ResponseError ex)  {
        try {
            dispatchFailure(callback,ex);
        }catch (Throwable thrown){
            // T is inferred as RuntimeException here, so the compiler accepts the checked
            // throwable. The helper never returns; the throw keyword only tells the compiler that
            // this branch ends.
            throw rethrowUnchecked(thrown);
        }
    }

    public static void reportFailure(FailureCallback callback,ResponseError ex)  {
        try {
            dispatchFailure(callback,ex);
        }catch (Throwable thrown){
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * 获取菜单列表
     */
    public Disposable fetchMenuList(ActionTarget<String> callback) {
        return getApi(HttpRequestBuilder.forUrl("/qiutx-support/v2/support/menu/list"))
                .addParam("channelCode", AppUtils.getQtxChannel())
                .addParam("version", AppUtils.getVersionName())
                .addParam("clientType", 1)
                .getSerialBean(String.class)
                .subscribe(callback::onSuccess,new FailureConsumer(callback));
    }

    /**
     * 获取提示开关
     */
    public Disposable fetchToastStatus(FailureCallback<String> callback) {
        return getApi(HttpRequestBuilder.forUrl("/qiutx-support/version/get/isToast"))
                .addParam("channelCode", AppUtils.getQtxChannel())
                .addParam("version", AppUtils.getVersionName())
                .addParam("clientType", 1)
                .getSerialBean(String.class)
                .subscribe(callback::onSuccess,new TypedFailureConsumer(callback));
    }

    // rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
