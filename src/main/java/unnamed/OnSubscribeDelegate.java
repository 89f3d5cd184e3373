package unnamed;

/**
 * Adapts an ApiRequestCallback to RequestConsumer. Only onSubscribe reaches the target, via
 * AnalyticsHelper; the rest goes to ConsumerDefaults.
 */
public final class OnSubscribeDelegate implements RequestConsumer {
   public final ApiRequestCallback target;

   public OnSubscribeDelegate(ApiRequestCallback target) {
      this.target = target;
   }

   @Override
   public void accept(Object value) throws Exception {
      ConsumerDefaults.accept(this, value);
   }

   @Override
   public void onError(Throwable error) throws Exception {
      ConsumerDefaults.onError(this, error);
   }

   @Override
   public final void onSubscribe(DisposableHandle disposable) {
      AnalyticsHelper.onSubscribe(this.target, disposable);
   }
}
