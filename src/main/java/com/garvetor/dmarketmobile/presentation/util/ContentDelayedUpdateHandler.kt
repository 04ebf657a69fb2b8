/*
 * Throttles content updates so shown content stays visible for at least minShowTimeMs before it is
 * replaced. scheduleTask either runs a task at once or keeps it as the single pending task and
 * posts runPendingTask on a main-looper Handler; runPendingTask records lastRunTime and clears the
 * pending fields. A given LifecycleOwner gets this registered as its observer: pause drops the
 * posted run, resume reschedules the kept task, and destroy resets the timing.
 */
package com.garvetor.dmarketmobile.presentation.util

import android.os.Handler
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import java.lang.ref.WeakReference

class ContentDelayedUpdateHandler(
    lifecycleOwner: LifecycleOwner? = null,
    private val minShowTimeMs: Long = 500,
    private val minDelayMs: Long = 500
) : LifecycleObserver {
    /**
     * Held weakly; [pendingTaskHolder] keeps the task lambda alive until it runs.
     */
    private var pendingTask: WeakReference<() -> Unit>? = null
    private var pendingTaskHolder: (() -> Unit)? = null
    private val mainHandler by lazy(MainLooperHandlerFactory)
    /**
     * -1 means no run is recorded, so the next call runs immediately.
     */
    private var lastRunTime = -1L
    private val lifecycleOwnerRef: WeakReference<LifecycleOwner?> = WeakReference(lifecycleOwner)

    private val handler: Handler get() = mainHandler

    init {
        lifecycleOwner?.lifecycle?.addObserver(this)
    }

    fun scheduleTask(postNow: Boolean, task: () -> Unit) {
        if (postNow) lastRunTime = -1L

        val handler = handler
        // Only this Handler's posted runs are removed, so the newest request replaces any deferred
        // one.
        handler.removeCallbacksAndMessages(null)

        val now = System.currentTimeMillis()
        val last = lastRunTime
        // Example with the defaults: a task ran at 1000 ms and another arrives at 1200 ms; 200 is
        // less than 500, so it waits the full minDelayMs and runs near 1700 ms.
        if ((now - last) < minShowTimeMs && last != -1L) {
            // The previous content was shown too recently, so defer this one.
            pendingTask = WeakReference(task)
            pendingTaskHolder = task
            handler.postDelayed({ runPendingTask(this@ContentDelayedUpdateHandler) }, minDelayMs)
        } else {
            lastRunTime = System.currentTimeMillis()
            task()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun pauseDelayedTask() {
        if (pendingTask?.get() != null) mainHandler.removeCallbacksAndMessages(null)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun resumeDelayedTask() {
        pendingTask?.get()?.let { scheduleTask(false, it) }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun cancelDelayedTask() {
        lastRunTime = -1L
        mainHandler.removeCallbacksAndMessages(null)
    }

    companion object {
        private fun runPendingTask(self: ContentDelayedUpdateHandler) {
            self.lastRunTime = System.currentTimeMillis()
            try {
                self.pendingTask?.get()?.invoke()
            } catch (_: Exception) {
            }
            self.pendingTask = null
            self.pendingTaskHolder = null
        }
    }
}
