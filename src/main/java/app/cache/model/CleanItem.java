/*
 * Describes app cache locations and scans them into FileItem results. CachePath holds one location
 * (storage root, relative root, dir, subPath and a slash-separated regex pattern), and CleanItem
 * wraps it with a type, mode, package and display keys. buildItems produces the built-in items for
 * one package. scanItem turns an item into a FileItem by walking either a document tree (when
 * path.storageInfo is set) or the plain file system, reporting progress through ScanCallback and
 * checking Cancelable between steps. getTitle resolves display text through a content-provider
 * lookup cached in descCache, and the static flags read by buildItems must be set before it runs.
 */
package app.cache.model;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.clean.junk.BundleArgsKt;
import app.clean.scan.ScanType;

import app.fileindex.DocumentFileWrapper;
import app.cache.uri.IndexUris;
import app.cache.param.DocumentFiles;
import app.cache.param.ScanCallback;
import app.cache4.CacheScanner;
import app.cache4.Cancelable;
import app.storage.FileCleaner;
import app.storage.LocaleProvider;
import app.storage.PathUtils;
import app.storage.StoragePathUtils;
import app.storage.StorageSizeHelper;
import app.cache5.ExternalStorageItem;
import app.cache5.FileItem;
import media.index.MediaIndexer;

/**
 * One rule: where to look (path), how to scan it (type, mode) and how to label it (titleKey,
 * descId, pkgName). Instances are plain mutable holders whose public fields buildItems and
 * scanItem set directly.
 */
public class CleanItem {
    /**
     * Package names with hand-written rules in buildItems, addressed there by index rather than by
     * name. Only indices 0, 1, 2, 3, 5, 7, 8 and 9 get a branch, so reordering this array changes
     * which rule a package gets.
     */
    public static final String[] specialPackages = new String[]{
            "com.autonavi.xmgd.navigator",
            "com.autonavi.xmgd.navigator.keyboard",
            "com.tencent.mm",
            "com.miui.userbook",
            "com.android.updater",
            "com.kugou.android",
            "com.miui.player",
            "vStudio.Android.Camera360",
            "com.android.facelock",
            "com.ss.android.ugc.aweme",
            "com.ss.android.article.news",
            "com.ss.android.article.lite",
            "com.ss.android.ugc.live",
            "com.smile.gifmaker",
    };

    /**
     * One cache location. buildPath joins root, dir and subPath into a file path, and pattern
     * lists one regex per directory level below it, separated by '/'. When storageInfo is set,
     * scanItem resolves subPath from that document root instead of using file paths. If enabled is
     * false, scanItem skips the item.
     */
    public static class CachePath {
        public String root = null;
        public String dir = null;
        public String subPath = null;
        public String pattern = null;
        public MediaIndexer.Document storageInfo = null;
        public boolean enabled = false;

        /**
         * Parses a line of the form root+dir+subPath//pattern. The part before the first '//' is
         * split at its first two '+' signs, and the text after that '//' becomes the pattern; any
         * later '//' part is dropped. Example: "data+cache+img//.*jpg" gives root "data", dir
         * "cache", subPath "img" and pattern ".*jpg", while "kugou" gives root "kugou" with the
         * rest null.
         */
        public static CachePath parse(String line) {
            CachePath item = null;

            try {
                String s = new String(line.getBytes(), "utf-8");
                String[] split = s.split("//");

                if (null != split) {
                    item = new CachePath();
                    String[] spl = new String[3];
                    String l = split[0];
                    int pos = l.indexOf("+");
                    // Without '+', the whole part is trimmed and used as root. With '+', the root
                    // part is kept untrimmed and only dir is trimmed, while subPath keeps
                    // everything after the second '+', further '+' signs included.
                    if (pos == -1) {
                        spl[0] = l.trim();
                    } else {
                        spl[0] = l.substring(0, pos);
                        int pos2 = l.indexOf("+", pos + 1);
                        if (pos2 == -1) {
                            spl[1] = l.substring(pos + 1).trim();
                        } else {
                            spl[1] = l.substring(pos + 1, pos2).trim();
                            spl[2] = l.substring(pos2 + 1);
                        }
                    }
                    item.root = spl[0];
                    item.dir = spl[1];
                    item.subPath = spl[2];
                    // pattern stays null when the line has no '//'.
                    if (split.length >= 2) {
                        item.pattern = split[1];
                    }
                }
            } catch (Exception e) {
            }

            return item;
        }

        /**
         * Builds a path from extItem's root text (when en is given), then root with no separator,
         * then dir and subPath each after File.separatorChar. subPath is used only when dir is
         * non-empty. Example: rootPath "/sdcard/", root "app/x", dir "a" and subPath "b" give
         * "/sdcard/app/x/a/b". Returns null for a null item or an empty root.
         */
        public static String buildPath(CachePath item, ExternalStorageItem en) {
            if (null == item) {
                return null;
            }
            StringBuilder sb = new StringBuilder();

            if (TextUtils.isEmpty(item.root)) {
                return null;
            }
            // With en null, the result is only the relative path built from the item.
            if (null != en) {
                sb.append(en.rootPath);
            }
            sb.append(item.root);
            if (!TextUtils.isEmpty(item.dir)) {
                sb.append(File.separatorChar).append(item.dir);
                if (!TextUtils.isEmpty(item.subPath)) {
                    sb.append(File.separatorChar).append(item.subPath);
                }
            }

            return sb.toString();
        }
    }

    /**
     * Selects the scan branch in scanItem (101 to 104). Any other value yields a FileItem with
     * only its basic fields set.
     */
    public int type = -1;
    /**
     * Compared in equals together with mode and key.
     */
    public String tag = "-1";
    public String key = null; //路径key，用于表示item的唯一性
    /**
     * scanItem accepts only 1 and 2 and returns null for every other mode.
     */
    public int mode = 0;
    /**
     * Copied to FileItem.storage by scanItem.
     */
    public int storage = 0;
    public long size = 0;
    public int scope = 0;

    /**
     * Passed to createCleanProBundle on every progress report. Any value above 2 makes scanItem
     * return its FileItem unchecked, and items queued for deeper levels inherit it.
     */
    public int bundleArg = 0;

