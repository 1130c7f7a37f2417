/*
 * Finds leftover files on external-storage roots from stored and cloud rules and groups them into
 * FileItem entries for a clean-up list. scan() starts one background thread that runs scanRoots,
 * and so scanRoot, over every root and stores the lists in the shared cache. Meanwhile the calling
 * thread runs directory, regex-path, ResidualScanner3 and dynamic rule passes per root. It then
 * waits up to five seconds on the latch and merges both sides by name. Every rule goes through
 * collectItem, then dispatchByType, then processRule, scanDirectory or scanSubdirs, and ends in
 * addPath, which adds paths and sizes. Loops check the running flag and stop early once it is
 * false.
 */
package app.clean.scan2;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.cache.param.ScanCallback;
import app.cache.db.DatabaseReader;
import app.cache5.ExternalStorageItem;
import app.cache5.FileItem;
import app.model2.RemoteConfig;
import app.model2.LanguageLabel;
import app.storage.DbPathProvider;
import app.storage.Base64Encoder;
import app.storage.DigestUtils;
import app.storage.FileCleaner;
import app.storage.PathUtils;
import app.clean.scan.ScanType;

public class ResidualScanner2 {
    /**
     * Background results per root, keyed by root path. scanRoots writes it from the worker thread
     * and scan reads it after the wait, so each access locks on the map itself.
     */
    public HashMap<String, List<FileItem>> cache = new HashMap<>();
    /**
     * Receives every rule list the passes produce. scan clears it before starting the background
     * thread.
     */
    public ConcurrentLinkedQueue<RemoteConfig> pending;
    /**
     * Non-null while a background pass is alive. The thread sets it back to null itself, so a scan
     * issued during that time reuses the running thread instead of starting a second one.
     */
    public Thread scanThread = null;
    /**
     * Guards the check-and-create of scanThread so concurrent scans cannot both start a thread.
     */
    public final Object lock = new Object();
    /**
     * Latches of the scans waiting for the background pass. When the thread finishes it wakes each
     * one and empties the set.
     */
    public Set<Base64Encoder> callbacks = new HashSet<>();
    /**
     * Set true at the start of scan and false at its end. Every loop here, and the ScanCache
     * cancel check, reads it to stop early.
     */
    public volatile boolean running = false;

    public ResidualScanner2() {
        this.pending = new ConcurrentLinkedQueue<>();
    }

    /**
     * Passed to ScanCache in scanRoot as its cancel check, so the cloud expansion stops once
     * running is false.
     */
    private boolean isRunning() {
        return running;
    }

    /**
     * Adds a rule's paths to parent. When names is given, each child of rule.filePath is added unless
     * its name is the last segment of a subtitle label. Sub rules are handled by kind. Without sub
     * rules, a rule with dirs adds nothing.
     */
    public final void processRule(RemoteConfig rule, List<FileItem> extras, FileItem parent, ScanRequest request, List<String> names) {
        // Only the dispatchByType case for resCode 3 with package names passes names, and those
        // are the children of rule.filePath.
        if (names != null && names.size() > 0) {
            HashSet<String> ignores = new HashSet<>();
            if (rule.subtitles != null) {
                for (RemoteConfig.Entry entry : rule.subtitles) {
                    // lastIndexOf gives -1 when there is no slash, so substring(0) keeps the whole
                    // label. For example, "a/b/cache" yields "cache" and "cache" stays "cache".
                    int iOf = entry.label.lastIndexOf("/");
                    ignores.add(entry.label.substring(iOf + 1));
                }
            }
            for (String name : names) {
                if (!ignores.contains(name)) {
                    // The child name is appended to filePath as given, and the result is
                    // normalized before it is added with the rule's cleanType.
                    addPath(PathUtils.PathResolver.INSTANCE.normalizePath(rule.filePath + name), parent, rule, rule.cleanType);
                }
            }
        }
        // With sub rules, the rule's own path is added only in the type-6 case marked below.
        // Otherwise each sub rule contributes on its own terms.
        if (rule.children != null && !rule.children.isEmpty()) {
            ArrayList<String> paths = new ArrayList<>();
            boolean fullPath = false;
            for (RemoteConfig rule2 : rule.children) {
                // A sub rule with entries adds each entry's source to the same parent. The entry's
                // own type decides in addPath whether the source is kept.
                if (rule2.subtitles != null && !rule2.subtitles.isEmpty()) {
                    for (RemoteConfig.Entry item2 : rule2.subtitles) {
                        if (!(item2.type == 1 || item2.type == 3)) {
                            paths.add(item2.source);
                        }
                        addPath(item2.source, parent, rule2, item2.type);
                    }
                    continue;
                }
                // A sub rule that has its own children is routed again by its resCode and still
                // fills the same parent item.
                if (rule2.children != null && !rule2.children.isEmpty()) {
                    dispatchByType(rule2, extras, parent, request);
                    continue;
                }
                // A sub rule with both labels and package names becomes a separate item in extras
                // through collectItem instead of merging into the parent.
                if (rule2.labelMap != null && !rule2.labelMap.isEmpty()
                        && rule2.pkgNames != null && !rule2.pkgNames.isEmpty()) {
                    collectItem(rule2, extras, request);
                    continue;
                }
                // In a type-6 rule with labels, a sub rule that resolves to the same label as its
                // parent marks the parent's own path for adding after the loop.
                if (rule.labelMap != null && !rule.labelMap.isEmpty()
                        && rule.resolvePath().equals(rule2.resolvePath()) && rule.resCode == 6) {
                    fullPath = true;
                    continue;
                }
                // Any other sub rule adds its own filePath with its own cleanType.
                addPath(rule2.filePath, parent, rule2, rule2.cleanType);
            }
            // only a matching sub rule of a type-6 rule adds the rule's own path
            if (!fullPath || rule.resCode != 6) {
                return;
            }
        } else {
            // A leaf rule that has dirs text adds nothing.
            if (!TextUtils.isEmpty(rule.dirs)) {
                return;
            }
            // A leaf rule with entries walks its directory through scanSubdirs instead of adding
            // the directory as a whole.
            if (rule.subtitles != null && !rule.subtitles.isEmpty()) {
                String srcPath = rule.filePath;
                scanSubdirs(rule.subtitles, srcPath, rule, parent);
                return;
            }
        }
        // Reached by a leaf rule without dirs or entries, or by a type-6 rule whose matching sub
        // rule set fullPath.
        addPath(rule.filePath, parent, rule, rule.cleanType);
    }

