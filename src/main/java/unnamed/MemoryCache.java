package unnamed;

/**
 * Keeps loaded resources in memory for reuse.
 */
public interface MemoryCache {
    void clearMemory();

    /**
     * Frees memory as far as the system's trim level (ComponentCallbacks2) asks.
     */
    void trimMemory(int level);
}
