/*
 * Decides which crashes are ignored by comparing the class names of a report's cause chain against
 * seven fixed names.
 */
package app.crash.report;

import android.util.Log;

import java.io.InputStream;

import app.sdk.core.common.StringDecoder;

public class IgnoreListFilter implements ReportFilter {

    // True when any exception class in the reported cause chain is on the ignore list.
    @Override
    public boolean shouldIgnore(ReportSource report) {
        // The logged text comes from the report's toString, which for a CrashReport includes every
        // field.
        Log.w(StringDecoder.decode(""), StringDecoder.decode("") + report);
        // Names run from the outer exception through each cause, so a match at any of the recorded
        // levels ignores the whole crash.
        for (String c : report.getClassNames()) {
            if (c.equals(StringDecoder.decode(""))) {
                return(true);
            } else if (c.equals(StringDecoder.decode(""))) {
                return(true);
            } else if (c.equals(StringDecoder.decode(""))) {
                return(true);
            } else if (c.equals(StringDecoder.decode(""))) {
                return(true);
            } else if (c.equals(StringDecoder.decode(""))) {
                return(true);
            } else if (c.equals(StringDecoder.decode(""))) {
                return(true);
            } else if (c.equals(StringDecoder.decode(""))) {
                return(true);
            }
        }
        return(false);
    }

    @Override
    public boolean accept(InputStream input, String className) {
        return (true);
    }
}
