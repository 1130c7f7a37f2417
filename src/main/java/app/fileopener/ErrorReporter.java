package app.fileopener;

import android.content.Context;
import android.os.Build;

/**
 * Utility functions that might be helpful for your app.
 */
public final class ErrorReporter {
    public static final ErrorReporter file = new ErrorReporter();

    /**
     * Return true if this device runs Android 11 or later.
     */
    public boolean isAndroidR() {
        return Build.VERSION.SDK_INT >= 30;
    }


    /**
     * Convert a dp size to a pixel size using the current screen's pixel density.
     */
    public int dpToPx(Context intent, float packageName) {
        return (int) (packageName * intent.getResources().getDisplayMetrics().density + 0.5f);

    }


}
