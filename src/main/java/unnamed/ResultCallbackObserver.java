package unnamed;

public final class ResultCallbackObserver implements ResultConsumer {

  public final com.galvarel.app.base.common.callback.DataCallback callback;

  public ResultCallbackObserver(final com.galvarel.app.base.common.callback.DataCallback callback) {
    this.callback = callback;
  }

  /**
   * Like CallbackObserver, but the handle goes through LiveApi.bindResultDisposable.
   */
  @Override
  public void onSubscribe(final uk0 d) {
    LiveApi.bindResultDisposable(callback, d);
  }
}
