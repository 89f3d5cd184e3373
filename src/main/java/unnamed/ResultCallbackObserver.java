/*
 * Wraps a DataCallback and, when a subscription starts, passes its Disposable to
 * LiveApi.bindResultDisposable keyed by that callback.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

public final class ResultCallbackObserver implements Consumer {

  public final com.galvarel.app.base.common.callback.DataCallback callback;

  public ResultCallbackObserver(final com.galvarel.app.base.common.callback.DataCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onSubscribe(final Disposable d) {
    LiveApi.bindResultDisposable(callback, d);
  }
}
