package unnamed;

public final class TargetObserver implements ResultConsumer {

  public final BaseCallback target;

  public TargetObserver(final BaseCallback callback) {
    this.target = callback;
  }

  /**
   * Hands the subscription handle to ChatHelper, tied to this target.
   */
  @Override
  public void onSubscribe(final uk0 d) {
    ChatHelper.bindDisposable(target, d);
  }
}
