package unnamed;

public interface ValueSource<T> {
   /**
    * Pushes values of type T to the given observer.
    */
   void subscribe(Observer3<? super T> observer);
}
