package app.cache.util;

import android.content.Context;
import app.db4.ProviderPrefs;
import app.shared.stub.core.StringDecoder;

public class PrefKeys {
    public static final String KEY;

    static {
        StringDecoder.getData("");
        StringDecoder.getData("");
        StringDecoder.getData("");
        KEY = StringDecoder.getData("");
    }

    public static String get(Context context){
        return ProviderPrefs.get(context, KEY);
    }

}
