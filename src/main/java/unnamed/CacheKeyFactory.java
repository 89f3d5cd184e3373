package unnamed;

/**
 * Makes the keys data is kept under in a cache.
 */
public interface CacheKeyFactory {
}
