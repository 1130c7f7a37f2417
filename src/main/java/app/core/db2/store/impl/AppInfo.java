package app.core.db2.store.impl;

/**
 * The shared defaults an item falls back to when it has no description, tag or title of its own.
 */
public final class AppInfo {
    public volatile String description;
    public volatile String tag;
    public volatile String title;

    public static final class Holder {
        private static final AppInfo INSTANCE = new AppInfo();

        private Holder() {
        }

        public static AppInfo getInstance() {
            return INSTANCE;
        }
    }
}
