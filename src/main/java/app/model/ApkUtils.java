package app.model;

/**
 * One cloud path rule of a package, as PathQueryParser reads it from the rule server's reply:
 * the rule's name ("a"), the package and its key hash, the status ("s", 3: removed, no path),
 * then the counts, flags, level and rank ("b"-"f") and the texts ("g", "j", "k").
 */
public class ApkUtils {
    public String name;
    public long hash;
    public String pkg;
    public int status;
    public int count;
    public int total;
    public int flags;
    public int level;
    public int rank;
    public String title;
    public String label;
    public String summary;
}
