/*
 * Pushes values into an RxJava ObservableEmitter; may throw any Exception.
 */
package unnamed;

import io.reactivex.ObservableEmitter;

public interface EmitterSource<T> {
    void subscribeTo(ObservableEmitter<T> emitter) throws Exception;
}
