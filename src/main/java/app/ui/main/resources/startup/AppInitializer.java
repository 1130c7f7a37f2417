package app.ui.main.resources.startup;

import android.app.Application;

import app.fileopener.BaseInitializer;
import app.ui.main.resources.ApkUtils;

/**
 * The module's one-time start after the privacy agreement: hands the application to the
 * membership service ({@link ApkUtils}, the registered DeviceConfig).
 */
public final class AppInitializer extends BaseInitializer {
    public static final AppInitializer INSTANCE = new AppInitializer();

    private AppInitializer() {
    }

    @Override
    public void onCreate(Application application) {
        ApkUtils.INSTANCE.initialize(application);
    }
}
