/*
 * Passes screen commands from producers to consumers through one conflated broadcast channel, so
 * only the latest unread command is kept. A new subscriber starts from the most recent command.
 */
package eventbus

import app.scope.AppCoroutineScope
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.channels.consumeEach

class EventBus(
    applicationScope : AppCoroutineScope
) : ScreenCommandsProducer, ScreenCommandsConsumer {

    private val channel: BroadcastChannel<Home2ScreenCommand> = ConflatedBroadcastChannel()

    override suspend fun emit(command: Home2ScreenCommand) = channel.send(command)

    /**
     * Each call opens its own subscription and suspends, handling commands until the channel
     * closes.
     */
    override suspend fun collect(onEach: (value: Home2ScreenCommand) -> Unit) {
        channel.openSubscription().consumeEach {
            onEach.invoke(it)
        }
    }

}
