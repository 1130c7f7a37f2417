/*
 * Application-like class that Tinker creates at startup. It hands every lifecycle callback and
 * resource lookup to an App instance built from the same constructor arguments. Since every
 * override forwards, the running application behaves as App defines; this class only supplies the
 * class name that Tinker loads.
 */
package com.velvoro.fengpansqaorcts;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.tencent.tinker.entry.ApplicationLike;

import trade.battery.matrices.app.App;

import androidx.annotation.Keep;

@Keep
public final class TinkerApplicationLikeImpl extends ApplicationLike {
    public final ApplicationLike delegate;

    public TinkerApplicationLikeImpl(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag, long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
        // The delegate gets identical arguments, so its application and start times match what the
        // superclass received. It exists from construction, before any lifecycle call is
        // forwarded.
        this.delegate = new App(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
    }

    @Override
    public Application getApplication() {
        return this.delegate.getApplication();
    }

    @Override
    public long getApplicationStartElapsedTime() {
        return this.delegate.getApplicationStartElapsedTime();
    }

    @Override
    public long getApplicationStartMillisTime() {
        return this.delegate.getApplicationStartMillisTime();
    }

    /**
     * Methods taking superFunc receive the value the framework would otherwise use, and the
     * delegate decides whether to return it or a replacement.
     */
    @Override
    public AssetManager getAssets(AssetManager superFunc) {
        return this.delegate.getAssets(superFunc);
    }

    @Override
    public Context getBaseContext(Context superFunc) {
        return this.delegate.getBaseContext(superFunc);
    }

    @Override
    public ClassLoader getClassLoader(ClassLoader superFunc) {
        return this.delegate.getClassLoader(superFunc);
    }

    @Override
    public Resources getResources(Resources superFunc) {
        return this.delegate.getResources(superFunc);
    }

    @Override
    public Object getSystemService(String name, Object superFunc) {
        return this.delegate.getSystemService(name, superFunc);
    }

    @Override
    public int mzNightModeUseOf() {
        return this.delegate.mzNightModeUseOf();
    }

    /**
     * The base context is attached before onCreate in the application lifecycle, so the delegate
     * receives it before its own onCreate runs.
     */
    @Override
    public void onBaseContextAttached(Context base) {
        this.delegate.onBaseContextAttached(base);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        this.delegate.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate() {
        this.delegate.onCreate();
    }

    @Override
    public void onLowMemory() {
        this.delegate.onLowMemory();
    }

    @Override
    public void onTerminate() {
        this.delegate.onTerminate();
    }

    @Override
    public void onTrimMemory(int level) {
        this.delegate.onTrimMemory(level);
    }
}
