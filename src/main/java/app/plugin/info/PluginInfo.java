package app.plugin.info;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * A plugin (an app update or an app offered for install) as the update check hands it to the
 * prompts: the texts the prompt shows, and whether it is pinned.
 */
public class PluginInfo {
    /** The prompt's title. */
    public String title;
    /** The prompt's message. */
    public String description;
    /** The text of the prompt's confirm button. */
    public String confirmText;
    public boolean pinned;
    /** The plugin's package, whose app icon a notice shows when it has none of its own. */
    public String packageName;

    public boolean isPinned() {
        return pinned;
    }

    /** The update offered for the plugin's package: its version code, the size of its file (-1 while unknown), and where it is downloaded from (empty for a store plugin). */
    public int versionCode;
    public long fileSize = -1;
    public String url;

    public boolean hasVersion() {
        return versionCode > 0;
    }

    /** The notice's pictures: the icon's address (checksum) and the banner's (iconUrl); empty when it has none. */
    public String checksum;
    public String iconUrl;

    /** A plugin can be offered only for a package. */
    public boolean isValid() {
        return packageName != null && packageName.length() > 0;
    }

    /** A plugin without a download address comes from the store, which must then be there to open it. */
    public boolean needsInstallCheck() {
        return isGooglePlay();
    }

    /** Where the plugin's package comes from: the prompts label their events by it. */
    public static final int TYPE_UNKNOWN = 0;
    public static final int TYPE_GOOGLE_PLAY = 1;
    public static final int TYPE_WEB_VIEW = 2;
    public static final int TYPE_DOWNLOAD_PAGE = 3;
    public static final int TYPE_FILE = 4;

    public String pluginId;
    public int type;
    /** The plugin's link or file path, reported when no downloaded file is at hand. */
    public String defaultPath;
    public int flags;
    /** The picture prompt's texts and picture. */
    public String message;
    public String cancelText;
    public String resourceName;

    public boolean isGooglePlay() {
        return type == TYPE_GOOGLE_PLAY;
    }

    public boolean isWebView() {
        return type == TYPE_WEB_VIEW;
    }

    public boolean isDownloadPage() {
        return type == TYPE_DOWNLOAD_PAGE;
    }

    public boolean hasPath() {
        return type == TYPE_FILE;
    }

    public boolean isUnknown() {
        return type == TYPE_UNKNOWN;
    }

    /** The version code of the plugin's package as installed on the device, or -1 when it is not installed. */
    public int getVersion(Context context) {
        if (packageName == null) {
            return -1;
        }
        try {
            PackageInfo installed = context.getPackageManager().getPackageInfo(packageName, 0);
            return installed.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }
}
