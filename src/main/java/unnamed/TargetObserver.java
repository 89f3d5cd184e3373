/*
 * Keeps a BaseCallback and, when a subscription starts, hands it with the Disposable to
 * ChatHelper.bindDisposable.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

public final class TargetObserver implements Consumer {

  public final BaseCallback target;

  public TargetObserver(final BaseCallback callback) {
    this.target = callback;
  }

  @Override
  public void onSubscribe(final Disposable d) {
    ChatHelper.bindDisposable(target, d);
  }
}
