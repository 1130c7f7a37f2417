package app.battery.update;

/**
 * What the update settings keep of a plugin's package (PrefsStore): the state of its update (-1 while none is kept,
 * STATE_QUEUED once its download is queued, STATE_INSTALL once its file went to the install), the version code and file size queued, and the source that queued it.
 */
public final class PluginRecord {
    public static final int STATE_NONE = -1;
    public static final int STATE_QUEUED = 0;
    public static final int STATE_INSTALL = 1;

    public final String packageName;
    public int state = STATE_NONE;
    public int versionCode;
    public long fileSize = -1;
    public String source;

    public PluginRecord(String packageName) {
        this.packageName = packageName;
    }
}
