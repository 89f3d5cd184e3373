package unnamed;

/**
 * Callback that delivers two values in one call.
 */
public interface PairCallback<A, B> {
   void call(A first, B second);
}
