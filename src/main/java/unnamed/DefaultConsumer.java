/*
 * Forwards RxJava consumer callbacks. Each Disposable from onSubscribe goes to
 * AnalyticsHelper.addDisposable together with the owning ActionTarget. Errors and values go to
 * ConsumerDefaults, with this consumer passed along.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

public final class DefaultConsumer implements Consumer {

    public final ActionTarget owner;

    public DefaultConsumer(ActionTarget lifecycleOwner) {
        owner = lifecycleOwner;
    }

    @Override
    public final void onSubscribe(Disposable d) {
        AnalyticsHelper.addDisposable(owner,d);
    }

    @Override
    public void onError(Throwable e) throws Exception {
        ConsumerDefaults.onError(this,e);
    }

    @Override
    public void accept(Object o) throws Exception {
        ConsumerDefaults.accept(this,o);
    }
}
