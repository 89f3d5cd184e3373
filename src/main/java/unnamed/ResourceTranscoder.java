package unnamed;

/**
 * Turns a resource of one type into a resource of another.
 */
public interface ResourceTranscoder<Z, R> {
    Resource<R> transcode(Resource<Z> resource);

    String getId();
}
