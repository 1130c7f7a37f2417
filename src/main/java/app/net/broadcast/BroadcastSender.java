package app.net.broadcast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import app.core.loader.AppSdk;
import app.store2.PropertyConfig;

/**
 * What ErrorReporter's helpers forward to: the cloud config values (PropertyConfig) read by key, and the SDK's
 * config listeners (AppSdk), told when the configs are refreshed.
 */
public final class BroadcastSender {
    public static final BroadcastSender INSTANCE = new BroadcastSender();

    private BroadcastSender() {
    }

    public void register(Subscriber subscriber) {
        AppSdk.registerDataListener(subscriber);
    }

    /** The sink is told the values of the named configs (of every config when none is named) on each refresh. */
    public void dispatch(final ErrorReporter.EventSink sink, String... names) {
        final List<String> wanted = Arrays.asList(names);
        AppSdk.registerDataListener(new AppSdk.DataListener() {
            @Override
            public void onData(String name, Map<String, String> values) {
                if (wanted.isEmpty() || wanted.contains(name)) {
                    sink.onEvent(name, values);
                }
            }
        });
    }

    /** The listener is told the key of each named config when that config is refreshed. */
    public void notifyListener(final ErrorReporter.MessageListener listener, String... configKeys) {
        for (String key : configKeys) {
            AppSdk.registerConfigListener(new AppSdk.MessageCallback() {
                @Override
                public void onChanged(String configKey) {
                    listener.onMessage(configKey);
                }
            }, key);
        }
    }

    public String lookup(String key, String fallback) {
        return PropertyConfig.getCachedString(key, fallback);
    }

    /** A value of a config file (the third argument names the ".prop" file). */
    public String read(String key, String fallback, String fileName) {
        return PropertyConfig.getStringFromFile(fileName, key, fallback);
    }

    public int lookupInt(String key, int fallback) {
        return PropertyConfig.getInt(key, fallback);
    }

    public long lookupLong(String key, long fallback) {
        return PropertyConfig.getLong(key, fallback);
    }

    /** The named configs changed: the configs read so far are dropped and every listener is told. */
    public void publish(String... configKeys) {
        AppSdk.commit();
    }
}
