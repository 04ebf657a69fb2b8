/*
 * Sets up a Centrifugo client that subscribes each user to one pack-open event channel over a
 * protobuf WebSocket. It overrides getChannels and webSocketUrl from BaseCentrifugoClient. All
 * constructor dependencies except environmentUrl go straight to the base, and environmentUrl is
 * used only to build the URL.
 */
package app.alvario.websocket

import android.net.Uri
import app.centrifugo.BaseCentrifugoClient
import app.centrifugo.CentrifugoChannels
import app.centrifugo.CentrifugoConnector
import app.coroutines.CoroutineDispatchers
import app.market.model.PackOpenRtEvent
import app.scope.AppCoroutineScope
import app.session2.SessionIdHasher
import com.garvetor.dmarketmobile.data.alvario.entity.Message
import com.squareup.moshi.Moshi
import feature.toggles.FeatureToggleManager

internal class AlvaRioChannel(
    environmentUrl: String,
    applicationScope: AppCoroutineScope,
    dispatchers: CoroutineDispatchers,
    connectionTokenManager: CentrifugoConnector,
    moshi: Moshi,
    featureToggleManager: FeatureToggleManager,
    jkkatProvider: SessionIdHasher,
) : BaseCentrifugoClient(
    applicationScope = applicationScope,
    dispatchers = dispatchers,
    connectionTokenManager = connectionTokenManager,
    moshi = moshi,
    featureToggleManager = featureToggleManager,
    jkkatProvider = jkkatProvider
) {

    /**
     * Returns one spec. Each frame is decoded with Message.PackOpenEvent.parseFrom and then mapped
     * to PackOpenRtEvent, keeping the opened pack ID and converting every reward through
     * PackReward.fromAsset, so an empty reward list stays empty.
     */
    override fun getChannels(userId: String): Array<ChannelSpec> {
        return arrayOf(
            ChannelSpec(
                name = CentrifugoChannels.packOpenEventChannel(userId),
                parser = MessageParser(
                    parseMessageClass = Message.PackOpenEvent::class,
                    parserFunction = { Message.PackOpenEvent.parseFrom(it) },
                    internalMapperFunction = { event ->
                        PackOpenRtEvent(
                            event.openedPackID,
                            event.packRewardsList.map { PackOpenRtEvent.PackReward.fromAsset(it) },
                        )
                    },
                )
            )
        )
    }

    override val webSocketUrl: String get() = websocketUrl

    /**
     * Computed once per instance. If the REALTIME_URL system property is set, it is used with
     * trailing slashes removed. Otherwise the URL is wss plus only the host of environmentUrl,
     * which drops its port and path. The fixed path and query are appended in both cases.
     */
    private val websocketUrl =
        (System.getProperty(BaseCentrifugoClient.REALTIME_URL)?.trimEnd('/') ?: "wss://${Uri.parse(environmentUrl).host}") +
            "/centrifugov5/connection/websocket?format=protobuf&authType=private"

    companion object
}
