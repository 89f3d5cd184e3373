package unnamed;

import android.content.Context;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The loader factories of the image loader, by model and data class. A factory may build the
 * loaders it hands on to from here too.
 */
public class LoaderRegistry {
    private final Context context;
    private final Map<List<?>, ResourceLoaderFactory<?, ?>> factories = new HashMap<>();

    public LoaderRegistry(Context context) {
        this.context = context;
    }

    /**
     * Returns the factory this one replaces, null when there was none.
     */
    @SuppressWarnings("unchecked")
    public synchronized <T, Y> ResourceLoaderFactory<T, Y> register(Class<T> modelClass, Class<Y> dataClass,
                                                                 ResourceLoaderFactory<T, Y> factory) {
        return (ResourceLoaderFactory<T, Y>) factories.put(Arrays.asList(modelClass, dataClass), factory);
    }

    /**
     * A new loader from the factory of the pair; null when none is registered.
     */
    @SuppressWarnings("unchecked")
    public synchronized <T, Y> Loader<T, Y> buildModelLoader(Class<T> modelClass, Class<Y> dataClass) {
        ResourceLoaderFactory<T, Y> factory = (ResourceLoaderFactory<T, Y>) factories.get(Arrays.asList(modelClass, dataClass));
        return factory == null ? null : factory.createLoader(context, this);
    }
}
