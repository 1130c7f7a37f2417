package app.task

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Job

/**
 * The state of one background scan: its coroutine [job], whether it has [running] (set when the
 * scan starts), and whether it was [cancelled] (checked by the scan before each step).
 */
class TaskState {
    @JvmField
    var job: Job? = null

    @JvmField
    val running = AtomicBoolean(false)

    @JvmField
    val cancelled = AtomicBoolean(false)
}
