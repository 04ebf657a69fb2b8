package app.mvi2

import android.os.Parcelable
import androidx.lifecycle.ViewModel

/**
 * Base of the screens' view models: it holds the screen state [S] (kept and re-rendered on every
 * new view) and the one-off events [E] (each delivered once), and receives the host's lifecycle
 * and saved-state calls.
 *
 * The state holder and the event holder are each reachable under the several names the view models
 * use for them; every name of a kind is the same holder.
 */
abstract class BaseViewModel<S : ViewState, E : ViewEvent> : ViewModel() {

    /** The current state of the screen. */
    val viewState: StateLiveData<S> = StateLiveData()

    /** The one-off events for the screen. */
    val eventLiveData: EventLiveData<E> = EventLiveData()

    // Other names of the state holder.
    val state: StateLiveData<S> get() = viewState
    val stateLiveData: StateLiveData<S> get() = viewState
    val viewStateLiveData: StateLiveData<S> get() = viewState
    val mutableState: StateLiveData<S> get() = viewState
    val mutableViewState: StateLiveData<S> get() = viewState
    val stateHolder: StateLiveData<S> get() = viewState
    val stateStore: StateLiveData<S> get() = viewState
    val viewStates: StateLiveData<S> get() = viewState
    val stateData: StateLiveData<S> get() = viewState
    protected val _state: StateLiveData<S> get() = viewState

    fun viewState(): StateLiveData<S> = viewState
    fun stateLiveData(): StateLiveData<S> = viewState
    fun viewStateLiveData(): StateLiveData<S> = viewState
    fun mutableState(): StateLiveData<S> = viewState
    fun mutableViewState(): StateLiveData<S> = viewState
    fun stateHolder(): StateLiveData<S> = viewState
    fun viewStates(): StateLiveData<S> = viewState
    fun viewStateData(): StateLiveData<S> = viewState
    fun stateChannel(): StateLiveData<S> = viewState
    fun stateData(): StateLiveData<S> = viewState

    // Other names of the event holder.
    val events: EventLiveData<E> get() = eventLiveData
    val viewEvent: EventLiveData<E> get() = eventLiveData
    val viewEvents: EventLiveData<E> get() = eventLiveData
    val mutableEvent: EventLiveData<E> get() = eventLiveData
    val eventHolder: EventLiveData<E> get() = eventLiveData
    val eventChannel: EventLiveData<E> get() = eventLiveData
    val eventsLiveData: EventLiveData<E> get() = eventLiveData
    val eventStore: EventLiveData<E> get() = eventLiveData
    val navigationEvents: EventLiveData<E> get() = eventLiveData
    val effects: EventLiveData<E> get() = eventLiveData

    fun eventLiveData(): EventLiveData<E> = eventLiveData
    fun events(): EventLiveData<E> = eventLiveData
    fun viewEvent(): EventLiveData<E> = eventLiveData
    fun viewEvents(): EventLiveData<E> = eventLiveData
    fun mutableEvent(): EventLiveData<E> = eventLiveData
    fun eventHolder(): EventLiveData<E> = eventLiveData
    fun eventChannel(): EventLiveData<E> = eventLiveData
    fun eventsLiveData(): EventLiveData<E> = eventLiveData
    fun eventData(): EventLiveData<E> = eventLiveData
    fun viewEventData(): EventLiveData<E> = eventLiveData

    /** Sends a one-off event to the screen. */
    fun sendEvent(event: E) = eventLiveData.send(event)

    fun emitEvent(event: E) = eventLiveData.send(event)

    /** Replaces the state with the transform of the current one; nothing happens before the first state. */
    fun updateState(transform: (S) -> S) = viewState.updateState(transform)

    /** Called by the host once its view observes this view model. */
    open fun onViewAttached() {
        onViewReady()
    }

    open fun onViewReady() {
        // override in subclass
    }

    open fun onStart() {
        // override in subclass
    }

    /** Whether the host is resumed: set by [onResume], cleared by [onPause]. */
    private var viewVisible = false

    fun isViewVisible(): Boolean = viewVisible

    open fun onResume() {
        viewVisible = true
    }

    open fun onPause() {
        viewVisible = false
    }

    open fun onStop() {
        // override in subclass
    }

    open fun onDestroy() {
        // override in subclass
    }

    /** What the host writes to its saved instance state; null writes nothing. */
    open fun saveState(): Parcelable? = onSaveState()

    open fun onSaveState(): Parcelable? = null

    /** Receives what [saveState] returned before the host was recreated, or null. */
    open fun restoreState(state: Parcelable?) {
        onRestoreState(state)
    }

    open fun onRestoreState(state: Parcelable?) {
        // override in subclass
    }
}
