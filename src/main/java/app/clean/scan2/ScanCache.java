/*
 * Resolves cleanup configurations for a set of directories. It first reads unexpired rows from a
 * local content provider index. Directories it cannot find there go to CloudQueryClient in
 * batches, with a process-wide in-memory rule map consulted along the way, and fetched rules are
 * added to that shared static map. loadConfigs wraps queryConfigs, re-keys the results by the
 * caller's path and fills sub folder entries from a pathquery table. flush later writes every
 * cached rule back to the index and empties the map. An optional CancelCheck is polled throughout:
 * a cancellation seen in queryConfigs returns null, while one seen in loadConfigs returns the
 * configs mapped so far.
 */
package app.clean.scan2;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import app.cache.db.DatabaseReader;
import app.cache.uri.IndexUris;
import app.device2.DeviceParams;
import app.device2.ServerUrls;
import app.model2.CleanRule;
import app.model2.RemoteConfig;
import app.query.CloudQueryClient;
import app.storage.DbPathProvider;
import app.storage.InClauseBuilder;
import app.storage.LocaleProvider;
import app.storage.PathUtils;
import app.storage.StringUtils;

public class ScanCache {

    /**
     * Shared by all instances and threads, keyed by the keys of the maps returned from the remote
     * query; every access synchronizes on the map itself.
     */
    public static HashMap<String, CleanRule> cache = new HashMap<String, CleanRule>();

    /**
     * Reset on each queryConfigs call from ServerUrls.isConfigInvalid(); when true, the remote
     * query receives the caller's original paths instead of storage keys.
     */
    public static boolean mapDirs = false;

    public interface CancelCheck {

        /**
         * A false result asks the running scan to stop; it is checked between steps and between
         * cursor rows.
         */
        boolean isActive();
    }

    /**
     * May be null, in which case no cancellation checks apply.
     */
    public ScanCache.CancelCheck cancelCheck = null;

    public ScanCache(ScanCache.CancelCheck cancelCheck) {
        this.cancelCheck = cancelCheck;
    }

    /**
     * Returns null when nothing is cached for dir; it takes the same lock used by flush and
     * queryConfigs.
     */
    public static CleanRule getRule(String dir) {
        synchronized (cache) {
            return cache.get(dir);
        }
    }

    /**
     * The whole flush runs under the cache lock, so no rule can be added or read while it is half
     * written; insert failures are swallowed.
     */
    public static void flush(Context context) {
        Uri uri = IndexUris.getResidualUri(200);
        ArrayList<ContentValues> cvs = new ArrayList<ContentValues>();
        synchronized (cache) {
            // With nothing cached, the provider is never touched.
            if (cache.isEmpty()) return;
            int i = 0;
            ContentValues[] values;
            // write the cached rules in batches of 200
            for (CleanRule rule : cache.values()) {
                cvs.add(rule.toValues());
                i++;
                // Example: 450 rules trigger inserts after the 200th and 400th rule, leaving 50
                // for the final insert after the loop.
                if (i % 200 == 0) {
                    values = cvs.toArray(new ContentValues[cvs.size()]);
                    try {
                        context.getContentResolver().bulkInsert(uri, values);
                        cvs.clear();
                    } catch (Exception e) {
                    }
                }
            }
            if (!cvs.isEmpty()) {
                values = cvs.toArray(new ContentValues[cvs.size()]);
                try {
                    context.getContentResolver().bulkInsert(uri, values);
                } catch (Exception e) {
                }
                cvs.clear();
            }
            // The cache is emptied whether or not the inserts succeeded.
            cache.clear();
        }
    }

