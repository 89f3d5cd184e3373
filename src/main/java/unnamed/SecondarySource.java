package unnamed;

import android.content.Context;

/**
 * The second source of a composite: the cache, read under the keys of the key factory.
 */
public class SecondarySource extends DataSourceBase {
    private final CacheKeyFactory cacheKeyFactory;

    public SecondarySource(Context context, DataCache cache, CacheKeyFactory cacheKeyFactory) {
        super(context, cache);
        this.cacheKeyFactory = cacheKeyFactory;
    }
}
