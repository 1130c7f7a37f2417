/*
 * Posts a map of string pairs to a rules server and turns the reply into per-package rule lists.
 * The request carries each entry as a p and v pair, plus a country code, the saved time tag and
 * any device parameters. A successful reply updates the time tag and yields a map keyed by package
 * name and version, each holding rules read from that entry's m array. Null is returned for an
 * empty reply or an error code other than 0.
 */
package app.desc;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.device2.SecureHttpClient;
import app.device2.ServerUrls;
import app.model.ApkUtils;
import app.prefs2.PrefsStore;
import app.storage.DigestUtils;

public class PathQueryParser {
    public PathQueryParser() {
    }

    public Map<Pair<String, String>, List<ApkUtils>> parse(Map<String, String> paths, int langRef, String isoCountryAbreviation, Map<String, String> dp) throws JSONException {
        new LinkedHashMap<>();
        String ss;
        // With no entries the body is a bare {}, so neither the country code, the time tag nor the
        // device parameters are sent.
        if (paths == null || paths.isEmpty()) {
            ss = "{}";
        } else {
            JSONArray pa = new JSONArray();
            for (String key : paths.keySet()) {
                JSONObject jo = new JSONObject();
                jo.put("p", key);
                jo.put("v", paths.get(key));
                pa.put(jo);
            }
            String time = PrefsStore.getString("path_query_time_tag", "");
            JSONObject ja = new JSONObject();
            ja.put("u", isoCountryAbreviation);
            ja.put("t", time);
            ja.put("o", pa);
            if (dp != null) {
                for (Map.Entry<String, String> en : dp.entrySet()) {
                    // A null device parameter value is sent as an empty string, and a parameter
                    // named u, t or o would overwrite that field.
                    ja.put(en.getKey(), en.getValue() != null ? en.getValue() : "");
                }
            }
            ss = ja.toString();
        }
        long start = SystemClock.elapsedRealtime();
        String url = ServerUrls.getRulesUrl();
        String resp = SecureHttpClient.getInstance().post(url, ss);
        // The labelled block lets a failed error code fall through to the final return null
        // instead of returning the empty map.
        bool1:
        {
            if (TextUtils.isEmpty(resp)) {
                return null;
            }

            final JSONObject j = new JSONObject(resp);
            final HashMap<Pair<String, String>,List<ApkUtils>> p2i = new HashMap<>();
            // A missing error_code reads as -1 and is treated as failure.
            if (j.optInt("error_code", -1) != 0) {
                break bool1;
            }
            String t = j.optString("t");
            if (!TextUtils.isEmpty(t)) {
                PrefsStore.putString("path_query_time_tag", t);
            }
            JSONArray ja = j.optJSONArray("n");
            if (ja != null && ja.length() != 0) {
                // Entries without a package, a version or a nonempty m array are skipped; a later
                // entry with the same package and version replaces the earlier list.
                for (int i = 0; i < ja.length(); i++) {
                    JSONObject o = ja.getJSONObject(i);
                    if (o == null) {
                        continue;
                    }
                    String pkg = o.optString("p");
                    if (TextUtils.isEmpty(pkg)) {
                        continue;
                    }
                    String version_name = o.optString("v");
                    if (TextUtils.isEmpty(version_name)) {
                        continue;
                    }
                    Pair<String,String> ps = new Pair<>(pkg,version_name);
                    o.optString("f");
                    // Every rule for a package shares this key, which is computed once from the
                    // package name.
                    long key = DigestUtils.resolver.pkgKey(pkg);
                    JSONArray ja2 = o.optJSONArray("m");
                    if (ja2 == null || ja2.length() == 0) continue;
                    List<ApkUtils> list = new ArrayList<ApkUtils>();
                    for (int k = 0; k < ja2.length(); k++) {
                        JSONObject o2 = ja2.getJSONObject(k);
                        ApkUtils item = new ApkUtils();
                        item.name=o2.getString("a");
                        item.hash=key;
                        item.pkg=pkg;
                        // Rules with status 3 are added with only name, key, package and status
                        // set, and the fields below are left unset.
                        item.status=o2.getInt("s");
                        list.add(item);
                        if (item.status == 3) continue;
                        // Other statuses require b, c, d, e, f, g, j and k; a missing one throws
                        // JSONException and the whole result is lost.
                        item.count = o2.getInt("b");
                        item.total = o2.getInt("c");
                        item.flags = o2.getInt("d");
                        item.level = o2.getInt("e");
                        item.rank = o2.getInt("f");
                        item.title = o2.getString("g");
                        item.label = o2.getString("j");
                        item.summary = o2.getString("k");
                    }
                    p2i.put(ps,list);
                }
            }

            return p2i;
        }
        return null;
    }
}
