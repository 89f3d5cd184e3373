package unnamed;

import io.reactivex.SingleObserver;

/**
 * Source that pushes its single result to an RxJava SingleObserver.
 */
public interface ValueSource<T> {
   void subscribe(SingleObserver<? super T> observer);
}
