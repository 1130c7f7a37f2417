package trade.battery.matrices.main.spi

import android.content.Context
import contracts.DeviceInfo
import app.base.common.info.ActionItem
import app.base.common.info.ActionType
import defPackage.AboutActivity
import defPackage.WebActivity

/**
 * getOrThrow picks this class only if it is the sole registered provider.
 */
class DefaultCleanupMatrixWPService : CleanupMatrixWPService {
    override fun getAppVersion(context: Context): String {
        val info = ActionType.get()
        // For example, version "2.1" and build "15" give "2.1.15".
        return info.version(context) + "." + info.build(context)
    }

    override fun startPrivacyPolicyActivity(context: Context) {
        // Privacy and user-agreement URLs come from ActionItem; third-party and personal-info URLs
        // come from ActionType.
        WebActivity.start(
            context,
            ActionItem.get().privacyUrl(context)
        )
    }

    override fun startAboutUsActivity(context: Context) {
        AboutActivity.start(context)
    }

    override fun startThirdPartyInfoManifestActivity(context: Context) {
        WebActivity.start(
            context,
            ActionType.get().thirdPartyUrl(context)
        )
    }

    override fun startUserAgreementActivity(context: Context) {
        WebActivity.start(
            context,
            ActionItem.get().userAgreementUrl(context)
        )
    }

    override fun startPersonalInfoManifestActivity(context: Context) {
        WebActivity.start(
            context,
            ActionType.get().personalInfoUrl(context)
        )
    }

    override fun fornax(context: Context): Boolean {
        return DeviceInfo.fornax(context)
    }
}
