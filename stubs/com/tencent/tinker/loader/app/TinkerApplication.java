/*
 * Stand-in for Tencent Tinker's com.tencent.tinker.loader.app.TinkerApplication (the hot-patch library is not
 * served from Maven Central). As Tinker does, it builds the ApplicationLike named by class name through reflection
 * with (Application, flags, verify flag, start times, result intent) in attachBaseContext and forwards every
 * lifecycle call and resource hook to it. It loads no patch: the loader class name is kept but never run, and the
 * result intent is empty.
 */
package com.tencent.tinker.loader.app;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.SystemClock;

import com.tencent.tinker.entry.ApplicationLike;

public abstract class TinkerApplication extends Application {
    private final int tinkerFlags;
    private final String delegateClassName;
    private final String loaderClassName;
    private final boolean tinkerLoadVerifyFlag;
    private final boolean useDelegateLastClassLoader;
    private ApplicationLike applicationLike;

    protected TinkerApplication(int tinkerFlags, String delegateClassName, String loaderClassName,
                                boolean tinkerLoadVerifyFlag, boolean useDelegateLastClassLoader) {
        this.tinkerFlags = tinkerFlags;
        this.delegateClassName = delegateClassName;
        this.loaderClassName = loaderClassName;
        this.tinkerLoadVerifyFlag = tinkerLoadVerifyFlag;
        this.useDelegateLastClassLoader = useDelegateLastClassLoader;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        long elapsed = SystemClock.elapsedRealtime();
        long millis = System.currentTimeMillis();
        applicationLike = createDelegate(elapsed, millis, new Intent());
        applicationLike.onBaseContextAttached(base);
    }

    private ApplicationLike createDelegate(long elapsed, long millis, Intent resultIntent) {
        try {
            Class<?> delegateClass = Class.forName(delegateClassName, false, getClassLoader());
            return (ApplicationLike) delegateClass
                    .getConstructor(Application.class, int.class, boolean.class, long.class, long.class, Intent.class)
                    .newInstance(this, tinkerFlags, tinkerLoadVerifyFlag, elapsed, millis, resultIntent);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("createDelegate failed: " + delegateClassName, e);
        }
    }

    public final ApplicationLike getApplicationLike() {
        return applicationLike;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (applicationLike != null) applicationLike.onCreate();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        if (applicationLike != null) applicationLike.onTerminate();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (applicationLike != null) applicationLike.onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        if (applicationLike != null) applicationLike.onTrimMemory(level);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (applicationLike != null) applicationLike.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        return applicationLike != null ? applicationLike.getResources(resources) : resources;
    }

    @Override
    public ClassLoader getClassLoader() {
        ClassLoader classLoader = super.getClassLoader();
        return applicationLike != null ? applicationLike.getClassLoader(classLoader) : classLoader;
    }

    @Override
    public AssetManager getAssets() {
        AssetManager assets = super.getAssets();
        return applicationLike != null ? applicationLike.getAssets(assets) : assets;
    }

    @Override
    public Object getSystemService(String name) {
        Object service = super.getSystemService(name);
        return applicationLike != null ? applicationLike.getSystemService(name, service) : service;
    }

    @Override
    public Context getBaseContext() {
        Context base = super.getBaseContext();
        return applicationLike != null ? applicationLike.getBaseContext(base) : base;
    }

    public int mzNightModeUseOf() {
        return applicationLike != null ? applicationLike.mzNightModeUseOf() : 1;
    }
}
