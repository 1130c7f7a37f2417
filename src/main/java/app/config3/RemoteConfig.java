/*
 * Deprecated per-key config reader that can register itself with AppSdk as a change listener.
 * Lookups use a local Properties object when one is set, otherwise they ask AppSdk with configKey.
 * Each change notice is posted to the main thread, where onReload runs; it is empty here and
 * subclasses can override it.
 */
package app.config3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Properties;

import app.sdk.core.common.StringDecoder;

import app.core.loader.AppSdk;
import app.core.loader.AppSdk.MessageCallback;

/**
 * 远程配置
 */
@Deprecated
public class  RemoteConfig implements MessageCallback {
    @Deprecated
    public void onReload() {
    }

    public String configKey;

    static {
        StringDecoder.decode("IAAHHQYiCzAd");
    }

    public RemoteConfig(Context context, String configKey, String tag, boolean useAssets) {
        this(context, configKey, tag, useAssets, true);
    }

    public RemoteConfig(Context sContext, String configKey, String tag, boolean useAssets, boolean initialize) {
        if (sContext != null) {
            sContext.getApplicationContext();
        }
        this.configKey = configKey;
        if (initialize) {
            // With initialize false the object is not registered and only answers lookups.
            AppSdk.registerConfigListener(this, configKey);
        }
    }

    public Properties properties;

    public String getString(String key, String defVal) {
        if (properties != null) {
            // Properties take precedence, so a missing key returns defVal without asking AppSdk.
            return properties.getProperty(key, defVal);
        }
        return AppSdk.queryConfig(configKey, key, defVal);
    }

    @Override
    public void onChanged(String s) {
        // A new main-looper Handler is made per notice, so onReload runs on the main thread
        // whichever thread delivered the change.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                onReload();
            }
        });
    }

    public String getString(String key) {
        if (properties != null) {
            return properties.getProperty(key);
        }
        return AppSdk.queryConfig(configKey, key, null);
    }


}
