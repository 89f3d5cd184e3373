package unnamed;

/**
 * Names one entry of a CacheStrategy.
 */
public interface CacheRequest {
}
