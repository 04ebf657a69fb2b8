/*
 * Connects to a Centrifugo websocket server and subscribes to the channels a subclass lists for
 * the current user. Decoded publications are republished as ProtoMessage values on one shared
 * flow. connect() creates or reuses the Client, and once the socket connects, the
 * SocketEventLogger callback runs resubscribe(), which builds or reuses the Subscriptions held in
 * cachedSubscriptions. Each publication is parsed and mapped in a coroutine by its channel's
 * MessageParser, then emitted to sharedFlow, which observeMessages() filters by exact class for
 * each collector. disconnect() drops the cache so the next connection builds fresh subscriptions.
 */
package app.centrifugo

import app.coroutines.CoroutineDispatchers
import app.logging.TelemetryBootstrap
import app.logging.TelemetryController
import app.market.model.ProtoMessage
import app.session2.SessionIdHasher
import io.github.centrifugal.centrifuge.Client
import io.github.centrifugal.centrifuge.ClientState
import io.github.centrifugal.centrifuge.ConnectionTokenEvent
import io.github.centrifugal.centrifuge.ConnectionTokenGetter
import io.github.centrifugal.centrifuge.Options
import io.github.centrifugal.centrifuge.Subscription
import io.github.centrifugal.centrifuge.SubscriptionOptions
import io.github.centrifugal.centrifuge.TokenCallback
import com.garvetor.dmarketmobile.model.CentrifugoClientInfo
import com.google.protobuf.MessageLite
import com.squareup.moshi.Moshi
import feature.toggles.FeatureToggleManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlin.reflect.KClass
import kotlin.reflect.full.cast