    /**
     * Display key that getTitle returns before any descId lookup.
     */
    public String titleKey = null;
    public String pkgName = null;
    /**
     * Looked up through the content provider by getTitle when titleKey is empty; it is also copied
     * to queued sub-items.
     */
    public String descId = null;
    public CachePath path = null;
    /**
     * Copied unchanged to the sub-items scanItem queues; nothing else in this class reads it.
     */
    public boolean deep = false;
    /**
     * Process-wide map from descId plus language tag to the resolved description, filled by
     * getTitle.
     */
    public static ConcurrentHashMap<String, String> descCache = new ConcurrentHashMap<String, String>();
    /**
     * buildItems adds the image-folder rule for specialPackages[2] only when wechatEnabled is true
     * and either scanDone is false or skipRecovery is true.
     */
    public static boolean wechatEnabled = false;
    public static boolean scanDone = false;
    public static boolean skipRecovery = false;

    public int order;

    // Rule columns kept as the loaders name them: pathid, pkgid, cleanadv and cleanlevel of the
    // local tables (their cleantype is mode), the rule status (3: no path, only removed), the
    // cloud rule's keys, and whether the package is on the whitelist.
    public String pathId;
    public long pkgId;
    public int cleanAdv;
    public int cleanLevel;
    public int ruleType;
    public boolean listed;
    public String primaryKey;
    public String secondaryKey;
    public boolean hashed;

