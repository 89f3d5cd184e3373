package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What loading each data class into each resource class takes, by that pair of classes.
 */
public class DecoderRegistry {
    private final Map<List<?>, ModelLoaders<?, ?>> loaders = new HashMap<>();

    public synchronized <T, Z> void register(Class<T> dataClass, Class<Z> resourceClass, ModelLoaders<T, Z> modelLoaders) {
        loaders.put(Arrays.asList(dataClass, resourceClass), modelLoaders);
    }

    /**
     * Null when none is registered for the pair.
     */
    @SuppressWarnings("unchecked")
    public synchronized <T, Z> ModelLoaders<T, Z> get(Class<T> dataClass, Class<Z> resourceClass) {
        return (ModelLoaders<T, Z>) loaders.get(Arrays.asList(dataClass, resourceClass));
    }
}
