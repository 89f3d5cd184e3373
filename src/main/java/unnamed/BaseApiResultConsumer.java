/*
 * Adapts an ActionTarget to the Consumer interface. Errors and values use the shared
 * ConsumerDefaults handlers, while the subscription is passed with the target to
 * BaseApi.forwardSubscribe.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

public final class BaseApiResultConsumer implements Consumer {
    public final ActionTarget target;

    public BaseApiResultConsumer(ActionTarget actionTarget) {
        this.target = actionTarget;
    }

    @Override
    public void onError(Throwable th) throws Exception {
        ConsumerDefaults.onError(this, th);
    }

    @Override
    public void accept(Object obj) throws Exception {
        ConsumerDefaults.accept(this, obj);
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        BaseApi.forwardSubscribe(this.target, disposable);
    }
}
