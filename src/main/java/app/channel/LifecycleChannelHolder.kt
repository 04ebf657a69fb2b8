/*
 * Holds one lazily created event channel that readers take from through receiveChannel; each send
 * runs in a coroutine on the lifecycle's scope, so pending sends are cancelled with that scope.
 */
package app.channel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.launch

abstract class LifecycleChannelHolder : CacheResultFailure {

    private val channel by lazy { createChannel() }

    val receiveChannel: ReceiveChannel<Any> get() = channel

    override val isResumed: Boolean get() = super.isResumed

    fun send(event: Any) {
        lifecycle.coroutineScope.launch {
            channel.send(event)
        }
    }

    /**
     * Called once, on first use of the channel; subclasses may override to change its capacity.
     */
    open fun createChannel(): Channel<Any> = Channel(Channel.BUFFERED)

    abstract override val lifecycle: Lifecycle
}
