package net.sessioncache;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The addresses last resolved for each host, used when a later lookup of that host fails.
 */
public final class HostCache {
    private static final Map<String, List<InetAddress>> addresses = new HashMap<>();

    private HostCache() {
    }

    /** Keeps the resolved addresses under the host and hands them back. */
    public static List<InetAddress> resolve(String key, String hostname, List<InetAddress> resolved) {
        if (resolved != null && !resolved.isEmpty()) {
            synchronized (addresses) {
                addresses.put(key, new ArrayList<>(resolved));
            }
        }
        return resolved;
    }

    public static List<InetAddress> getAddresses(String hostname) {
        synchronized (addresses) {
            List<InetAddress> list = addresses.get(hostname);
            return list == null ? Collections.<InetAddress>emptyList() : new ArrayList<>(list);
        }
    }
}
