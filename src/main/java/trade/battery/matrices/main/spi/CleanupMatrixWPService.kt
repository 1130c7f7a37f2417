/*
 * Declares app-level actions (version text, opening policy, agreement and info pages, and one
 * boolean query) together with a shared implementation loaded lazily through
 * java.util.ServiceLoader. Callers obtain it via getOrThrow, which uses double-checked locking:
 * the volatile field is read without the lock, then rechecked under a ReentrantLock so that only
 * one thread scans the registrations. Exactly one registration is accepted; a throw leaves the
 * field null, so a later call tries again.
 */
package trade.battery.matrices.main.spi

import android.content.Context
import app.sdk.core.common.StringDecoder
import com.google.common.collect.Iterables
import java.util.ServiceLoader
import java.util.concurrent.locks.ReentrantLock
import kotlin.IllegalStateException

interface CleanupMatrixWPService {

    fun getAppVersion(context: Context): String
    fun startPrivacyPolicyActivity(context: Context)
    fun startAboutUsActivity(context: Context)
    fun startThirdPartyInfoManifestActivity(context: Context)
    fun startUserAgreementActivity(context: Context)
    fun startPersonalInfoManifestActivity(context: Context)
    fun fornax(context: Context): Boolean

    companion object {
        private val LOCK: ReentrantLock = ReentrantLock()

        @Volatile
        private var instance: CleanupMatrixWPService? = null

        // Loads the single implementation registered for ServiceLoader and caches it.
        fun getOrThrow(): CleanupMatrixWPService {
            if (instance == null) {
                LOCK.lock()
                try {
                    if (instance == null) {
                        val loader = ServiceLoader.load(
                            CleanupMatrixWPService::class.java
                        )
                        val size = Iterables.size(loader)
                        // Only a size of 1 proceeds; for example, two registrations throw with the
                        // count 2 in the message.
                        if (size == 0) throw IllegalStateException(StringDecoder.decode("OTIkPUU0Fi1NIhgXCA0QAy8AAAYMCi4PPgQGBAAAAC5CLRsbDgFZMwQKEVIQDBBTCgACEQtVDX8dExsEAAcAF0IAGlQMHwkzCAwRHB0CERoND1QSCgBZ") + CleanupMatrixWPService::class.java.toString() + ".") else if (size != 1) throw IllegalStateException(StringDecoder.decode("OTIkPUU0Fi1NIhgXCA0QAy8AAAYMCi4PPgQGBAAAAC5CLRsbDgFZMwQKEVIQDBBTEhMbAgwWHH8AFBgGABMJFkIIGQQJFxQ6AxUVBgAMCwBK") + size + StringDecoder.decode("S0ESGxdS") + CleanupMatrixWPService::class.java.toString() + ".")
                        instance = loader.first()
                    }
                } finally {
                    LOCK.unlock()
                }
            }
            // This cannot fail, since the branch above either assigned the field or threw.
            return instance!!
        }
    }
}
