package unnamed;

/**
 * Changes a resource to the given size; the id keys the result in the caches.
 */
public interface Transformation<T> {
    Resource<T> transform(Resource<T> resource, int width, int height);

    String getId();
}
