/*
 * Helpers for a junk-cleaning scan: they turn a ScanType into report keys and turn numeric ids
 * back into ScanType, sum sizes and counts over scan lists, flatten a ScanItem into child rows,
 * and move cache rules between a rule database file, a content provider and CacheScanResult
 * objects. loadCachedPackages asks the provider which package keys are already stored and reads
 * only the others from the database file that DbPathProvider.ccnSpec resolves, then fills item
 * titles from a second table. loadCachedPaths reads stored rule rows back from the provider.
 * saveCache writes a result with scanType 1 into the provider. Both loaders key items by the
 * decimal string of DigestUtils.resolver.pkgKey, so a name can be mapped back only when its key is
 * nonzero.
 */
package app.scan6;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import androidx.tabmanagers.cores.CacheRuleProvider;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.internal.Intrinsics;

import app.clean.ScanEngine;
import app.clean.junk.ScanItem;
import app.clean.scan.SdkStatus;
import app.clean.scan.CleanError;
import app.clean.scan.ScanListener;
import app.clean.scan.CleanCallback;
import app.clean.scan.ScanType;

import app.cache.db.DatabaseReader;
import app.cache.param.FileFoundListener;
import app.cache.model.CleanItem;
import app.cache.uri.IndexUris;
import app.cache.scan.CacheScanResult;
import app.scan4.ScanCallback;
import app.storage.DbPathProvider;
import app.storage.StoragePathUtils;
import app.storage.DigestUtils;
import app.storage.InClauseBuilder;
import app.storage.PathUtils;
import app.cache5.StorageVolumes;
import app.cleanup.DeleteTracker;
import app.cache5.FileItem;

/**
 * Has no fields, so the methods share data only through their arguments and the singletons they
 * call, such as DeleteTracker.INSTANCE, StoragePathUtils.INSTANCE and DbPathProvider.ccnSpec.
 */
public class CacheHelper {

    /**
     * Groups scan types into four report buckets. Read against scanTypeKey, which uses the same
     * case numbers: all, fast, deep, apk and sdcard index give "all_disk"; wechat, qq, whatsapp,
     * residual, facebook, line, kakao_talk, telegram, viber and tiktok give "app"; pic, video,
     * audio and download give "media"; repeat file, big file and doc give "other". Any value no
     * case matches gives "unknow".
     */
    public static final String categoryName(ScanType scanType) {
        // Throws on a null scanType before the switch-map lookup is reached.
        Intrinsics.checkNotNullParameter(scanType, "<this>");
        String str;
        // Case numbers are the entries AppBootstrap's switch map holds for each ordinal, not the
        // ordinals themselves. categoryName, scanTypeKey and cleanTypeKey index the same map, so a
        // given case number names the same scan type in all three.
        switch (AppBootstrap.$SwitchMap$sdk$clean$scan$ScanType[scanType.ordinal()]) {
            case 1:
            case 2:
            case 3:
            case 11:
            case 22:
                str = "all_disk";
                break;
            case 4:
            case 5:
            case 6:
            case 7:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
                str = "app";
                break;
            case 8:
            case 12:
            case 13:
            case 14:
                str = "media";
                break;
            case 9:
            case 10:
            case 15:
                str = "other";
                break;
            default:
                str = "unknow";
                break;
        }
        return str;
    }

    /**
     * Returns the 16-byte MD5 digest of data. It returns null only when the platform cannot
     * provide MD5, so callers must handle null.
     */
    public static byte[] md5(byte[] data) {
        MessageDigest digest;
        try {
            // A new MessageDigest is created on each call, so concurrent callers never share
            // digest state.
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            digest = null;
        }
        if (digest != null) {
            digest.update(data);
            return digest.digest();
        }
        return null;
    }

    /**
     * The summed size of the found files, which a TypedScanResult keeps in its timestamp field.
     */
    public static final long computeTimestamp(List<FileItem> items) {
        // A null list and an empty list both give 0. Otherwise every item's size is added, so
        // items of 100 and 250 bytes give 350.
        long size = 0;
        if (items != null) {
            for (FileItem item : items) {
                size += item.size;
            }
        }
        return size;
    }

    /**
     * Sums getTotalSize over the scan items and returns 0 for a null list. For example, items
     * reporting 1024 and 2048 give 3072.
     */
    public static final long totalSize(ArrayList<ScanItem> items) {
        if (items == null) {
            return 0;
        }
        Iterator<ScanItem> it = items.iterator();
        long size = 0;
        while (it.hasNext()) {
            ScanItem item = it.next();
            size += item.getTotalSize();
        }
        return size;
    }

    /**
     * Sums the count field of each FileItem. A null list or an empty list returns 0 before any
     * iteration starts.
     */
    public static final long totalCount(List<FileItem> items) {
        long count = 0;
        if (items == null || items.isEmpty()) {
            return 0;
        }
        Iterator<FileItem> it = items.iterator();
        // If an exception is thrown while iterating, such as on a null element, the loop stops and
        // the count summed up to that point is returned.
        try {
            while (it.hasNext()) {
                count += it.next().count;
            }
        } catch (Exception e) {
        }
        return count;
    }

