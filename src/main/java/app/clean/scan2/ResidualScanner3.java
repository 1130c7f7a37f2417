/*
 * Finds leftover directories on external storage that match rows of the local pathquery table, and
 * fills in their related package names and language labels. scan first loads the root rows with
 * readRow and arranges their '+'-separated names into a PathNode tree. walk matches that tree
 * against real directory names, comparing each name's hashDir value, and records the path of every
 * match. scan then repeats a pass that looks up child rows by path id or by name, resolves their
 * paths with buildPathMap and resolveSubdirs, and keeps only children that exist on disk.
 * indexConfigs groups label ids and package ids so that one final query per table can fill every
 * collected object in place.
 */
package app.clean.scan2;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import java.io.File;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

public class ResidualScanner3 {

  /**
   * One node per name segment: key is the segment, config is set only on the node that ends a
   * config's name, and children holds the next segments. A config is attached only when its last
   * segment creates the node, so a config ending on a node that already exists is not attached.
   */
  public static class PathNode {

    public String key;
    public app.model2.RemoteConfig config = null;
    public HashMap<String, PathNode> children;
  }

  /**
   * Recursive depth-first match. At each level only directories whose hashDir value is a key of
   * folder are followed. A node carrying a config records its path and stops the descent, so
   * deeper nodes under it are never visited.
   */
  public static void walk(
      String dirPath,
      HashMap<String, PathNode> folder,
      String[] names) {
    File dir = new File(dirPath);
    if (!dir.exists()) {
      return;
    }

    // Callers may pass a prepared top-level listing; recursive calls pass null and list the
    // directory themselves.
    if (names == null) {
      names = app.storage.FileCleaner.instance.listNames(dir);
    }

    if (names == null) {
      return;
    }

    PathNode cur;
    for (int i = 0; i < names.length; i++) {
      // Plain files are never path segments.
      if (new File(dir, names[i]).isFile()) {
        continue;
      }

      cur = folder.get(app.storage.DigestUtils.resolver.hashDir(names[i]));
      if (cur == null) {
        continue;
      }

      File f = new File(dir, names[i]);

      // A node holding a config is a matched target; otherwise descend into its children
      if (cur.config != null) {
        cur.config.filePath = app.storage.PathUtils.PathResolver.INSTANCE.normalizePath(f.getAbsolutePath());
        continue;
      }

      // A node with neither config nor children leads nowhere, so the recursion ends here.
      if (cur.children == null || cur.children.isEmpty()) {
        continue;
      }

      walk(
          app.storage.PathUtils.PathResolver.INSTANCE.normalizePath(f.getAbsolutePath()),
          cur.children,
          null);
    }
  }