    /**
     * Returns the built-in items for one package, or null for specialPackages[0] and [1] on
     * devices that fail the system-app and manufacturer test. The first item is always the
     * package's Android/data/<pkg>/cache folder, followed by any table entries for the package and
     * then the items of the special branch it matches. Every item has mode 1, scope 255 and an
     * enabled path.
     */
    public static List<CleanItem> buildItems(Context ctx, String pkg) {
        List<CleanItem> items = new ArrayList<CleanItem>();
        CleanItem item = null;

        // si may be null. In that case no item gets storageInfo, and scanItem uses the file-path
        // branch built from root.
        MediaIndexer.Document si = DocumentFiles.getStorageRoot(ctx);

        String path = null;
        item = new CleanItem();
        item.mode = 1;
        item.path = new CleanItem.CachePath();
        item.path.enabled = true;
        // subPath is the part below Android/data, which scanItem resolves segment by segment from
        // si; root repeats it under Android/data for the file-path branch. Example: pkg "a.b"
        // gives subPath "a.b/cache" and root "Android/data/a.b/cache".
        item.path.subPath = pkg + "/cache";
        item.path.root = "Android/data/" + item.path.subPath;
        if (null != si) {
            item.path.storageInfo = si;
        }
        item.scope = 255;
        item.pkgName = pkg;
        item.type = 101;
        items.add(item);

        item = null;

        // Set by the single-item branches below so the shared tail fills in scope, package and
        // type and adds that item.
        boolean mod = false;

        // Fixed table of extra folders per package. Each pair holds a path relative to the storage
        // root and the title key getTitle will return for it. A package missing from the table
        // gets no extra items.
        Map<String, List<Pair<String, String>>> all = new HashMap<String, List<Pair<String, String>>>();
        all.put("com.tencent.mtt", pairList(new Pair<String, String>("qqbrowser/.readertemp", "str_res_alis_data_cache")));
        all.put("com.baidu.searchbox", pairList(new Pair<String, String>("baidu/ime/.emoji", "str_res_alis_emoji_junk")));
        all.put("com.autonavi.minimap", pairList(new Pair<String, String>("autonavi/afpsplash", "str_res_alis_splash_image"),
                new Pair<String, String>("autonavi/cache/gif", "str_res_alis_dynamic_icon"),
                new Pair<String, String>("autonavi/routecommute/userguide", "str_res_alis_title_intro_image_cache"),
                new Pair<String, String>("autonavi/data/crosscache", "str_res_alis_default_cache_alias"),
                new Pair<String, String>("autonavi/alc", "str_res_alis_default_cache_alias")));
        all.put("com.youku.phone", pairList(new Pair<String, String>("youku/fonts", "str_res_alis_title_fast_cache"),
                new Pair<String, String>("android/data/com.youku.phone/files/1234_ad_assets_display", "str_res_alis_ad_cache"),
                new Pair<String, String>("android/data/com.youku.phone/files/youku/cachedata", "str_res_alis_default_cache_alias"),
                new Pair<String, String>("android/data/com.youku.phone/files/youku/hotstartad", "str_res_alis_splash_image")));
        all.put("com.jingdong.app.mall", pairList(new Pair<String, String>("android/data/com.jingdong.app.mall/files/tencent", "str_res_alis_account_cache")));
        all.put("com.tencent.news", pairList(new Pair<String, String>("android/data/com.tencent.news/files/online", "str_res_alis_log_file"),
                new Pair<String, String>("android/data/com.tencent.news/files/news_lottie", "str_res_alis_news_file"),
                new Pair<String, String>("android/data/com.tencent.news/files/gol4gol", "str_res_alis_log_file"),
                new Pair<String, String>("android/data/com.tencent.news/files/logo", "str_res_alis_image_cache")));
        all.put("com.kmxs.reader", pairList(new Pair<String, String>("kmxsreader/cache", "str_res_alis_default_cache_alias"),
                new Pair<String, String>("android/data/com.kmxs.reader/files/awcn_strategy", "str_res_alis_plugin_cache"),
                new Pair<String, String>("android/data/com.kmxs.reader/files/tbslog", "str_res_alis_log_file")));
        all.put("com.qukandian.video", pairList(new Pair<String, String>("android/data/com.qukandian.video/files/awcn_strategy", "str_res_alis_title_fast_cache")));
        all.put("com.tencent.karaoke", pairList(new Pair<String, String>("android/data/com.tencent.karaoke/files/hippy", "str_res_alis_icon_image"),
                new Pair<String, String>("android/data/com.tencent.karaoke/files/chorus_config", "str_res_alis_audio_cache")));
        all.put("com.duokan.reader", pairList(new Pair<String, String>("duokan/plugins", "str_res_alis_plugin_cache")));
        all.put("com.tencent.now", pairList(new Pair<String, String>("tencent/now/image", "str_res_alis_image_cache"),
                new Pair<String, String>("tencent/now/video", "str_res_alis_video_cache"),
                new Pair<String, String>("tencent/now/splash", "str_res_alis_splash_image"),
                new Pair<String, String>("tencent/now/offline/html5", "str_res_alis_web_cache"),
                new Pair<String, String>("tencent/now/offline", "str_res_alis_temp_files")));
        List<Pair<String, String>> paths = all.get(pkg);
        if (null != paths) {
            // Each table entry becomes a type 101 item with no storageInfo and no dir. scanItem
            // therefore builds its path from the storage root plus p.first and collects every file
            // below it.
            for (Pair<String, String> p : paths) {
                item = new CleanItem();
                item.mode = 1;
                item.path = new CleanItem.CachePath();
                item.path.enabled = true;
                item.path.root = p.first;
                item.scope = 255;
                item.pkgName = pkg;
                item.type = 101;
                item.titleKey = p.second;

                items.add(item);
            }
        }
        //三星自动定位数据
        path = specialPackages[0];
        // For specialPackages[0] or [1], the method returns null unless the package is a system
        // app and Build.MANUFACTURER matches the checked string, ignoring case. Returning null
        // drops the items already built, so callers must handle a null list.
        if (path.equals(pkg) || specialPackages[1].equals(pkg)) {
            //只针对三星
            if (StorageSizeHelper.isSystemApp(ctx, pkg) && Build.MANUFACTURER.equalsIgnoreCase("samsung")) {
                item = new CleanItem();
                item.mode = 1;
                item.path = new CleanItem.CachePath();
                item.path.enabled = true;
                item.path.root = "autonavidata50/mapdata/res";
                item.scope = 255;
                item.pkgName = pkg;
                item.type = 101;
                items.add(item);
            } else {
                return null;
            }
        } else if (specialPackages[2].equals(pkg)) {
            // specialPackages[2] gets five type 104 items. Four share one folder with single-level
            // patterns that split its .mp4 and .jpg files by whether the name starts with the
            // camera prefix; the fifth matches .amr files four levels down. Each has its own
            // bundleArg, so progress bundles can tell them apart.
            CleanItem item_camera = new CleanItem();
            item_camera.mode = 1;
            item_camera.bundleArg = 140;
            item_camera.path = new CleanItem.CachePath();
            item_camera.path.enabled = true;
            item_camera.path.root = "tencent/MicroMsg/weixin";
            item_camera.path.pattern = "wx_camera.*.mp4";
            item_camera.scope = 255;
            item_camera.pkgName = pkg;
            item_camera.type = 104;

            CleanItem item_video = new CleanItem();
            item_video.mode = 1;
            item_video.bundleArg = 139;
            item_video.path = new CleanItem.CachePath();
            item_video.path.enabled = true;
            item_video.path.root = "tencent/MicroMsg/weixin";
            // The negative lookahead rejects names that start with the camera prefix, so this item
            // and item_camera never count the same .mp4 file; the .jpg pair below splits the same
            // way.
            item_video.path.pattern = "(?!wx_camera).*.mp4";
            item_video.scope = 255;
            item_video.pkgName = pkg;
            item_video.type = 104;

            CleanItem item_image = new CleanItem();
            item_image.mode = 1;
            item_image.bundleArg = 141;
            item_image.path = new CleanItem.CachePath();
            item_image.path.enabled = true;
            item_image.path.root = "tencent/MicroMsg/weixin";
            item_image.path.pattern = "(?!wx_camera).*.jpg";
            item_image.scope = 255;
            item_image.pkgName = pkg;
            item_image.type = 104;

            CleanItem item_camera_image = new CleanItem();
            item_camera_image.mode = 1;
            item_camera_image.bundleArg = 142;
            item_camera_image.path = new CleanItem.CachePath();
            item_camera_image.path.enabled = true;
            item_camera_image.path.root = "tencent/MicroMsg/weixin";
            item_camera_image.path.pattern = "wx_camera.*.jpg";
            item_camera_image.scope = 255;
            item_camera_image.pkgName = pkg;
            item_camera_image.type = 104;

            CleanItem item_voic = new CleanItem();
            item_voic.mode = 1;
            item_voic.bundleArg = 144;
            item_voic.path = new CleanItem.CachePath();
            item_voic.path.enabled = true;
            // Both root and subPath are set, so this item is scanned through the document tree
            // when si is available and by file path otherwise.
            item_voic.path.root = "Android/data/com.tencent.mm/MicroMsg";
            item_voic.path.subPath = "com.tencent.mm" + "/MicroMsg";
            // Four levels: a 32-character folder, voice2, two two-character folders, then the .amr
            // entries. In the file branch the last level must be a file and the earlier levels
            // must be directories.
            item_voic.path.pattern = "[0-9a-za-z]{32}/voice2/\\w{2}/\\w{2}/.*.amr";
            item_voic.scope = 255;
            item_voic.pkgName = pkg;
            item_voic.type = 104;
            if (null != si) {
                item_voic.path.storageInfo = si;
            }
            //tassistant
            CleanItem item_tassistant = new CleanItem();
            item_tassistant.mode = 1;
            item_tassistant.path = new CleanItem.CachePath();
            item_tassistant.path.enabled = true;
            item_tassistant.path.root = "tencent/tassistant/apk";
            item_tassistant.scope = 255;
            item_tassistant.pkgName = pkg;
            item_tassistant.type = 101;
            item_tassistant.titleKey = "str_res_alis_app_junk";

            // This item and item_tassistant have type 101 and no pattern, so scanItem collects
            // their whole folder.
            CleanItem item_recovery = new CleanItem();
            item_recovery.mode = 1;
            item_recovery.path = new CleanItem.CachePath();
            item_recovery.path.enabled = true;
            item_recovery.path.root = "tencent/micromsg/recovery";
            item_recovery.scope = 255;
            item_recovery.pkgName = pkg;
            item_recovery.type = 101;
            item_recovery.titleKey = "str_res_alis_version_info";

            // item_2 matches every entry four levels under the image2 folders. It is built on
            // every call but added only under the static-flag condition below.
            CleanItem item_2 = new CleanItem();
            item_2.mode = 1;
            item_2.bundleArg = 131;
            item_2.path = new CleanItem.CachePath();
            item_2.path.enabled = true;
            item_2.path.root = "Android/data/com.tencent.mm/MicroMsg";
            item_2.path.subPath = "com.tencent.mm" + "/MicroMsg";
            if (null != si) {
                item_2.path.storageInfo = si;
            }
            item_2.path.pattern = "[0-9a-za-z]{32}/image2/\\w{2}/\\w{2}/.*.*";
            item_2.scope = 255;
            item_2.pkgName = pkg;
            item_2.type = 104;

            items.add(item_camera);
            items.add(item_video);
            items.add(item_image);
            items.add(item_camera_image);
            items.add(item_voic);
            items.add(item_tassistant);
            items.add(item_recovery);
            // Example: wechatEnabled true, scanDone true and skipRecovery false leave item_2 out.
            // Setting skipRecovery to true, or scanDone back to false, puts it back in.
            if (wechatEnabled && (!scanDone || skipRecovery)) {
                items.add(item_2);
            }
        } else if (specialPackages[3].equals(pkg)) {
            // This branch and the next three set only a path root; mod hands the item to the
            // shared tail at the end.
            item = new CleanItem();
            item.mode = 1;
            item.path = new CleanItem.CachePath();
            item.path.enabled = true;
            item.path.root = "miui/userbook";
            mod = true;
        } else if (specialPackages[5].equals(pkg)) {
            item = new CleanItem();
            item.mode = 1;
            item.path = new CleanItem.CachePath();
            item.path.enabled = true;
            item.path.root = "kugou/cache/default";
            mod = true;
        } else if (specialPackages[7].equals(pkg)) {
            item = new CleanItem();
            item.mode = 1;
            item.path = new CleanItem.CachePath();
            item.path.enabled = true;
            item.path.root = "Camera360/TempData/.sandbox";
            mod = true;
        } else if (specialPackages[8].equals(pkg)) {//face unlock
            item = new CleanItem();
            item.mode = 1;
            item.path = new CleanItem.CachePath();
            item.path.enabled = true;
            item.path.root = ".face";
            mod = true;
        } else if (specialPackages[9].equals(pkg)) {
            // Two type 101 items under the package's Android/data folder, built like the first
            // cache item: subPath serves the document branch and root the file branch.
            CleanItem item_videoad = new CleanItem();
            item_videoad.mode = 1;
            item_videoad.path = new CleanItem.CachePath();
            item_videoad.path.enabled = true;
            item_videoad.path.subPath = pkg + "/awemesplashcache";
            item_videoad.path.root = "Android/data/" + item_videoad.path.subPath;
            if (null != si) {
                item_videoad.path.storageInfo = si;
            }
            item_videoad.scope = 255;
            item_videoad.pkgName = pkg;
            item_videoad.type = 101;
            item_videoad.titleKey = "str_res_alis_ad_video";
            items.add(item_videoad);

            CleanItem item_splash = new CleanItem();
            item_splash.mode = 1;
            item_splash.path = new CleanItem.CachePath();
            item_splash.path.enabled = true;
            item_splash.path.subPath = pkg + "/splashcache";
            item_splash.path.root = "Android/data/" + item_splash.path.subPath;
            if (null != si) {
                item_splash.path.storageInfo = si;
            }
            item_splash.scope = 255;
            item_splash.pkgName = pkg;
            item_splash.type = 101;
            item_splash.titleKey = "str_res_alis_splash_cache";
            items.add(item_splash);
        }

        // item can still hold the last table entry here, which is already in the list. mod is true
        // only when a branch above replaced it, so nothing is added twice.
        if (mod) {
            if (null != item) {
                item.scope = 255;
                item.pkgName = pkg;
                item.type = 101;
                items.add(item);
            }
        }

        return items;
    }

