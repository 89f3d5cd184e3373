package unnamed;

/**
 * Turns a resource of one type into a resource of another.
 */
public interface ResourceTranscoder<Z, R> {
    Resource2<R> transcode(Resource2<Z> resource);

    String getId();
}
