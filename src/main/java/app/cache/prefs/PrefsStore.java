/*
 * Wraps one private SharedPreferences file: put and remove stage edits on a lazily created editor,
 * and commit writes them with a timestamp under the reserved key "t". Reads go straight to the
 * preferences. Without a context, prefs stays null and every write is skipped.
 */
package app.cache.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.crypto.util.StringUtil;

public class PrefsStore {

    public SharedPreferences prefs = null;
    public SharedPreferences.Editor editor = null;
    public Context context = null;
    public String fileName = "";
    public boolean readOnly = false;

    public PrefsStore(Context context, String description, String fileName, boolean createNewIfNotFound, boolean readOnly) {
        this.readOnly = readOnly;
        this.fileName = fileName;
        this.context = context;

        if (context != null) {
            prefs = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        }
    }

    public boolean commit() {
        boolean success = true;

        // Each commit with a staged editor also stamps the time unless readOnly.
        long timestamp = System.currentTimeMillis();

        if (editor != null) {
            if (!readOnly && prefs != null) {
                editor.putLong("t", timestamp);  // "t" is reserved: put() and remove() reject it
            }

            if (!editor.commit()) {
                success = false;
            }
        }

        // The preferences object is fetched again after writing.
        if (prefs != null && context != null) {
            prefs = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        }

        return success;
    }

    public String getString(String key) {
        if (prefs != null) {
            String text = prefs.getString(key, "");

            // Missing keys and stored empty strings both come back as empty.
            if (!StringUtil.isEmpty(text)) {
                return text;
            }
        }

        return "";
    }

    /**
     * Creates the editor once and reuses it across later put, remove and commit calls.
     */
    public final void ensureEditor() {
        if (editor == null) {
            if (prefs != null) {
                editor = prefs.edit();
            }
        }
    }

    public void put(String key, String val) {
        // Empty keys and "t" are ignored silently.
        if (!StringUtil.isEmpty(key) && !key.equals("t")) {
            ensureEditor();

            if (editor != null) {
                editor.putString(key, val);
            }
        }
    }

    public void remove(String key) {
        if (!StringUtil.isEmpty(key) && !key.equals("t")) {
            ensureEditor();

            if (editor != null) {
                editor.remove(key);
            }
        }
    }
}
