/*
 * Adapts an ApiRequestCallback to Consumer. Values and errors go to ConsumerDefaults together with
 * this delegate, and onSubscribe passes the disposable with the target to AnalyticsHelper's static
 * onSubscribe.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

public final class OnSubscribeDelegate implements Consumer {
   public final ApiRequestCallback target;

   public OnSubscribeDelegate(ApiRequestCallback target) {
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
      AnalyticsHelper.onSubscribe(this.target, disposable);
   }
}
