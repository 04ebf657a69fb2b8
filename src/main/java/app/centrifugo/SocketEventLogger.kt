/*
 * Listens to centrifuge client events and writes each connection, subscription, message and
 * presence event to Logcat, tagged with the socket URL. Only the connect event goes further. It is
 * passed to an optional callback so the owner can act once the client is connected. All other
 * events are only logged.
 */
package app.centrifugo

import app.logging.Logcat
import io.github.centrifugal.centrifuge.Client
import io.github.centrifugal.centrifuge.ConnectedEvent
import io.github.centrifugal.centrifuge.DisconnectedEvent
import io.github.centrifugal.centrifuge.ErrorEvent
import io.github.centrifugal.centrifuge.EventListener
import io.github.centrifugal.centrifuge.MessageEvent
import io.github.centrifugal.centrifuge.ServerJoinEvent
import io.github.centrifugal.centrifuge.ServerLeaveEvent
import io.github.centrifugal.centrifuge.ServerPublicationEvent
import io.github.centrifugal.centrifuge.ServerSubscribedEvent
import io.github.centrifugal.centrifuge.ServerUnsubscribedEvent

/**
 * The URL appears only in log text, to tell connections apart. A null callback means a connect is
 * only logged.
 */
internal class SocketEventLogger(
    private val webSocketUrl: String,
    private val callback: ((Client, ConnectedEvent) -> Unit)?,
    ) : EventListener() {
    override fun onConnected(client: Client, event: ConnectedEvent) {
        Logcat.debug { "client = ${event.client}, url: $webSocketUrl" }
        // Called after logging with the same client and event. It is skipped when no callback was
        // given.
        callback?.invoke(client, event)
    }

    /**
     * Disconnects are logged with their reason only. No callback is told about them.
     */
    override fun onDisconnected(client: Client, event: DisconnectedEvent) {
        Logcat.debug { "reason = ${event.reason}, url: $webSocketUrl" }
    }

    override fun onError(client: Client, event: ErrorEvent) {
        // Logs the error object from the event, without the URL.
        Logcat.error { event.error }
    }

    override fun onSubscribed(client: Client, event: ServerSubscribedEvent) {
        Logcat.debug { "client = ${client}, event = ${event} url: $webSocketUrl" }
    }

    override fun onUnsubscribed(client: Client, event: ServerUnsubscribedEvent) {
        Logcat.debug { "client = ${client}, event = ${event} url: $webSocketUrl" }
    }

    override fun onMessage(client: Client, event: MessageEvent) {
        // Logs the raw message payload as received.
        Logcat.debug { "message: ${event.data}, url: $webSocketUrl" }
    }

    /**
     * Publications are only logged here. Their data is not parsed or passed on.
     */
    override fun onPublication(client: Client, event: ServerPublicationEvent) {
        Logcat.debug { "client = ${client}, event = ${event} url: $webSocketUrl" }
    }

    override fun onJoin(client: Client, event: ServerJoinEvent) {
        Logcat.debug { "client = ${client}, event = ${event} url: $webSocketUrl" }
    }

    override fun onLeave(client: Client, event: ServerLeaveEvent) {
        Logcat.debug { "client = ${client}, event = ${event} url: $webSocketUrl" }
    }
}
