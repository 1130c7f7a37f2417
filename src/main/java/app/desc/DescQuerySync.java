/*
 * Pulls description records from a server and mirrors them into a content provider table under the
 * cache rule URI. It posts the current locale tag, the stored version and time tag, and device
 * parameters as one JSON object, then reads the reply's version, time and item array. Items
 * flagged 3 only delete their stored rows, while the others expand into one row per language,
 * written in batches by deleting the batch's ids and then bulk inserting. Version, time and
 * language are saved in preferences so the next request carries them, and a language change or
 * version "0" forces a full reload.
 */
package app.desc;

import android.content.ContentValues;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.device2.DeviceParams;
import app.device2.SecureHttpClient;
import app.device2.ServerUrls;
import app.cache.model.DescItem;
import app.prefs2.PrefsStore;
import app.storage.InClauseBuilder;
import app.storage.LocaleProvider;
import app.cache.uri.IndexUris;
import app.clean.ScanEngine;

public class DescQuerySync {
    /**
     * Returns false on an empty reply or a non-success error code, and true otherwise; any
     * exception, checked or not, reaches the caller unwrapped.
     */
    public boolean sync() {
        try {
            Map<String, String> p = DeviceParams.SingletonHolder.getInstance().buildParams(ScanEngine.getContext());
            String lang = LocaleProvider.getTag();
            HashMap hashMap = new HashMap();
            String olang = PrefsStore.getString("desc_query_lang_tag", lang);
            String ver = PrefsStore.getString("desc_query_ver_tag", "0");
            // When the locale differs from the one saved at the last sync, the stored version
            // resets to "0", so the request asks from scratch and the table is cleared below.
            if (olang != null && !olang.equals(lang)) {
                PrefsStore.putString("desc_query_ver_tag", "0");
                ver = "0";
            }
            hashMap.put("requestVer", ver);
            String time = PrefsStore.getString("desc_query_time_tag", "");
            JSONObject ja = new JSONObject();
            ja.put("u", lang);
            ja.put("v", ver);
            ja.put("t", time);
            // Device parameters sit at the top level next to u, v and t; a null value is sent as
            // an empty string, and a parameter named u, v or t would overwrite that field.
            for (Map.Entry<String, String> en : p.entrySet()) {
                ja.put(en.getKey(), en.getValue() != null ? en.getValue() : "");
            }
            String ss = ja.toString();
            String requestVer = (String) hashMap.get("requestVer");
            long start = SystemClock.elapsedRealtime();
            String url = ServerUrls.getDescUrl();
            String resp = SecureHttpClient.getInstance().post(url, ss);
            if (TextUtils.isEmpty(resp)) {
                return false;
            }
            JSONObject j = new JSONObject(resp);
            // A missing error_code reads as -1, so only an explicit 0 counts as success.
            if (j.optInt("error_code", -1) != 0) {
                return false;
            }
            String nver = j.optString("v", "");
            String t = j.optString("t");
            // The time tag is saved as soon as the reply is accepted, before any rows are written.
            if (!TextUtils.isEmpty(t)) {
                PrefsStore.putString("desc_query_time_tag", t);
            }
            ArrayList<DescItem> list = new ArrayList<>();
            Uri uri = Uri.withAppendedPath(IndexUris.getCacheRuleUri(), "query_desc");
            // a full refresh drops every stored description first
            if ("0".equals(requestVer)) {
                // This clearing happens even when the reply's n array is empty or missing.
                ScanEngine.getContext().getContentResolver().delete(uri, null, null);
            }
            JSONArray arr = j.optJSONArray("n");
            if (arr != null && arr.length() != 0) {
                for (int i = 0; i < arr.length(); i++) {
                    // The labelled block lets an item be skipped with break entry while still
                    // reaching the batch flush below.
                    entry: {
                    JSONObject jo = arr.getJSONObject(i);
                    DescItem item = new DescItem();
                    item.descId = jo.getString("k");
                    // getString throws if k is absent, so only a present but empty id is skipped
                    // quietly.
                    if (TextUtils.isEmpty(item.descId)) break entry;
                    item.extraFlag = jo.getInt("s");
                    // Flag 3 marks an id for removal only: it is queued with no language or text,
                    // joins the delete and never becomes an insert.
                    if (item.extraFlag == 3) {
                        list.add(item);
                    } else {
                        // Other flags need an m array and expand into one row per language entry;
                        // entries with an empty u or v are dropped.
                        JSONArray array = jo.getJSONArray("m");
                        if (array == null || array.length() == 0) {
                            break entry;
                        }
                        for (int k = 0; k < array.length(); k++) {
                            JSONObject jo2 = array.getJSONObject(k);
                            if (jo2 != null) {
                                DescItem item2 = new DescItem();
                                item2.descId = item.descId;
                                item2.extraFlag = item.extraFlag;
                                item2.language = jo2.getString("u");
                                if (TextUtils.isEmpty(item2.language)) continue;
                                item2.desc = jo2.getString("v");
                                if (TextUtils.isEmpty(item2.desc)) continue;
                                list.add(item2);
                            }
                        }
                    }
                    }
                    // write in batches of 500 and at the end of the array
                    if (list.size() % 500 != 0 && i != arr.length() - 1) {
                        continue;
                    }
                    ArrayList<String> ids = new ArrayList<>();
                    ArrayList<ContentValues> values = new ArrayList<>();
                    // Every queued id goes into the delete list, but only rows not flagged 3
                    // become insert values.
                    for (DescItem item2 : list) {
                        ids.add(item2.descId);
                        if (item2.extraFlag == 3) continue;
                        ContentValues ctv = new ContentValues();
                        ctv.put("desc_id", item2.descId);
                        ctv.put("desc_lang", item2.language);
                        ctv.put("desc_text", item2.desc);
                        values.add(ctv);
                    }
                    if (ids.size() > 0) {
                        String s = "(desc_id in (" + InClauseBuilder.build(ids, true) + "))";
                        // The delete runs before the insert, so each id in the batch is left with
                        // only the rows from this reply.
                        ScanEngine.getContext().getContentResolver().delete(uri, s, null);
                    }
                    if (values.size() > 0) {
                        ScanEngine.getContext().getContentResolver().bulkInsert(uri,
                                values.toArray(new ContentValues[values.size()]));
                    }
                    // Clearing here starts the next batch empty, so no row is written twice.
                    list.clear();
                }
            }
            // Version and language are stored only after every batch is written and only when the
            // reply carries a version; without one, the next sync sends the old version again.
            if (!TextUtils.isEmpty(nver)) {
                PrefsStore.putString("desc_query_ver_tag", nver);
                PrefsStore.putString("desc_query_lang_tag", lang);
            }
            return true;
        } catch (Throwable th) {
            // sneakyThrow never returns; the throw keyword only satisfies the compiler.
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic casts are erased at runtime, so the original throwable is thrown unchanged
        // without being wrapped.
        throw (T) thrown;
    }
}
