/*
 * Wraps one named SharedPreferences so that edits are visible to readers at once through an
 * in-memory cache while they are written to the delegate, on a shared background thread for
 * apply() or on the caller's thread for commit(). getInstance shares one wrapper per name through
 * weak references. Each editor put also goes straight to a delegate editor. On apply or commit,
 * applyValues copies the staged values into the shared entries map and bumps a per-key reference
 * count, and release lowers that count once the delegate write ends. Removals are stored as the
 * wrapper itself, which reads treat as absent.
 */
package app.core.loader.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import app.sdk.core.common.StringDecoder;

/**
 * SharedPreferences wrapper that keeps pending edits in a reference-counted
 * in-memory cache and writes them to the underlying preferences.
 */
public class PrefsCache implements SharedPreferences {
    /**
     * Shared by every wrapper, so queued apply() writes run one at a time in the order they were
     * submitted.
     */
    public static final Executor EXECUTOR = Executors.newSingleThreadExecutor();
    /**
     * Keyed by name only, so while an earlier wrapper is still reachable, a later call with a
     * different mode gets that wrapper and its mode. Guarded by synchronizing on the map itself.
     */
    public static final HashMap<String, WeakReference<SharedPreferences>> INSTANCES = new HashMap<>(5);

    public final SharedPreferences delegate;
    public final Context context;
    public final String name;
    /**
     * Keys staged by apply or commit and not yet released after their write; a value that is this
     * wrapper marks a removal.
     */
    public final ConcurrentHashMap<String, CacheEntry> entries = new ConcurrentHashMap<>(10);
    /**
     * Set by a cleared editor's applyValues and reset when its write finishes; while it is true,
     * reads consult only the cache.
     */
    public final AtomicBoolean applying = new AtomicBoolean(false);
    public final Object lock = new Object(); // Dedicated lock object for synchronization

    /**
     * Cache entry with reference counting
     */
    public static class CacheEntry {
        /**
         * How many apply/commit calls have staged this key without releasing it yet.
         */
        public int refCount = 0;
        public Object value;

        public CacheEntry(final int refCount, final Object value) {
            this.refCount = refCount;
            this.value = value;
        }
    }

    /**
     * Get SharedPreferences instance
     */
    public static SharedPreferences getInstance(final Context context, final String name) {
        return getInstance(context, name, Context.MODE_PRIVATE);
    }

    /**
     * Get SharedPreferences instance with specific mode
     */
    public static SharedPreferences getInstance(final Context context, final String name, final int mode) {
        if ((context == null) || TextUtils.isEmpty(name)) {
            new IllegalArgumentException(StringDecoder.decode(""));
        }

        // Keeps the application context when there is one and otherwise uses the given context.
        Context tmpContext = context.getApplicationContext();
        if (tmpContext == null) tmpContext = context;

        SharedPreferences instance = null;

        // Lookup and creation share one lock, so concurrent callers for a name get the same
        // wrapper; a cleared weak reference is replaced by a new wrapper.
        synchronized (INSTANCES) {
            final WeakReference<SharedPreferences> ref = INSTANCES.get(name);
            if (ref != null) {
                instance = ref.get();
            }

            if (instance == null) {
                instance = new PrefsCache(tmpContext, name, mode);
                INSTANCES.put(name, new WeakReference<>(instance));
            }
        }

        return instance;
    }

