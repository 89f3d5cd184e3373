/*
 * Consumer bound to a DataCallback. onSubscribe passes the callback and the Disposable to
 * MatchHttpApi.dispatchResult, while accept and onError defer to ConsumerDefaults with this
 * instance. The callback is fixed at construction.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

import com.galvarel.app.base.baselib.api.MatchHttpApi;
import com.galvarel.app.base.common.callback.DataCallback;

public final class MatchDispatchSubscriber implements Consumer {
   public final DataCallback callback;

   public MatchDispatchSubscriber(DataCallback callback) {
      this.callback = callback;
   }

   public void onError(Throwable error) throws Exception {
      ConsumerDefaults.onError(this, error);
   }

   public void accept(Object value) throws Exception {
      ConsumerDefaults.accept(this, value);
   }

   public final void onSubscribe(Disposable disposable) {
      MatchHttpApi.dispatchResult(this.callback, disposable);
   }
}
