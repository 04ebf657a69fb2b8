/*
 * Throttles an action on the main thread. It runs the action at once if intervalMillis has passed
 * since the last run. Otherwise it posts the action to a main-looper Handler after delayMillis and
 * drops earlier posts. Given a lifecycle owner, it removes the post on pause and reschedules the
 * pending action on resume. On destroy it drops posts and resets the timer.
 */
package app.ui3

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import java.lang.ref.WeakReference

class DelayedHandlerTask(owner: LifecycleOwner? = null, private val intervalMillis: Long = 500L, private val delayMillis: Long = 500L) : LifecycleObserver {

    /**
     * Created on first use and bound to the main looper, so deferred actions run on the UI thread.
     */
    private val handler by lazy(LazyThreadSafetyMode.NONE) { createHandler() }
    private var pendingAction: WeakReference<() -> Unit>? = null
    private var lastRunTimestamp: Long = -1L
    private val ownerRef = WeakReference(owner)

    init {
        owner?.lifecycle?.addObserver(this)
    }

    private fun createHandler() = Handler(Looper.getMainLooper())

    fun schedule(force: Boolean = false, action: () -> Unit) {
        if (force) {
            lastRunTimestamp = -1L
        }
        // Removes every callback this handler posted, so only the latest deferred action can run.
        handler.removeCallbacksAndMessages(null)

        // -1 means no run yet, or a reset by force or destroy, so the action runs at once.
        if (System.currentTimeMillis() - lastRunTimestamp < intervalMillis && lastRunTimestamp != -1L) {
            pendingAction = WeakReference(action)
            handler.postDelayed({ runPending() }, delayMillis)
        } else {
            lastRunTimestamp = System.currentTimeMillis()
            action.invoke()
        }
    }

    private fun runPending() {
        lastRunTimestamp = System.currentTimeMillis()
        try {
            pendingAction?.get()?.invoke()
        } catch (e: Exception) {
            // Ошибки отложенного действия игнорируются
        }
        // Cleared after running, so a later resume does not run the action again.
        pendingAction = null
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun pauseDelayedTask() {
        // The post is only removed while a pending action is still held.
        if (pendingAction?.get() != null) {
            handler.removeCallbacksAndMessages(null)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun resumeDelayedTask() {
        pendingAction?.get()?.let {
            // Without force, this runs at once if the interval has passed since the last run, and
            // otherwise waits delayMillis again.
            schedule(false, it)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun cancelDelayedTask() {
        // After destroy, the next schedule call runs immediately.
        lastRunTimestamp = -1L
        handler.removeCallbacksAndMessages(null)
    }

    companion object {

    }
}
