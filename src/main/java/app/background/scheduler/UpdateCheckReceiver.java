package app.background.scheduler;

import base.background.Loader;

/**
 * The plugin update module's entry: holds the configuration the app gives it, which the prompts
 * read (the running download task).
 */
public class UpdateCheckReceiver {

    public interface Config {
        /** The download in progress, or null. */
        Loader getLoadTask();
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
