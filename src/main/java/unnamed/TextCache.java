package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A small cache of texts that drops the least recently used past 100 entries.
 */
public class TextCache<K, V> extends LinkedHashMap<K, V> {

    public TextCache() {
        super(16, 0.75f, true);
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        return size() > 100;
    }
}
