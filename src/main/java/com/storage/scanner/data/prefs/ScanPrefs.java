package com.storage.scanner.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.clean.ScanEngine;

/**
 * When the files were last scanned by category, kept in the app's preferences. A scan counts as
 * recent while it is younger than the engine's cache time; FileActivity then opens the results it
 * still holds instead of scanning again. Nothing stores a time yet, so every visit scans.
 */
public final class ScanPrefs {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public final boolean isRecentlyScanned(Context context) {
            SharedPreferences prefs = context.getSharedPreferences("file_scan", Context.MODE_PRIVATE);
            long last = prefs.getLong("last_scan_time", 0L);
            return last > 0L && System.currentTimeMillis() - last < ScanEngine.INSTANCE.getConfig().getCacheTimeout();
        }
    }
}
