package app.storage;

/**
 * Bounds for a "_data > ? AND _data < ?" query that matches every path below a directory: the
 * children of "/a/b" sort between "/a/b/" and "/a/b0", since '0' follows '/'.
 */
public final class StringUtils {
    public static String rangeStart(String dir) {
        return dir.endsWith("/") ? dir : dir + "/";
    }

    public static String rangeEnd(String dir) {
        String start = rangeStart(dir);
        return start.substring(0, start.length() - 1) + (char) ('/' + 1);
    }

    /**
     * Splits a rule column that lists several values ("12+13", as repkgs and the path names of the
     * rule rows are written) into its values; null for an empty column.
     */
    public static String[] split(String s) {
        if (s == null || s.isEmpty()) {
            return null;
        }
        return s.split("\\+");
    }
}
