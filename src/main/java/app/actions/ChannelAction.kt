/*
 * Wraps a coroutine Channel of any element type in a sealed action; Send carries one.
 */
package app.actions

import kotlinx.coroutines.channels.Channel

sealed class ChannelAction(val channel: Channel<*>) {

    class Send(action: Channel<*>) : ChannelAction(action)

}
