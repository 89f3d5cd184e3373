/*
 * Adapts an ApiRequestCallback to the Consumer interface. Errors and values go to ConsumerDefaults
 * with this observer, and subscription is handed to MatchHttpApi.handleSubscribe together with the
 * target callback.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

import com.galvarel.app.base.baselib.api.MatchHttpApi;

public final class MatchObserver implements Consumer {

    public final ApiRequestCallback target;

    public MatchObserver(ApiRequestCallback target) {
        this.target = target;
    }

    @Override
    public void onError(Throwable throwable) throws Exception {
        ConsumerDefaults.onError(this, throwable);
    }

    @Override
    public void accept(Object obj) throws Exception {
        ConsumerDefaults.accept(this, obj);
    }

    @Override
    public final void onSubscribe(Disposable d) {
        MatchHttpApi.handleSubscribe(this.target, d);
    }
}
