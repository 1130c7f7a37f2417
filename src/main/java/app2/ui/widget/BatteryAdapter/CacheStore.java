package app2.ui.widget.BatteryAdapter;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import privacy.attribution.AttributionObservable;
import privacy.attribution.Naturalness;

/**
 * The attribution store: keeps the attribution (natural or not) the install was given, in the
 * app's preferences, and tells whoever waits for it once it is saved.
 */
public final class CacheStore implements EventBus {
    public static final CacheStore INSTANCE = new CacheStore();

    private static final String PREFS = "attribution";
    private static final String KEY = "naturalness";

    private final List<Function1<? super Naturalness, Unit>> waiting = new ArrayList<>();

    private CacheStore() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Hands the stored attribution to callback now, or as soon as one is saved. */
    @Override
    public void load(Context context, Function1<? super Naturalness, Unit> callback) {
        Naturalness stored;
        synchronized (waiting) {
            stored = read(context);
            if (stored == null) {
                observe(callback);
            }
        }
        if (stored != null) {
            callback.invoke(stored);
        }
    }

    /** The stored attribution, or null while there is none. */
    @Override
    public Naturalness read(Context context) {
        int value = prefs(context).getInt(KEY, -1);
        for (Naturalness naturalness : Naturalness.values()) {
            if (naturalness.getValue() == value) {
                return naturalness;
            }
        }
        return null;
    }

    /** Calls callback once, with the next attribution saved. */
    @Override
    public void observe(Function1<? super Naturalness, Unit> callback) {
        synchronized (waiting) {
            waiting.add(callback);
        }
    }

    /** Drops a callback that still waits, as the launcher does when it leaves before the attribution comes. */
    public void unregister(Function1<? super Naturalness, Unit> callback) {
        synchronized (waiting) {
            waiting.remove(callback);
        }
    }

    @Override
    public void save(Context context, Naturalness naturalness) {
        prefs(context).edit().putInt(KEY, naturalness.getValue()).commit();
        List<Function1<? super Naturalness, Unit>> callbacks;
        synchronized (waiting) {
            callbacks = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Function1<? super Naturalness, Unit> callback : callbacks) {
            callback.invoke(naturalness);
        }
        AttributionObservable.INSTANCE.emit(naturalness);
    }

    /** Forgets the stored attribution if it is the one given. */
    @Override
    public void remove(Context context, Naturalness naturalness) {
        if (read(context) == naturalness) {
            prefs(context).edit().remove(KEY).commit();
        }
    }
}
