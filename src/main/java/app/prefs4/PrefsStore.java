/*
 * Hands out SharedPreferences and editors from PrefsCache for the app context, under names that
 * start with EventBus.processName() followed by two decoded parts.
 */
package app.prefs4;

import android.content.SharedPreferences;

import app.sdk.core.common.StringDecoder;

import app.core.loader.AppSdk;
import app.core.loader.cache.PrefsCache;
import app.util.core.process.EventBus;

public class PrefsStore {
    
	/**
	 * Reads the file named by getEditorName, the one getNamedEditor writes to.
	 */
	public static SharedPreferences getPrefs() {
        return PrefsCache.getInstance(AppSdk.getContext(), PrefsStore.getEditorName());
    }
    
    /**
     * Each call opens a new Editor on the getPrefsName file; nothing is saved until the caller
     * calls commit or apply on it.
     */
    public static SharedPreferences.Editor getEditor() {
        
        SharedPreferences prefs = PrefsCache.getInstance(AppSdk.getContext(), PrefsStore.getPrefsName());
        return prefs.edit();
    }
    
    public static String getPrefsName() {
        return EventBus.processName() + StringDecoder.decode("") + StringDecoder.decode("");
    }

	public static SharedPreferences getNamedPrefs() {
		return PrefsCache.getInstance(AppSdk.getContext(), PrefsStore.getPrefsName());
	}

	public static String getEditorName() {
		return EventBus.processName() + StringDecoder.decode("") + StringDecoder.decode("");
	}

	public static SharedPreferences.Editor getNamedEditor() {
		SharedPreferences prefs = PrefsCache.getInstance(AppSdk.getContext(), PrefsStore.getEditorName());
        return prefs.edit();
	}
}
