/*
 * Holds one cleanup rule as received from a query and turns it into a ContentValues row keyed by
 * lower-case column names. The language labels go into the row only as the langNameAlert string.
 */
package app.model2;

import android.content.ContentValues;

import java.util.HashMap;

public final class CleanRule {
    public int pathId;
    public String dir;
    public int resCode;
    public int cleanType;
    public int contentType;
    public int cleanAdv;
    public String dirs;
    public String pkgs;
    public String repkgs;
    public String langNameAlert;
    public HashMap<String, LanguageLabel> langLabels;
    public String subDirs;
    public int cleanTime;
    public String suffixInfo;
    public int unincCleanTime;
    public int subFlag;

    /**
     * Builds a new row on each call. Null string fields are stored as nulls.
     */
    public final ContentValues toValues() {
        ContentValues values = new ContentValues();
        values.put("pathid", Integer.valueOf(this.pathId));
        values.put("dir", this.dir);
        values.put("rescode", Integer.valueOf(this.resCode));
        values.put("cleantype", Integer.valueOf(this.cleanType));
        values.put("contenttype", Integer.valueOf(this.contentType));
        values.put("cleanadv", Integer.valueOf(this.cleanAdv));
        values.put("dirs", this.dirs);
        values.put("pkgs", this.pkgs);
        values.put("repkgs", this.repkgs);
        values.put("langnamealert", this.langNameAlert);
        values.put("subdirs", this.subDirs);
        values.put("cleantime", this.cleanTime);
        values.put("suffixinfo", this.suffixInfo);
        values.put("unincleantime", this.unincCleanTime);
        // The ut column gets the current wall-clock time in milliseconds at the moment of
        // conversion, not a value from any field.
        values.put("ut", System.currentTimeMillis());
        return values;
    }
}
