/*
 * Consumer bound to a KogDetailVM. accept and onError fall back to the ConsumerDefaults behaviour
 * for this instance, while onSubscribe hands the Disposable to the view model's static handler.
 * The view model is fixed at construction.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

import com.galvarel.app.match.vm.kog.KogDetailVM;

public final class KogDetailSubscriber implements Consumer {
   public final KogDetailVM detail;

   public KogDetailSubscriber(KogDetailVM detail) {
      this.detail = detail;
   }

   public void onError(Throwable error) throws Exception {
      ConsumerDefaults.onError(this, error);
   }

   public void accept(Object value) throws Exception {
      ConsumerDefaults.accept(this, value);
   }

   /**
    * Hands the disposable and view model to KogDetailVM.handleSubscribe.
    */
   public final void onSubscribe(Disposable disposable) {
      KogDetailVM.handleSubscribe(this.detail, disposable);
   }
}
