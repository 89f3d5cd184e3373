package unnamed;

/**
 * Callback that delivers two strings in one call.
 */
public interface PairCallback {
   void onPair(String first, String second);
}
