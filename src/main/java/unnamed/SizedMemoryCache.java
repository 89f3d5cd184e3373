package unnamed;

import android.content.ComponentCallbacks2;
import android.util.LruCache;

/**
 * A memory cache of at most the given bytes; the least recently used resources leave first.
 */
public class SizedMemoryCache extends LruCache<Object, Resource<?>> implements MemoryCache {
    public SizedMemoryCache(int maxSize) {
        super(maxSize);
    }

    @Override
    protected int sizeOf(Object key, Resource<?> value) {
        return value.getSize();
    }

    @Override
    public void clearMemory() {
        evictAll();
    }

    /**
     * Empties the cache from the moderate level up, halves it from the background level up.
     */
    @Override
    public void trimMemory(int level) {
        if (level >= ComponentCallbacks2.TRIM_MEMORY_MODERATE) {
            clearMemory();
        } else if (level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
            trimToSize(size() / 2);
        }
    }
}
