package app.storage;

import android.database.DatabaseUtils;

import java.util.Collection;

/**
 * The value list of an SQL "in (...)" clause, without the parentheses: the values joined by
 * commas, as SQL string literals when quoted, else as they are (numeric ids).
 */
public final class InClauseBuilder {
    public static String build(Collection<?> values, boolean quoted) {
        StringBuilder sb = new StringBuilder();
        if (values == null) {
            return "";
        }
        for (Object value : values) {
            if (value == null) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(quoted ? DatabaseUtils.sqlEscapeString(String.valueOf(value)) : String.valueOf(value));
        }
        return sb.toString();
    }
}
