package trade.battery.matrices.app

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import app.guard.core.ActivityGuard
import app.util.core.process.EventBus
import com.tencent.tinker.entry.ApplicationLike
import privacy.attribution.core.ActionItem
import privacy.attribution.core.ActionType
import privacy.attribution.core.ApkUtils
import privacy.attribution.AttributionDispatcher
import privacy.attribution.AttributionObservable
import privacy.attribution.Naturalness
import privacy.attribution.ServiceRegistry
import app.sdk.core.common.StringDecoder

abstract class TinkerBaseApplication(
    application: Application,
    tinkerFlags: Int,
    tinkerLoadVerifyFlag: Boolean,
    applicationStartElapsedTime: Long,
    applicationStartMillisTime: Long,
    tinkerResultIntent: Intent
) : ApplicationLike(
    application,
    tinkerFlags,
    tinkerLoadVerifyFlag,
    applicationStartElapsedTime,
    applicationStartMillisTime,
    tinkerResultIntent
), ActionItem, ApkUtils {

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode("")
    }

    private val mComponentApplications by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { collect() }

    /**
     * Collect & build all [ActionType] implements.
     */
    open fun collect(): List<ActionType> = ApkUtils.Catalog.gather(this)

    /**
     * 用户是否已经同意隐私协议
     */
    abstract fun isPrivacyAgreementAgreed(): Boolean

    /**
     * 设置隐私协议同意前允许启动的Activity
     */
    open fun activitiesAllowedStartBeforePrivacyAgreementAgreed(): Array<Class<out Activity>> = emptyArray()

    override fun onCreate() {
        onCreate(getApplication(), EventBus.isMainProcess(), isPrivacyAgreementAgreed())
        ActivityGuard.prepare(getApplication())
        if (isPrivacyAgreementAgreed()) {
            ActivityGuard.startTasks(getApplication())
            getAttribution(getApplication())?.also {
                AttributionDispatcher.dispatch(it) { naturalness ->
                    onAttributionComplete(getApplication(), naturalness, EventBus.isMainProcess())
                }
            } ?: observeUserAttribution()
        } else {
            observeUserAttribution()
            onPrivacyAgreementDisagreedWhenApplicationOnCreate(getApplication(), EventBus.isMainProcess())
        }
    }

    /**
     * 观测用户归因数据的回传
     */
    private fun observeUserAttribution() {
        AttributionObservable.observe(object : AttributionObservable.Listener2 {
            override fun update(observable: AttributionObservable, naturalness: Naturalness) {
                observable.deleteObserver(this)
                AttributionDispatcher.dispatch(naturalness) { it ->
                    onAttributionComplete(getApplication(), it, EventBus.isMainProcess())
                }
            }
        })
    }

    override fun onBaseContextAttached(base: Context) {
        provideServiceRegistrant().invoke(ServiceRegistry)

        ActivityGuard.setCallback(object : ActivityGuard.GuardCallback {
            override fun isPrivacyAgreed(): Boolean {
                return this@TinkerBaseApplication.isPrivacyAgreementAgreed()
            }

            override fun onAgreed() {
                this@TinkerBaseApplication.onPrivacyAgreementAgreed(getApplication(), EventBus.isMainProcess())
            }

            override fun allowedActivities(): Array<Class<out Activity>> {
                return this@TinkerBaseApplication.activitiesAllowedStartBeforePrivacyAgreementAgreed()
            }

            override fun onGuardBlock(context: Context) {
            }
        })

        onBaseContextAttached(getApplication(),
            base.packageName == EventBus.processName(),
            isPrivacyAgreementAgreed())
    }

    /**
     * Routine on the `Application#onBaseContextAttached` callback.
     */
    override fun onBaseContextAttached(application: Application,
                                       isMainProcess: Boolean,
                                       isPrivacyAgreementAgreed: Boolean) {
        mComponentApplications.forEach { it.onBaseContextAttached(application, isMainProcess, isPrivacyAgreementAgreed) }
    }

    /**
     * Routine on the `Application#onCreate` callback.
     */
    override fun onCreate(application: Application, isMainProcess: Boolean, isPrivacyAgreementAgreed: Boolean) {
        mComponentApplications.forEach { it.onCreate(application, isMainProcess, isPrivacyAgreementAgreed) }
    }

    /**
     * Routine on the privacy-agreement-agreed callback.
     */
    override fun onPrivacyAgreementAgreed(application: Application, isMainProcess: Boolean) {
        mComponentApplications.forEach { it.onPrivacyAgreementAgreed(application, isMainProcess) }
    }

    override fun onPrivacyAgreementDisagreedWhenApplicationOnCreate(application: Application, isMainProcess: Boolean) {
        mComponentApplications.forEach { it.onPrivacyAgreementDisagreedWhenApplicationOnCreate(application, isMainProcess) }
    }

    /**
     * Routine on the attribution-complete callback.
     */
    override fun onAttributionComplete(application: Application, naturalness: Naturalness, isMainProcess: Boolean) {
        mComponentApplications.forEach { it.onAttributionComplete(application, naturalness, isMainProcess) }
    }

    /**
     * Registers service registrants.
     */
    override fun provideServiceRegistrant(): (ServiceRegistry) -> Unit = { registry ->
        mComponentApplications.forEach { it.provideServiceRegistrant().invoke(registry) }
    }

    /**
     * Returns the attribution already known, or null to wait for it.
     */
    abstract fun getAttribution(context: Context): Naturalness?
}
