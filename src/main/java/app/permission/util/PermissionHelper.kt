package app.permission.util

import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.os.Process
import android.provider.Settings

/**
 * Usage access (the app-usage statistics the battery screens read): whether it is granted, and asking for it.
 * Asking runs [onGranted] at once when access is there; otherwise it opens the system's usage-access page for
 * result [REQUEST_CODE], and the asking screen checks again in onActivityResult.
 */
object PermissionHelper {
    const val REQUEST_CODE = 22

    fun isUsageAccessGranted(context: Context): Boolean {
        val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        return appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName) ==
            AppOpsManager.MODE_ALLOWED
    }

    fun requestPermission(activity: Activity, onGranted: () -> Unit, onDenied: (() -> Unit)? = null) {
        if (isUsageAccessGranted(activity)) {
            onGranted()
            return
        }
        try {
            activity.startActivityForResult(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), REQUEST_CODE)
        } catch (e: Exception) {
            onDenied?.invoke()
        }
    }
}
