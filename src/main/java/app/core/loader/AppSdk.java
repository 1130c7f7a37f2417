package app.core.loader;

import android.app.Application;
import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The SDK facade: the application it runs in and its property configs. Only the members the start chain calls.
 * The application is the process's current one (ActivityThread), so no init call is needed.
 */
public final class AppSdk {

    private AppSdk() {
    }

    public static Application getApplication() {
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            return (Application) activityThread.getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Context getContext() {
        return getApplication();
    }

    /**
     * A value of a property config: the file of that name in the app's files folder (as updated), else in its
     * assets; the default when neither holds the key.
     */
    public static String getConfigValueWithDefault(String file, String key, String defaultValue) {
        Context context = getContext();
        Properties properties = new Properties();
        File updated = new File(context.getFilesDir(), file);
        try (InputStream in = updated.isFile() ? new FileInputStream(updated) : context.getAssets().open(file)) {
            properties.load(in);
        } catch (IOException e) {
            return defaultValue;
        }
        return properties.getProperty(key, defaultValue);
    }
}
