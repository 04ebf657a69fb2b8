package app.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.viewmodel.InitializableViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * The view model of a Compose screen: its state, its one-off events, and the actions the screen
 * sends through the channel it attaches.
 */
abstract class ScreenViewModel<STATE : Any, EVENT : Any, ACTION : Any>(
    initialState: STATE,
) : ViewModel(), InitializableViewModel {

    protected val state = MutableStateFlow(initialState)

    private val events = Channel<EVENT>(Channel.BUFFERED)

    private val eventFlow = events.receiveAsFlow()

    fun stateFlow(): StateFlow<STATE> = state.asStateFlow()

    fun eventFlow(): Flow<EVENT> = eventFlow

    /** Handles every action sent through [channel] while this view model lives. */
    fun attachActionChannel(channel: ReceiveChannel<ACTION>) {
        viewModelScope.launch {
            for (action in channel) onAction(action)
        }
    }

    override fun onFirstCreate() {}

    protected abstract suspend fun onAction(action: ACTION)

    protected suspend fun sendEvent(event: EVENT) {
        events.send(event)
    }
}
