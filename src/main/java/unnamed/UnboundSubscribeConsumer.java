package unnamed;

import io.reactivex.disposables.Disposable;

/**
 * Has no callback target; onSubscribe passes the subscription to
 * ApiHelper.
 */
public final class UnboundSubscribeConsumer implements Consumer {
  @Override
  public void onError(Throwable t) throws Exception {
    ConsumerDefaults.onError(this, t);
  }

  @Override
  public void accept(Object t) throws Exception {
    ConsumerDefaults.accept(this, t);
  }

  @Override
  public final void onSubscribe(Disposable s) {
    ApiHelper.onSubscribe(s);
  }
}