    /**
     * Wraps the varargs in a new ArrayList, so callers may add to the returned list.
     */
    public static List<Pair<String, String>> pairList(Pair<String, String>... values) {
        return new ArrayList<Pair<String, String>>(Arrays.asList(values));
    }

    /**
     * Scans one item into a FileItem holding its matches, total size and display path. Returns
     * null when the item is disabled, has an empty root or a mode other than 1 or 2, or when its
     * location cannot be resolved. A set path.storageInfo means a document-tree walk filling
     * dev.records; otherwise a file walk fills dev.paths. extItem must not be null, since its
     * rootPath is read unconditionally.
     */
    public static FileItem scanItem(Context ctx, CleanItem item, ExternalStorageItem extItem, ScanCallback callback, BlockingQueue<CleanItem> recursiveQueue, ScanType scanType, Cancelable cancelable) {
        if (null == item.path || !item.path.enabled || TextUtils.isEmpty(item.path.root)) {
            return null;
        }
        if (item.mode != 1 && item.mode != 2) {
            return null;
        }

        FileItem dev = new FileItem();
        dev.description = item.pkgName;
        dev.level = item.type;
        dev.storage = item.storage;
        // bundleArg values up to 2 leave checked at the FileItem default; higher values start
        // unchecked.
        if (item.bundleArg > 2) {
            dev.checked = false;
        }
        // root starts as the storage root text. The 102 and 104 file branches strip it from
        // matched paths when queuing sub-items, with rname as the empty replacement.
        String root = extItem.rootPath;
        String rname = "";
        String path, tmp;
        String[] patterns = null;
        File f = null;

        // 101 collects every file under one folder. 102 and 104 walk a pattern level by level,
        // then scan what matches. 103 measures one path as a single entry. Other types fall
        // through and return dev with only the fields set above.
        switch (dev.level) {
            case 101:
                dev.found = true;
                // The document branch needs subPath: it is split on '/' and resolved from
                // storageInfo one segment at a time, and a missing segment ends the scan with
                // null.
                if (null != item.path.storageInfo) {
                    if (TextUtils.isEmpty(item.path.subPath)) {
                        return null;
                    }

                    String[] paths = item.path.subPath.split("/");
                    MediaIndexer.Document subInfo = CacheScanner.resolveSegments(item.path.storageInfo, paths, 0);
                    if (null == subInfo) {
                        return null;
                    }
                    path = subInfo.getRootPath().toString();
                    dev.displayPath = StoragePathUtils.INSTANCE.getResolver().getPath(ctx, path);

                    dev.records = new HashSet<FileItem.FileRecord>();
                    dev.size = 0;

                    long start = SystemClock.elapsedRealtime();
                    DocumentFileWrapper dirFile = DocumentFiles.INSTANCE.queryDocument(subInfo.getRootPath());

                    Set<FileItem.FileRecord> vas = dev.records;
                    int maxRevision = 0;
                    // dev, its record set and the callback are handed to scanDocumentTree, which
                    // walks the resolved folder for this branch.
                    FileCleaner.Companion.scanDocumentTree(dev, dirFile, vas, maxRevision, callback, item, scanType, cancelable);
                } else {
                    // File branch: buildPath prefixes extItem's root, and an empty result ends the
                    // scan.
                    path = CleanItem.CachePath.buildPath(item.path, extItem);
                    if (TextUtils.isEmpty(path)) {
                        return null;
                    }
                    dev.displayPath = path;
                    // Reassigning root here affects only this case, which queues no sub-items.
                    root = PathUtils.PathResolver.INSTANCE.normalizePath(path);
                    dev.rootPath = root;
                    Set<String> filters = dev.paths = new HashSet<String>();

                    // collectFiles fills dev.paths, the same set as filters. The loop below sums
                    // File.length over each entry and reports each one.
                    FileCleaner.Companion.collectFiles(root, filters, 0);

                    List<String> arr = new ArrayList<String>();
                    long dirSza;
                    File f1;
                    dev.size = 0L;

                    for (String str : dev.paths) {
                        arr.add(str);
                        f1 = new File(str);
                        dirSza = f1.length();
                        dev.size += dirSza;
                        if (null != callback) {
                            callback.onScanning(scanType, app.cache.param.ScanType.SDCARD_CACHE, 0, str, dirSza, BundleArgsKt.createCleanProBundle(item.bundleArg));
                        }
                    }
                }
                break;
            case 102:
                dev.found = true;
                if (null != item.path.storageInfo) {
                    if (TextUtils.isEmpty(item.path.subPath)) {
                        return null;
                    }
                    String[] paths = item.path.subPath.split("/");
                    MediaIndexer.Document subInfo = CacheScanner.resolveSegments(item.path.storageInfo, paths, 0);
                    if (null == subInfo) {
                        return null;
                    }
                    path = subInfo.getRootPath().toString();
                    // Each '/'-separated part is a regex for one level below the resolved folder.
                    patterns = item.path.pattern.split("/");
                    if (null == patterns || patterns.length == 0) {
                        return null;
                    }
                    // The display path is the readable folder, then '//', then the raw pattern,
                    // mirroring the separator CachePath.parse splits on.
                    dev.displayPath = StoragePathUtils.INSTANCE.getResolver().getPath(ctx, path) + "//" + item.path.pattern;
                    dev.records = new HashSet<FileItem.FileRecord>();
                    dev.size = 0;

                    Pattern p;
                    Matcher m;
                    int ppos = 0;
                    Uri pUri = subInfo.getRootPath();
                    ArrayList<Uri> dirFiles = new ArrayList<Uri>();
                    dirFiles.add(pUri);
                    ArrayList<Uri> tmpDirs = new ArrayList<Uri>();
                    // This is a breadth-first walk. dirFiles is the frontier, and each level keeps
                    // the children whose lowercased file name fully matches that level's regex.
                    // Once the frontier is empty, the remaining levels scan nothing. The loop
                    // stops as soon as cancelable.isActive() is true.
                    while (ppos < patterns.length && !cancelable.isActive()) {
                        p = Pattern.compile(patterns[ppos]);
                        tmpDirs.clear();
                        // Cancellation is checked per parent and again after each listing, so a
                        // cancel leaves a partial frontier.
                        for (Uri fileUri : dirFiles) {
                            if (cancelable.isActive()) {
                                break;
                            }
                            ArrayList<DocumentFileWrapper> afiles = (ArrayList<DocumentFileWrapper>) DocumentFiles.listChildren(fileUri);
                            if (afiles.size() > 0) {
                                if (cancelable.isActive()) {
                                    break;
                                }
                                for (DocumentFileWrapper dfu : afiles) {
                                    path = dfu.uri.toString();
                                    // The whole resolved path is lowercased before its last name
                                    // is taken. The regex itself is compiled as written, so an
                                    // uppercase letter in a pattern never matches here.
                                    String spath = StoragePathUtils.INSTANCE.getResolver().getPath(ctx, path).toLowerCase(Locale.US);
                                    m = p.matcher(new File(spath).getName());
                                    if (m.matches()) {
                                        tmpDirs.add(dfu.uri);
                                    }
                                }
                            }
                        }
                        dirFiles.clear();
                        dirFiles.addAll(tmpDirs);
                        ppos++;
                    }
                    long startTS = SystemClock.elapsedRealtime();
                    // Each match left after the last level is walked in full by scanDocumentTree
                    // into the same record set.
                    for (Uri str : dirFiles) {
                        if (cancelable.isActive()) {
                            break;
                        }
                        DocumentFileWrapper dfu = DocumentFiles.INSTANCE.queryDocument(str);
                        Set<FileItem.FileRecord> vas = dev.records;
                        FileCleaner.Companion.scanDocumentTree(dev, dfu, vas, 0, callback, item, scanType, cancelable);
                    }
                } else {
                    // File branch: the base folder must exist and the pattern must be non-empty
                    // before any walking starts.
                    path = CleanItem.CachePath.buildPath(item.path, extItem);
                    if (TextUtils.isEmpty(path)) {
                        return null;
                    }
                    String itemPattern = item.path.pattern;
                    if (!new File(path).exists()) {
                        return null;
                    }
                    if (TextUtils.isEmpty(itemPattern)) {
                        return null;
                    }
                    dev.displayPath = path + "//" + itemPattern;
                    patterns = itemPattern.split("/");
                    if (null == patterns || patterns.length == 0) {
                        return null;
                    }
                    ArrayList<String> oldFiles = new ArrayList<String>();
                    try {
                        String tmpPath = path;
                        oldFiles.add(tmpPath);
                        ArrayList<String> okDirs = new ArrayList<String>();
                        int ppos = 0;
                        String dir = null;
                        // oldFiles holds the parents for the current level. tmpPath grows by one
                        // pattern segment per level and is compiled as one regex against each
                        // child's full lowercased path. Example: path "/sd/app" and pattern
                        // "[0-9]{2}/img" give "/sd/app/[0-9]{2}" at level 0 and
                        // "/sd/app/[0-9]{2}/img" at level 1.
                        while (ppos < patterns.length && !cancelable.isActive()) {
                            tmpPath += File.separatorChar + patterns[ppos];
                            tmp = tmpPath.toLowerCase(Locale.US);
                            Pattern p = Pattern.compile(tmp);
                            // lastDeep marks the final level; only non-final levels may be split
                            // off to the queue.
                            boolean lastDeep = (ppos == patterns.length - 1);
                            okDirs.clear();
                            for (String str : oldFiles) {
                                if (cancelable.isActive()) {
                                    break;
                                }
                                // Progress is reported per parent folder with size 0 while
                                // walking.
                                if (null != callback) {
                                    callback.onScanning(scanType, app.cache.param.ScanType.SDCARD_CACHE, 0, str, 0L, BundleArgsKt.createCleanProBundle(item.bundleArg));
                                }
                                f = new File(str);
                                // Parents that no longer exist or are not folders are skipped.
                                if (!f.exists() || !f.isDirectory()) {
                                    continue;
                                }
                                // 这一级只匹配目录
                                String[] files = f.list(new FilenameFilter() {
                                    @Override
                                    public boolean accept(File dirF, String name) {
                                        File file = new File(dirF, name);
                                        if (!file.isDirectory()) {
                                            return false;
                                        }

                                        // Matching uses the child's absolute path, which includes
                                        // the parent text, so the regex must match from the
                                        // storage root down.
                                        String s = file.getAbsolutePath().toLowerCase(Locale.US);
                                        Matcher m = p.matcher(s);
                                        return (null != m && m.matches());
                                    }
                                });
                                if (null == files || files.length == 0) {
                                    continue;
                                }
                                //非最后一级且超过50个时，剩余的匹配交给递归队列
                                boolean rSubDir = false;
                                if (!lastDeep && files.length > 50) {
                                    rSubDir = true;
                                }
                                // newPatterns is the rest of the pattern after this level.
                                // Example: patterns a, b and c at ppos 0 give "b/c", and each
                                // matched folder becomes a new 102 item with that folder as root
                                // and "b/c" as its pattern.
                                String newPatterns = "";
                                if (rSubDir) {
                                    for (int j = ppos + 1; j < patterns.length; j++) {
                                        newPatterns += patterns[j];
                                        if (j != patterns.length - 1) {
                                            newPatterns += "/";
                                        }
                                    }
                                }
                                // Children are joined to the normalized parent path to form the
                                // next level's entries.
                                dir = PathUtils.PathResolver.INSTANCE.normalizePath(str);
                                for (int i = 0; i < files.length && !cancelable.isActive(); i++) {
                                    tmp = dir + files[i];
                                    if (null != callback) {
                                        callback.onScanning(scanType, app.cache.param.ScanType.SDCARD_CACHE, 0, files[i], 0L, BundleArgsKt.createCleanProBundle(item.bundleArg));
                                    }
                                    // A parent with more than 50 matches sends all of them to the
                                    // queue and none to okDirs, so they are not walked further in
                                    // this call.
                                    if (rSubDir) {
                                        CleanItem dItem = new CleanItem();
                                        dItem.mode = 1;
                                        dItem.bundleArg = item.bundleArg;
                                        dItem.path = new CleanItem.CachePath();
                                        dItem.path.enabled = true;
                                        // replace removes every occurrence of the storage root
                                        // text, making the queued root relative so buildPath can
                                        // prepend the root again when that item is scanned.
                                        dItem.path.root = tmp.replace(root, rname);
                                        dItem.path.pattern = newPatterns;
                                        dItem.scope = 255;
                                        dItem.pkgName = item.pkgName;
                                        dItem.type = 102;
                                        dItem.descId = item.descId;
                                        dItem.deep = item.deep;
                                        if (null != recursiveQueue) {
                                            recursiveQueue.add(dItem);
                                        }
                                    } else {
                                        okDirs.add(tmp);
                                    }
                                }
                            }
                            // An empty okDirs ends the walk with oldFiles empty, so the item
                            // reports no paths. This also happens when every parent's matches went
                            // to the queue.
                            oldFiles.clear();
                            if (okDirs.isEmpty()) {
                                break;
                            }
                            oldFiles.addAll(okDirs);

                            ppos++;
                        }
                    } catch (Exception e) {
                        // Any exception, including an invalid regex, drops all matches and leaves
                        // an empty result rather than null.
                        oldFiles.clear();
                    }

                    // Each final match is expanded by collectFiles into dev.paths. Every collected
                    // path is then sized with File.length and reported.
                    dev.paths = new HashSet<String>();
                    dev.size = 0L;
                    for (String str : oldFiles) {
                        if (cancelable.isActive()) {
                            break;
                        }
                        Set<String> filters = dev.paths;
                        FileCleaner.Companion.collectFiles(str, filters, 0);
                    }
                    for (String str : dev.paths) {
                        if (cancelable.isActive()) {
                            break;
                        }
                        long fileSize = new File(str).length();
                        dev.size += fileSize;
                        if (null != callback) {
                            callback.onScanning(scanType, app.cache.param.ScanType.SDCARD_CACHE, 0, str, fileSize, BundleArgsKt.createCleanProBundle(item.bundleArg));
                        }
                    }
                }
                break;
            case 103:
                // 103 treats the location as one entry: its total size is computed once, and it
                // yields a single record or path.
                String item_path;
                if (null != item.path.storageInfo) {
                    if (TextUtils.isEmpty(item.path.subPath)) {
                        return null;
                    }

                    String[] paths = item.path.subPath.split("/");
                    MediaIndexer.Document subInfo = CacheScanner.resolveSegments(item.path.storageInfo, paths, 0);
                    if (null == subInfo) {
                        return null;
                    }
                    String uriPath = subInfo.getRootPath().toString();
                    item_path = StoragePathUtils.INSTANCE.getResolver().getPath(ctx, uriPath);
                    dev.rootPath = item_path;

                    // computeSize receives dev, and the record below takes dev.lastModified as it
                    // stands after that call.
                    dev.size = FileCleaner.Companion.computeSize(DocumentFiles.INSTANCE.queryDocument(subInfo.getRootPath()), 0, dev);
                    dev.records = new HashSet<FileItem.FileRecord>();

                    long start = SystemClock.elapsedRealtime();
                    String[] info = StoragePathUtils.INSTANCE.getResolver().getPathParts(ctx, uriPath);
                    // The getPathParts results go into the record in the order 0, 2, 1, as the
                    // constructor takes them.
                    dev.records.add(new FileItem.FileRecord(uriPath, info[0], dev.size, dev.lastModified, info[2], info[1]));
                    dev.found = true;
                    dev.displayPath = item_path;

                    if (null != callback) {
                        callback.onScanning(scanType, app.cache.param.ScanType.SDCARD_CACHE, 0, item_path, dev.size, BundleArgsKt.createCleanProBundle(item.bundleArg));
                    }
                } else {
                    item_path = CleanItem.CachePath.buildPath(item.path, extItem);
                    if (TextUtils.isEmpty(item_path)) {
                        return null;
                    }
                    File sf = new File(item_path);

                    dev.rootPath = item_path;
                    Set<String> ksset = new HashSet<String>();
                    dev.paths = ksset;
                    ksset.add(sf.getAbsolutePath());
                    long tSpeceSz = FileCleaner.Companion.pathSize(item_path);
                    dev.size = tSpeceSz;
                    dev.found = true;
                    dev.displayPath = item_path;
                    // dev is filled before this check, but a missing path still returns null, so
                    // those values are discarded.
                    if (!sf.exists()) {
                        return null;
                    }
                    if (null != callback) {
                        callback.onScanning(scanType, app.cache.param.ScanType.SDCARD_CACHE, 0, item_path, tSpeceSz, BundleArgsKt.createCleanProBundle(item.bundleArg));
                    }
                }
                break;
            // 104 works like 102, but the final level matches files, and each match becomes one
            // entry sized as a whole instead of being expanded.
            case 104:
                dev.found = true;
                if (null != item.path.storageInfo) {
                    if (TextUtils.isEmpty(item.path.subPath)) {
                        return null;
                    }

                    String[] paths = item.path.subPath.split("/");
                    MediaIndexer.Document subInfo = CacheScanner.resolveSegments(item.path.storageInfo, paths, 0);
                    if (null == subInfo) {
                        return null;
                    }
                    path = subInfo.getRootPath().toString();
                    String itemPattern = item.path.pattern;
                    if (TextUtils.isEmpty(itemPattern)) {
                        return null;
                    }
                    patterns = itemPattern.split("/");
                    if (null == patterns || patterns.length == 0) {
                        return null;
                    }
                    dev.displayPath = StoragePathUtils.INSTANCE.getResolver().getPath(ctx, path) + "//" + item.path.pattern;
                    dev.records = new HashSet<FileItem.FileRecord>();
                    dev.size = 0;

                    Pattern p;
                    Matcher m;
                    int ppos = 0;
                    Uri pUri = subInfo.getRootPath();
                    ArrayList<Uri> dirFiles = new ArrayList<Uri>();
                    dirFiles.add(pUri);
                    ArrayList<Uri> tmpDirs = new ArrayList<Uri>();
                    // Same breadth-first level walk as the 102 document branch, except that
                    // cancellation is also checked per child.
                    while (ppos < patterns.length && !cancelable.isActive()) {
                        p = Pattern.compile(patterns[ppos]);
                        tmpDirs.clear();
                        for (Uri fileUri : dirFiles) {
                            if (cancelable.isActive()) {
                                break;
                            }
                            ArrayList<DocumentFileWrapper> afiles = (ArrayList<DocumentFileWrapper>) DocumentFiles.listChildren(fileUri);
                            if (afiles.size() > 0) {
                                for (DocumentFileWrapper dfu : afiles) {
                                    if (cancelable.isActive()) {
                                        break;
                                    }
                                    path = dfu.uri.toString();
                                    String spath = StoragePathUtils.INSTANCE.getResolver().getPath(ctx, path);
                                    // Only the name is lowercased here; the regex is compiled as
                                    // written.
                                    m = p.matcher(new File(spath).getName().toLowerCase(Locale.US));
                                    if (m.matches()) {
                                        tmpDirs.add(dfu.uri);
                                    }
                                }
                            }
                        }
                        dirFiles.clear();
                        dirFiles.addAll(tmpDirs);
                        ppos++;
                    }
                    long startTS = SystemClock.elapsedRealtime();
                    // Each final match gets one record sized by computeSize, with the time
                    // dev.lastModified holds after that call; dev.size is the sum over all
                    // matches.
                    for (Uri str : dirFiles) {
                        if (cancelable.isActive()) {
                            break;
                        }
                        path = str.toString();
                        DocumentFileWrapper dfu = DocumentFiles.INSTANCE.queryDocument(str);
                        long fsize = FileCleaner.Companion.computeSize(dfu, 0, dev);
                        long maxRevision = dev.lastModified;
                        StoragePathUtils.INSTANCE.getResolver().getPath(ctx, path);
                        String[] info = StoragePathUtils.INSTANCE.getResolver().getPathParts(ctx, path);
                        dev.records.add(new FileItem.FileRecord(path, info[0], fsize, maxRevision, info[2], info[1]));
                        if (null != callback) {
                            callback.onScanning(scanType, app.cache.param.ScanType.SDCARD_CACHE, 0, info[0], fsize, BundleArgsKt.createCleanProBundle(item.bundleArg));
                        }
                        dev.size += fsize;
                    }
                } else {
                    path = CleanItem.CachePath.buildPath(item.path, extItem);
                    if (TextUtils.isEmpty(path)) {
                        return null;
                    }
                    String itemPattern = item.path.pattern;
                    if (!new File(path).exists()) {
                        return null;
                    }
                    if (TextUtils.isEmpty(itemPattern)) {
                        return null;
                    }
                    dev.displayPath = path + "//" + itemPattern;
                    patterns = itemPattern.split("/");
                    if (null == patterns || patterns.length == 0) {
                        return null;
                    }
                    ArrayList<String> oldFiles = new ArrayList<String>();
                    try {
                        String tmpPath = path;
                        oldFiles.add(tmpPath);
                        ArrayList<String> okDirs = new ArrayList<String>();
                        int ppos = 0;
                        String dir = null;
                        // Same level walk as in the 102 file branch: tmpPath gains one segment per
                        // level and is compiled as a regex over each child's full lowercased path.
                        while (ppos < patterns.length && !cancelable.isActive()) {
                            tmpPath += File.separatorChar + patterns[ppos];
                            tmp = tmpPath.toLowerCase(Locale.US);
                            Pattern p = Pattern.compile(tmp);
                            boolean lastDeep = (ppos == patterns.length - 1);
                            okDirs.clear();
                            for (String str : oldFiles) {
                                if (cancelable.isActive()) {
                                    break;
                                }
                                if (null != callback) {
                                    callback.onScanning(scanType, app.cache.param.ScanType.SDCARD_CACHE, 0, str, 0L, BundleArgsKt.createCleanProBundle(item.bundleArg));
                                }
                                f = new File(str);
                                if (!f.exists() || !f.isDirectory()) {
                                    continue;
                                }
                                // 最后一级匹配文件，其余匹配目录
                                String[] files = f.list(new FilenameFilter() {
                                    @Override
                                    public boolean accept(File dirF, String name) {
                                        File file = new File(dirF, name);
                                        if (!lastDeep) {
                                            if (!file.isDirectory()) {
                                                return false;
                                            }
                                        } else {
                                            if (!file.isFile()) {
                                                return false;
                                            }
                                        }

                                        String s = file.getAbsolutePath().toLowerCase(Locale.US);
                                        Matcher m = p.matcher(s);
                                        return (null != m && m.matches());
                                    }
                                });
                                if (null == files || files.length == 0) {
                                    continue;
                                }
                                //非最后一级且超过50个时，剩余的匹配交给递归队列
                                boolean rSubDir = false;
                                if (!lastDeep && files.length > 50) {
                                    rSubDir = true;
                                }
                                String newPatterns = "";
                                if (rSubDir) {
                                    for (int j = ppos + 1; j < patterns.length; j++) {
                                        newPatterns += patterns[j];
                                        if (j != patterns.length - 1) {
                                            newPatterns += "/";
                                        }
                                    }
                                }
                                dir = PathUtils.PathResolver.INSTANCE.normalizePath(str);
                                for (int i = 0; i < files.length && !cancelable.isActive(); i++) {
                                    tmp = dir + files[i];
                                    if (null != callback) {
                                        callback.onScanning(scanType, app.cache.param.ScanType.SDCARD_CACHE, 0, files[i], 0L, BundleArgsKt.createCleanProBundle(item.bundleArg));
                                    }
                                    if (rSubDir) {
                                        // Queued items keep type 104, so the rest of the pattern
                                        // is walked the same way when they are scanned.
                                        CleanItem dItem = new CleanItem();
                                        dItem.mode = 1;
                                        dItem.bundleArg = item.bundleArg;
                                        dItem.path = new CleanItem.CachePath();
                                        dItem.path.enabled = true;
                                        dItem.path.root = tmp.replace(root, rname);
                                        dItem.path.pattern = newPatterns;
                                        dItem.scope = 255;
                                        dItem.pkgName = item.pkgName;
                                        dItem.type = 104;
                                        dItem.descId = item.descId;
                                        dItem.deep = item.deep;
                                        if (null != recursiveQueue) {
                                            recursiveQueue.add(dItem);
                                        }
                                    } else {
                                        okDirs.add(tmp);
                                    }
                                }
                            }
                            // As in 102, an empty okDirs, whether from no matches or because
                            // everything was queued, ends the walk with an empty result.
                            oldFiles.clear();
                            if (okDirs.isEmpty()) {
                                break;
                            }
                            oldFiles.addAll(okDirs);

                            ppos++;
                        }
                    } catch (Exception e) {
                        oldFiles.clear();
                    }

                    dev.paths = new HashSet<String>();
                    dev.size = 0L;

                    // The final matches are added as they are; pathSize gives each one's size, and
                    // dev.size holds the total.
                    for (String str : oldFiles) {
                        if (cancelable.isActive()) {
                            break;
                        }
                        dev.paths.add(str);
                        long fileSize = FileCleaner.Companion.pathSize(str);
                        if (null != callback) {
                            callback.onScanning(scanType, app.cache.param.ScanType.SDCARD_CACHE, 0, str, fileSize, BundleArgsKt.createCleanProBundle(item.bundleArg));
                        }
                        dev.size += fileSize;
                    }
                }
                break;
        }

        return dev;
    }


