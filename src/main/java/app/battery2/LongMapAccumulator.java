package app.battery2;

import java.util.Map;

public final class LongMapAccumulator {
    // Adds value to the entry for key, or stores value if key is absent.
    public static final void accumulate(Map<Long, Long> map, long key, long value) {
        // A key mapped to a stored null is treated as absent and gets value.
        Long current = map.get(key);
        if (current != null) {
            map.put(key, current + value);
        }
        if (current == null) {
            map.put(key, value);
        }
    }
}
