/*
 * Parses action descriptors from a JSON object and applies them. parseAll splits the "name" field
 * on semicolons, keeps entries with a recognised ActionItem, and attaches arguments taken from
 * between the outer parentheses. apply then stores a key/value pair on the EventType chosen by
 * RootDetector's id when the first argument is tid.
 */
package app.sdk.core.tracking.parse;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.sdk.core.tracking.event.EventType;
import app.security.root.RootDetector;

public class ActionType {
    public ActionItem item;
    public String[] args;
    public ActionType(String name, ActionItem item) {
        this.item = item;
    }

    public static String[] split(String s) {
        if (!TextUtils.isEmpty(s))
            return s.split(";");
        return null;
    }

    public static List<ActionType> parseAll(JSONObject json) {
        List<ActionType> result = new ArrayList<>();
        if (null == json)
            return result;
        String name = json.optString("name", "");
        String[] names = split(name);
        if (names == null)
            return result;
        for (int i = 0; i < names.length; i++) {
            ActionItem item = ActionItem.fromString(names[i]);
            // Entries mapping to ActionItem.None are dropped, so the list can be shorter than the
            // number of segments.
            if (item == ActionItem.None)
                continue;
            ActionType type = new ActionType(names[i], item);
            type.args = parseArgs(names[i]);
            result.add(type);
        }
        return result;
    }

    // Extracts the quoted, comma-separated arguments between the outer parentheses.
    public static String[] parseArgs(String name) {
        List<String> args = new ArrayList<>();
        int start = name.indexOf('(');
        int end = name.lastIndexOf(')');
        if (start == -1 || end == -1 || end <= start)
            return null;
        String arg = name.substring(start + 1, end);
        // Splitting on quote-comma-quote with limit -1 keeps empty trailing fields; for example
        // ('tid', 'k', 'v') splits into 'tid, k and v', which become tid, k and v once the
        // remaining quotes are stripped.
        for (String a : arg.split("' *, *'", -1)) {
            a = a.trim();
            a = a.replaceAll("'", "").replaceAll("\"", "");
            args.add(a);
        }
        return args.toArray(new String[0]);
    }

    public ActionItem getItem() {
        return item;
    }

    public String[] getArgs() { return args; }

    public static void apply(ActionType type) {
        String[] args = type.getArgs();
        // Needs exactly three arguments; null or any other count is ignored.
        if (args == null || args.length != 3) return;

        // Only "tid" entries with a non-empty key and value are stored.
        if (TextUtils.equals("tid", args[0])) {
            EventType eventType = EventType.fromString(RootDetector.getInstance().getId());
            if (!(TextUtils.isEmpty(args[1]) || TextUtils.isEmpty(args[2]))) {
                eventType.put(args[1], args[2]);
            }
        }
    }
}
