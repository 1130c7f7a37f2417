package trade.battery.matrices.app

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import app.account.sdk.AccountSdk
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
     * clean engine with its start piece's settings, and the account part (its API, which the paywall and the H5 page's
     * bridge read).
     */
    override fun onPrivacyAgreementAgreed(application: Application, isMainProcess: Boolean) {
        super.onPrivacyAgreementAgreed(application, isMainProcess)
        PowerMonitor.register(application, InitOptions())
        ActionItem().init(application)
        AccountSdk.getInstance(application).start()
    }

    override fun isPrivacyAgreementAgreed(): Boolean = PrivacyPolicyManager.INSTANCE.get().isPrivacyAgreed()

    override fun activitiesAllowedStartBeforePrivacyAgreementAgreed(): Array<Class<out Activity>> =
        arrayOf<Class<out Activity>>(ProgressActivity::class.java)

    override fun getAttribution(context: Context): Naturalness? = EventBus.FACTORY.create().read(context)
}