  /**
   * Each column is read only if the cursor has it, so absent columns leave 0 or null. When cfg is
   * given, the row is written into that existing object, so a placeholder keeps its parent and
   * url. Otherwise a new object is returned.
   */
  public static app.model2.RemoteConfig readRow(
      Cursor c, app.model2.RemoteConfig cfg) {

    long pathId = 0;
    String dir = null;
    int resCode = 0;
    int cleanType = 0;
    int contentType = 0;
    int cleanAdv = 0;
    String dirs = null;
    String pkgs = null;
    String repkgs = null;
    String langNameAlert = null;
    String subdirs = null;
    int cleanTime = 0;
    int unincleantime = 0;
    String suffixinfo = null;

    int index;

    index = c.getColumnIndex("pathid");
    if (index > -1) {
      pathId = c.getInt(index);
    }
    index = c.getColumnIndex("dir");
    if (index > -1) {
      dir = c.getString(index);
    }
    index = c.getColumnIndex("rescode");
    if (index > -1) {
      resCode = c.getInt(index);
    }
    index = c.getColumnIndex("cleantype");
    if (index > -1) {
      cleanType = c.getInt(index);
    }
    index = c.getColumnIndex("contenttype");
    if (index > -1) {
      contentType = c.getInt(index);
    }
    index = c.getColumnIndex("cleanadv");
    if (index > -1) {
      cleanAdv = c.getInt(index);
    }
    index = c.getColumnIndex("dirs");
    if (index > -1) {
      dirs = c.getString(index);
    }
    index = c.getColumnIndex("pkgs");
    if (index > -1) {
      pkgs = c.getString(index);
    }
    index = c.getColumnIndex("repkgs");
    if (index > -1) {
      repkgs = c.getString(index);
    }
    index = c.getColumnIndex("langnamealert");
    if (index > -1) {
      langNameAlert = c.getString(index);
    }
    index = c.getColumnIndex("subdirs");
    if (index > -1) {
      subdirs = c.getString(index);
    }
    index = c.getColumnIndex("cleantime");
    if (index > -1) {
      cleanTime = c.getInt(index);
    }
    index = c.getColumnIndex("suffixinfo");
    if (index > -1) {
      suffixinfo = c.getString(index);
    }

    index = c.getColumnIndex("unincleantime");
    if (index > -1) {
      unincleantime = c.getInt(index);
    }

    app.model2.RemoteConfig config;
    if (cfg == null) {
      config = new app.model2.RemoteConfig();
    } else {
      config = cfg;
    }
    config.pathId = (int) pathId;
    config.name = dir;
    config.resCode = resCode;
    config.cleanType = cleanType;
    // The contenttype value is stored in size.
    config.size = contentType;
    config.cleanAdv = cleanAdv;

    config.dirs = dirs;
    // dirList is created whenever dirs is non-empty but is filled only when resCode is 5. With
    // resCode 3, for example, it stays empty, and scan then reads dirs as path ids instead of
    // relative names.
    if (!TextUtils.isEmpty(config.dirs)) {
      String[] da = app.storage.StringUtils.split(config.dirs);
      config.dirList = new ArrayList<String>(da.length);
      for (String d : da) {
        if (!TextUtils.isEmpty(d)) {
          if (config.resCode == 5) {
            config.dirList.add(d);
          }
        }
      }
    }

    config.pkgs = pkgs;
    // The set starts empty; the pkgresidual query at the end of scan adds the names, and the set
    // is shared by reference through indexConfigs.
    if (!TextUtils.isEmpty(pkgs)) {
      config.pkgNames = new TreeSet<String>();
    }

    config.repkgs = repkgs;

    config.langNameAlert = langNameAlert;
    config.subdirs = subdirs;
    config.cleanTime = cleanTime;
    config.suffixInfo = suffixinfo;
    config.uninCleanTime = unincleantime;

    config.normalize();

    return config;
  }

  /**
   * Builds reverse indexes so that single IN queries can fill many objects later: lgs maps a label
   * id to every LanguageLabel with that id, and ps maps a package id to every pkgNames set that
   * must receive its name. Both maps are appended to, never cleared, across calls.
   */
  public static void indexConfigs(
      Collection<app.model2.RemoteConfig> cs,
      Map<Long, List<app.model2.LanguageLabel>> lgs,
      Map<Long, List<TreeSet>> ps) {

    if (cs == null || cs.isEmpty()) {
      return;
    }

    for (app.model2.RemoteConfig c : cs) {
      if (c.labelMap != null && !c.labelMap.isEmpty()) {
        for (app.model2.LanguageLabel l : c.labelMap.values()) {
          List<app.model2.LanguageLabel> ls = lgs.get(l.id);
          if (ls == null) {
            ls = new ArrayList<app.model2.LanguageLabel>();
            lgs.put(l.id, ls);
          }

          ls.add(l);
        }
      }

      if (c.pkgNames != null && !TextUtils.isEmpty(c.pkgs)) {
        String[] pids = app.storage.StringUtils.split(c.pkgs);
        if (pids == null) {
          // An unsplittable pkgs value aborts the whole scan; a non-numeric id also throws, from
          // parseLong.
          throw new RuntimeException(c.pkgs + " can't be transformed");
        }

        for (int j = 0; j < pids.length; j++) {
          long pid = Long.parseLong(pids[j]);
          List<TreeSet> rpks = ps.get(pid);
          if (rpks == null) {
            rpks = new ArrayList<TreeSet>();
            ps.put(pid, rpks);
          }
          rpks.add(c.pkgNames);
        }
      }
    }
  }

