/*
 * Finds leftover app directories on external storage and builds a tree of cleanup configurations
 * for them from the pathquery, langname and pkgresidual tables. scan decodes a list of candidate
 * directory names and keeps those that exist under the storage root. It loads their pathquery rows
 * by hashed storage key, then hands them to expandResiduals. That method walks the tree one level
 * per pass, querying child rows by path id or by hashed name and turning hashed paths back into
 * real paths with buildDirMap and PathSegments. It then fills label texts and package-name sets in
 * batched queries over shared id indexes.
 */
package app.clean.scan2;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.Base64;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import app.cache.db.DatabaseReader;
import app.cache5.ExternalStorageItem;
import app.model2.LanguageLabel;
import app.model2.RemoteConfig;
import app.model2.RemoteConfig.Entry;
import app.storage.DbPathProvider;
import app.storage.DigestUtils;
import app.storage.FileCleaner;
import app.storage.InClauseBuilder;
import app.storage.PathUtils;
import app.storage.StringUtils;

public class ResidualScanner {
    /**
     * A path split into segments, where the first two segments are keys that join resolves to real
     * directory names.
     */
    public static class PathSegments {
        public String[] parts = null;

        /**
         * Only stores what splitPlusSegments returns; nothing is resolved until join is called.
         */
        public static PathSegments parse(String s) {
            String[] sp = PathUtils.PathResolver.INSTANCE.splitPlusSegments(s);
            PathSegments ps = new PathSegments();
            ps.parts = sp;
            return ps;
        }

