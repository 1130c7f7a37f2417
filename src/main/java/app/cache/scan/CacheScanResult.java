/*
 * Holds a scan's cleanup items both as a flat list and grouped by package name, plus scan type,
 * update time and flags.
 */
package app.cache.scan;

import android.util.Pair;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.cache.model.CleanItem;

public class CacheScanResult {
    public ConcurrentHashMap<String, List<CleanItem>> packages;

    public List<CleanItem> items;

    public int scanType = 0;

    public long lastUpdated = -1;

    public boolean fromCache = false;

    public Set<Pair<String, String>> pairs = new HashSet<Pair<String, String>>();
}
