/*
 * Reads the password_config parameter and decodes its JSON text into a PasswordConfig, using the
 * Json instance the caller passes in.
 */
package configkeys

import com.garvetor.dmarketmobile.remote.config.api.model.PasswordConfig
import config.RemoteConfigKey
import kotlinx.serialization.json.Json
import patterns.ModelPattern

/**
 * The JSON remote config parameter that holds the [PasswordConfig].
 */
class PasswordConfigRequest : ModelPattern<PasswordConfig> {

    override val key: RemoteConfigKey = RemoteConfigKey.PASSWORD_CONFIG

    override fun parse(value: String, json: Json): PasswordConfig = json.decodeFromString(value)
}
