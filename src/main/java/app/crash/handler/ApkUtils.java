package app.crash.handler;

import android.content.Context;

/**
 * Settings handed to the crash SDK by CrashReporter.init: the application whose files keep the crash logs.
 */
public class ApkUtils {

    public final Context context;

    public ApkUtils(Context context) {
        this.context = context;
    }
}
