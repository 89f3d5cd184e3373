package unnamed;

import io.reactivex.disposables.Disposable;

/**
 * Binds a BaseCallback to LiveApi's request subscription hook. Values and errors go to
 * ConsumerDefaults.
 */
public final class RequestConsumer implements Consumer {
    public final BaseCallback target;

    @Override
    public void onError(Throwable th) throws Exception {
        ConsumerDefaults.onError(this, th);
    }

    public RequestConsumer(BaseCallback target2) {
        this.target = target2;
    }

    @Override
    public void accept(Object o) throws Exception {
        ConsumerDefaults.accept(this, o);
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        LiveApi.onRequestSubscribe(this.target, disposable);
    }
}
