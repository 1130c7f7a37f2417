package app.store2

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.Executors

/**
 * The one background thread the cloud config and experiment store work on, so their database reads
 * and writes run in order and off the caller's thread.
 */
object CloudThreads {
    private val dispatcher: CoroutineDispatcher = Executors.newSingleThreadExecutor { runnable ->
        Thread(runnable, "cloud-config").apply { isDaemon = true }
    }.asCoroutineDispatcher()

    @JvmStatic
    fun getDispatcher(): CoroutineDispatcher = dispatcher
}
