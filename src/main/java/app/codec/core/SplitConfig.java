package app.codec.core;

import android.content.Context;

import app.core.loader.AppSdk;

/**
 * The app's split APKs as the system installed them.
 */
public final class SplitConfig {

    private static final SplitConfig INSTANCE = new SplitConfig();

    public static SplitConfig getInstance() {
        return INSTANCE;
    }

    /** The split names, or null for an app installed as one APK. */
    public String[] getSplitNames() {
        Context context = AppSdk.getContext();
        return context == null ? null : context.getApplicationInfo().splitNames;
    }
}
