/*
 * Strategy that launches a system settings screen for the app's own package when checked, and
 * reports its granted state from the platform's all-files storage-manager flag.
 */
package vendor.app.core.startup.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import app.battery.BaseOptimizationStrategy;
import app.sdk.core.common.StringDecoder;

public class AllFilesAccessPermission extends BaseOptimizationStrategy {
    @Override
    public boolean shouldCheck(Activity activity) {
        Intent intent = new Intent(StringDecoder.decode(""));
        intent.setData(Uri.parse(StringDecoder.decode("") + activity.getPackageName()));
        // The result comes back to the activity under request code 1024, and shouldCheck returns
        // true right after launching.
        activity.startActivityForResult(intent, 1024);
        return true;
    }

    @Override
    public boolean isGranted(Context context, String value) {
        // The value argument is ignored. Environment.isExternalStorageManager is available only
        // from Android 11 (API 30).
        return Environment.isExternalStorageManager();
    }
}
