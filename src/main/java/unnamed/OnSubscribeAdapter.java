package unnamed;

/**
 * Adapts a SubscribeHandler to RequestConsumer. Only onSubscribe reaches the target; accept and
 * onError fall back to ConsumerDefaults.
 */
public final class OnSubscribeAdapter implements RequestConsumer {
   public final SubscribeHandler target;

   public OnSubscribeAdapter(SubscribeHandler target) {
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
      SubscribeHandler.onSubscribe(this.target, disposable);
   }
}
