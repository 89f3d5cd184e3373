package unnamed;

/**
 * Turns a model into a fetcher of its data at the given size.
 */
public interface Loader<T, Y> {
    ResourceFetcher<Y> buildLoadData(T model, int width, int height);
}
