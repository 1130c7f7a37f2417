package trade.battery.matrices.app

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.account.impl.sdk.callback.ErrorReporter
import app.account.sdk.AccountSdk
import app.analytics.events.logging.EventLogger
import app.core.loader.AppSdk
import app.crash.handler.ApkUtils
import app.crash.handler.CrashReporter
import app.crash.handler2.HandlerWrappers
import app.crash.report.ReportFilters
import app.loader.setup.AppConfig
import app.power.PowerMonitor
import app.power.config.InitOptions
import app.sdk.core.common.StringDecoder
import app.sdk.core.setup.scan.ActionItem
import app2.ui.widget.BatteryAdapter.EventBus
import contracts.Initializer
import contracts.PrivacyPolicyManager
import defPackage.ProgressActivity
import privacy.attribution.Naturalness

/**
 * The application itself, built by [com.velvoro.fengpansqaorcts.TinkerApplicationLikeImpl]: the privacy answer
 * comes from the registered [PrivacyPolicyManager], the attribution from the stored one, and before consent only the
 * launcher may start.
 */
class App(
    application: Application,
    tinkerFlags: Int,
    tinkerLoadVerifyFlag: Boolean,
    applicationStartElapsedTime: Long,
    applicationStartMillisTime: Long,
    tinkerResultIntent: Intent
) : TinkerBaseApplication(
    application,
    tinkerFlags,
    tinkerLoadVerifyFlag,
    applicationStartElapsedTime,
    applicationStartMillisTime,
    tinkerResultIntent
) {

    companion object {
        /** Elapsed-realtime of the process start, read by the launcher for its start-up time. */
        var startTime: Long = 0L
            private set
    }

    init {
        startTime = applicationStartElapsedTime
    }

    /**
     * The crash SDK and the app's crash handlers (ignore-list filter, reporting) go on first; then the SDK facade gets
     * the application (its key and token are the code's hidden strings) before the components.
     */
    override fun onBaseContextAttached(base: Context) {
        CrashReporter.init(application, ApkUtils(application))
        CrashReporter.wrapDefault()
        Thread.setDefaultUncaughtExceptionHandler(HandlerWrappers.wrap(Thread.getDefaultUncaughtExceptionHandler(),
            AppConfig(true, ReportFilters.ignoreListFilter())))
        AppSdk.init(application, StringDecoder.decode(""), StringDecoder.decode(""))
        super.onBaseContextAttached(base)
    }

    /**
     * After consent (or at start when it was given before) the battery monitor starts with the app's defaults, the
     * clean engine with its start piece's settings, the account part (its API, which the paywall and the H5 page's
     * bridge read) with what the app tells it about itself ([AccountHost]) and the app's event log, and the registered
     * [Initializer] (the battery notification).
     */
    override fun onPrivacyAgreementAgreed(application: Application, isMainProcess: Boolean) {
        super.onPrivacyAgreementAgreed(application, isMainProcess)
        PowerMonitor.register(application, InitOptions())
        ActionItem().init(application)
        AccountSdk.getInstance(application).setErrorReporter(AccountHost)
            .setLogger { eventId, bundle -> EventLogger.logEvent(eventId, bundle, false) }
            .start()
        Initializer.INSTANCE.getInstance().initialize(application)
    }

    override fun isPrivacyAgreementAgreed(): Boolean = PrivacyPolicyManager.INSTANCE.get().isPrivacyAgreed()

    override fun activitiesAllowedStartBeforePrivacyAgreementAgreed(): Array<Class<out Activity>> =
        arrayOf<Class<out Activity>>(ProgressActivity::class.java)

    override fun getAttribution(context: Context): Naturalness? = EventBus.FACTORY.create().read(context)
}

/**
 * What the app tells its account part about itself: its app id (a hidden string, as the SDK facade's key and token)
 * and every optional feature (-4900, so no sign-in flow type is refused); it has no other ids or keys to give, and
 * server errors reported to it go nowhere further.
 */
object AccountHost : ErrorReporter {
    override fun report(context: Context, code: Int, message: String?) {}
    override fun getAppId(): String = StringDecoder.decode("")
    override fun getConfig(): String? = null
    override fun getFallback(): String? = null
    override fun getDeviceToken(): String? = null
    override fun getInstallId(): String? = null
    override fun getExtras(): Bundle? = null
    override fun getClientKey(): String? = null
    override fun getServiceKey(): String? = null
    override fun getCodes(): IntArray = intArrayOf(-4900)
}
