package unnamed;

/**
 * What an ErrorInfoConsumer does with what it is given.
 */
public final class ErrorInfoConsumers {

    private ErrorInfoConsumers() {
    }

    public static void dispatchAccept(ErrorInfoConsumer consumer, Object o) throws Exception {
        consumer.onThrowable((Throwable) o);
    }

    public static void dispatchThrowable(ErrorInfoConsumer consumer, Throwable e) throws Exception {
        consumer.onError(new ResponseError(e));
    }
}
