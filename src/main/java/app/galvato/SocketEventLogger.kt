package app.galvato

import app.logging.Logcat
import websocket.ClosedEvent
import websocket.ConnectedEvent
import websocket.DisconnectedEvent
import websocket.ErrorEvent
import websocket.ErrorReplyEvent
import websocket.JoinEvent
import websocket.LeaveEvent
import websocket.MessageEvent
import websocket.PublicationEvent2
import websocket.SubscribeEvent
import websocket.UnsubscribeEvent
import websocket.WebSocketClient
import websocket.WebSocketEventListener

/**
 * Only logs socket events, tagging most lines with the URL; onConnected is the only event also
 * handed to the callback.
 */
internal class SocketEventLogger(
    private val webSocketUrl: String,
    private val callback: ((WebSocketClient, ConnectedEvent) -> Unit)?,
    ) : WebSocketEventListener() {
    override fun onConnected(client: WebSocketClient, event: ConnectedEvent) {
        Logcat.debug { "client = ${event.clientId()}, url: $webSocketUrl" }
        // The callback is optional; with null a connect is only logged.
        callback?.invoke(client, event)
    }

    override fun onDisconnected(client: WebSocketClient, event: DisconnectedEvent) {
        Logcat.debug { "reason = ${event.reason()}, url: $webSocketUrl" }
    }

    override fun onClosed(client: WebSocketClient, event: ClosedEvent) {
        Logcat.warn { "reason = ${event.reason()}, url: $webSocketUrl" }
    }

    override fun onError(client: WebSocketClient, event: ErrorEvent) {
        // Only the error itself is logged here, without the URL.
        Logcat.error { event.error() }
    }

    override fun onSubscribe(client: WebSocketClient, event: SubscribeEvent) {
        // Subscription events log the whole client and event objects rather than selected fields.
        Logcat.debug { "client = ${client}, event = ${event} url: $webSocketUrl" }
    }

    override fun onUnsubscribe(client: WebSocketClient, event: UnsubscribeEvent) {
        Logcat.debug { "client = ${client}, event = ${event} url: $webSocketUrl" }
    }

    override fun onMessage(client: WebSocketClient, event: MessageEvent) {
        // Logs the raw message payload as received.
        Logcat.debug { "message: ${event.data()}, url: $webSocketUrl" }
    }

    override fun onPublication(client: WebSocketClient, event: PublicationEvent2) {
        Logcat.debug { "client = ${client}, event = ${event} url: $webSocketUrl" }
    }

    override fun onJoin(client: WebSocketClient, event: JoinEvent) {
        Logcat.debug { "client = ${client}, event = ${event} url: $webSocketUrl" }
    }

    override fun onLeave(client: WebSocketClient, event: LeaveEvent) {
        Logcat.debug { "client = ${client}, event = ${event} url: $webSocketUrl" }
    }

    override fun onErrorReply(client: WebSocketClient, event: ErrorReplyEvent) {
        Logcat.debug { "client = ${client}, event = ${event} url: $webSocketUrl" }
    }
}
