package app.model2;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeSet;

import app.storage.StringUtils;

/**
 * One path rule of the residual scan, read from a pathquery row (local database, own provider or
 * cloud answer) and then placed under the storage root: url is the path below the root, filePath
 * the absolute path, children the rules of its sub folders and subtitles its labelled sub folders.
 */
public class RemoteConfig implements Cloneable {
    /**
     * The Base64 directory names that path rules exist for; the scan looks for each under the
     * storage root before it queries the rules.
     */
    public static final ArrayList<String> names = new ArrayList<>();

    public int pathId;
    /** The dir column: the key of the directory name (PathUtils.key), or '+'-separated segments. */
    public String name;
    public int resCode;
    public int cleanType;
    /** The contenttype column. */
    public int size;
    public int cleanAdv;
    public String dirs;
    public ArrayList<String> dirList;
    public String pkgs;
    public TreeSet<String> pkgNames;
    public String repkgs;
    public String langNameAlert;
    /** Labels named by langNameAlert, by label id; their text is read from the langname table. */
    public HashMap<Long, LanguageLabel> labelMap;
    public String subdirs;
    public int cleanTime;
    public String suffixInfo;
    public List<String> suffixes;
    public int uninCleanTime;
    public int subFlag;
    /** 3: read from the local index, 1: built from cloud rules. */
    public int mode;

    public String url;
    public String filePath;
    public RemoteConfig parent;
    public List<RemoteConfig> children;
    public List<Entry> subtitles;

    /**
     * A labelled sub folder of a rule: dir is its dir key until resolved, label its path below the
     * root, source and filePath its absolute path.
     */
    public static class Entry {
        public String dir;
        public String label;
        public String source;
        public String filePath;
        public int cleanType;
        public int type;
    }

    /**
     * The rule's name in the residual list: the first label text read for it (fillLabels fills
     * the texts), or "" when it has none.
     */
    public String resolvePath() {
        if (labelMap != null) {
            for (LanguageLabel label : labelMap.values()) {
                if (!TextUtils.isEmpty(label.label)) {
                    return label.label;
                }
            }
        }
        return "";
    }

    @Override
    public RemoteConfig clone() {
        try {
            return (RemoteConfig) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public static List<String> loadNames() {
        synchronized (names) {
            return new ArrayList<>(names);
        }
    }

    /**
     * Called once the row's columns are set: makes the labels that langNameAlert names, each with
     * its id, for the langname query to fill.
     */
    public void normalize() {
        String[] ids = StringUtils.split(langNameAlert);
        if (ids == null) {
            return;
        }
        labelMap = new HashMap<>();
        for (String id : ids) {
            try {
                LanguageLabel label = new LanguageLabel();
                label.id = Long.parseLong(id);
                labelMap.put(label.id, label);
            } catch (NumberFormatException ignored) {
            }
        }
    }

    /**
     * dirs holds sub folder names only for rescode 5 (otherwise path ids), as readConfig reads it.
     */
    public void parseRules() {
        if (!TextUtils.isEmpty(dirs)) {
            String[] dirArray = StringUtils.split(dirs);
            dirList = new ArrayList<>(dirArray.length);
            for (String d : dirArray) {
                if (!TextUtils.isEmpty(d) && resCode == 5) {
                    dirList.add(d);
                }
            }
        }
    }

    public void parseTypes() {
        if (!TextUtils.isEmpty(pkgs)) {
            pkgNames = new TreeSet<>();
        }
        normalize();
    }

    /**
     * One entry per sub folder id in subdirs, in order; ScanCache.loadConfigs fills their dirs from
     * those ids' rows.
     */
    public void parseSubtitles() {
        String[] ids = StringUtils.split(subdirs);
        if (ids != null && subtitles == null) {
            subtitles = new ArrayList<>();
            for (String id : ids) {
                Entry entry = new Entry();
                entry.cleanType = cleanType;
                subtitles.add(entry);
            }
        }
    }

    public void parseSuffixes() {
        if (!TextUtils.isEmpty(suffixInfo)) {
            suffixes = new ArrayList<>();
            for (String s : suffixInfo.split("\\|")) {
                if (!TextUtils.isEmpty(s)) {
                    suffixes.add(s);
                }
            }
        }
    }
}
