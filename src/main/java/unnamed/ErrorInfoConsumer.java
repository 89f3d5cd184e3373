package unnamed;

/**
 * A request's error handler: given as the error consumer of a subscription, it gets the failure
 * as a ResponseError.
 */
public interface ErrorInfoConsumer extends io.reactivex.functions.Consumer<Object> {

    void onError(ResponseError error) throws Exception;

    default void onThrowable(Throwable e) throws Exception {
        ErrorInfoConsumers.dispatchThrowable(this, e);
    }

    @Override
    default void accept(Object o) throws Exception {
        ErrorInfoConsumers.dispatchAccept(this, o);
    }
}
