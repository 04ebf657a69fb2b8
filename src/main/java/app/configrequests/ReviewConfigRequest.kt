package app.configrequests

import com.garvetor.dmarketmobile.remote.config.api.model.ReviewConfig
import config.RemoteConfigKey
import kotlinx.serialization.json.Json
import patterns.ModelPattern

/**
 * The JSON remote config parameter that holds the [ReviewConfig].
 */
class ReviewConfigRequest : ModelPattern<ReviewConfig> {

    override val key: RemoteConfigKey = RemoteConfigKey.REVIEW_CONFIG

    override fun parse(value: String, json: Json): ReviewConfig = json.decodeFromString(value)
}
