/*
 * Implements CleanupMatrixWPService by passing each call to shared helpers. The version joins the
 * DeviceInfo version and build id with a dot, so "3.2" and "415" give "3.2.415". Four page actions
 * open WebActivity with a text or URL from ContextTextProvider or DeviceInfo, while the about-us
 * page is opened by PrivacyPolicyManager.
 */
package trade.battery.matrices.main.spi

import android.content.Context
import contracts.ContextTextProvider
import contracts.DeviceInfo
import contracts.PrivacyPolicyManager
import defPackage.WebActivity

class DefaultCleanupMatrixWPService : CleanupMatrixWPService {
    override fun getAppVersion(context: Context): String {
        val info = DeviceInfo.INSTANCE.getInstance()
        return info.getVersion(context) + "." + info.getBuildId(context)
    }

    override fun startPrivacyPolicyActivity(context: Context) {
        WebActivity.start(
            context,
            ContextTextProvider.INSTANCE.get().getText(context)
        )
    }

    override fun startAboutUsActivity(context: Context) {
        PrivacyPolicyManager.INSTANCE.get().startAboutUsActivity(context)
    }

    override fun startThirdPartyInfoManifestActivity(context: Context) {
        WebActivity.start(
            context,
            DeviceInfo.INSTANCE.getInstance().getUrl(context)
        )
    }

    override fun startUserAgreementActivity(context: Context) {
        WebActivity.start(
            context,
            ContextTextProvider.INSTANCE.get().getAltText(context)
        )
    }

    override fun startPersonalInfoManifestActivity(context: Context) {
        WebActivity.start(
            context,
            DeviceInfo.INSTANCE.getInstance().getAgreementUrl(context)
        )
    }

    /**
     * The result is whatever PrivacyPolicyManager reports for privacy agreement.
     */
    override fun fornax(context: Context): Boolean {
        return PrivacyPolicyManager.INSTANCE.get().isPrivacyAgreed()
    }
}
