/*
 * Fills a JSON object with device and SDK details: two stored identifiers, the SDK name, version
 * and level from StringResources.INFO, the device model, a language and country tag, the package
 * name and the raw time-zone offset. fillJson reads the application Context from AppSdk, so that
 * Context must be available before it is called.
 */
package app.log.events;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

import app.sdk.core.common.StringDecoder;
import app.ui.main.resources.StringResources;
import app.cache.ipc.SettingsNames;
import app.core.loader.AppSdk;

public class DeviceInfo {
    public static void fillJson(JSONObject obj) throws JSONException {
        Context context = AppSdk.getApplication();
        String packageName = context.getPackageName();

        // The getter is called twice. A null result is stored as an empty string because
        // JSONObject.put with a null value removes the key instead of storing it.
        String primaryId = SettingsNames.getPrimaryId(context) != null ? SettingsNames.getPrimaryId(context) : "";
        obj.put(StringDecoder.decode(""), primaryId);

        obj.put(StringDecoder.decode(""), StringResources.INFO.getSdkName());

        String secondaryId = SettingsNames.getSecondaryId(context) != null ? SettingsNames.getSecondaryId(context) : "";
        obj.put(StringDecoder.decode(""), secondaryId);

        obj.put(StringDecoder.decode(""), StringResources.INFO.getSdkVersion());
        obj.put(StringDecoder.decode(""), StringResources.INFO.getSdkLevel());
        obj.put(StringDecoder.decode(""), Build.MODEL);

        String locale = getLocaleString() != null ? getLocaleString() : "";

        obj.put(StringDecoder.decode(""), locale);
        obj.put(StringDecoder.decode(""), packageName);
        // getRawOffset is in milliseconds and ignores daylight saving, so a UTC+2 zone stores
        // 7200000.
        obj.put(StringDecoder.decode(""), TimeZone.getDefault().getRawOffset());
    }

    /**
     * Builds the tag from ActionItem's locale. Language "en" with country "US" gives "en_US", and
     * language "fr" with an empty country gives just "fr".
     */
    public static String getLocaleString() {
        Locale locale = ActionItem.getLocale();
        String lang = locale.getLanguage();
        String country = locale.getCountry();
        if (TextUtils.isEmpty(country)) {
            return lang;
        }
        return lang + '_' + country;
    }

    static {
        StringDecoder.decode("");
    }
}
