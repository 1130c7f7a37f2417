package app.clean.scan2;

import java.util.Arrays;
import java.util.List;

import app.model2.RemoteConfig;

public class RegexEscape {
    // Regex metacharacters, kept in ascending order for Arrays.binarySearch
    public static char[] specialChars = {'$', '(', ')', '*', '+', '-', '.', '?', '[', '\\', ']', '^', '{',
            '|', '}'};

    /**
     * Returns true if any character of s is in specialChars. Binary search needs that array kept
     * sorted, so new characters must be inserted in order. A null s throws.
     */
    public static boolean containsSpecialChars(String s) {
        for (int i = 0; i < s.length(); i++) {
            char charAt = s.charAt(i);
            if (Arrays.binarySearch(specialChars, charAt) >= 0) {
                return true;
            }
        }
        return false;
    }

    public static class ResultFilter {
        public String name;
        public List<FilterItem> items = null;
        public String suffix = null;
        public List<String> tags = null;
        public RemoteConfig config = null;

        @Override
        public String toString() {
            // Without items the result is null rather than text. For example, values "a", "b" with
            // suffix ".log" give "#a#b [] .log". The negate flag does not appear.
            if (items == null) {
                return null;
            }
            StringBuilder builder = new StringBuilder();
            for (FilterItem item : items) {
                builder.append("#");
                builder.append(item.value);
            }
            return builder.toString() + " [] " + suffix;
        }
    }

    public static class SectionInfo {
        public String name;
        public List<String> lines;
        public RemoteConfig config = null;
    }

    public static class FilterItem {
        public String value = null;
        public boolean negate = false;
    }

    public static class KeyValue {
        public String key = null;
        public String value = null;
        public RemoteConfig config = null;
    }
}
