package app2.ui.widget.BatteryAdapter;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import privacy.attribution.Naturalness;

/**
 * The attribution store: the [Naturalness] of this install, kept in the app's preferences. A load waits once for
 * the value (or answers at once when it is known); observers hear every value saved.
 */
public final class CacheStore implements EventBus {
    public static final CacheStore INSTANCE = new CacheStore();

    private static final String PREFS = "attribution";
    private static final String KEY = "naturalness";

    private final List<Function1<? super Naturalness, Unit>> pending = new ArrayList<>();
    private final List<Function1<? super Naturalness, Unit>> observers = new ArrayList<>();

    private CacheStore() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    @Override
    public void load(Context context, Function1<? super Naturalness, Unit> callback) {
        Naturalness known = read(context);
        if (known != null) {
            callback.invoke(known);
            return;
        }
        synchronized (this) {
            pending.add(callback);
        }
    }

    /** Drops a load that has not been answered yet. */
    public void unregister(Function1<? super Naturalness, Unit> callback) {
        synchronized (this) {
            pending.remove(callback);
            observers.remove(callback);
        }
    }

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

    @Override
    public void observe(Function1<? super Naturalness, Unit> callback) {
        synchronized (this) {
            observers.add(callback);
        }
    }

    @Override
    public void save(Context context, Naturalness naturalness) {
        prefs(context).edit().putInt(KEY, naturalness.getValue()).apply();
        List<Function1<? super Naturalness, Unit>> waiting;
        List<Function1<? super Naturalness, Unit>> listening;
        synchronized (this) {
            waiting = new ArrayList<>(pending);
            pending.clear();
            listening = new ArrayList<>(observers);
        }
        for (Function1<? super Naturalness, Unit> callback : waiting) {
            callback.invoke(naturalness);
        }
        for (Function1<? super Naturalness, Unit> callback : listening) {
            callback.invoke(naturalness);
        }
    }

    @Override
    public void remove(Context context, Naturalness naturalness) {
        if (read(context) == naturalness) {
            prefs(context).edit().remove(KEY).apply();
        }
    }
}
