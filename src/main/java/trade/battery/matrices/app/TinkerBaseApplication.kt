/*
 * Adapts a Tinker ApplicationLike so that every PrivacyService found through ServiceLoader
 * receives each application lifecycle stage in turn. When the base context is attached, it runs
 * every service registrant against ServiceRegistry, then gives ActivityGuard a callback tied to
 * the privacy agreement, then forwards the attach event. onCreate forwards to the components and
 * starts ActivityGuard. If the user has agreed, it runs the guard tasks and dispatches
 * attribution, either at once or after waiting for it; otherwise it waits for attribution and
 * reports the disagreement. One lazily built component list is shared by all forwarding methods.
 */
package trade.battery.matrices.app

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import app.guard.core.ActivityGuard
import app.util.core.process.EventBus
import com.tencent.tinker.entry.ApplicationLike
import privacy.attribution.AttributionHolder
import privacy.attribution.PrivacyLifecycle
import privacy.attribution.PrivacyService
import privacy.attribution.AttributionDispatcher
import privacy.attribution.AttributionObservable
import privacy.attribution.Naturalness
import privacy.attribution.ServiceRegistry
import app.sdk.core.common.StringDecoder
import android.util.Log
import java.util.ServiceConfigurationError
import java.util.ServiceLoader

/**
 * Subclasses must supply the agreement state and any attribution already known; the constructor
 * arguments pass unchanged to ApplicationLike.
 */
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
), PrivacyLifecycle, AttributionHolder {

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode("")
    }

    /**
     * Built by the first forwarding call, normally the registrant run in onBaseContextAttached;
     * the synchronized lazy runs collect() once, and the list is never rebuilt afterwards.
     */
    private val mComponentApplications by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { collect() }

    /**
     * Collect & build all [PrivacyService] implements.
     */
    open fun collect(): List<PrivacyService> {
        // The implementations are listed in META-INF/services; one that cannot be loaded is left out and logged.
        val components = mutableListOf<PrivacyService>()
        val iterator = ServiceLoader.load(PrivacyService::class.java, PrivacyService::class.java.classLoader).iterator()
        while (true) {
            // hasNext sits inside the try because ServiceLoader's lazy iterator can throw
            // ServiceConfigurationError from hasNext as well as next, and the loop then moves on
            // past that entry.
            try {
                if (!iterator.hasNext()) break
                components.add(iterator.next())
            } catch (e: ServiceConfigurationError) {
                Log.w(TAG, e.message ?: e.toString())
            }
        }
        // Components keep the loader's iteration order, and every forwarding method below calls
        // them in that order.
        return components
    }

    /**
     * 用户是否已经同意隐私协议
     */
    abstract fun isPrivacyAgreementAgreed(): Boolean

    /**
     * 设置隐私协议同意前允许启动的Activity
     */
    open fun activitiesAllowedStartBeforePrivacyAgreementAgreed(): Array<Class<out Activity>> = emptyArray()

    override fun onCreate() {
        // Components get onCreate before ActivityGuard.init runs.
        onCreate(getApplication(), EventBus.isMainProcess(), isPrivacyAgreementAgreed())
        ActivityGuard.init(getApplication())
        if (isPrivacyAgreementAgreed()) {
            ActivityGuard.startTasks(getApplication())
            // also returns the non-null attribution, so the elvis branch subscribes only when
            // getAttribution returns null.
            getAttribution(getApplication())?.also {
                AttributionDispatcher.INSTANCE.dispatch(it) { naturalness ->
                    onAttributionComplete(getApplication(), naturalness, EventBus.isMainProcess())
                }
            } ?: observeUserAttribution()
        } else {
            // The listener is subscribed before components hear of the disagreement, so it is
            // already in place during that callback.
            observeUserAttribution()
            onPrivacyAgreementDisagreedWhenApplicationOnCreate(getApplication(), EventBus.isMainProcess())
        }
    }

    /**
     * 观测用户归因数据的回传
     */
    private fun observeUserAttribution() {
        AttributionObservable.INSTANCE.subscribe(object : AttributionObservable.Listener2() {
            override fun onEvent(observable: AttributionObservable, naturalness: Naturalness) {
                // Removing itself first makes the listener one-shot, so only the first Naturalness
                // event is dispatched.
                observable.deleteObserver(this)
                AttributionDispatcher.INSTANCE.dispatch(naturalness) { it ->
                    onAttributionComplete(getApplication(), it, EventBus.isMainProcess())
                }
            }
        })
    }

    override fun onBaseContextAttached(base: Context) {
        // Registrants run before the guard is configured, and this call is what first builds the
        // component list.
        provideServiceRegistrant().invoke(ServiceRegistry.INSTANCE)

        ActivityGuard.setCallback(object : ActivityGuard.GuardCallback {
            override fun isAllowed(): Boolean {
                // The agreement is read again on every guard query, so a later agreement takes
                // effect without resetting the callback.
                return this@TinkerBaseApplication.isPrivacyAgreementAgreed()
            }

            override fun onTasksFinished() {
                // Within this class, components are told of agreement only through this guard
                // callback.
                this@TinkerBaseApplication.onPrivacyAgreementAgreed(getApplication(), EventBus.isMainProcess())
            }

            override fun getWhitelist(): Array<Class<out Activity>> {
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
        // A component that throws stops forwarding to the rest of the list, and the same holds for
        // every forwarding method.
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
