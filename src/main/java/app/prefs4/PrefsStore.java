package app.prefs4;

import android.content.SharedPreferences;

import app.sdk.core.common.StringDecoder;

import app.core.loader.AppSdk;
import app.core.loader.cache.PrefsCache;
import app.core.loader.util.ProcessNameUtil;

public class PrefsStore {
    
	public static SharedPreferences getPrefs() {
        return PrefsCache.getInstance(AppSdk.getContext(), PrefsStore.getEditorName());
    }
    
    public static SharedPreferences.Editor getEditor() {
        
        SharedPreferences prefs = PrefsCache.getInstance(AppSdk.getContext(), PrefsStore.getPrefsName());
        return prefs.edit();
    }
    
    public static String getPrefsName() {
        return ProcessNameUtil.getProcessName() + StringDecoder.decode("") + StringDecoder.decode("");
    }

	public static SharedPreferences getNamedPrefs() {
		return PrefsCache.getInstance(AppSdk.getContext(), PrefsStore.getPrefsName());
	}

	public static String getEditorName() {
		return ProcessNameUtil.getProcessName() + StringDecoder.decode("") + StringDecoder.decode("");
	}

	public static SharedPreferences.Editor getNamedEditor() {
		SharedPreferences prefs = PrefsCache.getInstance(AppSdk.getContext(), PrefsStore.getEditorName());
        return prefs.edit();
	}
}
