/*
 * Adapts an ApiRequestCallback to Consumer. Each subscription's Disposable is registered against
 * that callback through BaseApi, and errors and values are passed on to ConsumerDefaults.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

public final class ApiRequestSubscribeConsumer implements Consumer {

    public final ApiRequestCallback source;

    public ApiRequestSubscribeConsumer(ApiRequestCallback source) {
        this.source = source;
    }

    @Override
    public final void onSubscribe(Disposable d) {
        // The Disposable is filed under source, the callback this consumer wraps.
        BaseApi.addDisposable(source, d);
    }

    @Override
    public void onError(Throwable e) throws Exception {
        ConsumerDefaults.onError(this, e);
    }

    @Override
    public void accept(Object t) throws Exception {
        ConsumerDefaults.accept(this, t);
    }
}
