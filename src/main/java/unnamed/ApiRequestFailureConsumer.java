package unnamed;

/**
 * Only onError is specific: the failure goes to the callback; accept and onThrowable go to
 * ErrorInfoConsumers.
 */
public final class ApiRequestFailureConsumer implements ErrorInfoConsumer {
  public final ApiRequestCallback target;

  public ApiRequestFailureConsumer(ApiRequestCallback target) {
    this.target = target;
  }

  @Override
  public void onThrowable(Throwable t) throws Exception {
    ErrorInfoConsumers.dispatchThrowable(this, t);
  }

  @Override
  public void accept(Object t) throws Exception {
    ErrorInfoConsumers.dispatchAccept(this, t);
  }

  @Override
  public final void onError(ResponseError s) {
    CircleApi.safeReportPassportFailed(target, s);
  }
}
