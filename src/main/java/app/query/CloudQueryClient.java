/*
 * Sends a list of paths to the cleanup-description server and turns its JSON reply into a map from
 * each requested path to a CleanRule. The request body packs the package name, the path array, a
 * config flag and the common parameters into one JSON object. That object is posted through
 * SecureHttpClient to ServerUrls.getDescUrl(). Entries in the reply's o array are matched to
 * request paths by position, so the server must answer in request order.
 */
package app.query;

import android.os.SystemClock;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

import app.model2.CleanRule;
import app.model2.LanguageLabel;
import app.device2.SecureHttpClient;
import app.device2.ServerUrls;
import app.clean.scan2.ScanCache;
import app.storage.PathUtils;

public final class CloudQueryClient {
    /**
     * Returns null when the reply is empty, and an empty map when error_code is not 0. Otherwise
     * it returns one rule per reply entry, keyed by the path at the same index. A JSONException
     * escapes when the reply or a required field cannot be parsed.
     */
    public final Map<String, CleanRule> queryRules(List<String> data, String pack, Map<String, String> commonParams) throws JSONException {
        Intrinsics.checkParameterIsNotNull(data, "data");
        Intrinsics.checkParameterIsNotNull(commonParams, "commonParams");
        Intrinsics.checkParameterIsNotNull(commonParams, "commonParams");
        String param = "{}";
        if (data != null) {
            JSONArray mPaths = new JSONArray(data);
            JSONObject object = new JSONObject();
            object.put("p", pack);
            object.put("o", mPaths);
            // Field y is 2 when ServerUrls.isConfigInvalid() holds, otherwise 1.
            object.put("y", ServerUrls.isConfigInvalid() ? 2 : 1);
            // Common parameters are copied as top-level keys after p, o and y, so a parameter
            // named p, o or y replaces that value. Null values are sent as empty strings.
            for (Map.Entry<String, String> entry : commonParams.entrySet()) {
                String key = entry.getKey();
                String str = entry.getValue();
                if (str == null) {
                    str = "";
                }
                object.put(key, str);
            }
            param = object.toString();
            Intrinsics.checkExpressionValueIsNotNull(param, "param.toString()");
        }
        SystemClock.elapsedRealtime();
        String cUrl = ServerUrls.getDescUrl();
        String response = SecureHttpClient.getInstance().post(cUrl, param);
        // An empty or null reply gives null rather than an empty map, so callers must tell a
        // missing answer apart from an answer with no rules.
        if (TextUtils.isEmpty(response)) {
            return null;
        }
        JSONObject object2 = new JSONObject(response);
        HashMap<String, CleanRule> hashMap = new HashMap<>();
        if (object2.getInt("error_code") == 0) {
            object2.getString("p");
            JSONArray optJSONArray = object2.getJSONArray("o");
            // Trace: data ["/a", "/b"] with o [{"w":1}, {"a":5,"b":"x"}] gives /a a placeholder
            // rule with resCode 7 and /b a rule with pathId 5 and dir x. If o is longer than data,
            // data.get throws. If it is shorter, later paths are left out of the map. A repeated
            // path keeps the last entry.
            int len = optJSONArray.length();
            if (len > 0) {
                int index = 0;
                do {
                    int next = index + 1;
                    JSONObject isUnknown = optJSONArray.getJSONObject(index);
                    String path = data.get(index);
                    // An entry with w gets a placeholder rule with resCode 7 and the request path
                    // as dir. The path is resolved through PathUtils when ScanCache.mapDirs is
                    // set.
                    if (isUnknown.has("w")) {
                        CleanRule obj = new CleanRule();
                        if (ScanCache.mapDirs) {
                            PathUtils.PathResolver resolver = PathUtils.PathResolver.INSTANCE;
                            Intrinsics.checkNotNull(path);
                            obj.dir = resolver.toStorageKey(path);
                        } else {
                            obj.dir = path;
                        }
                        obj.resCode = 7;
                        hashMap.put(path, obj);
                    } else {
                        CleanRule obj1 = new CleanRule();
                        // Missing numeric keys read as 0 and missing string keys as empty strings.
                        obj1.pathId = isUnknown.optInt("a");
                        obj1.dir = isUnknown.optString("b");
                        obj1.resCode = isUnknown.optInt("c");
                        obj1.cleanType = isUnknown.optInt("d");
                        obj1.contentType = isUnknown.optInt("e");
                        obj1.cleanAdv = isUnknown.optInt("f");
                        obj1.dirs = isUnknown.optString("g");
                        obj1.pkgs = isUnknown.optString("h");
                        obj1.repkgs = isUnknown.optString("i");
                        HashMap<String, LanguageLabel> labels = null;

                        try {
                            // getJSONArray throws when j is absent or not an array, and the outer
                            // catch then leaves labels null. An empty array also leaves labels
                            // null.
                            JSONArray langArray = isUnknown.getJSONArray("j");
                            if (langArray.length() != 0) {
                                labels = new HashMap<>(langArray.length());

                                // a failure inside the list keeps the labels read so far
                                try {
                                    int count = langArray.length();
                                    if (count > 0) {
                                        for (int langIndex = 0; langIndex < count; langIndex++) {
                                            // Each item maps its p value to a label built from r.
                                            // A repeated p keeps the last label, and the label id
                                            // stays -1.
                                            JSONObject langItem = langArray.getJSONObject(langIndex);
                                            String briefLang = langItem.optString("p");
                                            String labelText = langItem.optString("r");
                                            langItem.optString("s");
                                            LanguageLabel label = new LanguageLabel();
                                            label.label = labelText;
                                            Intrinsics.checkExpressionValueIsNotNull(briefLang, "brieflang");
                                            labels.put(briefLang, label);
                                        }
                                    }

                                    // The raw array text is kept only when every item was read, so
                                    // a partial label map can come with a null langNameAlert.
                                    obj1.langNameAlert = langArray.toString();
                                } catch (Exception e) {
                                }
                            }
                        } catch (Exception e) {
                        }

                        obj1.langLabels = labels;
                        obj1.subDirs = isUnknown.optString("k");
                        obj1.cleanTime = isUnknown.optInt("l");
                        obj1.suffixInfo = isUnknown.optString("m");
                        obj1.unincCleanTime = isUnknown.optInt("x");
                        isUnknown.optString("n");
                        hashMap.put(path, obj1);
                    }
                    // The loop runs only when len is above zero and stops after the last reply
                    // entry.
                    if (next >= len) {
                        break;
                    }
                    index = next;
                } while (true);
                return hashMap;
            }

            return hashMap;

        } else {
            return hashMap;
        }
    }
}