    /**
     * Runs scanRoot for each root in order and stores each result, which can be null, under the
     * root path. The put locks cache2 because scan reads the map from the calling thread. The loop
     * stops between roots once running is false.
     */
    public final void scanRoots(Context context, List<ExternalStorageItem> items, HashMap<String, List<FileItem>> cache2, ScanRequest request, ScanCallback callback, ScanType type) {
        if (items == null) {
            return;
        }
        for (ExternalStorageItem item : items) {
            if (!this.running) {
                break;
            }
            List<FileItem> list = scanRoot(context, item, request);
            synchronized (cache2) {
                cache2.put(item.rootPath, list);
            }
        }
    }

    /**
     * Scans all roots and returns level-5 items in items and every other item, merged by name, in
     * extra. roots are exclusion strings: collectItem drops a rule whose package keys or repkgs
     * patterns match them, and regex sections whose tags equal one are removed.
     */
    public ScanResult2 scan(Context context, List<ExternalStorageItem> items, List<String> roots, Base64Encoder latch, ScanCallback callback, ScanType type) {
        ScanResult2 result = new ScanResult2();
        // With nothing to scan, both lists are the same empty list and neither the flag nor the
        // thread is touched.
        if (items == null || roots == null || roots.isEmpty()) {
            result.extra = new ArrayList<>(0);
            result.items = result.extra;
            return result;
        }
        // Must be set before the thread starts, or its loops would exit at once.
        this.running = true;
        // Registered before the thread can finish, so the latch is woken even if the background
        // pass ends quickly. The lock is needed because the thread iterates and clears this set.
        synchronized (this.callbacks) {
            this.callbacks.add(latch);
        }
        ScanRequest request = new ScanRequest();
        request.paths = roots;
        request.pathIds = new HashSet<>();
        // Each non-empty root is turned into a numeric key, and keys of zero are skipped. Keys are
        // stored as decimal strings because collectItem compares them with rule.pkgNames strings.
        for (String path : roots) {
            if (!TextUtils.isEmpty(path)) {
                long id = DigestUtils.resolver.pkgKey(path);
                if (id != 0L) {
                    request.pathIds.add(String.valueOf(id));
                }
            }
        }
        SparseArray<Set<String>> array = null;
        // Builds a map from suffix id to a set of extensions split on "|". For example, the row
        // (3, "jpg|png") becomes 3 -> {jpg, png}. scanDirectory uses it to exclude file types.
        String fileName = DbPathProvider.cfmSpec.resolve(context);
        if (!TextUtils.isEmpty(fileName)) {
            DatabaseReader reader = new DatabaseReader(context, fileName);
            SparseArray<Set<String>> suffixMap = new SparseArray<>();
            Cursor cursor = null;
            try {
                cursor = reader.query("select _id, suffix from suffixquery", null);
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        int nameIndex = cursor.getColumnIndex("_id");
                        int id2 = nameIndex > -1 ? cursor.getInt(nameIndex) : 0;
                        int nameIndex2 = cursor.getColumnIndex("suffix");
                        String suffix = nameIndex2 > -1 ? cursor.getString(nameIndex2) : null;
                        // If the suffix column is missing, the split fails, the read ends through
                        // the catch below, and earlier rows are kept.
                        suffixMap.put(id2, new HashSet<>(Arrays.asList(suffix.split("\\|"))));
                    } while (cursor.moveToNext());
                }
            } catch (Throwable ignored) {
                // keeps whatever was read before the failure
            }
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Throwable ignored) {
                }
            }
            // Runs after the catch, so the reader is closed even when the query failed.
            reader.close();
            array = suffixMap;
        }
        // Stays null when no database name resolves. scanDirectory then adds nothing.
        request.suffixMap = array;
        this.pending.clear();
        synchronized (this.lock) {
            // Only the first caller creates the thread. A later caller just waits on its own
            // latch, which it has already registered.
            if (this.scanThread == null) {
                this.scanThread = new Thread("residual-scan") {
                    @Override
                    public void run() {
                        try {
                            // Any error in the background pass is swallowed. The steps below still
                            // run, so waiting scans are always woken.
                            ResidualScanner2.this.scanRoots(context, items, ResidualScanner2.this.cache, request, callback, type);
                            ScanCache.flush(context);
                        } catch (Throwable ignored) {
                        }
                        // Cleared before the latches are woken, so a scan that runs afterwards
                        // creates a fresh thread.
                        ResidualScanner2.this.scanThread = null;
                        synchronized (ResidualScanner2.this.callbacks) {
                            for (Base64Encoder waiting : ResidualScanner2.this.callbacks) {
                                // Each latch is woken while holding its monitor, the same monitor
                                // scan holds around waitFor.
                                synchronized (waiting) {
                                    waiting.wakeUp();
                                }
                            }
                            ResidualScanner2.this.callbacks.clear();
                        }
                    }
                };
                // Emptied only when a new thread is created, so results from an earlier run do not
                // mix with this one.
                synchronized (this.cache) {
                    this.cache.clear();
                }
                this.scanThread.start();
            }
        }
        // Foreground lists: others gets directory rules, keyword gets regex-path rules, path gets
        // ResidualScanner3 rules and children gets dynamic rules. combined merges them after the
        // wait.
        ResidualScanner3 resolver = new ResidualScanner3();
        HashMap<String, List<FileItem>> extraItems = new HashMap<>();
        ArrayList<FileItem> keyword = new ArrayList<>();
        ArrayList<FileItem> path = new ArrayList<>();
        ArrayList<FileItem> others = new ArrayList<>();
        ArrayList<FileItem> children = new ArrayList<>();
        ArrayList<FileItem> combined = new ArrayList<>();
        // Maps a fixed label to a folder. A later root with the same folder replaces the earlier
        // one, so only the last root's folder is kept per label.
        HashMap<String, File> extraFiles = new HashMap<>();
        for (ExternalStorageItem item : items) {
            if (!this.running) {
                break;
            }
            // Two fixed folders are checked under each root. The ones that exist are reported
            // later as separate level-5 items if their size is nonzero.
            String libPath = item.rootPath + "/Tencent/tbs";
            File libFile = new File(libPath);
            if (libFile.exists()) {
                extraFiles.put("腾讯X5浏览器SDK", libFile);
            }
            String libPath2 = item.rootPath + "/tencent/MidasPay";
            File libFile2 = new File(libPath2);
            if (libFile2.exists()) {
                extraFiles.put("Midas安装包", libFile2);
            }
            ResidualScanner scanner = new ResidualScanner();
            String[] folders = FileCleaner.cache.listNames(new File(item.rootPath));
            if (!this.running) {
                break;
            }
            String[] listed = folders;
            // One retry of the root listing when the first attempt returns null.
            if (listed == null) {
                listed = FileCleaner.cache.listNames(new File(item.rootPath));
            }
            List items2 = null;
            if (listed != null) {
                // Maps the hashed form of each top-level folder name back to the real name, so
                // loadByDirs can match hashed rule keys to actual folders.
                HashMap<String, String> folderMap = new HashMap<>();
                for (int i = 0; i < listed.length; i++) {
                    if (listed[i] != null) {
                        folderMap.put(DigestUtils.resolver.hashDir(listed[i]), listed[i]);
                    }
                }
                items2 = scanner.loadByDirs(context, item, folderMap);
            }
            // Gets null when the root could not be listed.
            List<RemoteConfig> directoryItems = scanner.expandResiduals(context, item, items2);
            if (!this.running) {
                break;
            }
            if (directoryItems == null) {
                directoryItems = new ArrayList<>();
            }
            // Directory rules go into pending and are collected into others. others is used only
            // when the background pass gives nothing.
            this.pending.addAll(directoryItems);
            for (RemoteConfig item2 : directoryItems) {
                if (!this.running) {
                    break;
                }
                collectItem(item2, others, request);
            }
            if (!this.running) {
                break;
            }
            // The regex-path table is read again for each root. Each row pairs a regpath (key) and
            // its repkgs text (value) with a rule built from the joined pathquery columns.
            ArrayList<RegexEscape.KeyValue> rows = new ArrayList<>();
            Cursor cursor2 = null;
            DatabaseReader reader2 = null;
            try {
                String fileName2 = DbPathProvider.cfmSpec.resolve(context);
                reader2 = new DatabaseReader(context, fileName2);
                // The left join keeps regex rows without a pathquery match. Their rule fields then
                // stay at the 0 or null defaults set below.
                cursor2 = reader2.query("select regpathquery.regpath,regpathquery.repkgs as rrepkgs,pathquery.* from regpathquery left join pathquery on regpathquery.pathid=pathquery.pathid", null);
                if (cursor2 != null && cursor2.moveToFirst()) {
                    do {
                        RegexEscape.KeyValue row = new RegexEscape.KeyValue();
                        row.value = null;
                        int nameIndex3 = cursor2.getColumnIndex("rrepkgs");
                        if (nameIndex3 > -1) {
                            row.value = cursor2.getString(nameIndex3);
                        }
                        row.key = null;
                        int nameIndex4 = cursor2.getColumnIndex("regpath");
                        if (nameIndex4 > -1) {
                            row.key = cursor2.getString(nameIndex4);
                        }
                        row.config = new RemoteConfig();
                        row.config.pathId = 0;
                        int nameIndex5 = cursor2.getColumnIndex("pathid");
                        if (nameIndex5 > -1) {
                            row.config.pathId = cursor2.getInt(nameIndex5);
                        }
                        row.config.name = null;
                        int nameIndex6 = cursor2.getColumnIndex("dir");
                        if (nameIndex6 > -1) {
                            row.config.name = cursor2.getString(nameIndex6);
                        }
                        row.config.resCode = 0;
                        int nameIndex7 = cursor2.getColumnIndex("rescode");
                        if (nameIndex7 > -1) {
                            row.config.resCode = cursor2.getInt(nameIndex7);
                        }
                        row.config.cleanType = 0;
                        int nameIndex8 = cursor2.getColumnIndex("cleantype");
                        if (nameIndex8 > -1) {
                            row.config.cleanType = cursor2.getInt(nameIndex8);
                        }
                        row.config.size = 0;
                        int nameIndex9 = cursor2.getColumnIndex("contenttype");
                        if (nameIndex9 > -1) {
                            // The contenttype column is stored in size. dispatchByType reads 101
                            // there as the marker for level 5.
                            row.config.size = cursor2.getInt(nameIndex9);
                        }
                        row.config.cleanAdv = 0;
                        int nameIndex10 = cursor2.getColumnIndex("cleanadv");
                        if (nameIndex10 > -1) {
                            row.config.cleanAdv = cursor2.getInt(nameIndex10);
                        }
                        row.config.dirs = null;
                        int nameIndex11 = cursor2.getColumnIndex("dirs");
                        if (nameIndex11 > -1) {
                            row.config.dirs = cursor2.getString(nameIndex11);
                        }
                        row.config.langNameAlert = null;
                        int nameIndex12 = cursor2.getColumnIndex("langnamealert");
                        if (nameIndex12 > -1) {
                            row.config.langNameAlert = cursor2.getString(nameIndex12);
                        }
                        row.config.cleanTime = 0;
                        int nameIndex13 = cursor2.getColumnIndex("cleantime");
                        if (nameIndex13 > -1) {
                            row.config.cleanTime = cursor2.getInt(nameIndex13);
                        }
                        row.config.normalize();
                        rows.add(row);
                    } while (cursor2.moveToNext());
                }
            } catch (Exception ignored) {
                // keeps the rows read before the failure
            } finally {
                if (cursor2 != null) {
                    try {
                        cursor2.close();
                    } catch (Throwable ignored) {
                    }
                }
                if (reader2 != null) {
                    try {
                        reader2.close();
                    } catch (Throwable ignored) {
                    }
                }
            }
            // Each regpath becomes a filter with one item per directory level. The whole regpath
            // is also kept as name for the final full-path match.
            String root = item.rootPath;
            ArrayList<RegexEscape.ResultFilter> filters = new ArrayList<>();
            if (!rows.isEmpty()) {
                for (RegexEscape.KeyValue item3 : rows) {
                    String regPath = item3.key;
                    String remain = regPath;
                    RegexEscape.ResultFilter filter = null;
                    // every "/"-separated part except the last becomes one filter segment
                    while (true) {
                        int last = remain.length() - 1;
                        int index = remain.indexOf('/');
                        // Splitting stops when there is no slash, when the slash is first, or when
                        // it is within the last two characters, and the rest stays as one final
                        // segment. For example, "a/bb/ccc" gives "a", "bb", "ccc", while "x/y"
                        // stays "x/y".
                        if (index <= 0 || index >= last - 1) {
                            break;
                        }
                        String segment = remain.substring(0, index);
                        remain = remain.substring(index + 1);
                        if (filter == null) {
                            filter = new RegexEscape.ResultFilter();
                            filter.items = new ArrayList<>();
                            filter.name = regPath;
                            // The row's repkgs text, split on "+", becomes the tag templates
                            // filled in from regex groups below.
                            String[] t = item3.value.split("\\+");
                            ArrayList<String> tags = new ArrayList<>();
                            if (t != null && t.length > 0) {
                                Collections.addAll(tags, t);
                            }
                            filter.tags = tags;
                        }
                        RegexEscape.FilterItem filterItem = new RegexEscape.FilterItem();
                        filterItem.value = segment;
                        // A segment with regex special characters is flagged, and the walk then
                        // matches it as a pattern against directory listings instead of as a
                        // literal child name.
                        filterItem.negate = RegexEscape.containsSpecialChars(segment);
                        filter.items.add(filterItem);
                    }
                    // A regpath that was not split still gets a one-item filter.
                    if (filter == null) {
                        filter = new RegexEscape.ResultFilter();
                        filter.items = new ArrayList<>();
                        filter.name = regPath;
                        String[] t = item3.value.split("\\+");
                        ArrayList<String> tags = new ArrayList<>();
                        if (t != null && t.length > 0) {
                            Collections.addAll(tags, t);
                        }
                        filter.tags = tags;
                    }
                    RegexEscape.FilterItem filterItem2 = new RegexEscape.FilterItem();
                    filterItem2.negate = RegexEscape.containsSpecialChars(remain);
                    filterItem2.value = remain;
                    filter.items.add(filterItem2);
                    // The raw repkgs text is kept as suffix next to the tags.
                    filter.config = item3.config;
                    filter.suffix = item3.value;
                    filters.add(filter);
                }
            }
            ArrayList<RegexEscape.SectionInfo> resultInfos = new ArrayList<>();
            ArrayList<File> matched = new ArrayList<>();
            ArrayList<File> files = new ArrayList<>();
            // Each filter walks down from the root one level per item. The frontier of files is
            // replaced by that level's matches, and the walk ends early if the frontier empties.
            for (RegexEscape.ResultFilter filter3 : filters) {
                if (filter3.items == null || filter3.items.isEmpty()) {
                    continue;
                }
                matched.clear();
                files.clear();
                for (int level = 0; level < filter3.items.size(); level++) {
                    if (level == 0) {
                        files.add(new File(root));
                    }
                    RegexEscape.FilterItem fi = filter3.items.get(level);
                    if (!fi.negate) {
                        for (File file : files) {
                            File target = new File(file, fi.value);
                            if (!target.exists()) {
                                // A frontier entry without the literal child is skipped, and the
                                // other entries go on.
                                continue;
                            }
                            matched.add(target);
                        }
                    } else {
                        // Compiled once per level. matches() needs the whole lowercased name to
                        // fit the pattern.
                        Matcher matcher = Pattern.compile(fi.value).matcher("");
                        for (File file2 : files) {
                            // Only existing entries that are not plain files are listed.
                            if (!file2.isFile() && file2.exists()) {
                                String[] subs;
                                if (level == 0) {
                                    // Level 0 reuses the root listing taken earlier, including
                                    // its retry.
                                    subs = listed;
                                } else {
                                    subs = FileCleaner.cache.listNames(file2);
                                }
                                if (subs != null && subs.length > 0) {
                                    for (int j = 0; j < subs.length; j++) {
                                        matcher.reset(subs[j].toLowerCase(Locale.US));
                                        if (matcher.matches()) {
                                            matched.add(new File(file2, subs[j]));
                                        }
                                    }
                                }
                            }
                        }
                    }
                    files.clear();
                    files.addAll(matched);
                    matched.clear();
                    if (files.isEmpty()) {
                        break;
                    }
                }
                if (!files.isEmpty()) {
                    // Each survivor must also match the full regpath, anchored under the root's
                    // absolute path. Its capture groups fill the tag templates.
                    String patternString = filter3.name;
                    Matcher matcher2 = Pattern.compile(new File(root, patternString).getAbsolutePath()).matcher("");
                    ArrayList<RegexEscape.SectionInfo> infos = new ArrayList<>();
                    for (File file3 : files) {
                        RegexEscape.SectionInfo info = new RegexEscape.SectionInfo();
                        String path2 = file3.getAbsolutePath();
                        info.lines = new ArrayList<>();
                        info.name = path2;
                        matcher2.reset(path2);
                        if (matcher2.matches()) {
                            int count = matcher2.groupCount();
                            if (filter3.tags != null && !filter3.tags.isEmpty()) {
                                // "{n}" in a tag stands for group n + 1 of the path pattern
                                for (String item4 : filter3.tags) {
                                    for (int j2 = 1; j2 <= count; j2++) {
                                        // For example, the tag "x.{0}" with group 1 "foo" becomes
                                        // "x.foo". The group text is inserted literally, and a
                                        // group that did not take part gives "".
                                        String groupText = matcher2.group(j2);
                                        item4 = item4.replaceAll("\\{" + (j2 - 1) + "\\}", Matcher.quoteReplacement(groupText == null ? "" : groupText));
                                    }
                                    info.lines.add(item4);
                                }
                            }
                        }
                        // Each section gets its own copy of the rule read for this row.
                        info.config = filter3.config.clone();
                        infos.add(info);
                    }
                    resultInfos.addAll(infos);
                }
            }
            // Removes any section with a tag line equal to one of the exclusion strings.
            if (!resultInfos.isEmpty()) {
                Iterator<RegexEscape.SectionInfo> it3 = resultInfos.iterator();
                while (it3.hasNext()) {
                    List<String> group = it3.next().lines;
                    if (group != null) {
                        for (String entry : group) {
                            if (roots.contains(entry)) {
                                it3.remove();
                                break;
                            }
                        }
                    }
                }
            }
            // Collects label entries by id across all sections of this root, so fillLabels handles
            // them in one call.
            HashMap<Long, List<LanguageLabel>> extras = new HashMap<>();
            ArrayList<RemoteConfig> matchedRules = new ArrayList<>();
            for (RegexEscape.SectionInfo info2 : resultInfos) {
                RemoteConfig rule = info2.config;
                // url becomes the path below the root. For example, root "/sdcard" and section
                // "/sdcard/a/b" give filePath "/sdcard/a/b" and url "/a/b".
                rule.filePath = PathUtils.PathResolver.INSTANCE.normalizePath(info2.name);
                rule.url = info2.config.filePath.substring(root.length());
                if (rule.labelMap != null && !rule.labelMap.isEmpty()) {
                    for (LanguageLabel child : rule.labelMap.values()) {
                        List<LanguageLabel> list4 = extras.get(child.id);
                        if (list4 == null) {
                            list4 = new ArrayList<>();
                            extras.put(child.id, list4);
                        }
                        list4.add(child);
                    }
                }
                matchedRules.add(info2.config);
            }
            ResidualScanner.fillLabels(context, extras);
            this.pending.addAll(matchedRules);
            for (RemoteConfig item5 : matchedRules) {
                if (!this.running) {
                    break;
                }
                collectItem(item5, keyword, request);
            }
            if (!this.running) {
                break;
            }
            // ResidualScanner3 reuses the root listing. Its rules are collected into path and not
            // added to pending.
            List<RemoteConfig> resolved = resolver.scan(context, item, listed);
            if (resolved != null && !resolved.isEmpty()) {
                for (RemoteConfig item6 : resolved) {
                    if (!this.running) {
                        break;
                    }
                    collectItem(item6, path, request);
                }
            }
            if (!this.running) {
                break;
            }
            // Dynamic rules are added to pending and collected into children.
            List<RemoteConfig> dynamic = scanner.scan(context, item);
            if (dynamic != null && !dynamic.isEmpty()) {
                this.pending.addAll(dynamic);
                for (RemoteConfig item7 : dynamic) {
                    if (!this.running) {
                        break;
                    }
                    collectItem(item7, children, request);
                }
            }
        }
        // Waits at most 5000 ms, and only if the thread was still set at this point. After a
        // timeout, roots that were not finished simply have no cache entry.
        if (this.scanThread != null) {
            synchronized (latch) {
                latch.waitFor(5000L);
            }
        }
        // Reads under the cache lock because the background thread may still be writing after a
        // timeout.
        for (ExternalStorageItem item8 : items) {
            synchronized (this.cache) {
                if (this.cache.get(item8.rootPath) != null) {
                    extraItems.put(item8.rootPath, this.cache.get(item8.rootPath));
                }
            }
            if (extraItems.get(item8.rootPath) != null) {
                combined.addAll(extraItems.get(item8.rootPath));
            }
        }
        // Directory-rule items are a fallback used only when no root produced background results,
        // for example when the wait timed out or every scanRoot returned null.
        if (combined.isEmpty()) {
            combined.addAll(others);
        }
        combined.addAll(keyword);
        combined.addAll(path);
        combined.addAll(children);
        HashMap<String, FileItem> fileMap = new HashMap<>();
        HashMap<String, FileItem> filterMap = new HashMap<>();
        for (FileItem entry : combined) {
            // Entries smaller than 10 bytes are dropped.
            if (entry.size < 10L) {
                continue;
            }
            // Level-5 entries are keyed by displayName, so a later one replaces an earlier one. An
            // empty path is filled from displayName.
            if (entry.level == 5) {
                if (TextUtils.isEmpty(entry.path)) {
                    entry.path = entry.displayName;
                }
                filterMap.put(entry.displayName, entry);
                continue;
            }
            // items with the same name are merged into the first one
            FileItem existing = fileMap.get(entry.name);
            if (existing == null) {
                fileMap.put(entry.name, entry);
                continue;
            }
            // Sizes are summed and path sets joined. For example, two "Cache" items of 100 and 50
            // become one item of 150 holding both sets.
            existing.paths.addAll(entry.paths);
            existing.size += entry.size;
        }
        if (result.items == null) {
            result.items = new ArrayList<>();
        }
        // Fixed folders with a nonzero total size become level-5 entries with priority -1. They
        // replace any entry in filterMap with the same absolute path.
        for (String key : extraFiles.keySet()) {
            File localFile = extraFiles.get(key);
            long size = FileCleaner.cache.sizeOf(localFile, 0);
            if (size > 0L) {
                FileItem extraItem = new FileItem();
                extraItem.name = key;
                // the group label the result list (ScanItem.buildItem) reads
                extraItem.mimeType = key;
                String absolutePath = localFile.getAbsolutePath();
                extraItem.displayName = absolutePath;
                extraItem.title = absolutePath;
                extraItem.path = absolutePath;
                HashSet<String> extraPaths = new HashSet<>();
                extraItem.paths = extraPaths;
                extraPaths.add(extraItem.displayName);
                extraItem.size = size;
                extraItem.priority = -1;
                extraItem.level = 5;
                filterMap.put(extraItem.displayName, extraItem);
            }
        }
        result.items.addAll(filterMap.values());
        if (result.extra == null) {
            result.extra = new ArrayList<>();
        }
        result.extra.addAll(fileMap.values());
        // Clearing the flag also makes a background thread that is still running stop its loops.
        this.running = false;
        return result;
    }

    /**
     * Skips the rule if any of its package names is among the request's root keys, or if any
     * repkgs pattern matches a root. A rule that resolves to a label becomes one item that
     * dispatchByType fills. That item is kept only if it gained paths. A rule without a label is
     * replaced by its sub rules, each collected on its own.
     */
    public final void collectItem(RemoteConfig rule, List<FileItem> list, ScanRequest request) {
        if (!this.running) {
            return;
        }
        TreeSet<String> keywords = rule.pkgNames;
        if (keywords != null) {
            Set<String> idSet = request.pathIds;
            for (String key : keywords) {
                if (idSet.contains(key)) {
                    return;
                }
            }
        }
        String rootPath = rule.repkgs;
        if (rootPath != null && ScanRequest.matches(request, rootPath)) {
            return;
        }
        String label = rule.resolvePath();
        if (!TextUtils.isEmpty(label)) {
            FileItem summary = new FileItem();
            summary.name = label;
            summary.mimeType = label;
            summary.checked = false;
            // displayName and title both show the rule's directory, while name and mimeType carry
            // the label used for grouping.
            summary.displayName = summary.title = rule.filePath;
            // dispatchByType may also append other items to list, through processRule and
            // collectItem, before this summary is added.
            dispatchByType(rule, list, summary, request);
            if (summary.paths != null && !summary.paths.isEmpty()) {
                list.add(summary);
            }
        } else if (rule.children != null && !rule.children.isEmpty()) {
            for (RemoteConfig subRule : rule.children) {
                if (!this.running) {
                    return;
                }
                collectItem(subRule, list, request);
            }
        }
    }

    /**
     * Walks dir recursively and adds every file whose extension is not in the union of the suffix
     * sets named by the ids in rule.suffixInfo. For example, suffixInfo "3|5" with 3 -> {jpg} and
     * 5 -> {tmp} skips .jpg and .tmp files. Nothing happens without a suffix map, without
     * suffixInfo, or when the listing is empty.
     */
    public final void scanDirectory(RemoteConfig rule, FileItem item, File dir, SparseArray<Set<String>> suffixMap) {
        String[] fileNames = FileCleaner.cache.listNames(dir);
        if (fileNames != null && fileNames.length != 0 && suffixMap != null && !TextUtils.isEmpty(rule.suffixInfo)) {
            String[] exts = rule.suffixInfo.split("\\|");
            HashSet<String> exclusionSet = new HashSet<>();
            for (String ext : exts) {
                if (!TextUtils.isEmpty(ext)) {
                    try {
                        // An id that is not numeric, or that has no set in the map, throws here
                        // and is skipped.
                        exclusionSet.addAll(suffixMap.get(Integer.valueOf(ext).intValue()));
                    } catch (Exception ignored) {
                    }
                }
            }
            for (String fileName : fileNames) {
                File target = new File(dir, fileName);
                if (target.isFile()) {
                    String absolutePath = target.getAbsolutePath();
                    int dotIndex = absolutePath.lastIndexOf('.');
                    // A file without a dot after the first character is not added. Extensions are
                    // compared exactly as written, with case kept.
                    if (dotIndex > 0 && !exclusionSet.contains(absolutePath.substring(dotIndex + 1))) {
                        addPath(target.getAbsolutePath(), item, rule, rule.cleanType);
                    }
                } else {
                    scanDirectory(rule, item, new File(dir, fileName), suffixMap);
                }
            }
        }
    }

    /**
     * Adds path and its size to the item for types 1 and 3, and for type 4 only when the rule has
     * suffixInfo. A rule with a nonzero uninCleanTime adds nothing. paths is a set, but the size
     * is added on every call.
     */
    public final void addPath(String path, FileItem item, RemoteConfig rule, int type) {
        if (rule.uninCleanTime != 0) {
            return;
        }
        switch (type) {
            case 1:
            case 3:
                if (item.paths == null) {
                    item.paths = new HashSet<>();
                }
                item.paths.add(path);
                item.size += FileCleaner.cache.pathSize(path);
                return;
            case 4:
                if (!TextUtils.isEmpty(rule.suffixInfo)) {
                    if (item.paths == null) {
                        item.paths = new HashSet<>();
                    }
                    item.paths.add(path);
                    item.size += FileCleaner.cache.pathSize(path);
                }
                return;
            default:
                return;
        }
    }

    /**
     * Background pass for one root. Rules loaded for the root's folder names are expanded level by
     * level into existing child directories, then filled in from a second lookup of the new paths.
     * Returns null when no rules load, when the pass is cancelled at the start, or when any new
     * path is missing from the lookup. Otherwise returns the items collected from the expanded
     * rules.
     */
    public final List<FileItem> scanRoot(Context context, ExternalStorageItem item, ScanRequest filter) {
        // The cancel check reads running, so clearing the flag stops the loading and expansion
        // loops.
        ScanCache scanCache = new ScanCache(() -> isRunning());
        File root = new File(item.rootPath);
        String[] names = FileCleaner.cache.listNames(root);
        if (names == null) {
            names = FileCleaner.cache.listNames(new File(item.rootPath));
        }
        ArrayList<RemoteConfig> cloudConfigs = null;
        if (names != null) {
            HashMap<String, String> cloudMap = new HashMap<>();
            HashSet<String> ignoreMap = new HashSet<>();
            for (int i = 0; i < names.length; i++) {
                // cloudMap holds hashed names while ignoreMap holds the plain names that
                // loadConfigs is given.
                cloudMap.put(DigestUtils.resolver.hashDir(names[i]), names[i]);
                ignoreMap.add(names[i]);
            }
            ArrayList<RemoteConfig> arrayList = new ArrayList<>();
            HashMap<String, RemoteConfig> loaded = scanCache.loadConfigs(context, ignoreMap, -1L);
            if ((scanCache.cancelCheck == null || scanCache.cancelCheck.isActive()) && loaded != null && !loaded.isEmpty()) {
                for (String key : loaded.keySet()) {
                    RemoteConfig item2 = loaded.get(key);
                    if (item2 == null) {
                        // A null rule aborts scanRoot. scanRoots does not catch it, so the
                        // thread's catch ends the whole background pass.
                        throw new RuntimeException("no cloud item for " + key);
                    }
                    if (item2.resCode != 7) {
                        arrayList.add(item2);
                    }
                }
                cloudConfigs = arrayList;
            }
        }
        if (cloudConfigs != null && !cloudConfigs.isEmpty()) {
            List<RemoteConfig> remove = new ArrayList<>(cloudConfigs);
            HashSet<String> added = new HashSet<>();
            // expands the rules level by level while the cloud knows every new path
            while (!remove.isEmpty() && (scanCache.cancelCheck == null || scanCache.cancelCheck.isActive())) {
                ArrayList<RemoteConfig> arrayList2 = new ArrayList<>();
                Iterator<RemoteConfig> iterator = remove.iterator();
                HashMap<String, String> segments = new HashMap<>();
                while (iterator.hasNext()) {
                    RemoteConfig item3 = iterator.next();
                    // Rules with resCode 7 are detached from their parent and not expanded.
                    if (item3.resCode == 7) {
                        if (item3.parent != null && item3.parent.children != null) {
                            item3.parent.children.remove(item3);
                        }
                        continue;
                    }
                    if (TextUtils.isEmpty(item3.url)) {
                        throw new RuntimeException("rule.url is empty " + item3);
                    }
                    // The rule's url is joined to the root, so the url must begin with a separator
                    // for the path to be right.
                    String fullPath = item3.filePath = PathUtils.PathResolver.INSTANCE.normalizePath(item.rootPath + item3.url);
                    String relPath = item3.url;
                    segments.clear();
                    // segments maps the hashed form of each url part back to the real part, so
                    // PathSegments.join can turn hashed child keys into real names.
                    String[] relSegments = relPath.split("/");
                    if (relSegments != null && relSegments.length > 0) {
                        for (int i2 = 0; i2 < relSegments.length; i2++) {
                            segments.put(DigestUtils.resolver.hashDir(relSegments[i2]), relSegments[i2]);
                        }
                    }
                    // For a url of fewer than two parts, the directory's children are also added,
                    // so keys one level down can resolve.
                    if (relSegments.length < 2) {
                        String[] children = FileCleaner.cache.listNames(new File(fullPath));
                        if (children != null && children.length > 0) {
                            for (int i3 = 0; i3 < children.length; i3++) {
                                segments.put(DigestUtils.resolver.hashDir(children[i3]), children[i3]);
                            }
                        }
                    }
                    if (item3.dirList != null && !item3.dirList.isEmpty()) {
                        for (String childName : item3.dirList) {
                            if (".".equals(childName) || "..".equals(childName)) {
                                continue;
                            }
                            RemoteConfig item22 = new RemoteConfig();
                            // Child keys are built by rule kind. resCode 5 uses toStorageKey of
                            // url/child. Other urls of up to two parts become H(x)+H(y)+child for
                            // url "x/y", with H being hashDir. Longer urls become
                            // toStorageKey(url)/child.
                            if (item3.resCode == 5) {
                                item22.name = PathUtils.PathResolver.INSTANCE.toStorageKey(item3.url + "/" + childName);
                            } else {
                                String str2 = item3.url;
                                String[] names2 = str2.split("/");
                                if (names2 != null && names2.length != 0) {
                                    StringBuilder sb = new StringBuilder();
                                    if (names2.length <= 2) {
                                        for (int i4 = 0; i4 < names2.length; i4++) {
                                            if (i4 != 0) {
                                                sb.append("+");
                                            }
                                            sb.append(DigestUtils.resolver.hashDir(names2[i4]));
                                        }
                                        sb.append("+");
                                    } else {
                                        sb.append(PathUtils.PathResolver.INSTANCE.toStorageKey(str2));
                                        sb.append("/");
                                    }
                                    childName = sb.append(childName).toString();
                                }
                                item22.name = childName;
                            }
                            item22.parent = item3;
                            String matches = ResidualScanner.PathSegments.parse(item22.name).join(segments);
                            // An empty join means the key could not be resolved from segments, and
                            // the child is dropped.
                            if (!TextUtils.isEmpty(matches)) {
                                item22.url = matches;
                                item22.filePath = PathUtils.PathResolver.INSTANCE.normalizePath(item.rootPath + matches);
                                RemoteConfig parentRule = item22.parent;
                                if (parentRule.children == null) {
                                    parentRule.children = new ArrayList<>();
                                }
                                // Only children that exist on disk are attached to the parent,
                                // queued for the next level and recorded for the lookup.
                                if (new File(item22.filePath).exists()) {
                                    added.add(item22.url);
                                    item22.parent.children.add(item22);
                                    arrayList2.add(item22);
                                }
                            }
                        }
                    }
                    // Entries that already have a label are kept as they are. Others get label and
                    // source from their dir, and are removed when the dir cannot be resolved or
                    // the path does not exist.
                    if (item3.subtitles != null && !item3.subtitles.isEmpty()) {
                        Iterator<RemoteConfig.Entry> it2 = item3.subtitles.iterator();
                        while (it2.hasNext()) {
                            RemoteConfig.Entry entry = it2.next();
                            if (!TextUtils.isEmpty(entry.label)) {
                                continue;
                            }
                            if (TextUtils.isEmpty(entry.dir)) {
                                throw new RuntimeException("subdirs for " + item3.name + " is illegal");
                            }
                            String matches2 = ResidualScanner.PathSegments.parse(entry.dir).join(segments);
                            entry.label = matches2;
                            entry.source = PathUtils.PathResolver.INSTANCE.normalizePath(item.rootPath + matches2);
                            if (!TextUtils.isEmpty(matches2)) {
                                entry.filePath = PathUtils.PathResolver.INSTANCE.normalizePath(item.rootPath + matches2);
                                if (new File(entry.filePath).exists()) {
                                    continue;
                                }
                            }
                            it2.remove();
                        }
                    }
                }
                // One lookup for every new url on this level. If any url is missing, the whole
                // root's result becomes null.
                Map<String, RemoteConfig> updated = scanCache.loadConfigs(context, added, -1L);
                if (updated == null || !updated.keySet().containsAll(added)) {
                    cloudConfigs = null;
                    break;
                }
                // Copies the looked-up fields into each new child. parent, url and filePath set
                // during expansion are kept.
                for (RemoteConfig item4 : arrayList2) {
                    RemoteConfig source = updated.get(item4.url);
                    item4.pathId = source.pathId;
                    item4.name = source.name;
                    item4.resCode = source.resCode;
                    item4.cleanType = source.cleanType;
                    item4.size = source.size;
                    item4.cleanAdv = source.cleanAdv;
                    item4.dirs = source.dirs;
                    item4.pkgs = source.pkgs;
                    item4.repkgs = source.repkgs;
                    item4.langNameAlert = source.langNameAlert;
                    item4.labelMap = source.labelMap;
                    item4.subdirs = source.subdirs;
                    item4.cleanTime = source.cleanTime;
                    item4.suffixInfo = source.suffixInfo;
                    item4.uninCleanTime = source.uninCleanTime;
                    item4.subFlag = source.subFlag;
                    item4.dirList = source.dirList;
                    item4.subtitles = source.subtitles;
                    item4.pkgNames = source.pkgNames;
                }
                // The children found on this level are expanded in the next round, until a level
                // finds none.
                remove = arrayList2;
            }
            if (cloudConfigs != null) {
                for (RemoteConfig ignored : cloudConfigs) {
                    if (scanCache.cancelCheck != null && !scanCache.cancelCheck.isActive()) {
                        break;
                    }
                }
            }
        } else {
            cloudConfigs = null;
        }
        if (cloudConfigs == null) {
            return null;
        }
        // Expanded rules are added to pending and collected into the returned list.
        this.pending.addAll(cloudConfigs);
        ArrayList<FileItem> dependent = new ArrayList<>();
        for (RemoteConfig item5 : cloudConfigs) {
            if (!this.running) {
                break;
            }
            collectItem(item5, dependent, filter);
        }
        return dependent;
    }

    /**
     * A child that some entry's source starts with is walked into once and not added; any other
     * child is added once, with the first entry type that adds it. An entry with a null source
     * always goes deeper.
     */
    public final void scanSubdirs(List<RemoteConfig.Entry> subs, String dir, RemoteConfig rule, FileItem item) {
        String[] children = FileCleaner.cache.listNames(new File(dir));
        if (children != null && children.length > 0) {
            for (String str : children) {
                // Paths are built with "/", so sources must use the same form for the startsWith
                // test to match.
                String subPath = dir + "/" + str;
                boolean inside = false;
                boolean deeper = false;
                for (RemoteConfig.Entry sub : subs) {
                    if (sub.source == null) {
                        deeper = true;
                    } else if (sub.source.startsWith(subPath)) {
                        inside = true;
                    }
                }
                if (inside || deeper) {
                    scanSubdirs(subs, subPath, rule, item);
                }
                if (inside) {
                    continue;
                }
                for (RemoteConfig.Entry sub : subs) {
                    // Each entry with a source gets a try until the path is in the item's set. An
                    // entry whose type addPath does not keep leaves the next entry to try.
                    if (sub.source != null && (item.paths == null || !item.paths.contains(subPath))) {
                        addPath(subPath, item, rule, sub.type);
                    }
                }
            }
        }
    }

    /**
     * Routes a rule by resCode. For 2 and 3, level is 5 when size, the contenttype column, is 101,
     * and 14 otherwise. cleanType 1 or 3 goes to processRule and cleanType 4 goes to
     * scanDirectory. For 6, level is always 5, and processRule runs only when size is 101. Other
     * codes leave the item without paths, so collectItem drops it.
     */
    public final void dispatchByType(RemoteConfig rule, List<FileItem> list, FileItem item, ScanRequest request) {
        switch (rule.resCode) {
            case 2:
            case 3:
                if (rule.size == 101) {
                    item.level = 5;
                } else {
                    item.level = 14;
                }
                switch (rule.cleanType) {
                    case 1:
                    case 3:
                        if (rule.pkgNames != null && rule.pkgNames.size() > 0 && rule.resCode == 3
                                && (rule.cleanType == 3 || rule.cleanType == 1)) {
                            File file = new File(rule.filePath);
                            String[] subs = FileCleaner.cache.listNames(file);
                            // Passes the directory's children as names, or null when it cannot be
                            // listed, in which case processRule skips the per-child step.
                            processRule(rule, list, item, request, subs == null ? null : Arrays.asList(subs));
                            return;
                        }
                        processRule(rule, list, item, request, null);
                        return;
                    case 4:
                        scanDirectory(rule, item, new File(rule.filePath), request.suffixMap);
                        return;
                    default:
                        return;
                }
            case 6:
                item.level = 5;
                if (rule.size == 101) {
                    processRule(rule, list, item, request, null);
                }
                return;
            default:
                return;
        }
    }

    /**
     * paths holds the exclusion strings, pathIds their nonzero numeric keys as strings, and
     * suffixMap the suffix sets from the database, or null.
     */
    public static class ScanRequest {
        public List<String> paths;
        public Set<String> pathIds;
        public SparseArray<Set<String>> suffixMap;

        /** True when any comma-separated pattern in {@code b} matches one of the request's paths. */
        public static boolean matches(ScanRequest request, String b) {
            if (!TextUtils.isEmpty(b)) {
                for (String regex : b.split(",")) {
                    if (!TextUtils.isEmpty(regex)) {
                        // Patterns are compiled on each call and must match a whole path. For
                        // example, b = "a.*,b" with paths ["abc"] returns true on the first
                        // pattern. Empty pieces such as those in ",," are skipped.
                        Matcher m = Pattern.compile(regex).matcher("");
                        for (String path : request.paths) {
                            m.reset(path);
                            if (m.matches()) {
                                return true;
                            }
                        }
                    }
                }
            }
            return false;
        }
    }

    /**
     * items holds level-5 entries, including the fixed folders, and extra holds all other entries
     * merged by name.
     */
    public static class ScanResult2 {
        public List<FileItem> items;
        public List<FileItem> extra;
    }
}
