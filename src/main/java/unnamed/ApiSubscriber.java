/*
 * Adapts an ApiRequestCallback to the Consumer contract. The subscription Disposable is passed
 * with it to MatchHttpApi.onRequestSubscribe, and accept and onError delegate to ConsumerDefaults
 * with this instance.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

import com.galvarel.app.base.baselib.api.MatchHttpApi;

public final class ApiSubscriber implements Consumer {

    public final ApiRequestCallback callback;

    @Override
    public void onError(
        Throwable error) throws Exception {
        ConsumerDefaults.onError(this, error);
    }

    @Override
    public void accept(Object value) throws Exception {
        ConsumerDefaults.accept(this, value);
    }

    public ApiSubscriber(final ApiRequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onSubscribe(final Disposable disposable) {
        MatchHttpApi.onRequestSubscribe(this.callback, disposable);
    }
}