    /**
     * Returns the configs from queryConfigs re-keyed by url, the caller's original path, instead
     * of by storage key or rule dir. A null or empty query result is returned unchanged.
     */
    public HashMap<String, RemoteConfig> loadConfigs(Context context, Set<String> dirs, long ruleVersion) {
        HashMap<String, RemoteConfig> recovered = null;
        recovered = queryConfigs(context, dirs);
        HashMap<String, RemoteConfig> mapped = new HashMap<String, RemoteConfig>();
        if (recovered == null || recovered.isEmpty()) return recovered;
        Iterator<RemoteConfig> values = recovered.values().iterator();
        while (values.hasNext()) {
            RemoteConfig config = values.next();
            // Cancellation here stops the loop and returns the configs mapped so far rather than
            // null.
            if (cancelCheck != null && !cancelCheck.isActive()) break;
            // url becomes the key below, so an empty one aborts the whole load with a
            // RuntimeException.
            if (TextUtils.isEmpty(config.url)) {
                throw new RuntimeException("no relatvie path for " + config);
            }
            // Each sub folder id's entry takes dir and cleanType from that id's pathquery row.
            if (config.subtitles != null) {
                // Ids are matched to subtitles by position: id i fills entry i of the subtitles
                // list.
                String[] ids = StringUtils.split(config.subdirs);
                // One database connection is opened per config that has sub folders and is closed
                // after all its ids are read.
                DatabaseReader db = new DatabaseReader(context, DbPathProvider.cfmSpec.resolve(context));
                for (int i = 0; i < ids.length; i++) {
                    Cursor cursor = db.query("select dir, cleantype from pathquery where pathid=?", new String[]{ids[i]});
                    // An id with no pathquery row leaves that entry's dir and cleanType unchanged.
                    if (cursor != null && cursor.moveToFirst()) {
                        config.subtitles.get(i).dir = cursor.getString(0);
                        config.subtitles.get(i).cleanType = cursor.getInt(1);
                    }
                    if (cursor != null) cursor.close();
                }
                db.close();
            }
            mapped.put(config.url, config);
        }
        return mapped;
    }

