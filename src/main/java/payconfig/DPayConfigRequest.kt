package payconfig

import com.garvetor.dmarketmobile.remote.config.api.model.DPayConfig
import config.RemoteConfigKey
import kotlinx.serialization.json.Json
import patterns.ModelPattern

/**
 * The JSON remote config parameter that holds the [DPayConfig].
 */
class DPayConfigRequest : ModelPattern<DPayConfig> {

    override val key: RemoteConfigKey = RemoteConfigKey.DPAY_CONFIG

    override fun parse(value: String, json: Json): DPayConfig = json.decodeFromString(value)
}
