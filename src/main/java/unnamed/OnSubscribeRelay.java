/*
 * Adapts a FailureCallback to Consumer. Values and errors go to ConsumerDefaults together with
 * this relay, and onSubscribe passes the disposable with the target to FailureSubscribeHandler's
 * static onSubscribe.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

public final class OnSubscribeRelay implements Consumer {
   public final FailureCallback target;

   public OnSubscribeRelay(FailureCallback target) {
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
      FailureSubscribeHandler.onSubscribe(this.target, disposable);
   }
}
