/*
 * Wraps a DataCallback so that, when a subscription starts, its Disposable is passed to
 * LiveApi.bindDisposable together with that callback.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

import com.galvarel.app.base.common.callback.DataCallback;

public final class CallbackObserver implements Consumer {

  public final DataCallback callback;

  public CallbackObserver(final DataCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onSubscribe(final Disposable d) {
    LiveApi.bindDisposable(callback, d);
  }
}
