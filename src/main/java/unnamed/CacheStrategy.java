package unnamed;

import java.io.File;

/**
 * Where loaded data is kept on disk.
 */
public interface CacheStrategy {
    File getFile(CacheRequest request);

    void load(CacheRequest request, CacheListener cacheListener);

    void remove(CacheRequest request);

    /**
     * Makes the disk cache an image loader's engine keeps.
     */
    interface Factory {
    }
}