abstract class BaseCentrifugoClient(
    private val applicationScope: CoroutineScope,
    private val dispatchers: CoroutineDispatchers,
    private val connectionTokenManager: CentrifugoConnector,
    private val moshi: Moshi,
    private val featureToggleManager: FeatureToggleManager,
    private val jkkatProvider: SessionIdHasher,
) : AlvaRioManager {

    /**
     * Kept after disconnect(); connect() reuses it unless its state is CLOSED.
     */
    private var webSocketClient: Client? = null
    private var cachedSubscriptions: Map<String, Subscription>? = null

    // Placeholder user until connect() supplies the real one
    private var userId: String = "00000000-0000-0000-0000-000000000000"

    /**
     * There is no replay, so messages emitted while nobody collects are lost. With 256 extra slots
     * and the default suspend overflow, emit() waits only when a slow collector leaves the buffer
     * full, so parse coroutines wait instead of dropping messages.
     */
    private val sharedFlow: MutableSharedFlow<ProtoMessage> by lazy {
        MutableSharedFlow<ProtoMessage>(
            extraBufferCapacity = 256
        )
    }
    private val messageFlow: Flow<ProtoMessage> = sharedFlow
    private val connectionListener: ConnectionTokenGetter by lazy { ConnectionListener() }

    protected abstract fun getChannels(userId: String): Array<ChannelSpec>

    protected abstract val webSocketUrl: String

    /**
     * All channels share one SubscriptionOptions whose data is the JSON of a CentrifugoClientInfo,
     * as bytes, carrying the platform name and the hashed id from jkkatProvider. Channel names
     * become map keys, so if getChannels() returns a name twice, only the later Subscription stays
     * in the map.
     */
    private fun subscribeChannels(webSocketClient: Client): Map<String, Subscription> {
        val commandData: SubscriptionOptions = SubscriptionOptions().apply {
            setData(
                moshi.adapter(CentrifugoClientInfo::class.java).toJson(
                    CentrifugoClientInfo(
                        "android",
                        "2.1.39",
                        jkkatProvider.getHashedId()
                    )
                )
                    .toByteArray()
            )
        }
        // userId is read here, when subscriptions are built, so connect() must set it before the
        // socket connects and triggers resubscribe().
        return getChannels(userId)
            .associate { data ->
                data.name to webSocketClient.newSubscription(
                    data.name, commandData,
                    SubscriptionEventListener(featureToggleManager) { eventBytes ->
                        applicationScope.launch(dispatchers.computation) {
                            // A channel with a null parser emits nothing for its publications.
                            data.parser?.apply {
                                // A parse failure becomes null and the publication is skipped
                                // without any log line.
                                runCatching { parserFunction(eventBytes) }.getOrNull()?.let { parsedMessage ->
                                    TelemetryController.instance.logger.d("parsedMessage = $parsedMessage")
                                    // mapToMessage casts to the parser's class before mapping; a
                                    // ClassCastException or a mapper exception is swallowed in the
                                    // same way.
                                    runCatching { mapToMessage(parsedMessage) }.getOrNull()?.let { alvaRio ->
                                        TelemetryController.instance.logger.d("alvaRio = $alvaRio")
                                        sharedFlow.emit(alvaRio)
                                    }
                                }
                            }
                        }
                    },
                )
            }
    }

    // Reuses the cached subscriptions unless the client no longer holds them
    private fun resubscribe(client: Client) {
        // There are three cases. With no cache, every channel is built. If any cached entry
        // differs from what the client now returns for that channel name, all cached ones are
        // removed and rebuilt. Otherwise the cache is reused. In every case subscribe() is called
        // on each resulting Subscription.
        when {
            cachedSubscriptions.isNullOrEmpty() -> subscribeChannels(client)
            cachedSubscriptions?.any { client.getSubscription(it.key) != it.value } == true -> {
                cachedSubscriptions?.values?.forEach { client.removeSubscription(it) }
                subscribeChannels(client)
            }

            else -> cachedSubscriptions
        }?.also { newSubscriptions ->
            newSubscriptions.values.forEach { it.subscribe() }
            cachedSubscriptions = newSubscriptions
        }
    }

    /**
     * Each call returns a cold wrapper, and each collection of it is a separate subscriber to
     * sharedFlow.
     */
    override fun observeMessages(
        vararg messageClasses: KClass<*>
    ): Flow<ProtoMessage> {
        TelemetryController.instance.logger.d("messageClasses = %s", messageClasses.map { it.simpleName })
        return FilteredMessageFlow(sharedFlow, messageClasses)
    }

    /**
     * The cache is cleared before removal, so a later connect() rebuilds subscriptions for the
     * possibly new userId instead of reusing removed ones.
     */
    override fun disconnect() {
        TelemetryController.instance.logger.d()
        val oldSubscriptions = cachedSubscriptions
        cachedSubscriptions = null
        webSocketClient?.apply {
            oldSubscriptions?.values?.forEach(this::removeSubscription)
            disconnect()
        }
    }

    override fun connect(userId: String) {
        TelemetryController.instance.logger.d("userId = $userId, webSocketUrl = $webSocketUrl")
        this.userId = userId
        // A CLOSED client is replaced and the new one is stored. Its token getter fetches tokens
        // through connectionTokenManager, and its connect callback runs resubscribe().
        val client = webSocketClient?.takeIf { it.state != ClientState.CLOSED } ?: Client(
            webSocketUrl,
            Options().apply { setTokenGetter(connectionListener) },
            SocketEventLogger(webSocketUrl) { connectedClient, _ ->
                resubscribe(connectedClient)
            }
        ).also { webSocketClient = it }
        // A client that is already connecting or connected is left alone, so repeated calls do not
        // restart the socket.
        if (client.state != ClientState.CONNECTED && client.state != ClientState.CONNECTING) {
            client.connect()
        }
    }

    class ChannelSpec(
        val name: String,
        val parser: MessageParser<*>? = null,
    )

    /**
     * Pairs a decoder from bytes to MessageLite with a mapper typed on the concrete class T;
     * parseMessageClass lets mapToMessage cast the untyped MessageLite to T before mapping.
     */
    class MessageParser<T : Any>(
        private val parseMessageClass: KClass<T>,
        val parserFunction: (ByteArray) -> MessageLite,
        private val internalMapperFunction: (message: T) -> ProtoMessage,
    ) {
        fun mapToMessage(message: MessageLite): ProtoMessage {
            return internalMapperFunction(parseMessageClass.cast(message))
        }
    }

    companion object {
        /** The setting (a JVM system property) naming the realtime server, e.g. ws://127.0.0.1:41235. */
        const val REALTIME_URL = "realtime_url"
    }

    private class FilteredMessageFlow(
        val flow: Flow<ProtoMessage>,
        val messageClasses: Array<out KClass<*>>,
    ) : Flow<ProtoMessage> {

        override suspend fun collect(collector: FlowCollector<ProtoMessage>) {
            flow.collect(MessageTypeFilter(collector, messageClasses))
        }

        private class MessageTypeFilter(
            val collector: FlowCollector<ProtoMessage>,
            val messageClasses: Array<out KClass<*>>
        ) : FlowCollector<ProtoMessage> {
            override suspend fun emit(value: ProtoMessage) {
                // Matching uses the exact runtime class, so subclasses of a listed class are not
                // passed on, and an empty class list passes nothing.
                if (value::class in messageClasses) {
                    collector.emit(value)
                }
            }
        }
    }

    private inner class ConnectionListener : ConnectionTokenGetter() {
        /**
         * Called by the Client whenever it needs a connection token; the TokenCallback is handed
         * to connectionTokenManager together with true.
         */
        override fun getConnectionToken(event: ConnectionTokenEvent, cb: TokenCallback) {
            connectionTokenManager.startTokenRefresh(cb, true)
        }
    }
}
