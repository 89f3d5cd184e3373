package unnamed;

import com.galvarel.app.base.common.callback.DataCallback;

public final class CallbackObserver implements ResultConsumer {

  public final DataCallback callback;

  public CallbackObserver(final DataCallback callback) {
    this.callback = callback;
  }

  /**
   * Hands the subscription handle to LiveApi, tied to this callback.
   */
  @Override
  public void onSubscribe(final uk0 d) {
    LiveApi.bindDisposable(callback, d);
  }
}
