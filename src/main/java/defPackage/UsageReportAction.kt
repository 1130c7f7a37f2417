package defPackage

import android.util.Log
import app.data.local.prefs.Item
import platform.core.common.report.ApkUtils
import contracts.DeviceConfig
import app.sdk.core.common.StringDecoder
import app.ads.bridge.FeatureFlags
import platform.core.common.ui.action.ActionItem
import app.cache.ipc.RemoteSettings

/**
 * 使用报告动作处理
 */
class UsageReportAction(private val itemListActivity: StatsFragment) : () -> Unit {

    override fun invoke() {
        val isDebug = DeviceConfig.get().isEnabled()
        if (FeatureFlags.isDebug()) Log.e(
            StringDecoder.decode(""),
            StringDecoder.decode("") + isDebug
        )
        if (isDebug) {
            RemoteSettings.putBoolean(
                itemListActivity,
                ActionItem.getFlagKey(),
                ActionItem.getFlagTag(),
                false
            )
            Item.get().record(
                StringDecoder.decode(""),
                0L
            )
        } else {
            if (RemoteSettings.getBoolean(
                    itemListActivity,
                    ActionItem.getFlagKey(),
                    ActionItem.getFlagTag(),
                    false
                )
            ) {
                ApkUtils.get().report(
                    itemListActivity,
                    itemListActivity.entryTitle,
                    itemListActivity.entryId,
                    itemListActivity.adapter.getItems().size,
                    DeviceConfig.get().isEnabled(),
                    true
                )
                return
            } else {
                Item.get().record(
                    StringDecoder.decode(""),
                    System.currentTimeMillis()
                )
            }
        }
        itemListActivity.openAppList()
    }
}
