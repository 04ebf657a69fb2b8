package app.mvi2

import androidx.lifecycle.MutableLiveData

/**
 * Holder of a view model's current state. Every value set is kept and handed to each new
 * observer.
 */
class StateLiveData<T> : MutableLiveData<T>() {

    fun emit(value: T) = setValue(value)

    fun update(value: T) = setValue(value)

    /**
     * Applies the transform to the current state; nothing happens while there is no state yet.
     */
    fun updateState(transform: (T) -> T) {
        value?.let { setValue(transform(it)) }
    }

    fun updateViewState(transform: (T) -> T) = updateState(transform)

    /**
     * Like [updateState] for a holder typed wider than the state: the current value is updated only
     * when it is an [S].
     */
    @JvmName("updateViewStateOf")
    inline fun <reified S : T> updateViewState(transform: (S) -> T) {
        (value as? S)?.let { setValue(transform(it)) }
    }
}
