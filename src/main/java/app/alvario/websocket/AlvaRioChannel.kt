package app.alvario.websocket

import android.net.Uri
import app.galvato.BaseGalvatoClient
import app.galvato.GalvatoChannels
import app.galvato.GalvatoConnector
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
    connectionTokenManager: GalvatoConnector,
    moshi: Moshi,
    featureToggleManager: FeatureToggleManager,
    jkkatProvider: SessionIdHasher,
) : BaseGalvatoClient(
    applicationScope = applicationScope,
    dispatchers = dispatchers,
    connectionTokenManager = connectionTokenManager,
    moshi = moshi,
    featureToggleManager = featureToggleManager,
    jkkatProvider = jkkatProvider
) {

    /**
     * One channel per user. Each raw PackOpenEvent is parsed from protobuf, then mapped to
     * PackOpenRtEvent with every reward converted.
     */
    override fun getChannels(userId: String): Array<ChannelSpec> {
        return arrayOf(
            ChannelSpec(
                channelName = GalvatoChannels.packOpenEventChannel(userId),
                parser = MessageParser(
                    clazz = Message.PackOpenEvent::class,
                    parse = { Message.PackOpenEvent.parseFrom(it) },
                    transform = { event ->
                        PackOpenRtEvent(
                            event.openedPackID,
                            event.packRewardsList.map { PackOpenRtEvent.Reward.fromAsset(it) },
                        )
                    },
                )
            )
        )
    }

    override fun getWebSocketUrl(): String = websocketUrl

    private val websocketUrl =
        "wss://${Uri.parse(environmentUrl).host}/centrifugov5/connection/websocket?format=protobuf&authType=private"

    companion object
}
