package unnamed;

/**
 * The cache a data source and its parts share.
 */
public interface DataCache {
}