  /**
   * Returns null when dir is null or no root rows were read, and an empty list when no root
   * matched a directory. Otherwise it returns the matched root configs, with verified descendants
   * attached through their children lists.
   */
  public List<app.model2.RemoteConfig> scan(
      Context ctx,
      app.cache5.ExternalStorageItem dir,
      String[] assetNames) {

    app.cache.db.DatabaseReader reader = new app.cache.db.DatabaseReader(
        ctx,
        app.storage.DbPathProvider.cfmSpec.resolve(ctx));

    HashMap<String, PathNode> root = new HashMap<String, PathNode>();

    ArrayList<app.model2.RemoteConfig> ss = new ArrayList<app.model2.RemoteConfig>();

    String sql;
    Cursor c = null;

    sql = "select * from pathquery where contenttype=101 and cleantype=1";

    // Query errors are swallowed, so ss may be partial or empty and the scan simply finds less.
    try {
      c = reader.query(sql, null);
      if (c != null && c.moveToFirst()) {
        do {
          ss.add(readRow(c, null));
        } while (c.moveToNext());
      }
    } catch (Exception e) {
      // ignored
    } finally {
      if (c != null) {
        try {
          c.close();
        } catch (Throwable e1) {
        }
      }
    }
    reader.close();

    // Build a tree of the '+'-separated path segments of each config
    int maxLength = 0;
    for (app.model2.RemoteConfig cfg : ss) {
      if (TextUtils.isEmpty(cfg.name)) {
        continue;
      }

      // A name "a+b+c" yields three tree levels, and the config hangs on the "c" node.
      String[] ps = cfg.name.split("\\+");
      if (ps == null || ps.length == 0) {
        continue;
      }

      int ln = ps.length;
      if (ln > maxLength) {
        maxLength = ln;
      }

      HashMap<String, PathNode> curRoot = root;
      for (int k = 0; k < ps.length; k++) {
        PathNode cur = curRoot.get(ps[k]);
        boolean lastOne = k == ps.length - 1;
        if (cur == null) {
          cur = new PathNode();
          cur.key = ps[k];
          if (lastOne) {
            cur.config = cfg;
          }
          curRoot.put(cur.key, cur);
        }

        // Every node gets a children map, including leaves, so longer names can pass through it
        // later.
        curRoot = cur.children;
        if (curRoot == null) {
          curRoot = new HashMap<String, PathNode>();
          cur.children = curRoot;
        }
      }
    }

    ArrayList<app.model2.RemoteConfig> ts = null;

    if (dir != null && !ss.isEmpty()) {
      // Only configs reached by walk get a filePath; the others are dropped just below.
      walk(dir.rootPath, root, assetNames);

      ts = new ArrayList<app.model2.RemoteConfig>();
      for (app.model2.RemoteConfig cfg : ss) {
        if (TextUtils.isEmpty(cfg.filePath)) {
          continue;
        }

        // The url is the path relative to the storage root. For example, rootPath "/sdcard" and
        // filePath "/sdcard/x/y" give "/x/y".
        cfg.url = cfg.filePath.substring(dir.rootPath.length());
        ts.add(cfg);
      }
    }
    if (ts == null || ts.isEmpty()) {
      return ts;
    }

    // lefts collects configs for which no child row is found; they get their subdir entries
    // resolved after the loop.
    HashSet<app.model2.RemoteConfig> lefts = new HashSet<app.model2.RemoteConfig>();
    Map<Long, List<app.model2.LanguageLabel>> lgs = new HashMap<Long, List<app.model2.LanguageLabel>>();
    Map<Long, List<TreeSet>> ps = new HashMap<Long, List<TreeSet>>();
    indexConfigs(ts, lgs, ps);

    Collection<app.model2.RemoteConfig> fs = ts;
    // One pass per generation: fs starts as the matched roots, and each pass replaces it with the
    // children that were verified on disk.
    while (true) {
      if (fs.isEmpty()) {
        break;
      }

      // csi maps a path id to the subdir entries waiting for that row's dir and cleanType; csd
      // maps a path id to a placeholder child config; csn maps a storage key to a child config
      // whose url is already known.
      Map<Integer, List<app.model2.RemoteConfig.Entry>> csi = new HashMap<Integer, List<app.model2.RemoteConfig.Entry>>();
      Map<Integer, app.model2.RemoteConfig> csd = new HashMap<Integer, app.model2.RemoteConfig>();
      Map<String, app.model2.RemoteConfig> csn = new HashMap<String, app.model2.RemoteConfig>();

      lefts.addAll(fs);

      for (app.model2.RemoteConfig f : fs) {
        if (!TextUtils.isEmpty(f.subdirs)) {
          // Entries are built only once per config, so a config seen again does not collect
          // duplicates.
          if (f.subtitles == null) {

            String[] ss1 = app.storage.StringUtils.split(f.subdirs);
            if (ss1 != null && ss1.length > 0) {
              if (f.subtitles == null) {
                f.subtitles = new ArrayList<app.model2.RemoteConfig.Entry>();
              }

              int id;
              for (int i1 = 0; i1 < ss1.length; i1++) {
                app.model2.RemoteConfig.Entry sub = new app.model2.RemoteConfig.Entry();
                // A non-numeric id throws here, outside any try, and ends the scan.
                id = Integer.parseInt(ss1[i1]);
                // Keyed by path id; every entry listing the id gets key and cleanType filled.
                List<app.model2.RemoteConfig.Entry> subs = csi.get(id);
                if (subs == null) {
                  subs = new ArrayList<app.model2.RemoteConfig.Entry>();
                  csi.put(id, subs);
                }
                subs.add(sub);
                f.subtitles.add(sub);
              }
            }
          }
        }

        // An empty dirList means dirs holds path ids. Placeholders are not added to children until
        // their path is verified.
        if (!TextUtils.isEmpty(f.dirs) && (f.dirList == null || f.dirList.isEmpty())) {
          if (f.children == null) {
            f.children = new ArrayList<app.model2.RemoteConfig>();
            String[] ss1 = app.storage.StringUtils.split(f.dirs);
            if (ss1 != null && ss1.length > 0) {
              for (int i1 = 0; i1 < ss1.length; i1++) {
                app.model2.RemoteConfig config = new app.model2.RemoteConfig();
                config.pathId = Integer.parseInt(ss1[i1]);
                config.parent = f;

                // If two parents list the same id, the later one overwrites the map entry and
                // becomes the only parent that can receive that child.
                csd.put(config.pathId, config);
              }
            }
          }
        }
        // With resCode 5, dirs holds names relative to the parent's url; "." and ".." are skipped.
        if (!TextUtils.isEmpty(f.dirs) && (f.dirList != null && !f.dirList.isEmpty())) {
          if (f.children == null) {
            f.children = new ArrayList<app.model2.RemoteConfig>();
            for (String r : f.dirList) {
              if (".".equals(r) || "..".equals(r)) {
                continue;
              }

              app.model2.RemoteConfig config = new app.model2.RemoteConfig();
              config.parent = f;
              config.url = f.url + "/" + r;
              config.filePath = app.storage.PathUtils.PathResolver.INSTANCE.normalizePath(dir.rootPath + config.url);
              config.name = app.storage.PathUtils.PathResolver.INSTANCE.toStorageKey(config.url);

              csn.put(config.name, config);
            }
          }
        }
      }

      // Query the child dirs by their path ids
      AbstractCollection<Object> keys = new HashSet<Object>();
      // One query serves both kinds of lookup, because an id may stand for a child directory, a
      // subdir entry, or both.
      keys.addAll(csd.keySet());
      keys.addAll(csi.keySet());
      sql = "select * from pathquery where pathid in (" + app.storage.InClauseBuilder.build(keys, false) + ")";

      String dbPath = app.storage.DbPathProvider.cfmSpec.resolve(ctx);
      reader = new app.cache.db.DatabaseReader(
          ctx,
          dbPath);
      c = null;
      List<app.model2.RemoteConfig> xs = new ArrayList<app.model2.RemoteConfig>();
      try {
        c = reader.query(sql, null);
        if (c != null && c.moveToFirst()) {
          do {

            int index;
            long pathId = 0;
            index = c.getColumnIndex("pathid");
            if (index > -1) {
              pathId = c.getInt(index);
            }

            // Rows whose id is not in csd are still read into a new object so that matching subdir
            // entries can be filled.
            app.model2.RemoteConfig config = readRow(c, csd.get((int) pathId));

            // Fill in the subdir entries
            List<app.model2.RemoteConfig.Entry> entries = csi.get((int) config.pathId);
            if (entries != null) {
              for (app.model2.RemoteConfig.Entry entry : entries) {
                entry.dir = config.name;
                entry.cleanType = config.cleanType;
              }
            }

            // Only placeholders become children; removing the parent from lefts marks it as having
            // at least one child row.
            if (csd.get((int) config.pathId) != null) {
              xs.add(config);
              lefts.remove(config);
              lefts.remove(config.parent);
            }

          } while (c.moveToNext());
        }
      } catch (Exception ex) {
        // ignored
      } finally {
        if (c != null) {
          try {
            c.close();
          } catch (Throwable e) {
          }
        }
      }
      reader.close();

      // Query the child dirs by their names
      reader = new app.cache.db.DatabaseReader(
          ctx,
          dbPath);
      sql = "select * from pathquery where dir in (" + app.storage.InClauseBuilder.build(csn.keySet(), true) + ")";
      c = null;
      try {
        c = reader.query(sql, null);
        if (c != null && c.moveToFirst()) {
          do {

            int index;
            String dir1 = null;
            index = c.getColumnIndex("dir");
            if (index > -1) {
              dir1 = c.getString(index);
            }

            // A row whose dir is not a key of csn is read into a throwaway object and ignored.
            app.model2.RemoteConfig config = readRow(c, csn.get(dir1));

            if (csn.get(dir1) != null) {
              xs.add(config);
              lefts.remove(config);
              lefts.remove(config.parent);
            }

          } while (c.moveToNext());
        }
      } catch (Exception e) {
        // ignored
      } finally {
        if (c != null) {
          try {
            c.close();
          } catch (Throwable e1) {
          }
        }
      }
      reader.close();

      // No child rows means this generation is the last; fs still holds it for the resolution
      // below.
      if (xs.isEmpty()) {
        break;
      }

      // Should resolve the path for the raw configs
      app.model2.RemoteConfig pp = null;
      HashMap<String, String> map = null;

      for (Iterator<app.model2.RemoteConfig> it = xs.iterator(); it.hasNext(); ) {
        app.model2.RemoteConfig cfg = it.next();

        if (cfg.parent == null) {
          throw new RuntimeException("[parent] = null , " + cfg);
        }

        // The map is rebuilt only when the parent differs from the previous child's parent.
        if (pp != cfg.parent) {
          pp = cfg.parent;
          map = buildPathMap(pp.url, pp.filePath, map);
        }

        // Id-based children have only a segment name, which is turned into a real relative path
        // through the map from hashed names to actual names. Name-based children already carry
        // their url.
        if (TextUtils.isEmpty(cfg.url)) {
          String rel = ResidualScanner.PathSegments.parse(cfg.name).join(map);
          if (!TextUtils.isEmpty(rel)) {
            cfg.url = rel;
            cfg.filePath = app.storage.PathUtils.PathResolver.INSTANCE.normalizePath(dir.rootPath + cfg.url);
          }
        }

        // Runs once per child, but resolveSubdirs skips entries that already have a label, so
        // repeat calls only retry unresolved ones.
        resolveSubdirs(dir, pp, map);

        // Children missing on disk are removed from xs, so they are neither attached nor expanded
        // in the next pass.
        if (!TextUtils.isEmpty(cfg.url) && new java.io.File(cfg.filePath).exists()) {
          cfg.parent.children.add(cfg);
        } else {
          it.remove();
        }
      }

      // The finished generation is indexed before fs moves on to its children.
      indexConfigs(fs, lgs, ps);
      fs = xs;
    }

    // Should resolve the paths for the directories
    resolveDirs(ctx, dir, lefts);
    indexConfigs(lefts, lgs, ps);

    // The last generation never went through a child pass, so its subdir entries are resolved
    // here.
    resolveDirs(ctx, dir, fs);
    indexConfigs(fs, lgs, ps);

    // Query the language labels
    sql = "select * from langname where _id in (" + app.storage.InClauseBuilder.build(lgs.keySet(), false) + ")";
    reader = new app.cache.db.DatabaseReader(
        ctx,
        app.storage.DbPathProvider.cfmSpec.resolve(ctx));
    c = null;
    try {
      c = reader.query(sql, null);
      if (c != null && c.moveToFirst()) {
        do {

          long id = 0;
          int index = c.getColumnIndex("_id");
          if (index > -1) {
            id = c.getInt(index);
          }

          String name = null;
          index = c.getColumnIndex("name");
          if (index > -1) {
            name = c.getString(index);
          }

          List<app.model2.LanguageLabel> ls = lgs.get(id);
          if (ls != null) {
            for (app.model2.LanguageLabel l : ls) {
              l.label = name;
            }
          }

          lgs.remove(id);
        } while (c.moveToNext());
      }
    } catch (Throwable ex) {
      // ignored
    } finally {
      if (c != null) {
        try {
          c.close();
        } catch (Throwable e) {
        }
      }
    }
    reader.close();

    lgs.isEmpty();

    // Query the names of the residual packages
    sql = "select * from pkgresidual where pkgid in (" + app.storage.InClauseBuilder.build(ps.keySet(), false) + ")";
    reader = new app.cache.db.DatabaseReader(
        ctx,
        app.storage.DbPathProvider.cfmSpec.resolve(ctx));
    c = null;
    try {
      c = reader.query(sql, null);
      if (c != null && c.moveToFirst()) {
        do {

          long id = 0;
          int index = c.getColumnIndex("pkgid");
          if (index > -1) {
            id = c.getInt(index);
          }

          String name = null;
          index = c.getColumnIndex("pkg");
          if (index > -1) {
            name = c.getString(index);
          }

          List<TreeSet> ls = ps.get(id);
          if (ls != null) {
            for (TreeSet l : ls) {
              l.add(name);
            }
          }

          ps.remove(id);
        } while (c.moveToNext());
      }
    } catch (Throwable ex) {
      // ignored
    } finally {
      if (c != null) {
        try {
          c.close();
        } catch (Throwable e) {
        }
      }
    }
    reader.close();

    ps.isEmpty();

    for (app.model2.RemoteConfig c1 : ts) {
    }

    // Descendants are reached only through the children lists of these roots.
    return ts;
  }

