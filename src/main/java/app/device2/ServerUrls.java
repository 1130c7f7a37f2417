/*
 * Builds server addresses from the host and paths in ScanEngine's server configuration. Each
 * getter reads the configuration afresh on every call and returns an empty string when the host or
 * its own path is empty. Otherwise it returns https, the host, a slash and the path.
 */
package app.device2;

import android.text.TextUtils;

import app.clean.ScanEngine;
import kotlin.jvm.internal.Intrinsics;

public final class ServerUrls {
    public static final boolean isConfigInvalid() {
        // An empty host makes the configuration invalid before anything else is checked.
        if (TextUtils.isEmpty(ScanEngine.instance.getServerConfig().getHost())) {
            return true;
        }
        return !TextUtils.isEmpty("2") ? Intrinsics.areEqual((Object) "2", (Object) "2") : true;
    }

    public static final String getDescUrl() {
        String descPath = ScanEngine.instance.getServerConfig().getDescPath();
        String host = ScanEngine.instance.getServerConfig().getHost();
        return (TextUtils.isEmpty(host) || TextUtils.isEmpty(descPath)) ? "" : "https://" + host + '/' + descPath;
    }

    public static final String getRulesUrl() {
        String rulePath = ScanEngine.instance.getServerConfig().getRulePath();
        String host = ScanEngine.instance.getServerConfig().getHost();
        return (TextUtils.isEmpty(host) || TextUtils.isEmpty(rulePath)) ? "" : "https://" + host + '/' + rulePath;
    }

    public static final String getDefaultUrl() {
        String path = ScanEngine.instance.getServerConfig().getPath();
        String host = ScanEngine.instance.getServerConfig().getHost();
        return (TextUtils.isEmpty(host) || TextUtils.isEmpty(path)) ? "" : "https://" + host + '/' + path;
    }
}
