/*
 * Lets a source push its items to an RxJava Observer on subscribe.
 */
package unnamed;

import io.reactivex.Observer;

public interface ObservableSource<T> {
     void subscribe(Observer<? super T> observer);
}
