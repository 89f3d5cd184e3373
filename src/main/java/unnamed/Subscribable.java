package unnamed;

import io.reactivex.Observer;

/**
 * Source that delivers values of type T to a subscribed observer.
 */
public interface Subscribable<T> {

    /**
     * Any observer of a supertype of T may subscribe.
     */
    void subscribe(Observer<? super T> subscriber);

}
