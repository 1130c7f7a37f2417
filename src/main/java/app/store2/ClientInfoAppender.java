/*
 * Listens for config messages and, only when the SDK bucket key passes the bucket check for 1,
 * stamps the bundle with a fixed client version, the active count from the shared SyncQueue and
 * the number of entries in the UpdateCleaner directory for that key.
 */
package app.store2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import app.core.loader.AppSdk;
import app.config3.ConfigManager;
import app.core.loader.util.BucketChecker;

public final class ClientInfoAppender implements ConfigManager.ConfigListener {
    @Override
    @SuppressLint("LongLogTag")
    public final void onMessage(Bundle bundle, Context context) {
        if (bundle == null) {
            return;
        }

        if (!BucketChecker.isInBucket(AppSdk.getBucketKey(), 1)) {
            return;
        }

        bundle.putString("CV_s", "1.7.0");

        SyncQueue queue = SyncQueue.INSTANCE;
        bundle.putInt("CS_AC_l", queue.getActiveCount());

        UpdateCleaner cleaner = UpdateCleaner.INSTANCE;
        // list() can return null when the directory is unreadable or absent, so the count falls
        // back to 0.
        String[] files = cleaner.getDir(AppSdk.getBucketKey()).list();
        bundle.putInt("CS_FC_l", files != null ? files.length : 0);
    }
}
