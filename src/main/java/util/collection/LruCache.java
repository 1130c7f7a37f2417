package util.collection;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A map that keeps its entries in order of use and, once it holds more than its capacity, drops the one used
 * longest ago. Without a capacity it drops nothing.
 */
public class LruCache<K, V> {
    private final int capacity;
    private final LinkedHashMap<K, V> map;

    public LruCache() {
        this(Integer.MAX_VALUE);
    }

    public LruCache(int capacity) {
        this.capacity = capacity;
        this.map = new LinkedHashMap<K, V>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
                return size() > LruCache.this.capacity;
            }
        };
    }

    public synchronized V get(K key) {
        return map.get(key);
    }

    public synchronized V put(K key, V value) {
        return map.put(key, value);
    }

    public synchronized V remove(K key) {
        return map.remove(key);
    }

    public synchronized void clear() {
        map.clear();
    }
}
