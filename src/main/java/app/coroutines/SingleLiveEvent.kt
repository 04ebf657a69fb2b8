package app.coroutines

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import java.util.Queue
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicBoolean
import app.logging.TelemetryBootstrap
import app.logging.TelemetryController

class SingleLiveEvent : MutableLiveData<Any?>() {

    /**
     * True while a value passed to super.setValue has not yet reached the observer.
     */
    private val pending = AtomicBoolean(false)
    private val queue: Queue<Any?> = LinkedBlockingQueue()

    /**
     * The warning does not stop registration; only one wrapper clears pending for each value.
     */
    override fun observe(owner: LifecycleOwner, observer: Observer<in Any?>) {
        if (hasActiveObservers())
            TelemetryBootstrap
                .instance
                .run { TelemetryController.instance.logger.w("Multiple observers registered but only one will be notified of changes.") }

        // Delivers only if pending flips from true to false, so each value reaches at most one
        // observer. Then the next queued value goes to setValue, which sets pending again.
        super.observe(owner) {
            // deliver the pending value once, then dispatch the next queued one
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(it)

                val next = queue.poll()

                if (next != null)
                    setValue(next)
            }
        }
    }

    public override fun setValue(value: Any?) {
        // If a value is already pending, the new one waits in the queue. LinkedBlockingQueue
        // rejects null, so queuing null throws NullPointerException.
        if (pending.getAndSet(true))
            queue.offer(value)
        else
            super.setValue(value)
    }
}