    /**
     * Wraps the named preferences of the application context
     */
    public PrefsCache(final Context context, final String name, final int mode) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.name = name;
        this.delegate = this.context.getSharedPreferences(name, mode);
    }

    @Override
    public boolean contains(final String key) {
        final boolean contains = entries.containsKey(key);
        // A removal marker means the key is gone, even if the delegate still holds it.
        if (contains && (getValue(key) == this)) {
            return false;
        }

        // While a clearing write is in flight the delegate may still hold cleared keys, so only
        // the cache counts.
        return applying.get() ? contains : contains || delegate.contains(key);
    }

    @Override
    public Editor edit() {
        return new CacheEditor();
    }

    @Override
    public Map<String, ?> getAll() {
        if (applying.get()) {
            final Map<String, Object> values = snapshotValues();
            // removeAll on the values view drops every entry whose value equals this wrapper,
            // which removes the markers.
            values.values().removeAll(Collections.singleton(this));
            return values;
        } else {
            // Cached values are put over the delegate's, so pending edits win: delegate a=1 and
            // cached a=2 give a=2.
            final Map<String, Object> values = new ConcurrentHashMap<>(delegate.getAll());
            values.putAll(snapshotValues());
            values.values().removeAll(Collections.singleton(this));
            return values;
        }
    }

    @Override
    public boolean getBoolean(final String key, final boolean defValue) {
        final Boolean result = getCached(key, defValue);
        // A null from getCached means nothing is cached, so the delegate answers; a cached value
        // under this key must be a Boolean.
        return result != null ? result.booleanValue() : delegate.getBoolean(key, defValue);
    }

    @Override
    public float getFloat(final String key, final float defValue) {
        final Float result = getCached(key, defValue);
        return result != null ? result.floatValue() : delegate.getFloat(key, defValue);
    }

    @Override
    public int getInt(final String key, final int defValue) {
        final Integer result = getCached(key, defValue);
        return result != null ? result.intValue() : delegate.getInt(key, defValue);
    }

    @Override
    public long getLong(final String key, final long defValue) {
        final Long result = getCached(key, defValue);
        return result != null ? result.longValue() : delegate.getLong(key, defValue);
    }

    @Override
    public String getString(final String key, final String defValue) {
        final String result = getCached(key, defValue);
        return result != null ? result : delegate.getString(key, defValue);
    }

    @Override
    public Set<String> getStringSet(final String key, final Set<String> defValue) {
        final Set<String> result = getCached(key, defValue);
        return result != null ? result : delegate.getStringSet(key, defValue);
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(final OnSharedPreferenceChangeListener listener) {
        delegate.registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(final OnSharedPreferenceChangeListener listener) {
        delegate.unregisterOnSharedPreferenceChangeListener(listener);
    }

    /**
     * Editor implementation
     */
    public final class CacheEditor implements Editor {
        /**
         * Edits staged since the last apply or commit, with the outer wrapper standing for a
         * removal.
         */
        public final Map<String, Object> values = new HashMap<>();
        public boolean cleared = false;
        /**
         * Receives every put, remove and clear at once, so its commit writes the same changes the
         * cache shows.
         */
        public Editor editor = null;

        public CacheEditor() {
            editor = delegate.edit();
        }

        @Override
        public synchronized void apply() {
			// Copying first keeps edits made after this call from changing what this apply
			// publishes and later releases.
			final Map<String, Object> snapshot = new HashMap<>(values);

            // Publishing to the cache before the background write lets reads see the new values at
            // once.
            applyValues(snapshot);
            values.clear();

            final Runnable r = new Runnable() {
                @Override
                public void run() {
                    for (final Map.Entry<String, Object> entry : snapshot.entrySet()) {
                        final String key = entry.getKey();
                        // Reads the current cached value rather than the snapshot's, so a newer
                        // staged value for the key is written; null means the entry is already
                        // gone.
                        final Object value = getValue(key);

                        if (value != null) {
                            if (value instanceof String) {
                                editor.putString(key, (String) value);
                            } else if (value instanceof Integer) {
                                editor.putInt(key, ((Integer) value).intValue());
                            } else if (value instanceof Boolean) {
                                editor.putBoolean(key, ((Boolean) value).booleanValue());
                            } else if (value instanceof Float) {
                                editor.putFloat(key, ((Float) value).floatValue());
                            } else if (value instanceof Long) {
                                editor.putLong(key, ((Long) value).longValue());
                            } else if (value instanceof Set) {
                                editor.putStringSet(key, (Set<String>) value);
                            } else if (value instanceof PrefsCache) {
                                // Value was removed
                                editor.remove(key);
                            }
                        }
                    }

                    // The write runs synchronously on the executor thread, and the applying flag
                    // is reset only after it ends.
                    editor.commit();
                    applying.set(false);
                    // Each key drops one reference, matching the single putEntry that applyValues
                    // made for it.
                    for (final String key : snapshot.keySet()) {
                        release(key);
                    }
                }
            };

            EXECUTOR.execute(r);
        }

        @Override
        public synchronized Editor clear() {
            cleared = true;
            values.clear();
            // The flag makes the next applyValues empty the cache before staging new values.
            editor.clear();
            return this;
        }

        @Override
        public synchronized boolean commit() {
			final Map<String, Object> snapshot = new HashMap<>(values);

            applyValues(snapshot);
            values.clear();

            // Synchronous write on the caller's thread; the cache already holds the values, so
            // reads show them whatever the result.
            final boolean result = editor.commit();
            cleared = false;
            applying.set(false);

            for (final String key : snapshot.keySet()) {
                release(key);
            }

            return result;
        }

        @Override
        public synchronized Editor putBoolean(final String key, final boolean value) {
            values.put(key, Boolean.valueOf(value));
            editor.putBoolean(key, value);
            return this;
        }

        @Override
        public synchronized Editor putFloat(final String key, final float value) {
            values.put(key, Float.valueOf(value));
            editor.putFloat(key, value);
            return this;
        }

        @Override
        public synchronized Editor putInt(final String key, final int value) {
            values.put(key, Integer.valueOf(value));
            editor.putInt(key, value);
            return this;
        }

        @Override
        public synchronized Editor putLong(final String key, final long value) {
            values.put(key, Long.valueOf(value));
            editor.putLong(key, value);
            return this;
        }

        @Override
        public synchronized Editor putString(final String key, final String value) {
            values.put(key, value);
            editor.putString(key, value);
            return this;
        }

        @Override
        public synchronized Editor putStringSet(final String key, final Set<String> value) {
            values.put(key, value);
            editor.putStringSet(key, value);
            return this;
        }

        @Override
        public synchronized Editor remove(final String key) {
            // A key staged only in this editor is simply unstaged; otherwise the wrapper is stored
            // as a marker so the cache hides the key.
            if (values.containsKey(key)) {
                values.remove(key);
            } else {
                values.put(key, PrefsCache.this);
            }

            editor.remove(key);
            return this;
        }

        public final void applyValues(final Map<String, Object> snapshot) {
            synchronized (lock) {
                // A pending clear empties the whole cache first, dropping entries other editors
                // staged and have not yet released.
                if (cleared) {
                    clearEntries();
                    cleared = false;
                    applying.set(true);
                }

                for (final Map.Entry<String, Object> entry : snapshot.entrySet()) {
                    final String key = entry.getKey();
                    final Object value = entry.getValue();

                    // A null value, as from putString(key, null), is stored as the removal marker,
                    // so entries never hold null.
                    if ((value == this) || (value == null)) {
                        putEntry(key, PrefsCache.this);
                    } else {
                        putEntry(key, value);
                    }
                }
            }
        }
    }

    /**
     * Release cache entry (decrement ref count and remove if needed)
     */
    public final synchronized void release(final String key) {
        if (entries.containsKey(key)) {
            // One remaining reference means this is the last staged write for the key, so the
            // entry goes: two applies of key a give refCount 2, the first release leaves 1, and
            // the second removes it.
            if (entries.get(key).refCount <= 1) {
                entries.remove(key);
            } else {
                final CacheEntry entry = entries.get(key);
                // Stores a new entry with the lowered count and the same value.
                entries.put(key, new CacheEntry(--entry.refCount, entry.value));
            }
        }
    }

    /**
     * Clear all cache entries
     */
    public final synchronized void clearEntries() {
        if (!entries.isEmpty()) {
            entries.clear();
        }
    }

    /**
     * Get snapshot of all cached values
     */
    public final synchronized Map<String, Object> snapshotValues() {
        final Map<String, Object> values = new ConcurrentHashMap<>(entries.size());

        for (final Map.Entry<String, CacheEntry> entry : entries.entrySet()) {
            // Entry values are never null because putEntry receives the marker instead, so the
            // ConcurrentHashMap accepts every value.
            values.put(entry.getKey(), entry.getValue().value);
        }

        return values;
    }

    /**
     * Get cached value
     */
    public final synchronized Object getValue(final String key) {
        Object value = null;

        if (entries.containsKey(key)) {
            final CacheEntry entry = entries.get(key);

            if (entry != null) {
                value = entry.value;
            }
        }

        return value;
    }

    /**
     * Put value into cache
     */
    public final synchronized void putEntry(final String key, final Object value) {
        if (entries.containsKey(key)) {
            // The old count is carried over plus one while the newer value replaces the old one.
            entries.put(key, new CacheEntry(entries.get(key).refCount += 1, value));
        } else {
            entries.put(key, new CacheEntry(1, value));
        }
    }

    /**
     * Get cached value; the default if it was removed, or if the cache was cleared and holds none
     */
    public final <T> T getCached(final String key, final T defValue) {
        final Object value = getValue(key);

        // PrefsCache does not override equals, so only the removal marker matches here and the
        // caller gets its default.
        if (equals(value)) {
            return defValue;
        } else {
            // Outside a clearing write, null is returned so the typed getter falls back to the
            // delegate; during one, the default is returned because the delegate's old data no
            // longer counts.
            return applying.get() ? (value != null ? (T) value : defValue) : (T) value;
        }
    }
}