    /**
     * Returns configs keyed by name. That is the storage key for index rows and the rule's dir for
     * remote or cached rules. It returns null when dirs is null or empty, on cancellation, or when
     * the remote query yields nothing and the index had no rows.
     */
    public HashMap<String, RemoteConfig> queryConfigs(Context context, Set<String> dirs) {
        long t1 = System.currentTimeMillis();
        // Refreshed on every call and read below to choose what the remote query receives.
        mapDirs = ServerUrls.isConfigInvalid();
        String info;
        long t3;
        if (dirs == null || dirs.isEmpty()) return null;
        Set<String> dirs2 = new HashSet<String>(dirs);
        HashMap<String, String> mDirs = new HashMap<String, String>();
        for (String dir : dirs2) {
            // Maps storage key to the caller's path; two paths with the same storage key keep only
            // the one iterated last.
            mDirs.put(PathUtils.PathResolver.INSTANCE.toStorageKey(dir), dir);
        }
        if (cancelCheck != null && !cancelCheck.isActive()) return null;
        dirs2.clear();
        // From here on dirs2 holds storage keys, which both the index query and the later
        // bookkeeping use.
        dirs2.addAll(mDirs.keySet());
        info = InClauseBuilder.build(dirs2, true);
        Uri cloud = IndexUris.getResidualUri(200);
        // Only index rows whose ut is above zero and not after the current time match, and their
        // dir values are compared with storage keys.
        String where = "(dir in (" + info + "))"
                + " and (ut>0)"
                + " and (ut<=" + System.currentTimeMillis() + ")";
        Cursor cursor = null;
        HashMap<String, RemoteConfig> mapped = new HashMap<String, RemoteConfig>();
        try {
            cursor = context.getContentResolver().query(cloud, null, where, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    if (cancelCheck != null && !cancelCheck.isActive()) break;
                    int pathid = 0;
                    String dir = null;
                    int rescode = 0;
                    int cleantype = 0;
                    int contenttype = 0;
                    int clean_advise = 0;
                    // Every column is optional; a missing one leaves the default of zero or null.
                    int pathid_index = cursor.getColumnIndex("pathid");
                    if (pathid_index > -1) {
                        pathid = cursor.getInt(pathid_index);
                    }
                    int dir_index = cursor.getColumnIndex("dir");
                    if (dir_index > -1) {
                        dir = cursor.getString(dir_index);
                    }
                    int rescode_index = cursor.getColumnIndex("rescode");
                    if (rescode_index > -1) {
                        rescode = cursor.getInt(rescode_index);
                    }
                    int cleantype_index = cursor.getColumnIndex("cleantype");
                    if (cleantype_index > -1) {
                        cleantype = cursor.getInt(cleantype_index);
                    }
                    int contenttype_index = cursor.getColumnIndex("contenttype");
                    if (contenttype_index > -1) {
                        contenttype = cursor.getInt(contenttype_index);
                    }
                    int clean_advise_index = cursor.getColumnIndex("cleanadv");
                    if (clean_advise_index > -1) {
                        clean_advise = cursor.getInt(clean_advise_index);
                    }
                    String dirs_ = null;
                    String pkgs = null;
                    String repkgs = null;
                    String langNamesAlert = null;
                    String subDirs = null;
                    int cleanTime = 0;
                    String suffixes = null;
                    int uninCleanTime = 0;

                    int dirs_index = cursor.getColumnIndex("dirs");
                    if (dirs_index > -1) {
                        dirs_ = cursor.getString(dirs_index);
                    }
                    int pkgs_index = cursor.getColumnIndex("pkgs");
                    if (pkgs_index > -1) {
                        pkgs = cursor.getString(pkgs_index);
                    }
                    int repkgs_index = cursor.getColumnIndex("repkgs");
                    if (repkgs_index > -1) {
                        repkgs = cursor.getString(repkgs_index);
                    }
                    int langNameAlert_index = cursor.getColumnIndex("langnamealert");
                    if (langNameAlert_index > -1) {
                        langNamesAlert = cursor.getString(langNameAlert_index);
                    }
                    int subdirs_index = cursor.getColumnIndex("subdirs");
                    if (subdirs_index > -1) {
                        subDirs = cursor.getString(subdirs_index);
                    }
                    int cleantime_index = cursor.getColumnIndex("cleantime");
                    if (cleantime_index > -1) {
                        cleanTime = cursor.getInt(cleantime_index);
                    }
                    int suffixInfo_index = cursor.getColumnIndex("suffixinfo");
                    if (suffixInfo_index > -1) {
                        suffixes = cursor.getString(suffixInfo_index);
                    }
                    int unin_cleantime_index = cursor.getColumnIndex("unincleantime");
                    if (unin_cleantime_index > -1) {
                        uninCleanTime = cursor.getInt(unin_cleantime_index);
                    }

                    RemoteConfig config = new RemoteConfig();
                    config.pathId = pathid;
                    config.name = dir;
                    config.resCode = rescode;
                    config.cleanType = cleantype;
                    config.size = contenttype;
                    config.cleanAdv = clean_advise;
                    config.dirs = dirs_;
                    config.pkgs = pkgs;
                    config.repkgs = repkgs;
                    config.langNameAlert = langNamesAlert;
                    config.subdirs = subDirs;
                    config.cleanTime = cleanTime;
                    config.suffixInfo = suffixes;
                    config.uninCleanTime = uninCleanTime;
                    // A row whose dir has no path in mDirs throws, but the catch below swallows
                    // it, so the row loop ends there and the rows mapped before it are kept.
                    if (TextUtils.isEmpty(config.url = mDirs.get(dir))) {
                        throw new RuntimeException("can't find real dir map for " + config.name);
                    }
                    // Mode 3 marks configs built from local index rows; mode 1 is used below for
                    // remote or cached rules.
                    config.mode = 3;
                    config.parseRules();
                    config.parseTypes();
                    config.parseSubtitles();
                    config.parseSuffixes();
                    // Keyed by storage key so the removeAll below drops exactly the keys that were
                    // found.
                    mapped.put(config.name, config);
                } while (cursor.moveToNext());
            }
        } catch (Throwable t) {
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Throwable t) {
                }
            }
        }

        if (cancelCheck != null && !cancelCheck.isActive()) return null;
        // remove the queried
        dirs2.removeAll(mapped.keySet());
        // Example: for keys {a, b, c} with index rows for a and c, dirs2 is left as {b}, so the
        // method continues.
        if (dirs2.isEmpty()) return mapped;

        ArrayList<String> dirs3 = new ArrayList<String>();
        // dirs3 is built before the memory cache check, so it still holds dirs that are already
        // cached; it drives both the remote batches and the final lookup.
        if (mapDirs) {
            for (String dir : dirs2) {
                dirs3.add(mDirs.get(dir));
            }
        } else {
            dirs3.addAll(dirs2);
        }

        // trying to fill from memory cache
        synchronized (cache) {
            // After this step, dirs2 only decides whether a remote query happens at all.
            dirs2.removeAll(cache.keySet());
        }

        CloudQueryClient client = new CloudQueryClient();

        long t5re = SystemClock.elapsedRealtime();
        Map<String, CleanRule> rules = null;
        if (!dirs2.isEmpty()) {
            ArrayList<String> query = new ArrayList<String>();
            int s = dirs3.size();
            int i = 0;
            for (String dir : dirs3) {
                if (cancelCheck != null && !cancelCheck.isActive()) return null;
                i++;
                query.add(dir);
                // query in batches of 200 dirs
                if (i % 200 != 0 && i != s) continue;
                try {
                    // Device parameters are rebuilt for each batch.
                    DeviceParams deviceParams = DeviceParams.SingletonHolder.getInstance();
                    Map<String, String> params = deviceParams.buildParams(context);
                    Map<String, CleanRule> maybeRules = client.queryRules(query, LocaleProvider.getTag(), params);
                    if (maybeRules != null) {
                        if (rules == null) {
                            rules = new HashMap<String, CleanRule>();
                        }
                        rules.putAll(maybeRules);
                    }
                } catch (Exception e) {
                }
                // The batch is cleared whether or not the call failed, so a failed batch is
                // skipped rather than retried.
                query.clear();
            }
            // An empty remote result returns the rows already read from the local index, or null
            // if there are none.
            if (rules == null || rules.isEmpty()) return mapped.isEmpty() ? null : mapped;
        } else {
            // Every remaining dir is already in the memory cache, so no remote call is made and
            // the loop below relies on getRule alone.
            rules = new HashMap<String, CleanRule>();
        }
        ArrayList<CleanRule> data = new ArrayList<CleanRule>();
        CleanRule r;
        for (String dir : dirs3) {
            // A freshly fetched rule takes precedence over a cached one for the same dir.
            r = rules.get(dir);
            if (r == null) {
                r = getRule(dir);
            }
            if (r != null) {
                data.add(r);
            }
        }

        // A cancellation here returns null before any fetched rule enters the cache.
        if (cancelCheck != null && !cancelCheck.isActive()) return null;
        // 加入内存缓存
        synchronized (cache) {
            cache.putAll(rules);
        }
        for (CleanRule rule2 : data) {
            RemoteConfig config = new RemoteConfig();
            config.pathId = rule2.pathId;
            config.name = rule2.dir;
            config.resCode = rule2.resCode;
            config.cleanType = rule2.cleanType;
            config.size = rule2.contentType;
            config.cleanAdv = rule2.cleanAdv;
            config.dirs = rule2.dirs;
            config.pkgs = rule2.pkgs;
            config.repkgs = rule2.repkgs;
            config.langNameAlert = rule2.langNameAlert;
            config.subFlag = rule2.subFlag;
            config.subdirs = rule2.subDirs;
            config.cleanTime = rule2.cleanTime;
            config.suffixInfo = rule2.suffixInfo;
            config.uninCleanTime = rule2.unincCleanTime;
            // Unlike in the index loop, this throw sits outside any try and reaches the caller, so
            // each rule's dir must be a key of mDirs.
            if (TextUtils.isEmpty(config.url = mDirs.get(rule2.dir))) {
                throw new RuntimeException("can't find real dir map for " + config.name);
            }
            config.mode = 1;
            config.parseRules();
            config.parseTypes();
            config.parseSubtitles();
            config.parseSuffixes();
            mapped.put(config.name, config);
        }
        // cache.putAll copied the entries, so clearing rules leaves the cache intact.
        rules.clear();
        t3 = System.currentTimeMillis();
        return mapped;
    }

}
