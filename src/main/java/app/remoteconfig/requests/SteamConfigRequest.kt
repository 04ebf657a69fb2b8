package app.remoteconfig.requests

import com.garvetor.dmarketmobile.remote.config.api.model.SteamConfig
import config.RemoteConfigKey
import kotlinx.serialization.json.Json
import patterns.ModelPattern

/**
 * The JSON remote config parameter that holds the [SteamConfig].
 */
class SteamConfigRequest : ModelPattern<SteamConfig> {

    override val key: RemoteConfigKey = RemoteConfigKey.STEAM_CONFIG

    override fun parse(value: String, json: Json): SteamConfig = json.decodeFromString(value)
}
