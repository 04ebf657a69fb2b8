/*
 * Binds GAMES_LIST_UPDATE_CONFIG to decoding its text with the Json the caller passes.
 */
package remoteconfigrequest

import com.garvetor.dmarketmobile.remote.config.api.model.GamesListUpdateConfig
import config.RemoteConfigKey
import kotlinx.serialization.json.Json
import patterns.ModelPattern

/**
 * The JSON remote config parameter that holds the [GamesListUpdateConfig].
 */
class GamesListUpdateConfigRequest : ModelPattern<GamesListUpdateConfig> {

    override val key: RemoteConfigKey = RemoteConfigKey.GAMES_LIST_UPDATE_CONFIG

    /**
     * Text that does not decode as a GamesListUpdateConfig makes decodeFromString throw.
     */
    override fun parse(value: String, json: Json): GamesListUpdateConfig = json.decodeFromString(value)
}
