package unnamed;

/**
 * Told about the loading of a CacheStrategy entry.
 */
public interface CacheListener {
}
