package unnamed;

import java.io.IOException;

/**
 * Decodes a source into a resource of the given size; null when it can't.
 */
public interface ResourceDecoder<T, Z> {
    Resource<Z> decode(T source, int width, int height) throws IOException;

    String getId();
}
