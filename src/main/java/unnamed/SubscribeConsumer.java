package unnamed;

import io.reactivex.disposables.Disposable;

/**
 * Only onSubscribe is specific; onError and accept go to ConsumerDefaults.
 */
public final class SubscribeConsumer implements Consumer {
  public final ApiRequestCallback target;

  public SubscribeConsumer(ApiRequestCallback target) {
    this.target = target;
  }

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
    CommunityApi.reportFailurePkFourth(target, s);
  }
}