        // The first two segments are looked up in the map, later ones are used as they are.
        public String join(Map<String, String> map) {
            // An unparsed or unsplittable path gives null, which callers treat the same as an
            // unresolved one.
            if (this.parts == null) {
                return null;
            }
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < this.parts.length; i++) {
                // An empty segment ends the path, so segments after it are dropped; an empty first
                // segment yields an empty string.
                if (TextUtils.isEmpty(this.parts[i])) {
                    break;
                }
                String part;
                if (i != 0) {
                    sb.append("/");
                }
                if (i < 2) {
                    // Example: segments h1, h2 and cache with a map of h1 to a and h2 to b give
                    // "a/b/cache"; if h2 had no entry the result would be null.
                    part = map.get(this.parts[i]);
                    if (part == null) {
                        return null;
                    }
                } else {
                    part = this.parts[i];
                }
                sb.append(part);
            }
            return sb.toString();
        }
    }

    /**
     * Returns the root configs with their child trees attached, or null when no candidate
     * directory exists under root.rootPath or no pathquery row matches.
     */
    public List<RemoteConfig> scan(Context context, ExternalStorageItem root) {
        List<RemoteConfig> configs = null;
        List<String> qualified = null;
        ArrayList<String> names = (ArrayList<String>) RemoteConfig.loadNames();
        int count = names.size();
        if (count > 0) {
            qualified = new ArrayList();
            for (int i = 0; i < count; i++) {
                String name = names.get(i);
                // directory names are stored Base64-encoded
                String dir = new String(Base64.decode(name.getBytes(), 0));
                // Only directories that exist on this device are kept, so the following query asks
                // only about present paths.
                if (new File(PathUtils.PathResolver.INSTANCE.normalizePath(root.rootPath + dir)).exists()) {
                    qualified.add(dir);
                }
            }
        }
        if (qualified != null && qualified.size() > 0) {
            String[] dirs = (String[]) qualified.toArray(new String[qualified.size()]);
            if (dirs != null) {
                int i;
                Map<String, String> dirMap = new HashMap();
                for (i = 0; i < dirs.length; i++) {
                    // The hashed storage key is what the pathquery dir column holds; the map lets
                    // loadByDirs restore each row's real relative path.
                    dirMap.put(PathUtils.PathResolver.INSTANCE.toStorageKey(dirs[i]), dirs[i]);
                }
                configs = loadByDirs(context, root, dirMap);
            }
            // With no matching rows configs is null or empty, and expandResiduals then returns
            // null.
            return expandResiduals(context, root, configs);
        }
        return null;
    }

    /**
     * Expands configs breadth-first: each pass resolves the children of currentConfigs, attaches
     * the ones that exist on disk to their parent's children, and makes them the next pass. The
     * loop stops when a pass has no configs or finds no child rows. The same configs list is
     * returned, now carrying child trees, resolved subdirectory entries, labels and package sets.
     */
    public List<RemoteConfig> expandResiduals(Context context, ExternalStorageItem root, List<RemoteConfig> configs) {
        if (configs == null || configs.isEmpty()) {
            return null;
        }
        List<RemoteConfig> currentConfigs = configs;
        // Configs that took part in a pass and whose subdirectory entries have not yet been
        // resolved through a parent; they are resolved after the loop.
        HashSet<RemoteConfig> doneConfigs = new HashSet();
        // Both indexes group objects by database id so one IN query per table can fill every
        // object that shares an id.
        Map<Long, List<LanguageLabel>> labelIndex = new HashMap();
        Map<Long, List<TreeSet>> pkgIndex = new HashMap();
        indexEntries(configs, labelIndex, pkgIndex);
        while (true) {
            int i;
            Cursor cur;
            // Only reached at the start of a pass; after the first pass currentConfigs is the
            // previous pass's non-empty groups.
            if (currentConfigs.isEmpty()) {
                break;
            }
            RemoteConfig q;
            Map<Integer, List<Entry>> labelEntries = new HashMap();
            Map<Integer, RemoteConfig> childEntries = new HashMap();
            Map<String, RemoteConfig> byDir = new HashMap();
            // Added up front; a config is taken back out when one of its children is found,
            // because the group loop below resolves its subdirectories then.
            doneConfigs.addAll(currentConfigs);
            Iterator it = ((List) currentConfigs).iterator();
            while (it.hasNext()) {
                q = (RemoteConfig) it.next();
                // The subtitles null check makes subdirectory ids expand only once per config,
                // even if it is seen again.
                if (!TextUtils.isEmpty(q.subdirs) && q.subtitles == null) {
                    String[] labels = StringUtils.split(q.subdirs);
                    if (labels != null && labels.length > 0) {
                        if (q.subtitles == null) {
                            q.subtitles = new ArrayList();
                        }
                        for (i = 0; i < labels.length; i++) {
                            Entry entry = new Entry();
                            // Entries are grouped by id, so when two configs name the same subdir
                            // id the query below fills every one of them.
                            Integer subdirId = Integer.valueOf(Integer.parseInt(labels[i]));
                            List<Entry> sameId = labelEntries.get(subdirId);
                            if (sameId == null) {
                                sameId = new ArrayList();
                                labelEntries.put(subdirId, sameId);
                            }
                            sameId.add(entry);
                            q.subtitles.add(entry);
                        }
                    }
                }
                // When readConfig left dirList empty (rescode other than 5), dirs is read as
                // numeric path ids that must be looked up; the children null check keeps a config
                // from being expanded twice.
                if (!TextUtils.isEmpty(q.dirs) && (q.dirList == null || q.dirList.isEmpty()) && q.children == null) {
                    // child directories are given as path ids
                    q.children = new ArrayList();
                    String[] children = StringUtils.split(q.dirs);
                    if (children != null && children.length > 0) {
                        for (i = 0; i < children.length; i++) {
                            RemoteConfig child = new RemoteConfig();
                            child.pathId = Integer.parseInt(children[i]);
                            child.parent = q;
                            // Keyed by path id, so if two parents list the same id the later child
                            // replaces the earlier one and only that one is filled by the query.
                            childEntries.put(Integer.valueOf(child.pathId), child);
                        }
                    }
                } else if (!TextUtils.isEmpty(q.dirs) && q.dirList != null && !q.dirList.isEmpty() && q.children == null) {
                    // child directories are given as names below the parent
                    q.children = new ArrayList();
                    Iterator it2 = q.dirList.iterator();
                    while (it2.hasNext()) {
                        String next = (String) it2.next();
                        if (!(".".equals(next) || "..".equals(next))) {
                            RemoteConfig child2 = new RemoteConfig();
                            child2.parent = q;
                            // Example: parent url "a/b" and name cache give url "a/b/cache"; the
                            // row is then looked up by the hash of that url.
                            child2.url = q.url + "/" + next;
                            child2.filePath = PathUtils.PathResolver.INSTANCE.normalizePath(root.rootPath + child2.url);
                            child2.name = PathUtils.PathResolver.INSTANCE.toStorageKey(child2.url);
                            byDir.put(child2.name, child2);
                        }
                    }
                }
            }
            // Subdirectory ids and child path ids share the pathquery table, so one query serves
            // both maps.
            HashSet<Integer> ids = new HashSet();
            ids.addAll(childEntries.keySet());
            ids.addAll(labelEntries.keySet());
            String sql1 = "select * from pathquery where pathid in (" + InClauseBuilder.build(ids, false) + ")";
            String dbPath = DbPathProvider.cfmSpec.resolve(context);
            DatabaseReader db = new DatabaseReader(context, dbPath);
            List<RemoteConfig> groups = new ArrayList();
            cur = null;
            try {
                cur = db.query(sql1, null);
                if (cur != null && cur.moveToFirst()) {
                    do {
                        i = cur.getColumnIndex("pathid");
                        // A row whose pathid is not a pending child is read into a new config with
                        // no parent, used only to fill subdirectory entries.
                        q = readConfig(cur, (RemoteConfig) childEntries.get(Integer.valueOf(i > -1 ? cur.getInt(i) : 0)));
                        // Each subdirectory entry gets the row's hashed dir, which resolveSubdirs
                        // later turns into a real path.
                        List<Entry> entries2 = labelEntries.get(Integer.valueOf(q.pathId));
                        if (entries2 != null) {
                            for (Entry entry2 : entries2) {
                                entry2.dir = q.name;
                                entry2.cleanType = q.cleanType;
                            }
                        }
                        // Only rows matching a pending child become part of the next level, and
                        // their parent leaves doneConfigs since it is resolved in the group loop.
                        if (((RemoteConfig) childEntries.get(Integer.valueOf(q.pathId))) != null) {
                            groups.add(q);
                            doneConfigs.remove(q);
                            doneConfigs.remove(q.parent);
                        }
                    } while (cur.moveToNext());
                }
                if (cur != null) {
                    try {
                        cur.close();
                    } catch (Throwable ignored) {
                    }
                }
            } catch (Exception e) {
                if (cur != null) {
                    try {
                        cur.close();
                    } catch (Throwable ignored) {
                    }
                }
            } catch (Throwable t) {
                if (cur != null) {
                    try {
                        cur.close();
                    } catch (Throwable ignored) {
                    }
                }
                throw t;
            }
            db.close();
            // Children named in dirList are matched by hashed dir instead of path id; an empty key
            // set still produces a query, just one that matches nothing.
            String sql2 = "select * from pathquery where dir in (" + InClauseBuilder.build(byDir.keySet(), true) + ")";
            db = new DatabaseReader(context, dbPath);
            cur = null;
            try {
                cur = db.query(sql2, null);
                if (cur != null && cur.moveToFirst()) {
                    do {
                        i = cur.getColumnIndex("dir");
                        String dir1 = i > -1 ? cur.getString(i) : null;
                        // readConfig writes into the pending child, so its parent, url and
                        // filePath set above are kept.
                        RemoteConfig item = readConfig(cur, (RemoteConfig) byDir.get(dir1));
                        if (((RemoteConfig) byDir.get(dir1)) != null) {
                            groups.add(item);
                            doneConfigs.remove(item);
                            doneConfigs.remove(item.parent);
                        }
                    } while (cur.moveToNext());
                }
                if (cur != null) {
                    try {
                        cur.close();
                    } catch (Throwable ignored) {
                    }
                }
            } catch (Exception e) {
                if (cur != null) {
                    try {
                        cur.close();
                    } catch (Throwable ignored) {
                    }
                }
            } catch (Throwable t) {
                if (cur != null) {
                    try {
                        cur.close();
                    } catch (Throwable ignored) {
                    }
                }
                throw t;
            }
            db.close();
            // No child rows at all: currentConfigs stays as the last level for the resolution
            // after the loop.
            if (groups.isEmpty()) {
                break;
            }
            HashMap<String, String> map = new HashMap();
            // The dir map is rebuilt only when the parent differs from the previous group's
            // parent, since buildDirMap clears and refills the shared map.
            RemoteConfig currentParent = null;
            Iterator<RemoteConfig> groupIt = groups.iterator();
            while (groupIt.hasNext()) {
                RemoteConfig conf = groupIt.next();
                RemoteConfig parent = conf.parent;
                if (parent == null) {
                    throw new RuntimeException("[parent] = null , " + conf);
                }
                if (currentParent != parent) {
                    currentParent = parent;
                    buildDirMap(parent.url, parent.filePath, map);
                }
                // Children found by path id have only a hashed name, so their url is rebuilt from
                // the parent's dir map.
                if (TextUtils.isEmpty(conf.url)) {
                    String path = PathSegments.parse(conf.name).join(map);
                    if (!TextUtils.isEmpty(path)) {
                        conf.url = path;
                        conf.filePath = PathUtils.PathResolver.INSTANCE.normalizePath(root.rootPath + conf.url);
                    }
                }
                // The parent's subdirectory entries are resolved with the same map that covers the
                // parent's own segments.
                resolveSubdirs(root, currentParent, map);
                // A child whose path could not be resolved or is missing on disk is dropped from
                // groups, so it is neither attached nor expanded next pass.
                if (TextUtils.isEmpty(conf.url) || !new File(conf.filePath).exists()) {
                    groupIt.remove();
                } else {
                    parent.children.add(conf);
                }
            }
            // Indexes the level just processed before moving on; a config can be indexed again
            // later, but labels get the same text and sets the same names either way.
            indexEntries(currentConfigs, labelIndex, pkgIndex);
            currentConfigs = groups;
        }
        // Leaf configs and configs whose children all went unmatched still need their own
        // subdirectory entries resolved against their own path.
        resolveAll(context, root, doneConfigs);
        indexEntries(doneConfigs, labelIndex, pkgIndex);
        resolveAll(context, root, currentConfigs);
        indexEntries(currentConfigs, labelIndex, pkgIndex);
        // Runs after all passes so every label from every level is filled in one query.
        fillLabels(context, labelIndex);
        String sql3 = "select * from pkgresidual where pkgid in (" + InClauseBuilder.build(pkgIndex.keySet(), false) + ")";
        DatabaseReader db = new DatabaseReader(context, DbPathProvider.cfmSpec.resolve(context));
        Cursor cur = null;
        int i;
        try {
            cur = db.query(sql3, null);
            if (cur != null && cur.moveToFirst()) {
                do {
                    i = cur.getColumnIndex("pkgid");
                    // The id is read as an int and widened, matching the Long keys of pkgIndex.
                    long id = i > -1 ? (long) cur.getInt(i) : 0;
                    i = cur.getColumnIndex("pkg");
                    String pkg = i > -1 ? cur.getString(i) : null;
                    // Every config that lists this package id has its own set, and each receives
                    // the package name; sets are sorted and ignore duplicates.
                    List<TreeSet> sets = (List) pkgIndex.get(Long.valueOf(id));
                    if (sets != null) {
                        for (TreeSet ts : sets) {
                            ts.add(pkg);
                        }
                    }
                    // Ids that stay in pkgIndex after the loop are those with no pkgresidual row.
                    pkgIndex.remove(Long.valueOf(id));
                } while (cur.moveToNext());
            }
            if (cur != null) {
                try {
                    cur.close();
                } catch (Throwable ignored) {
                }
            }
        } catch (Throwable e) {
            if (cur != null) {
                try {
                    cur.close();
                } catch (Throwable ignored) {
                }
            }
        }
        db.close();
        if (!pkgIndex.isEmpty()) {
        }
        for (RemoteConfig rc : configs) {
        }
        // Children live in each config's children list, so returning the roots returns the whole
        // tree.
        return configs;
    }

    /**
     * Resolves each config's subdirectory entries against a map built from that config's own url
     * and directory.
     */
    public void resolveAll(Context context, ExternalStorageItem root, Collection<RemoteConfig> configs) {
        Iterator it = configs.iterator();
        // One map is reused for all configs; buildDirMap clears it before each refill.
        HashMap<String, String> map = new HashMap();
        while (it.hasNext()) {
            RemoteConfig conf = (RemoteConfig) it.next();
            buildDirMap(conf.url, conf.filePath, map);
            resolveSubdirs(root, conf, map);
        }
    }

    /**
     * Sets the label text of every LanguageLabel whose id has a langname row, and removes each
     * matched id from map, so the ids left in map afterwards are those without a row.
     */
    public static void fillLabels(Context context, Map<Long, List<LanguageLabel>> map) {
        Cursor cur;
        int i;
        long labelId;
        String sql1 = "select * from langname where _id in (" + InClauseBuilder.build(map.keySet(), false) + ")";
        String dbPath = DbPathProvider.cfmSpec.resolve(context);
        DatabaseReader db = new DatabaseReader(context, dbPath);
        cur = null;
        List<LanguageLabel> labels;
        try {
            cur = db.query(sql1, null);
            if (cur != null && cur.moveToFirst()) {
                do {
                    labelId = 0;
                    i = cur.getColumnIndex("_id");
                    if (i > -1) {
                        labelId = (long) cur.getInt(i);
                    }
                    i = cur.getColumnIndex("name");
                    String name = i > -1 ? cur.getString(i) : null;
                    labels = (List) map.get(Long.valueOf(labelId));
                    if (labels != null) {
                        for (LanguageLabel label : labels) {
                            label.label = name;
                        }
                    }
                    map.remove(Long.valueOf(labelId));
                } while (cur.moveToNext());
            }
            if (cur != null) {
                try {
                    cur.close();
                } catch (Throwable ignored) {
                }
            }
        } catch (Throwable e) {
            if (cur != null) {
                try {
                    cur.close();
                } catch (Throwable ignored) {
                }
            }
        }
        db.close();
        if (map.isEmpty()) {
        }
    }

    /**
     * Adds each config's labels and package set to the shared indexes by id, so the batched
     * queries in fillLabels and expandResiduals can fill them.
     */
    public static void indexEntries(Collection<RemoteConfig> configs, Map<Long, List<LanguageLabel>> labelIndex, Map<Long, List<TreeSet>> pkgIndex) {
        if (configs != null && !configs.isEmpty()) {
            for (RemoteConfig conf : configs) {
                List list;
                String[] strs;
                int i;
                long pkgId;
                // Labels are taken from labelMap values; a config without labels adds nothing.
                if (!(conf.labelMap == null || conf.labelMap.isEmpty())) {
                    for (LanguageLabel label : conf.labelMap.values()) {
                        list = (List) labelIndex.get(Long.valueOf(label.id));
                        if (list == null) {
                            list = new ArrayList();
                            labelIndex.put(Long.valueOf(label.id), list);
                        }
                        list.add(label);
                    }
                }
                // pkgNames exists only when readConfig saw a non-empty pkgs column, so this check
                // pairs the two.
                if (!(conf.pkgNames == null || TextUtils.isEmpty(conf.pkgs))) {
                    strs = StringUtils.split(conf.pkgs);
                    if (strs == null) {
                        // A split that returns null for non-empty text is treated as corrupt data
                        // and aborts the scan.
                        throw new RuntimeException(conf.pkgs + " can't be transformed");
                    }
                    for (i = 0; i < strs.length; i++) {
                        // Each id must be a valid long, or parseLong throws and the whole scan
                        // fails.
                        pkgId = Long.parseLong(strs[i]);
                        list = (List) pkgIndex.get(Long.valueOf(pkgId));
                        if (list == null) {
                            list = new ArrayList();
                            pkgIndex.put(Long.valueOf(pkgId), list);
                        }
                        // The same set is registered under every id the config lists, so it
                        // collects the names of all of them.
                        list.add(conf.pkgNames);
                    }
                }
            }
        }
    }

    /**
     * Turns each unresolved subdirectory entry into a real path using map and removes the entries
     * that cannot be resolved or do not exist; entries that already have a label are left as they
     * are, so calling this again is harmless.
     */
    public final void resolveSubdirs(ExternalStorageItem root, RemoteConfig q, HashMap<String, String> map) {
        if (q.subtitles != null && !q.subtitles.isEmpty()) {
            Iterator it = q.subtitles.iterator();
            while (it.hasNext()) {
                Entry entry = (Entry) it.next();
                if (TextUtils.isEmpty(entry.label)) {
                    if (TextUtils.isEmpty(entry.dir)) {
                        // An entry without a hashed dir means its id had no pathquery row, which
                        // is treated as invalid data.
                        throw new RuntimeException("subdirs for " + q.name + " is illegal");
                    }
                    // The first two segments of entry.dir must be keys in map, or the result is
                    // null and the entry is dropped.
                    String dir = PathSegments.parse(entry.dir).join(map);
                    entry.label = dir;
                    // source is set even for an entry that is removed next.
                    entry.source = PathUtils.PathResolver.INSTANCE.normalizePath(root.rootPath + dir);
                    if (TextUtils.isEmpty(dir)) {
                        it.remove();
                    } else {
                        entry.filePath = PathUtils.PathResolver.INSTANCE.normalizePath(root.rootPath + dir);
                        if (!new File(entry.filePath).exists()) {
                            it.remove();
                        }
                    }
                }
            }
        }
    }

    // Maps hashed directory names to their real names; with fewer than two path segments
    // the entries of the directory itself are added too.
    public final HashMap<String, String> buildDirMap(String parentUrl, String parentFilePath, HashMap<String, String> dirMap) {
        // Example: parentUrl "tencent" maps hash("tencent") to "tencent" and, since it has only
        // one segment, adds the hash of every name inside that directory; "a/b" adds only its two
        // segments.
        boolean hasTwoSegments = true;
        if (dirMap == null) {
            dirMap = new HashMap();
        } else {
            // Clearing the caller's map keeps keys from another parent from resolving segments
            // under the wrong directory.
            dirMap.clear();
        }
        String[] parts = parentUrl.split("/");
        int i;
        String[] files;
        if (parts != null && parts.length > 0) {
            for (i = 0; i < parts.length; i++) {
                dirMap.put(DigestUtils.resolver.hashDir(parts[i]), parts[i]);
            }
        }
        // join resolves two segments; a one-segment parent supplies only the first, so the second
        // must come from the parent's directory listing.
        if (parts.length < 2) {
            hasTwoSegments = false;
        }
        if (!hasTwoSegments) {
            // A missing or unreadable directory gives no extra keys, and paths that need them will
            // not resolve.
            files = FileCleaner.instance.listNames(new File(parentFilePath));
            if (files != null && files.length > 0) {
                for (i = 0; i < files.length; i++) {
                    dirMap.put(DigestUtils.resolver.hashDir(files[i]), files[i]);
                }
            }
        }
        return dirMap;
    }

    /**
     * Loads the pathquery rows whose dir key is in dirMap, setting each config's url to the
     * matching real relative path and filePath under the root.
     */
    public List<RemoteConfig> loadByDirs(Context context, ExternalStorageItem root, Map<String, String> dirMap) {
        String sql1 = "select * from pathquery where dir in (" + InClauseBuilder.build(dirMap.keySet(), true) + ")";
        DatabaseReader db = new DatabaseReader(context, DbPathProvider.cfmSpec.resolve(context));
        List<RemoteConfig> configs = new ArrayList();
        Cursor cur = null;
        RemoteConfig item;
        try {
            cur = db.query(sql1, null);
            if (cur != null && cur.moveToFirst()) {
                do {
                    item = readConfig(cur, null);
                    // The row's dir is the hashed key used in the query, so it maps back to the
                    // path that produced it.
                    item.url = (String) dirMap.get(item.name);
                    item.filePath = PathUtils.PathResolver.INSTANCE.normalizePath(root.rootPath + item.url);
                    configs.add(item);
                } while (cur.moveToNext());
            }
            if (cur != null) {
                try {
                    cur.close();
                } catch (Throwable ignored) {
                }
            }
        } catch (Exception e) {
            if (cur != null) {
                try {
                    cur.close();
                } catch (Throwable ignored) {
                }
            }
        } catch (Throwable t) {
            if (cur != null) {
                try {
                    cur.close();
                } catch (Throwable ignored) {
                }
            }
            throw t;
        }
        db.close();
        return configs;
    }

    /**
     * Copies one pathquery row into target, or into a new config when target is null, so pending
     * children keep their tree links; missing columns read as 0 or null.
     */
    public static RemoteConfig readConfig(Cursor cur, RemoteConfig target) {
        int i = cur.getColumnIndex("pathid");
        int pathid = i > -1 ? cur.getInt(i) : 0;
        i = cur.getColumnIndex("dir");
        String dir = i > -1 ? cur.getString(i) : null;
        i = cur.getColumnIndex("rescode");
        int rescode = i > -1 ? cur.getInt(i) : 0;
        i = cur.getColumnIndex("cleantype");
        int cleantype = i > -1 ? cur.getInt(i) : 0;
        i = cur.getColumnIndex("contenttype");
        int contenttype = i > -1 ? cur.getInt(i) : 0;
        i = cur.getColumnIndex("cleanadv");
        int cleanadv = i > -1 ? cur.getInt(i) : 0;
        i = cur.getColumnIndex("dirs");
        String dirs = i > -1 ? cur.getString(i) : null;
        i = cur.getColumnIndex("pkgs");
        String pkgs = i > -1 ? cur.getString(i) : null;
        i = cur.getColumnIndex("repkgs");
        String repkgs = i > -1 ? cur.getString(i) : null;
        i = cur.getColumnIndex("langnamealert");
        String langnamealert = i > -1 ? cur.getString(i) : null;
        i = cur.getColumnIndex("subdirs");
        String subdirs = i > -1 ? cur.getString(i) : null;
        i = cur.getColumnIndex("cleantime");
        int cleantime = i > -1 ? cur.getInt(i) : 0;
        i = cur.getColumnIndex("suffixinfo");
        String suffixinfo = i > -1 ? cur.getString(i) : null;
        i = cur.getColumnIndex("unincleantime");
        int unincleantime = i > -1 ? cur.getInt(i) : 0;
        if (target == null) {
            target = new RemoteConfig();
        }
        target.pathId = pathid;
        target.name = dir;
        target.resCode = rescode;
        target.cleanType = cleantype;
        target.size = contenttype;
        target.cleanAdv = cleanadv;
        target.dirs = dirs;
        if (!TextUtils.isEmpty(dirs)) {
            String[] dirArray = StringUtils.split(dirs);
            target.dirList = new ArrayList(dirArray.length);
            for (String d : dirArray) {
                // Names are kept only for rescode 5; for other codes dirList stays empty, which
                // makes expandResiduals read dirs as path ids.
                if (!(TextUtils.isEmpty(d) || target.resCode != 5)) {
                    target.dirList.add(d);
                }
            }
        }
        target.pkgs = pkgs;
        if (!TextUtils.isEmpty(pkgs)) {
            // Only an empty set is made here; indexEntries registers it and the pkgresidual query
            // fills it.
            target.pkgNames = new TreeSet();
        }
        target.repkgs = repkgs;
        target.langNameAlert = langnamealert;
        target.subdirs = subdirs;
        target.cleanTime = cleantime;
        target.suffixInfo = suffixinfo;
        target.uninCleanTime = unincleantime;
        target.normalize();
        return target;
    }
}
