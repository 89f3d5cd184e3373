package unnamed;

/**
 * Returns two odd choices together as strings in one callback.
 */
public interface PairCallback2 {
    void onResult(String oddChoice1, String oddChoice2);
}
