package util

import com.garvetor.dmarketmobile.remote.config.api.model.ZendeskConfig
import config.RemoteConfigKey
import kotlinx.serialization.json.Json
import patterns.ModelPattern

/**
 * The JSON remote config parameter that holds the [ZendeskConfig] (the support sheet's live chat).
 */
class BigDecimalUtils : ModelPattern<ZendeskConfig> {

    override val key: RemoteConfigKey = RemoteConfigKey.ZENDESK_CONFIG

    override fun parse(value: String, json: Json): ZendeskConfig = json.decodeFromString(value)
}
