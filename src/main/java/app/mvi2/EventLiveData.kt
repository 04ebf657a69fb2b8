package app.mvi2

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.LinkedList

/**
 * Holder of a view model's one-off events: each event reaches the observer once, and events sent
 * while nobody observes wait in order until an observer is active.
 */
class EventLiveData<T> : MutableLiveData<T>() {

    private val pending = LinkedList<T>()

    private var delivering = false

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) { event ->
            if (delivering) {
                delivering = false
                observer.onChanged(event)
                pending.poll()?.let { setValue(it) }
            }
        }
    }

    override fun observeForever(observer: Observer<in T>) {
        super.observeForever { event ->
            if (delivering) {
                delivering = false
                observer.onChanged(event)
                pending.poll()?.let { setValue(it) }
            }
        }
    }

    override fun setValue(value: T) {
        // While an earlier event still waits for its observer, the new one queues behind it.
        if (delivering) {
            pending.offer(value)
        } else {
            delivering = true
            super.setValue(value)
        }
    }

    fun send(event: T) = postEvent(event)

    fun emit(event: T) = postEvent(event)

    fun post(event: T) = postEvent(event)

    fun update(event: T) = postEvent(event)

    private fun postEvent(event: T) {
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
            setValue(event)
        } else {
            postValue(event)
        }
    }
}
