package unnamed;

import io.reactivex.disposables.Disposable;

/**
 * A request's subscription hook: given to doOnSubscribe, it hands the subscription on, to tie it
 * to its caller.
 */
public interface Consumer<T> extends io.reactivex.functions.Consumer<T> {

    void onSubscribe(Disposable d);

    default void onError(Throwable error) throws Exception {
        ConsumerDefaults.onError(this, error);
    }

    @Override
    default void accept(T value) throws Exception {
        ConsumerDefaults.accept(this, value);
    }
}
