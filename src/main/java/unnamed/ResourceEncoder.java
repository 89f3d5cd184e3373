package unnamed;

/**
 * Writes a loaded resource of type T to the disk cache.
 */
public interface ResourceEncoder<T> {
}
