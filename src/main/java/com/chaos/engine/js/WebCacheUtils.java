/*
 * Clears WebView data and app cache directories, injects a script tag into the loaded page, and
 * deletes file trees depth first.
 */
package com.chaos.engine.js;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebIconDatabase;
import android.webkit.WebStorage;
import android.webkit.WebView;

import java.io.File;

public class WebCacheUtils {

    /**
     * Each step has its own try, so a failure in one still lets the later ones run.
     */
    public static void clearWebData(Context context) {
        try {
            WebIconDatabase.getInstance().removeAllIcons();
        } catch (Exception e) {
        }
        try {
            WebStorage.getInstance().deleteAllData();
        } catch (Exception e2) {
        }
        try {
            File cacheDir = context.getCacheDir();
            File appCacheDir = null;
            if (cacheDir != null && cacheDir.exists()) {
                // The parent of the cache directory is the app's data directory, under which
                // app_webview/Cache is removed too; if the cache directory is missing, that step
                // is skipped as well.
                appCacheDir = cacheDir.getParentFile();
                deleteRecursive(cacheDir.getAbsolutePath());
            }
            File appDir = appCacheDir;
            if (appDir != null && appDir.exists()) {
                File webViewDir = new File(appDir, "app_webview");
                if (webViewDir.exists()) {
                    File webViewCacheDir = new File(webViewDir, "Cache");
                    if (webViewCacheDir.exists()) {
                        deleteRecursive(webViewCacheDir.getAbsolutePath());
                    }
                }
            }
        } catch (Exception e4) {
        }
    }

    public static void injectScript(WebView webView, String fileUrl) {
        // Loading a javascript: URL runs the code in the current page, which then appends a script
        // element.
        webView.loadUrl("javascript:" + buildInjectScript(webView.getContext(), fileUrl));
    }

    public static String buildInjectScript(Context context, String fileUrl) {
        String buildInjectScript = "var newscript = document.createElement(\"script\");";
        // fileUrl goes in as written, so a relative name such as chaos.js is resolved against the
        // page's own URL.
        buildInjectScript = buildInjectScript + "newscript.src=\"" + fileUrl + "\";";
        return buildInjectScript + "document.body.appendChild(newscript);";
    }

    public static void deleteRecursive(String fileOrDirectory) {
        if (TextUtils.isEmpty(fileOrDirectory)) {
            return;
        }
        File object = new File(fileOrDirectory);
        if (!object.exists()) {
            return;
        }
        // Children are deleted before the directory itself because File.delete fails on a
        // non-empty directory; empty paths and missing files are ignored.
        int count = 0;
        if (object.isDirectory()) {
            File[] files = object.listFiles();
            int length = files.length;
            while (count < length) {
                deleteRecursive(files[count].getAbsolutePath());
                count++;
            }
        }
        object.delete();
    }
}
