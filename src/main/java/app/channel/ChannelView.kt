package app.channel

import kotlinx.coroutines.channels.ReceiveChannel

/**
 * The view side of a feature: it sends the user's actions into its channel, and renders the
 * feature's states and handles its one-off events.
 */
abstract class ChannelView<A : Any, S : Any, E : Any> : LifecycleChannelHolder() {

    /**
     * The actions sent through [action], in order.
     */
    @Suppress("UNCHECKED_CAST")
    val actionChannel: ReceiveChannel<A>
        get() = receiveChannel as ReceiveChannel<A>

    fun action(action: A) = send(action)

    abstract suspend fun render(state: S)

    suspend fun handleState(state: S) = render(state)

    abstract fun handleEvent(event: E)
}
