package app2.ui.widget.feature.tools;

import android.os.Build;

/**
 * Says whether the all-files access permission exists on this release (Android 11, API 30, and
 * later); the storage permission asked for switches on it.
 */
public final class ErrorReporter {
    public static final ErrorReporter INSTANCE = new ErrorReporter();

    public final boolean isEnabled() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }
}
