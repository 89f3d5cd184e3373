/*
 * Turns an RxJava Observable of T into one result of type R.
 */
package unnamed;

import io.reactivex.Observable;

public interface Transformer<T, R> {
    R transform(Observable<T> upstream);
}
