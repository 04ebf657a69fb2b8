package app.worker

import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkLauncher
import androidx.work.RunnableScheduler
import java.util.concurrent.TimeUnit

/**
 * Schedules a delayed launcher call for every tracked token once the timeout is reached;
 * stopping the timer for a token cancels its pending call.
 */
class WorkTimer @JvmOverloads constructor(
    private val scheduler: RunnableScheduler,
    private val launcher: WorkLauncher,
    timeout: Long = TimeUnit.MINUTES.toMillis(90),
) {
    /**
     * Delay in milliseconds. The default of 90 minutes is 5,400,000 ms.
     */
    private val timeout: Long
    private val lock: Any
    private val runnables: MutableMap<StartStopToken, Runnable>

    init {
        this.timeout = timeout
        lock = Any()
        runnables = LinkedHashMap<StartStopToken, Runnable>()
    }

    /**
     * The entry is removed under the lock, and the cancel call runs outside it.
     */
    fun stopTimer(token: StartStopToken) {
        val remove: Runnable?
        synchronized(lock) { remove = runnables.remove(token) }
        // A token that was never started, or was already stopped, has no entry, so nothing is
        // cancelled.
        if (remove != null) {
            scheduler.cancel(remove)
        }
    }

    fun startTimer(token: StartStopToken) {
        val timeoutRunnable = Runnable {
            launcher.stopWorkWithReason(token, 3)
        }
        // Must be synchronized to avoid concurrency issues between startTimer and stopTimer.
        synchronized(lock) { runnables.put(token, timeoutRunnable) }
        scheduler.scheduleWithDelay(timeout, timeoutRunnable)
    }
}
