package unnamed;

import com.galvarel.app.base.common.callback.DataCallback;

import io.reactivex.disposables.Disposable;

/**
 * Subscription target of the common requests' consumers.
 */
public class CommonHttpApi extends BaseApi {

    /**
     * Ties the request to its callback's owner: it ends when that screen is destroyed.
     */
    public static void onRequestSubscribed(DataCallback callback, Disposable disposable) {
        RxUtils.addDisposable(callback, disposable);
    }
}
