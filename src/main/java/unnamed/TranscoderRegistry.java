package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The transcoder from each resource class to each other one, by that pair of classes.
 */
public class TranscoderRegistry {
    private final Map<List<?>, ResourceTranscoder<?, ?>> transcoders = new HashMap<>();

    public synchronized <Z, R> void register(Class<Z> fromClass, Class<R> toClass, ResourceTranscoder<Z, R> transcoder) {
        transcoders.put(Arrays.asList(fromClass, toClass), transcoder);
    }

    /**
     * Null when none is registered for the pair.
     */
    @SuppressWarnings("unchecked")
    public synchronized <Z, R> ResourceTranscoder<Z, R> get(Class<Z> fromClass, Class<R> toClass) {
        return (ResourceTranscoder<Z, R>) transcoders.get(Arrays.asList(fromClass, toClass));
    }
}
