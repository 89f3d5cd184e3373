/*
 * Adapts a ListCallback to Consumer: accept and onError go through ConsumerDefaults, and
 * onSubscribe gives the callback plus its Disposable to ChatHelper.onChatPageSubscribe.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

public final class ChatPageSubscribeConsumer implements Consumer {
    public final ListCallback target;

    @Override
    public void onError(Throwable th) throws Exception {
        ConsumerDefaults.onError(this, th);
    }

    public ChatPageSubscribeConsumer(ListCallback target) {
        this.target = target;
    }

    @Override
    public void accept(Object o) throws Exception {
        ConsumerDefaults.accept(this, o);
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        ChatHelper.onChatPageSubscribe(this.target, disposable);
    }
}
