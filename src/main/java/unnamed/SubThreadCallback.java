package unnamed;

/**
 * Receives on the main thread what a SubThreadTask returned.
 */
public interface SubThreadCallback<T> {
    void onMainThread(T result);
}
