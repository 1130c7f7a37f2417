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
}