  // Resolves the subdir entries of each config against the names on its path
  public void resolveDirs(
      Context ctx,
      app.cache5.ExternalStorageItem item,
      Collection<app.model2.RemoteConfig> cs) {

    HashMap<String, String> map = null;

    for (Iterator<app.model2.RemoteConfig> it = cs.iterator(); it.hasNext(); ) {
      app.model2.RemoteConfig cfg = it.next();

      map = buildPathMap(cfg.url, cfg.filePath, map);

      resolveSubdirs(item, cfg, map);
    }
  }

  /**
   * Maps hashDir of each url segment to the segment itself, so hashed names from the database can
   * be turned back into real names. A url with no '/' also adds every name listed inside absPath.
   * For example, "/a" splits into "" and "a", length 2, and returns early; "a" has length 1, so
   * the directory is listed.
   */
  public final HashMap buildPathMap(String urlPath, String absPath, HashMap map) {
    if (map == null) {
      map = new HashMap<String, String>();
    } else {
      map.clear();
    }

    String[] ds = urlPath.split("/");
    if (ds != null && ds.length > 0) {
      for (int j = 0; j < ds.length; j++) {
        map.put(app.storage.DigestUtils.resolver.hashDir(ds[j]), ds[j]);
      }
    }

    // Shallow paths also map the names listed inside the directory
    if (ds.length >= 2) {
      return map;
    }

    File d = new File(absPath);
    String[] names = app.storage.FileCleaner.instance.listNames(d);
    if (names != null && names.length > 0) {
      for (int j = 0; j < names.length; j++) {
        map.put(app.storage.DigestUtils.resolver.hashDir(names[j]), names[j]);
      }
    }

    return map;
  }

