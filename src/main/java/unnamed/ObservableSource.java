package unnamed;

/**
 * Anything an Observer2 can subscribe to. Observers of a supertype of T are accepted.
 */
public interface ObservableSource<T> {
     void subscribe(Observer2<? super T> observer);
}
