package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;

/**
 * What a Consumer does with what it is given.
 */
public final class ConsumerDefaults {

    private ConsumerDefaults() {
    }

    public static void accept(Consumer<?> consumer, Object value) {
        consumer.onSubscribe((Disposable) value);
    }

    /**
     * A subscription hook has no error of its own to handle: the error goes on up.
     */
    public static void onError(Consumer<?> consumer, Throwable error) throws Exception {
        if (error instanceof Exception) {
            throw (Exception) error;
        }
        throw Exceptions.propagate(error);
    }
}
