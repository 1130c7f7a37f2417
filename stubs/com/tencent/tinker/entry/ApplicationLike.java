/*
 * Stand-in for Tencent Tinker's com.tencent.tinker.entry.ApplicationLike (the hot-patch library is not served
 * from Maven Central). Only the members that the app calls or overrides: the object that the Tinker application
 * shell creates by class name and hands every lifecycle call to. No patch is ever loaded.
 */
package com.tencent.tinker.entry;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;

public abstract class ApplicationLike {
    private final Application application;
    private final int tinkerFlags;
    private final boolean tinkerLoadVerifyFlag;
    private final long applicationStartElapsedTime;
    private final long applicationStartMillisTime;
    private final Intent tinkerResultIntent;

    public ApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag,
                           long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        this.application = application;
        this.tinkerFlags = tinkerFlags;
        this.tinkerLoadVerifyFlag = tinkerLoadVerifyFlag;
        this.applicationStartElapsedTime = applicationStartElapsedTime;
        this.applicationStartMillisTime = applicationStartMillisTime;
        this.tinkerResultIntent = tinkerResultIntent;
    }

    public Application getApplication() {
        return application;
    }

    public int getTinkerFlags() {
        return tinkerFlags;
    }

    public boolean getTinkerLoadVerifyFlag() {
        return tinkerLoadVerifyFlag;
    }

    public long getApplicationStartElapsedTime() {
        return applicationStartElapsedTime;
    }

    public long getApplicationStartMillisTime() {
        return applicationStartMillisTime;
    }

    public Intent getTinkerResultIntent() {
        return tinkerResultIntent;
    }

    public void onCreate() {
    }

    public void onLowMemory() {
    }

    public void onTrimMemory(int level) {
    }

    public void onTerminate() {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onBaseContextAttached(Context base) {
    }

    /** The superFunc hooks answer the host's own value unless a subclass replaces it. */
    public AssetManager getAssets(AssetManager superFunc) {
        return superFunc;
    }

    public Context getBaseContext(Context superFunc) {
        return superFunc;
    }

    public ClassLoader getClassLoader(ClassLoader superFunc) {
        return superFunc;
    }

    public Resources getResources(Resources superFunc) {
        return superFunc;
    }

    public Object getSystemService(String name, Object superFunc) {
        return superFunc;
    }

    /** Asked by Meizu's night mode; 1 leaves the app's own night mode in use. */
    public int mzNightModeUseOf() {
        return 1;
    }
}
