/*
 * Holds seven string fields of a log record and turns them into one comma-separated line that
 * begins with the current time down to the millisecond.
 */
package app.log;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import android.text.TextUtils;

/**
 * All fields are public and mutable, and toString reads them at the moment it is called.
 */
public final class LogEntry {
    public String tag;
    public String module;
    public String level21;
    public String level3;
    public String level4;
    public String detail;
    public String extra;

    public LogEntry(String tag, String module, String level21, String level3, String level4, String detail, String extra) {
        this.tag = tag;
        this.module = module;
        this.level21 = level21;
        this.level3 = level3;
        this.level4 = level4;
        this.detail = detail;
        this.extra = extra;
    }

    @Override
    public final String toString() {
        // The 17-digit stamp (year through milliseconds) is taken when toString runs, not when the
        // entry is created, and a new formatter is built on every call.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");

        // The last three fields are cut to their first 20 characters
        StringBuffer sb = new StringBuffer(sDateFormat.format(Calendar.getInstance().getTime()))
                                           .append(("," + this.tag))
                                           .append(("," + this.module))
                                           .append(("," + this.level21))
                                           .append(("," + this.level3))
                                           .append(((!TextUtils.isEmpty(this.level4)) && (this.level4.length() >= 20) ? ("," + this.level4.substring(0, 20)) : ("," + this.level4)))
                                           .append(((!TextUtils.isEmpty(this.detail)) && (this.detail.length() >= 20) ? ("," + this.detail.substring(0, 20)) : ("," + this.detail)))
                                           .append(((!TextUtils.isEmpty(this.extra)) && (this.extra.length() >= 20) ? ("," + this.extra.substring(0, 20)) : ("," + this.extra)));

        // A null field appears as the text "null", and a 25-character detail keeps only its first
        // 20 characters; tag, module, level21 and level3 are never shortened.
        return sb.toString();
    }
}