    /**
     * Equal when tag, mode and key match, where TextUtils.equals treats two nulls as equal. Path,
     * type, package and size are ignored.
     */
    @Override
    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }

        CleanItem item = (CleanItem) o;
        if (!TextUtils.equals(item.tag, tag)) {
            return false;
        }
        if (item.mode != mode) {
            return false;
        }
        if (!TextUtils.equals(item.key, key)) {
            return false;
        }

        return true;
    }

    /**
     * Returns Object's default text, not the field values.
     */
    @Override
    public String toString() {
        return super.toString();
    }

    /**
     * Resolves display text in this order: titleKey if set; the default alias key when descId or
     * the locale tag is empty; a cached or queried description for descId in that language; the
     * row whose desc_lang is "xx"; and finally the default alias key.
     */
    public String getTitle(Context ctx) {
        String retText = titleKey;
        if (!TextUtils.isEmpty(retText)) {
            return retText;
        }
        if (TextUtils.isEmpty(descId)) {
            retText = "str_res_alis_default_cache_alias";
            return retText;
        }

        String lang = LocaleProvider.getTag();
        if (TextUtils.isEmpty(lang)) {
            retText = "str_res_alis_default_cache_alias";
            return retText;
        }

        // The cache key is descId followed directly by the tag. Example: descId "d7" and tag "en"
        // give "d7en".
        String key = descId + lang;
        String tmp = descCache.get(key);
        if (!TextUtils.isEmpty(tmp)) {
            retText = tmp;
            return retText;
        }
        String descLang, descText;

        // Rows come from the cache-rule provider's query_desc path, filtered by desc_id. A missing
        // column leaves descLang or descText null.
        Uri u = Uri.withAppendedPath(IndexUris.getCacheRuleUri(), "query_desc");
        String where = "(desc_id = ?)";
        String[] whereArgs = new String[]{descId};
        Cursor cOld = null;
        try {
            cOld = ctx.getContentResolver().query(u, null, where, whereArgs, null);
            if (cOld != null && cOld.moveToFirst()) {
                do {
                    descLang = null;
                    int stateColumn = cOld.getColumnIndex("desc_lang");
                    if (stateColumn > -1) {
                        descLang = cOld.getString(stateColumn);
                    }
                    descText = null;
                    stateColumn = cOld.getColumnIndex("desc_text");
                    if (stateColumn > -1) {
                        descText = cOld.getString(stateColumn);
                    }
                    // An exact language match is cached and returned at once; the finally block
                    // still closes the cursor.
                    if (lang.equals(descLang)) {
                        descCache.put(descId + descLang, descText);
                        return descText;
                    }
                    // A "xx" row is kept as the fallback; if several exist, the last one read
                    // wins.
                    if ("xx".equals(descLang)) {
                        tmp = descText;
                    }
                } while (cOld.moveToNext());
            }
        } catch (Throwable e) {
        } finally {
            if (cOld != null) {
                try {
                    cOld.close();
                } catch (Throwable e) {
                }
                cOld = null;
            }
        }

        // The fallback is cached under the requested language, so later calls for the same tag
        // skip the query. Query errors are swallowed and end up here or at the default key.
        if (!TextUtils.isEmpty(tmp)) {
            descCache.put(descId + lang, tmp);
            retText = tmp;
            return retText;
        }

        // Also reached when no row matched and no "xx" row existed. The default key is not cached,
        // so such calls query again each time.
        retText = "str_res_alis_default_cache_alias";
        return retText;

    }

}