    /**
     * Builds a cache-rule result for the given package names. It returns null for a null or empty
     * list, for an empty database path, or when the rule query gives no cursor. It returns an
     * empty result with scanType 2 when every key is already stored or ccnSpec is null. Otherwise
     * it returns a result with scanType 2 that holds the parsed items and those items grouped by
     * package name.
     */
    public static CacheScanResult loadCachedPackages(Context context, List<String> pkgNames) {
        System.currentTimeMillis();
        // Maps the decimal string of each package key back to its name, because the database rows
        // carry only the key. If two names share a key, the last one wins.
        HashMap<String, String> pkgMap = new HashMap<>();
        if (pkgNames != null && !pkgNames.isEmpty()) {
            // Rows that match a package remove its name from this working copy, so the caller's
            // list is never changed.
            ArrayList<String> pkgList = new ArrayList<String>(pkgNames);
            HashSet<Long> pkgIds = new HashSet<Long>();
            Iterator<String> it = pkgList.iterator();
            while (it.hasNext()) {
                String pkgName = it.next();
                if (!TextUtils.isEmpty(pkgName)) {
                    long pkgId = DigestUtils.resolver.pkgKey(pkgName);
                    // A key of 0 means the name gets no key. Such a name is left out of pkgMap and
                    // of every query.
                    if (pkgId != 0L) {
                        String key = String.valueOf(pkgId);
                        pkgMap.put(key, pkgName);
                        pkgIds.add(Long.valueOf(pkgId));
                    }
                }
            }
            String clause = InClauseBuilder.build(pkgIds, false);
            // The provider's "pkg" path lists packages that are already stored. Their pkg_id
            // values are collected so they can be left out of the database lookup.
            Uri uri = Uri.withAppendedPath(IndexUris.getCacheRuleUri(), "pkg");
            HashSet<Long> downloadedPkgs = new HashSet<Long>();
            Cursor cursor = null;
            try {
                // Errors thrown by the query are swallowed by the catch below. downloadedPkgs then
                // stays empty and every key goes on to the database lookup.
                cursor = context.getContentResolver().query(uri, null, "pkg_id in (" + clause + ")", null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        int pkgIdCol = cursor.getColumnIndex("pkg_id");
                        if (pkgIdCol > -1) {
                            downloadedPkgs.add(Long.valueOf(cursor.getLong(pkgIdCol)));
                        }
                    } while (cursor.moveToNext());
                }
            } catch (Throwable th) {
            }
            // The cursor is closed outside the try, so rows read before a failure are kept. Errors
            // on close are ignored.
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Throwable th) {
                }
            }
            // only packages that are not stored yet are looked up in the rule database
            pkgIds.removeAll(downloadedPkgs);
            // When every key is already stored, this block is skipped and the method returns the
            // empty scanType 2 result from the end.
            if (!pkgIds.isEmpty()) {
                // A null ccnSpec also leads to the empty result rather than to null.
                DbPathProvider.DbFileSpec provider = DbPathProvider.ccnSpec;
                if (provider != null) {
                    String databasePath = provider.resolve(context);
                    // An empty resolved path returns null. This is a different outcome from the
                    // empty result returned when there is nothing left to look up.
                    if (TextUtils.isEmpty(databasePath)) {
                        return null;
                    }
                    String clause2 = InClauseBuilder.build(pkgIds, false);
                    DatabaseReader dbReader = new DatabaseReader(context, databasePath);
                    // Column c of table a holds the package key. The same column is later read
                    // into pkgId and looked up in pkgMap to recover the name.
                    String sql = "select * from a where c in (" + clause2 + ")";
                    ArrayList<CleanItem> allCaches = new ArrayList<CleanItem>();
                    // groupCaches groups the items by package name. msgCaches groups them by their
                    // k value, so one lookup per description key can set the title on every item
                    // that shares it.
                    ConcurrentHashMap<String, List<CleanItem>> groupCaches = new ConcurrentHashMap<String, List<CleanItem>>();
                    ConcurrentHashMap<String, List<CleanItem>> msgCaches = new ConcurrentHashMap<String, List<CleanItem>>();
                    Cursor cursor3 = null;
                    try {
                        cursor3 = dbReader.query(sql, null);
                        // With no cursor, the reader is closed before returning null so the
                        // database file is not left open.
                        if (cursor3 == null) {
                            dbReader.close();
                            return null;
                        }
                        // An exception anywhere in the row loop is swallowed by the catch below,
                        // so the items added before the failing row are kept and returned.
                        if (cursor3.moveToFirst()) {
                            do {
                                CleanItem cleanItem = new CleanItem();
                                // Each column is read only if it exists; a missing column leaves 0
                                // or null. Columns map to fields as b to pathId, a to type, f to
                                // key, j to mode, i to cleanLevel, g to cleanAdv, h to bundleArg,
                                // k to descId and c to pkgId.
                                int bCol = cursor3.getColumnIndex("b");
                                long pkgId2 = bCol > -1 ? cursor3.getLong(bCol) : 0L;
                                int aCol = cursor3.getColumnIndex("a");
                                int kind = aCol > -1 ? cursor3.getInt(aCol) : 0;
                                int fCol = cursor3.getColumnIndex("f");
                                String rawPath = fCol > -1 ? cursor3.getString(fCol) : null;
                                int jCol = cursor3.getColumnIndex("j");
                                int cleanType = jCol > -1 ? cursor3.getInt(jCol) : 0;
                                int iCol = cursor3.getColumnIndex("i");
                                int cleanLevel = iCol > -1 ? cursor3.getInt(iCol) : 0;
                                int cCol = cursor3.getColumnIndex("g");
                                int cleanAdv = cCol > -1 ? cursor3.getInt(cCol) : 0;
                                int dCol = cursor3.getColumnIndex("h");
                                int cleanPro = dCol > -1 ? cursor3.getInt(dCol) : 0;
                                int langCol = cursor3.getColumnIndex("k");
                                String langDesc = langCol > -1 ? cursor3.getString(langCol) : null;
                                int cCol2 = cursor3.getColumnIndex("c");
                                long groupId = cCol2 > -1 ? cursor3.getLong(cCol2) : 0L;
                                cleanItem.pathId = "" + pkgId2;
                                cleanItem.type = kind;
                                cleanItem.key = rawPath;
                                cleanItem.mode = cleanType;
                                cleanItem.cleanLevel = cleanLevel;
                                cleanItem.cleanAdv = cleanAdv;
                                cleanItem.bundleArg = cleanPro;
                                cleanItem.descId = langDesc;
                                cleanItem.pkgId = groupId;
                                // A row whose c value was not produced by this call gets a null
                                // pkgName.
                                cleanItem.pkgName = pkgMap.get(String.valueOf(groupId));
                                // A row whose key does not parse into a CachePath is dropped
                                // completely. It goes into no group, no title map and not into the
                                // returned items.
                                cleanItem.path = CleanItem.CachePath.parse(cleanItem.key);
                                if (cleanItem.path != null) {
                                    pkgList.remove(cleanItem.pkgName);
                                    // ConcurrentHashMap does not accept null keys. A row with a
                                    // null pkgName throws here, and the surrounding catch ends
                                    // reading with the rows collected so far.
                                    List<CleanItem> items = groupCaches.get(cleanItem.pkgName);
                                    if (items == null) {
                                        items = new ArrayList<CleanItem>();
                                        groupCaches.put(cleanItem.pkgName, items);
                                    }
                                    items.add(cleanItem);
                                    // Items without a description key are not added to msgCaches,
                                    // so they never receive a titleKey.
                                    if (langDesc != null) {
                                        List<CleanItem> warnings = msgCaches.get(langDesc);
                                        if (warnings == null) {
                                            warnings = new ArrayList<CleanItem>();
                                            msgCaches.put(langDesc, warnings);
                                        }
                                        warnings.add(cleanItem);
                                    }
                                    allCaches.add(cleanItem);
                                }
                            } while (cursor3.moveToNext());
                        }
                    } catch (Throwable th) {
                    }
                    if (cursor3 != null) {
                        try {
                            cursor3.close();
                        } catch (Throwable th) {
                        }
                    }
                    // The second query reads table c. Its column a is matched against the
                    // description keys gathered in msgCaches, and its column b holds the encoded
                    // title text.
                    StringBuilder sb = new StringBuilder();
                    sb.append("select * from c where a in (");
                    sb.append(InClauseBuilder.build(((AbstractMap<String, List<CleanItem>>) msgCaches).keySet(), false));
                    sb.append(")");
                    String langSql = sb.toString();
                    try {
                        cursor3 = dbReader.query(langSql, null);
                        if (cursor3 != null && cursor3.moveToFirst()) {
                            do {
                                int aCol2 = cursor3.getColumnIndex("a");
                                String langDesc2 = aCol2 > -1 ? cursor3.getString(aCol2) : null;
                                int bCol2 = cursor3.getColumnIndex("b");
                                String langText = bCol2 > -1 ? cursor3.getString(bCol2) : null;
                                // the stored text carries a two-character prefix before the Base64 data
                                if (langText != null && !TextUtils.isEmpty(langText)) {
                                    langText = langText.substring(2);
                                }
                                if (langDesc2 != null) {
                                    List<CleanItem> items2 = msgCaches.get(langDesc2);
                                    if (items2 != null) {
                                        String str = langText;
                                        // A null or empty text becomes an empty title. Otherwise
                                        // the text left after the prefix is Base64-decoded with
                                        // flag 2, the bytes are read as UTF-8, and the title is
                                        // set on every item in the matching group.
                                        String titleText = new String((str == null || str.length() == 0) ? new byte[0] : Base64.decode(str, 2), StandardCharsets.UTF_8);
                                        Iterator<CleanItem> it2 = items2.iterator();
                                        while (it2.hasNext()) {
                                            it2.next().titleKey = titleText;
                                        }
                                    }
                                }
                            } while (cursor3.moveToNext());
                        }
                    } catch (Throwable th) {
                    }
                    if (cursor3 != null) {
                        try {
                            cursor3.close();
                        } catch (Throwable th) {
                        }
                    }
                    // The reader is closed only after both queries, because the title query reuses
                    // the same reader.
                    dbReader.close();
                    // msgCaches is not returned; its only effect is the titleKey values it set on
                    // the items. The pairs field is not filled here.
                    CacheScanResult result2 = new CacheScanResult();
                    result2.scanType = 2;
                    result2.items = allCaches;
                    result2.packages = groupCaches;
                    return result2;
                }
            }
            // Reached when every key was already stored or ccnSpec was null. The items and
            // packages fields are not set here.
            CacheScanResult result = new CacheScanResult();
            result.scanType = 2;
            return result;
        }
        return null;
    }

    /**
     * Reads stored rules back from the provider's "pathinfo" path for the given names. It returns
     * null only for a null or empty list. If the provider query fails, the result still comes back
     * with scanType 3, empty items and empty packages.
     */
    public static CacheScanResult loadCachedPaths(Context context, List<String> paths) {
        System.currentTimeMillis();
        HashMap<String, String> pkgMap = new HashMap<>();
        if (paths != null && !paths.isEmpty()) {
            ArrayList<String> pathList = new ArrayList<String>(paths);
            HashSet<Long> fileHashes = new HashSet<Long>();
            Iterator<String> it = pathList.iterator();
            while (it.hasNext()) {
                String path = it.next();
                if (!TextUtils.isEmpty(path)) {
                    long hashCode = DigestUtils.resolver.pkgKey(path);
                    if (hashCode != 0L) {
                        String key = String.valueOf(hashCode);
                        pkgMap.put(key, path);
                        fileHashes.add(Long.valueOf(hashCode));
                    }
                }
            }
            // The IN list is built before fileHashes is cleared, so clearing the set does not
            // change the query.
            String inClause = InClauseBuilder.build(fileHashes, false);
            Uri uri = Uri.withAppendedPath(IndexUris.getCacheRuleUri(), "pathinfo");
            ArrayList<CleanItem> allFiles = new ArrayList<CleanItem>();
            new HashSet<Long>();
            ConcurrentHashMap<String, List<CleanItem>> groupFiles = new ConcurrentHashMap<String, List<CleanItem>>();
            // After clearing, fileHashes collects the pkgid of each row read. It is not part of
            // the result.
            fileHashes.clear();
            Cursor cursor;
            try {
                // A query that throws is treated the same as a query that returns no cursor.
                cursor = context.getContentResolver().query(uri, null, "pkgid in (" + inClause + ")", null, null);
            } catch (Exception e) {
                cursor = null;
            }
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        do {
                            CleanItem item = new CleanItem();
                            // Reads the same columns that saveCache writes, so a saved item comes
                            // back with the same field values. The exceptions are pkgName, which
                            // comes from pkgMap, and titleKey, which is not stored.
                            int pathIdCol = cursor.getColumnIndex("pathid");
                            String pathId = pathIdCol > -1 ? cursor.getString(pathIdCol) : null;
                            int pathTypeCol = cursor.getColumnIndex("pathtype");
                            int pathType = pathTypeCol > -1 ? cursor.getInt(pathTypeCol) : 0;
                            int pathCol = cursor.getColumnIndex("path");
                            String rawPath = pathCol > -1 ? cursor.getString(pathCol) : null;
                            int kindCol = cursor.getColumnIndex("cleantype");
                            int kind = kindCol > -1 ? cursor.getInt(kindCol) : 0;
                            int levelCol = cursor.getColumnIndex("cleanlevel");
                            int cleanLevel = levelCol > -1 ? cursor.getInt(levelCol) : 0;
                            int advCol = cursor.getColumnIndex("cleanadv");
                            int cleanAdv = advCol > -1 ? cursor.getInt(advCol) : 0;
                            int proCol = cursor.getColumnIndex("cleanpro");
                            int cleanPro = proCol > -1 ? cursor.getInt(proCol) : 0;
                            int descCol = cursor.getColumnIndex("langdesc");
                            String langDesc = descCol > -1 ? cursor.getString(descCol) : null;
                            int pkgCol = cursor.getColumnIndex("pkgid");
                            long pkgId = pkgCol > -1 ? cursor.getLong(pkgCol) : 0L;
                            item.pathId = pathId;
                            item.type = pathType;
                            item.key = rawPath;
                            item.mode = kind;
                            item.cleanLevel = cleanLevel;
                            item.cleanAdv = cleanAdv;
                            item.bundleArg = cleanPro;
                            item.descId = langDesc;
                            item.pkgId = pkgId;
                            item.pkgName = pkgMap.get(String.valueOf(pkgId));
                            // Unlike loadCachedPackages, rows are kept even when CachePath.parse
                            // returns null.
                            item.path = CleanItem.CachePath.parse(item.key);
                            fileHashes.add(Long.valueOf(pkgId));
                            // A pkgid not found in pkgMap gives a null name. ConcurrentHashMap
                            // then throws on the null key, and the catch ends the loop with the
                            // rows read before it.
                            List<CleanItem> items = groupFiles.get(item.pkgName);
                            if (items == null) {
                                items = new ArrayList<CleanItem>();
                                groupFiles.put(item.pkgName, items);
                            }
                            items.add(item);
                            allFiles.add(item);
                        } while (cursor.moveToNext());
                    }
                } catch (Throwable th) {
                }
                try {
                    cursor.close();
                } catch (Throwable th) {
                }
            }
            // Built even when no cursor was returned, which gives empty items and empty packages.
            CacheScanResult result = new CacheScanResult();
            result.items = allFiles;
            result.scanType = 3;
            result.packages = groupFiles;
            System.currentTimeMillis();
            return result;
        }
        return null;
    }

    /**
     * Returns the scan event key for a scan type, using the same case numbers as categoryName.
     * Case 1 gives "all" and case 22 gives "sdcard_index_scan". Any unmatched value gives
     * "unknow".
     */
    public static final String scanTypeKey(ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "<this>");
        String str;
        switch (AppBootstrap.$SwitchMap$sdk$clean$scan$ScanType[scanType.ordinal()]) {
            case 1:
                str = "all";
                break;
            case 2:
                str = "fast_scan";
                break;
            case 3:
                str = "deep_scan";
                break;
            case 4:
                str = "wechat_scan";
                break;
            case 5:
                str = "qq_scan";
                break;
            case 6:
                str = "whatsapp_scan";
                break;
            case 7:
                str = "residual_scan";
                break;
            case 8:
                str = "pic_scan";
                break;
            case 9:
                str = "repeat_file_scan";
                break;
            case 10:
                str = "big_file_scan";
                break;
            case 11:
                str = "apk_scan";
                break;
            case 12:
                str = "video_scan";
                break;
            case 13:
                str = "audio_scan";
                break;
            case 14:
                str = "download_scan";
                break;
            case 15:
                str = "doc_scan";
                break;
            case 16:
                str = "facebook_scan";
                break;
            case 17:
                str = "line_scan";
                break;
            case 18:
                str = "kakao_talk_scan";
                break;
            case 19:
                str = "telegram_scan";
                break;
            case 20:
                str = "viber_scan";
                break;
            case 21:
                str = "tiktok_scan";
                break;
            case 22:
                str = "sdcard_index_scan";
                break;
            default:
                str = "unknow";
                break;
        }
        return str;
    }

    /**
     * Returns the clean counterpart of scanTypeKey for the same case numbers, with "_clean" in
     * place of "_scan". Case 1 gives "all" in both methods.
     */
    public static final String cleanTypeKey(ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "<this>");
        String str;
        switch (AppBootstrap.$SwitchMap$sdk$clean$scan$ScanType[scanType.ordinal()]) {
            case 1:
                str = "all";
                break;
            case 2:
                str = "fast_clean";
                break;
            case 3:
                str = "deep_clean";
                break;
            case 4:
                str = "wechat_clean";
                break;
            case 5:
                str = "qq_clean";
                break;
            case 6:
                str = "whatsapp_clean";
                break;
            case 7:
                str = "residual_clean";
                break;
            case 8:
                str = "pic_clean";
                break;
            case 9:
                str = "repeat_file_clean";
                break;
            case 10:
                str = "big_file_clean";
                break;
            case 11:
                str = "apk_clean";
                break;
            case 12:
                str = "video_clean";
                break;
            case 13:
                str = "audio_clean";
                break;
            case 14:
                str = "download_clean";
                break;
            case 15:
                str = "doc_clean";
                break;
            case 16:
                str = "facebook_clean";
                break;
            case 17:
                str = "line_clean";
                break;
            case 18:
                str = "kakao_talk_clean";
                break;
            case 19:
                str = "telegram_clean";
                break;
            case 20:
                str = "viber_clean";
                break;
            case 21:
                str = "tiktok_clean";
                break;
            case 22:
                str = "sdcard_index_clean";
                break;
            default:
                str = "unknow";
                break;
        }
        return str;
    }

    /**
     * Compares id with each listed constant's id() in order and returns the first match. If two
     * constants reported the same id, the earlier one in this order would be returned.
     */
    public static final ScanType scanTypeFromId(int id) {
        if (id == ScanType.ALL.id()) {
            return ScanType.ALL;
        }
        if (id == ScanType.FAST_SCAN.id()) {
            return ScanType.FAST_SCAN;
        }
        if (id == ScanType.DEEP_CLEAN.id()) {
            return ScanType.DEEP_CLEAN;
        }
        if (id == ScanType.WECHAT.id()) {
            return ScanType.WECHAT;
        }
        if (id == ScanType.QQ.id()) {
            return ScanType.QQ;
        }
        if (id == ScanType.WHATSAPP.id()) {
            return ScanType.WHATSAPP;
        }
        if (id == ScanType.RESIDUAL.id()) {
            return ScanType.RESIDUAL;
        }
        if (id == ScanType.IMAGE.id()) {
            return ScanType.IMAGE;
        }
        if (id == ScanType.DUPLICATE_FILE.id()) {
            return ScanType.DUPLICATE_FILE;
        }
        if (id == ScanType.BIG_FILE.id()) {
            return ScanType.BIG_FILE;
        }
        if (id == ScanType.APK.id()) {
            return ScanType.APK;
        }
        if (id == ScanType.VIDEO.id()) {
            return ScanType.VIDEO;
        }
        if (id == ScanType.AUDIO.id()) {
            return ScanType.AUDIO;
        }
        if (id == ScanType.DOWNLOAD.id()) {
            return ScanType.DOWNLOAD;
        }
        if (id == ScanType.DOCUMENT.id()) {
            return ScanType.DOCUMENT;
        }
        if (id == ScanType.FACEBOOK.id()) {
            return ScanType.FACEBOOK;
        }
        if (id == ScanType.LINE.id()) {
            return ScanType.LINE;
        }
        if (id == ScanType.KAKAO_TALK.id()) {
            return ScanType.KAKAO_TALK;
        }
        if (id == ScanType.TELEGRAM.id()) {
            return ScanType.TELEGRAM;
        }
        if (id == ScanType.VIBER.id()) {
            return ScanType.VIBER;
        }
        if (id == ScanType.TIKTOK.id()) {
            return ScanType.TIKTOK;
        }
        if (id == ScanType.YOUTUBE.id()) {
            return ScanType.YOUTUBE;
        }
        // Any id that matches none of the listed constants gives UNKNOW. This includes the id of
        // any ScanType constant not named above.
        return ScanType.UNKNOW;
    }

    /**
     * Expands the item's records, names and keys sets into child ScanItems and appends them after
     * any existing children. Every set it expands is set to null afterwards, so calling the method
     * again adds no duplicates. A set that is already empty is left unchanged.
     */
    public static final void mergeScanResult(ScanItem scanItem) {
        Intrinsics.checkNotNullParameter(scanItem, "<this>");
        // The children list is created first so the loops below always have a list to add to.
        if (scanItem.getChildren() == null) {
            scanItem.setChildren(new ArrayList<ScanItem>());
        }
        if (scanItem.getRecords() != null) {
            Collection owners = scanItem.getRecords();
            Intrinsics.checkNotNull(owners);
            if (!owners.isEmpty()) {
                Set<FileItem.FileRecord> ownerSet = scanItem.getRecords();
                Intrinsics.checkNotNull(ownerSet);
                for (FileItem.FileRecord action : ownerSet) {
                    // Each record's uri is turned into a file path using the ScanEngine context.
                    // That path is then checked against DeleteTracker.
                    Context context = ScanEngine.getContext();
                    String fullPath = StoragePathUtils.INSTANCE.getResolver().getPath(context, action.uri);
                    // Entries that DeleteTracker reports as already scanned or deleted get no
                    // child. They are still dropped when the set is cleared below.
                    if (DeleteTracker.INSTANCE.isScanned(fullPath) || DeleteTracker.INSTANCE.isDeleted(fullPath)) {
                        continue;
                    }
                    ScanItem subItem = new ScanItem();
                    subItem.setLevelA(action.kind);
                    subItem.setNameA(scanItem.getNameA());
                    // Each child receives the parent's total size, not the size of its own file.
                    subItem.setTotalSize(scanItem.getTotalSize());
                    subItem.setFlagA(scanItem.isFlagA());
                    subItem.setNameD(action.title);
                    // If the parent's sizeA is positive, the child's sizeA is set to its total
                    // size. For example, a parent with total 500 and sizeA 200 gives a child with
                    // sizeA 500, so flagA becomes true. If the parent's sizeA is 0, the child
                    // keeps its initial sizeA.
                    if (scanItem.getSizeA() > 0L) {
                        subItem.setSizeA(subItem.getTotalSize());
                    }
                    // This replaces the flagA copied from the parent a few lines above. Only the
                    // comparison of the child's own sizeA with its total decides the final value.
                    subItem.setFlagA(subItem.getSizeA() == subItem.getTotalSize());
                    // For record children, keyA and descA both take the record's parent value. The
                    // record supplies the icon, while the other two loops use the parent's icon.
                    subItem.setKeyA(action.parent);
                    subItem.setDescA(action.parent);
                    subItem.setUri(action.uri);
                    subItem.setDirPath(action.path);
                    subItem.setIcon(action.icon);
                    subItem.setIconUrl(scanItem.getIconUrl());
                    subItem.setSizeE(scanItem.getSizeE());
                    subItem.setDescriptionText(scanItem.getDescriptionText());
                    // flagG is set to true on every child created by this method.
                    subItem.setFlagG(true);
                    subItem.setPaddingTop(scanItem.getPaddingTop());
                    subItem.setPaddingBottom(scanItem.getPaddingBottom());
                    ArrayList<ScanItem> subItems = scanItem.getChildren();
                    if (subItems == null) {
                        continue;
                    }
                    subItems.add(subItem);
                }
                // Records are cleared only after the loop, because the loop iterates over this
                // set.
                scanItem.setRecords(null);
            }
        }
        if (scanItem.getNames() != null) {
            Collection paths = scanItem.getNames();
            Intrinsics.checkNotNull(paths);
            if (!paths.isEmpty()) {
                Set<String> pathSet = scanItem.getNames();
                Intrinsics.checkNotNull(pathSet);
                for (String path : pathSet) {
                    if (DeleteTracker.INSTANCE.isScanned(path) || DeleteTracker.INSTANCE.isDeleted(path)) {
                        continue;
                    }
                    ScanItem subItem2 = new ScanItem();
                    subItem2.setNameA(scanItem.getNameA());
                    subItem2.setFlagA(scanItem.isFlagA());
                    subItem2.setTotalSize(scanItem.getTotalSize());
                    // nameD is the last segment of the path as returned by PathUtils.
                    subItem2.setNameD(PathUtils.PathResolver.INSTANCE.lastSegment(path));
                    if (scanItem.getSizeA() > 0L) {
                        subItem2.setSizeA(subItem2.getTotalSize());
                    }
                    subItem2.setFlagA(subItem2.getSizeA() == subItem2.getTotalSize());
                    // setFilePath must run before getDisplayPath below, because descA is read from
                    // the child's display path.
                    subItem2.setFilePath(path);
                    String parsePath = PathUtils.PathResolver.INSTANCE.lastSegment(path);
                    if (parsePath == null) {
                        parsePath = "";
                    }
                    subItem2.setKeyA(parsePath);
                    // A null display path is stored as an empty descA.
                    String usp = subItem2.getDisplayPath();
                    if (usp == null) {
                        usp = "";
                    }
                    subItem2.setDescA(usp);
                    // Name and key children copy the parent's icon, URL, sizeE, description and
                    // padding.
                    subItem2.setIcon(scanItem.getIcon());
                    subItem2.setIconUrl(scanItem.getIconUrl());
                    subItem2.setSizeE(scanItem.getSizeE());
                    subItem2.setDescriptionText(scanItem.getDescriptionText());
                    subItem2.setFlagG(true);
                    subItem2.setPaddingTop(scanItem.getPaddingTop());
                    subItem2.setPaddingBottom(scanItem.getPaddingBottom());
                    ArrayList<ScanItem> subItems2 = scanItem.getChildren();
                    if (subItems2 == null) {
                        continue;
                    }
                    subItems2.add(subItem2);
                }
                // Cleared after the loop, so a later call does not rebuild these children.
                scanItem.setNames(null);
            }
        }
        // Keys are expanded with the same fields and rules as names, including setting the file
        // path before the display path is read.
        if (scanItem.getKeys() != null) {
            Collection files = scanItem.getKeys();
            Intrinsics.checkNotNull(files);
            if (!files.isEmpty()) {
                Set<String> fileSet = scanItem.getKeys();
                Intrinsics.checkNotNull(fileSet);
                for (String path2 : fileSet) {
                    if (DeleteTracker.INSTANCE.isScanned(path2) || DeleteTracker.INSTANCE.isDeleted(path2)) {
                        continue;
                    }
                    ScanItem subItem3 = new ScanItem();
                    subItem3.setNameA(scanItem.getNameA());
                    subItem3.setFlagA(scanItem.isFlagA());
                    subItem3.setTotalSize(scanItem.getTotalSize());
                    subItem3.setNameD(PathUtils.PathResolver.INSTANCE.lastSegment(path2));
                    subItem3.setFilePath(path2);
                    if (scanItem.getSizeA() > 0L) {
                        subItem3.setSizeA(subItem3.getTotalSize());
                    }
                    subItem3.setFlagA(subItem3.getSizeA() == subItem3.getTotalSize());
                    String parsePath2 = PathUtils.PathResolver.INSTANCE.lastSegment(path2);
                    if (parsePath2 == null) {
                        parsePath2 = "";
                    }
                    subItem3.setKeyA(parsePath2);
                    String usp2 = subItem3.getDisplayPath();
                    if (usp2 == null) {
                        usp2 = "";
                    }
                    subItem3.setDescA(usp2);
                    subItem3.setIcon(scanItem.getIcon());
                    subItem3.setIconUrl(scanItem.getIconUrl());
                    subItem3.setSizeE(scanItem.getSizeE());
                    subItem3.setDescriptionText(scanItem.getDescriptionText());
                    subItem3.setFlagG(true);
                    subItem3.setPaddingTop(scanItem.getPaddingTop());
                    subItem3.setPaddingBottom(scanItem.getPaddingBottom());
                    ArrayList<ScanItem> subItems3 = scanItem.getChildren();
                    if (subItems3 == null) {
                        continue;
                    }
                    subItems3.add(subItem3);
                }
                scanItem.setKeys(null);
            }
        }
    }

    /**
     * Only checks its arguments: it throws if any of them is null and otherwise does nothing.
     */
    public static void checkCleanArgs(FileFoundListener listener, ScanType scanType, SdkStatus scanResult) {
        Intrinsics.checkNotNullParameter(listener, "this");
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        Intrinsics.checkNotNullParameter(scanResult, "scanResult");
    }

    /**
     * Checks both arguments for null, then hands the listener and failInfo to
     * CleanCallback.Checks.checkArgs.
     */
    public static void notifyFailure(FileFoundListener listener, CleanError failInfo) {
        Intrinsics.checkNotNullParameter(listener, "this");
        Intrinsics.checkNotNullParameter(failInfo, "failInfo");
        CleanCallback.Checks.checkArgs(listener, failInfo);
    }

    /**
     * Only checks that both arguments are non-null; it has no other effect.
     */
    public static void checkCallbackArgs(ScanCallback scanCallback, ScanListener callback) {
        Intrinsics.checkNotNullParameter(scanCallback, "this");
        Intrinsics.checkNotNullParameter(callback, "callback");
    }

    /**
     * Writes a scanType 1 result into the provider, one package group at a time. Every path
     * returns true, so the return value does not show whether any rows were written.
     */
    public static boolean saveCache(Context context, CacheScanResult result) {
        if (result == null) {
            return true;
        }
        // Results with any other scanType, or with null items or packages, are skipped without
        // writing anything.
        if (result.scanType != 1) {
            return true;
        }
        if (result.items == null) {
            return true;
        }
        if (result.packages == null) {
            return true;
        }
        // pkgUri addresses the package rows, read by pkg_name and pkg_version. pathUri addresses
        // the rule rows written with the pathinfo columns.
        Uri pkgUri = CacheRuleProvider.buildUri(context, 102);
        Uri pathUri = CacheRuleProvider.buildUri(context, 100);
        // Each pair holds a package name in first and the version string in second. These are
        // written as pkg_name and pkg_version once that package's rules are saved.
        HashSet<Pair<String, String>> downloadedPkgs = new HashSet<Pair<String, String>>(result.pairs);
        HashMap<String, List<CleanItem>> map = new HashMap<String, List<CleanItem>>();
        // The groups are copied while holding their monitor, so the loop below works on a
        // snapshot. Changes made to result.packages after this point are not saved.
        synchronized (result.packages) {
            map.putAll(result.packages);
        }
        // Iterates over the snapshot's keys, so the loop is not affected if other code changes
        // result.packages at the same time.
        Set<String> pkgNameSet = map.keySet();
        ArrayList<ContentValues> dataSet = new ArrayList<ContentValues>();
        ArrayList<String> retainedFiles = new ArrayList<String>();
        for (String pkgName : pkgNameSet) {
            // dataSet and retainedFiles are reused for each package and cleared at the start of
            // each group.
            dataSet.clear();
            List<CleanItem> items = map.get(pkgName);
            if (items != null && !items.isEmpty()) {
                retainedFiles.clear();
                for (CleanItem item : items) {
                    // Every pathId is deleted before the inserts, so saving an id that already
                    // exists replaces its row instead of adding a second one.
                    retainedFiles.add(item.pathId);
                    // entries of this kind are only removed, not written back
                    if (item.ruleType == 3) {
                        continue;
                    }
                    ContentValues values = new ContentValues();
                    values.put("pathtype", Integer.valueOf(item.type));
                    values.put("pathid", item.pathId);
                    values.put("path", item.key);
                    values.put("cleantype", Integer.valueOf(item.mode));
                    values.put("cleanlevel", Integer.valueOf(item.cleanLevel));
                    values.put("pkgid", Long.valueOf(item.pkgId));
                    values.put("cleanadv", Integer.valueOf(item.cleanAdv));
                    values.put("cleanpro", Integer.valueOf(item.bundleArg));
                    // An empty descId is stored as null. The caller's item is changed as well.
                    if (TextUtils.isEmpty(item.descId)) {
                        item.descId = null;
                    }
                    values.put("langdesc", item.descId);
                    dataSet.add(values);
                }
                // A group whose items are all of ruleType 3 deletes its rules but inserts nothing,
                // so its package row stays as it was.
                if (!retainedFiles.isEmpty()) {
                    String sql = "(pathid in (" + InClauseBuilder.build(retainedFiles, true) + "))";
                    context.getContentResolver().delete(pathUri, sql, null);
                }
                if (!dataSet.isEmpty()) {
                    ContentValues[] insertData = dataSet.toArray(new ContentValues[dataSet.size()]);
                    // The package row is replaced only when bulkInsert returns a non-negative
                    // count. Because of the break, only the first pair matching this package name
                    // is written.
                    if (context.getContentResolver().bulkInsert(pathUri, insertData) >= 0) {
                        Iterator<Pair<String, String>> it = downloadedPkgs.iterator();
                        while (it.hasNext()) {
                            Pair<String, String> pair = it.next();
                            if (pkgName.equals(pair.first)) {
                                // Deleting before inserting keeps a single row per package name in
                                // pkgUri.
                                context.getContentResolver().delete(pkgUri, "pkg_name='" + (String) pair.first + "'", null);
                                ContentValues values2 = new ContentValues();
                                values2.put("pkg_name", (String) pair.first);
                                values2.put("pkg_version", (String) pair.second);
                                context.getContentResolver().insert(pkgUri, values2);
                                break;
                            }
                        }
                    }
                    dataSet.clear();
                }
            }
        }
        return true;
    }
}
