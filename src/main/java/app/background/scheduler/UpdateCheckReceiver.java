package app.background.scheduler;

import android.content.Context;

import app.background.BundleSender;
import base.background.Loader;

/**
 * The plugin update module's entry: holds the configuration the app gives it, which the prompts
 * read (the running download task, the notice policy).
 */
public class UpdateCheckReceiver {

    public interface Config {
        /** The download in progress, or null. */
        Loader getLoadTask();

        /** Whether the plugin notice may be posted now. */
        default boolean canShow(Context context, NoticeTask.Request request) {
            return true;
        }

        /** The notice style for the request, or null for the default one. */
        default BundleSender process(NoticeTask.Request request) {
            return null;
        }

        /** The notices' small icon, or 0 for the app's icon. */
        default int getSmallIcon() {
            return 0;
        }
    }

    private static final UpdateCheckReceiver INSTANCE = new UpdateCheckReceiver();

    private volatile Config config = new Config() {
        @Override
        public Loader getLoadTask() {
            return null;
        }
    };

    public static UpdateCheckReceiver getInstance() {
        return INSTANCE;
    }

    public Config getConfig() {
        return config;
    }

    public void setConfig(Config config) {
        this.config = config;
    }
}
