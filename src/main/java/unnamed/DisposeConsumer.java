package unnamed;

import io.reactivex.disposables.Disposable;

/**
 * Holds no callback. The subscription goes only to CommunityApi.ignoreFailureUkAlt.
 */
public final class DisposeConsumer implements Consumer {
    public DisposeConsumer() {
    }

    @Override
    public void onError(Throwable e) throws Exception {
        ConsumerDefaults.onError(this, e);
    }

    @Override
    public void accept(Object t) throws Exception {
        ConsumerDefaults.accept(this, t);
    }

    @Override
    public final void onSubscribe(Disposable d) {
        CommunityApi.ignoreFailureUkAlt(d);
    }
}
