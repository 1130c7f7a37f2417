/*
 * Static factories that each fill a new Bundle describing one event. Keys ending in _s hold
 * strings, with numbers converted by String.valueOf, and keys ending in _l are put as long or int
 * depending on the method. Each method sets action_s, either to a fixed value (start, end, show,
 * click, image_load, image_preload) or to the caller's action. Several parameters are stored under
 * keys whose names differ from the parameter names, so the key written below is what readers must
 * use.
 */
package app.launch2;

import android.os.Bundle;

public class EventBundles {

    /**
     * can_updated is stored as the int 1 or 0, and result_code 3 becomes the string "3"; take
     * stays a long, while both counts are put as ints despite the _l suffix.
     */
    public static Bundle createUpdateEndBundle(String check_result, int result_code, long take, int count, boolean can_updated, int file_exists_count) {
        Bundle b = new Bundle();
        b.putString("action_s", "end");
        b.putString("type_s", check_result);
        b.putString("result_code_s", String.valueOf(result_code));
        b.putLong("take_l", take);
        b.putInt("apk_count_l", count);
        b.putInt("file_count_l", file_exists_count);
        b.putInt("can_updated_l", can_updated ? 1 : 0);
        return b;
    }

    /**
     * action goes to type_s, pkg_type to from_source_s and to_source to ref_url_s; id 42 becomes
     * "42".
     */
    public static Bundle createEndBundle(long id, String action, String pkg_type, String to_source, int result_code, String reason) {
        Bundle b = new Bundle();
        b.putString("action_s", "end");
        b.putString("type_s", action);
        b.putString("from_source_s", pkg_type);
        b.putString("id_s", String.valueOf(id));
        b.putString("ref_url_s", to_source);
        b.putString("result_code_s", String.valueOf(result_code));
        b.putString("reason_s", reason);
        return b;
    }

    /**
     * Matches createImagePreloadBundle field for field except for the action_s value.
     */
    public static Bundle createImageLoadBundle(long id, String url, int result_code) {
        Bundle b = new Bundle();
        b.putString("id_s", String.valueOf(id));
        b.putString("action_s", "image_load");
        b.putString("result_code_s", String.valueOf(result_code));
        b.putString("text_s", url);
        return b;
    }

    public static Bundle createActionBundle(String action, String value) {
        Bundle b = new Bundle();
        b.putString("action_s", action);
        b.putString("value_s", value);
        return b;
    }

    /**
     * url is stored under download_location_s, refUrl under ref_url_s and runType under
     * package_name_s; version 12 becomes "12".
     */
    public static Bundle createStartBundle(long id, String type, String pkgType, String url, int version, String runType, String refUrl) {
        Bundle b = new Bundle();
        b.putString("action_s", "start");
        b.putString("type_s", type);
        b.putString("from_source_s", pkgType);
        b.putString("id_s", String.valueOf(id));
        b.putString("ref_url_s", refUrl);
        b.putString("download_location_s", url);
        b.putString("version_code_s", String.valueOf(version));
        b.putString("package_name_s", runType);
        return b;
    }

    /**
     * curVersionCode is widened from int to long, so both version keys read back with getLong;
     * curReisson is stored under package_name_s.
     */
    public static Bundle createVersionBundle(String action, String pkgChannel, String installSource, long lastVersionCode, int curVersionCode, String curReisson) {
        Bundle b = new Bundle();
        b.putString("action_s", action);
        b.putString("default_apk_channel_s", pkgChannel);
        b.putString("install_source_s", installSource);
        b.putLong("last_version_code_l", lastVersionCode);
        b.putLong("cur_version_code_l", curVersionCode);
        b.putString("package_name_s", curReisson);
        return b;
    }

    /**
     * action is stored under from_source_s and pkgType under type_s, while action_s is always
     * "show".
     */
    public static Bundle createShowBundle(long id, String action, String pkgType) {
        Bundle b = new Bundle();
        b.putString("id_s", String.valueOf(id));
        b.putString("action_s", "show");
        b.putString("from_source_s", action);
        b.putString("type_s", pkgType);
        return b;
    }

    public static Bundle createImagePreloadBundle(long id, String url, int result_code) {
        Bundle b = new Bundle();
        b.putString("id_s", String.valueOf(id));
        b.putString("action_s", "image_preload");
        b.putString("result_code_s", String.valueOf(result_code));
        b.putString("text_s", url);
        return b;
    }

    /**
     * pkgName goes to from_source_s, action to type_s, pkgType to to_destination_s, version to
     * trigger_s and url to text_s; the three ints become strings.
     */
    public static Bundle createClickBundle(long id, String pkgName, String pkgType, String action, String version, int result_code, String url, int apk_version_code, String runType, int install_type) {
        Bundle b = new Bundle();
        b.putString("id_s", String.valueOf(id));
        b.putString("action_s", "click");
        b.putString("from_source_s", pkgName);
        b.putString("type_s", action);
        b.putString("to_destination_s", pkgType);
        b.putString("trigger_s", version);
        b.putString("result_code_s", String.valueOf(result_code));
        b.putString("text_s", url);
        b.putString("version_code_s", String.valueOf(apk_version_code));
        b.putString("package_name_s", runType);
        b.putString("install_type_s", String.valueOf(install_type));
        return b;
    }
}
