/*
 * A CacheStrategy that does nothing: getFile always returns null, and load and remove neither act
 * nor notify the listener.
 */
package unnamed;

import java.io.File;

public class NullCacheStrategy implements CacheStrategy {
    @Override
    public File getFile(CacheRequest request) {
        return null;
    }

    @Override
    public void load(CacheRequest request, CacheListener cacheListener) {

    }

    @Override
    public void remove(CacheRequest request) {

    }
}
