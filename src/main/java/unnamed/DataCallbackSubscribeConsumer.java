/*
 * A subscription hook for requests made on behalf of a DataCallback. doOnSubscribe calls accept
 * with the Disposable, accept passes it through ConsumerDefaults to onSubscribe, and onSubscribe
 * binds it to the callback.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

import com.galvarel.app.base.common.callback.DataCallback;

public final class DataCallbackSubscribeConsumer implements Consumer
{
   public final DataCallback callback;

   public DataCallbackSubscribeConsumer(DataCallback callback) {
      this.callback = callback;
   }

   /**
    * Errors and values go to ConsumerDefaults.
    */
   @Override public void onError(Throwable throwable) throws Exception { ConsumerDefaults.onError(this, throwable); }

   /**
    * ConsumerDefaults casts the value to Disposable, so any other value throws ClassCastException.
    */
   @Override public void accept(Object value) throws Exception {
      ConsumerDefaults.accept(this, value);
   }

   @Override
   public final void onSubscribe(Disposable disposable) {
      // Ties the subscription's Disposable to the callback through LiveApi.bindDisposable.
      LiveApi.bindDisposable(callback, disposable);
   }
}
