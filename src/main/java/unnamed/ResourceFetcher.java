package unnamed;

/**
 * Fetches the data of one load, known by its id in the caches.
 */
public interface ResourceFetcher<T> {
    T loadData() throws Exception;

    String getId();
}
