/*
 * Adapts a Consumer to an ActionTarget. onSubscribe passes the target and the Disposable to
 * ApiCaller.handleActionResult, while onError and accept defer to ConsumerDefaults with this
 * instance.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

public final class ActionSubscriber implements Consumer {
   public final ActionTarget target;

   public ActionSubscriber(ActionTarget target) {
      this.target = target;
   }

   public void onError(Throwable error) throws Exception {
      ConsumerDefaults.onError(this, error);
   }

   public void accept(Object value) throws Exception {
      ConsumerDefaults.accept(this, value);
   }

   public final void onSubscribe(Disposable disposable) {
      ApiCaller.handleActionResult(this.target, disposable);
   }
}
