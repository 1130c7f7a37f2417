/*
 * Holds one lazily created RemoteConfig-based store per process and resolves a token from it.
 * getToken first asks the account SDK store for its config value and returns it when it is
 * non-empty. Otherwise it passes the SDK's fallback value, together with PREFIX, to the inherited
 * getString.
 */
package app.cache.util;

import android.content.Context;
import android.text.TextUtils;
import app.account.sdk.AccountSdk;
import app.config3.RemoteConfig;
import app.sdk.core.common.StringDecoder;

public class CacheStore extends RemoteConfig {

    public static CacheStore instance;

    public static final String PREFIX;

    static {
        StringDecoder.decode("");
        PREFIX = StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    public CacheStore(Context context, boolean isDebug) {
        super(context, StringDecoder.decode(""), StringDecoder.decode(""), isDebug);
    }

    public static CacheStore getInstance(Context context) {
        if (instance == null) {
            synchronized (CacheStore.class) {
                // The second null check inside the lock stops two threads that both passed the
                // first check from each building an instance.
                if (instance == null) {
                    // The application context keeps the shared instance from holding on to a
                    // shorter-lived context, and AccountSdk.isSupported() sets its debug flag.
                    instance = new CacheStore(context.getApplicationContext(), AccountSdk.isSupported());
                }
            }
        }
        return instance;
    }

    public String getToken() {
        String cacheValue = AccountSdk.getStore().getConfig();
        // A null or empty config value falls through to the stored-string lookup below.
        if (!TextUtils.isEmpty(cacheValue)) {
            return cacheValue;
        }
        String store = AccountSdk.getStore().getFallback();
        return getString(PREFIX, store);
    }

}
