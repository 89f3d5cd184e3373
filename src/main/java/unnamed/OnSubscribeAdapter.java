/*
 * Adapts a SubscribeHandler to Consumer. Values and errors go to ConsumerDefaults together with
 * this adapter, and onSubscribe passes the disposable with the target to SubscribeHandler's static
 * onSubscribe.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

public final class OnSubscribeAdapter implements Consumer {
   public final SubscribeHandler target;

   public OnSubscribeAdapter(SubscribeHandler target) {
      this.target = target;
   }

   @Override
   public void accept(Object value) throws Exception {
      ConsumerDefaults.accept(this, value);
   }

   @Override
   public void onError(Throwable error) throws Exception {
      ConsumerDefaults.onError(this, error);
   }

   @Override
   public final void onSubscribe(Disposable disposable) {
      SubscribeHandler.onSubscribe(this.target, disposable);
   }
}
