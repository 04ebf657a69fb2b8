/*
 * Runs an action in a coroutine scope at most about once per intervalMillis. A call that comes too
 * soon is deferred by delayMillis. Each schedule cancels the previous job, so of several quick
 * calls only the latest runs. Passing force resets the timer so the action runs at once.
 */
package app.ui3

import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DebouncedTask(
    private val scope: CoroutineScope,
    private val intervalMillis: Long,
    private val delayMillis: Long
) {

    private var job: Job? = null
    private var pendingAction: WeakReference<() -> Unit>? = null
    /**
     * -1 means nothing has run yet or force was passed; the check below treats it as ready.
     */
    private var lastRunTimestamp: Long = -1

    fun schedule(force: Boolean = false, action: () -> Unit) {
        if (force) {
            lastRunTimestamp = -1
        }
        job?.cancel()

        job = scope.launch {
            // Example: interval 1000, last run at 5000, call at 5400; 400 < 1000, so it waits
            // delayMillis before running.
            if (System.currentTimeMillis() - lastRunTimestamp >= intervalMillis || lastRunTimestamp == -1L) {
                lastRunTimestamp = System.currentTimeMillis()
                action.invoke()
            } else {
                pendingAction = WeakReference(action)
                delay(delayMillis)
                lastRunTimestamp = System.currentTimeMillis()
                pendingAction?.get()?.invoke()
                pendingAction = null // Очищаем отложенное задание после выполнения
            }
        }
    }

    companion object
}