  /**
   * Turns each unresolved subdir entry into a real path under the storage root. Entries that
   * already have a label are skipped. An entry whose dir was never filled throws, and an entry
   * that resolves to nothing or to a missing path is removed.
   */
  public final void resolveSubdirs(
      app.cache5.ExternalStorageItem item,
      app.model2.RemoteConfig cfg,
      HashMap map) {

    if (cfg.subtitles == null || cfg.subtitles.isEmpty()) {
      return;
    }

    for (Iterator<app.model2.RemoteConfig.Entry> it1 = cfg.subtitles.iterator(); it1.hasNext(); ) {
      app.model2.RemoteConfig.Entry sub = it1.next();
      if (!TextUtils.isEmpty(sub.label)) {
        continue;
      }

      if (TextUtils.isEmpty(sub.dir)) {
        throw new RuntimeException("subdirs for " + cfg.name + " is illegal");
      }
      String rel = ResidualScanner.PathSegments.parse(sub.dir).join(map);
      sub.label = rel;
      sub.source = app.storage.PathUtils.PathResolver.INSTANCE.normalizePath(item.rootPath + rel);
      // filePath is assigned only when rel is non-empty, because the isEmpty check short-circuits
      // first.
      if (TextUtils.isEmpty(rel)
          || !new File(sub.filePath = app.storage.PathUtils.PathResolver.INSTANCE.normalizePath(item.rootPath + rel)).exists()) {
        it1.remove();
      }
    }
  }
}
