/*
 * Reads a single preference through ProviderPrefs under KEY, which is fixed once when the class
 * loads.
 */
package app.cache.util;

import android.content.Context;
import app.db4.ProviderPrefs;
import app.sdk.core.common.StringDecoder;

public class PrefKeys {
    public static final String KEY;

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        KEY = StringDecoder.decode("");
    }

    public static String get(Context context){
        // Each call reads through ProviderPrefs for the given context; nothing is cached in this
        // class.
        return ProviderPrefs.get(context, KEY);
    }

}
