/*
 * Decides what happens when the usage report entry is triggered, based on the DeviceConfig enabled
 * flag. When the flag is enabled, a RemoteSettings boolean is reset to false and a stored long is
 * zeroed. When it is disabled and that boolean is true, a Navigator dialog is shown and the method
 * returns early. Otherwise the current time is stored. Every path except the dialog ends by
 * opening the app list.
 */
package defPackage

import android.util.Log
import app.core.util.storage.PreferenceUtils
import contracts.Navigator
import contracts.DeviceConfig
import app.sdk.core.common.StringDecoder
import app.ads.bridge.FeatureFlags
import app.util.time.TimeConstants
import app.cache.ipc.RemoteSettings

/**
 * 使用报告动作处理
 */
class UsageReportAction(private val itemListActivity: StatsFragment) : () -> Unit {

    override fun invoke() {
        val isDebug = DeviceConfig.INSTANCE.instance.isEnabled()
        // The flag is only logged when log output is enabled.
        if (FeatureFlags.INSTANCE.isLogEnabled()) Log.e(
            StringDecoder.decode(""),
            StringDecoder.decode("") + isDebug
        )
        if (isDebug) {
            RemoteSettings.putBoolean(
                itemListActivity,
                TimeConstants.getKeyName(),
                TimeConstants.getKeyValue(),
                false
            )
            PreferenceUtils.putLong(
                StringDecoder.decode(""),
                0L
            )
        } else {
            if (RemoteSettings.getBoolean(
                    itemListActivity,
                    TimeConstants.getKeyName(),
                    TimeConstants.getKeyValue(),
                    false
                )
            ) {
                // Passes the adapter's current item count, and reads the enabled flag again rather
                // than reusing isDebug.
                Navigator.FACTORY.get().showDialog(
                    itemListActivity,
                    itemListActivity.entryTitle,
                    itemListActivity.entryId,
                    itemListActivity.adapter.getItems().size,
                    DeviceConfig.INSTANCE.instance.isEnabled(),
                    true
                )
                // Skips openAppList, so the dialog replaces navigation.
                return
            } else {
                // Stores the current wall-clock time in milliseconds.
                PreferenceUtils.putLong(
                    StringDecoder.decode(""),
                    System.currentTimeMillis()
                )
            }
        }
        itemListActivity.openAppList()
    }
}
