/*
 * Binds PRIVACY_CONSENT_CONFIG to decoding its text. PrivacyConsentFeatureFactory reads it through
 * remoteConfig.getConfig and takes null when that fails.
 */
package remote.config.type

import com.garvetor.dmarketmobile.remote.config.api.model.PrivacyConsentConfig
import config.RemoteConfigKey
import kotlinx.serialization.json.Json
import patterns.ModelPattern

/**
 * The JSON remote config parameter that holds the [PrivacyConsentConfig].
 */
class PrivacyConsentConfigType : ModelPattern<PrivacyConsentConfig> {

    override val key: RemoteConfigKey = RemoteConfigKey.PRIVACY_CONSENT_CONFIG

    /**
     * Text that does not decode as a PrivacyConsentConfig makes decodeFromString throw.
     */
    override fun parse(value: String, json: Json): PrivacyConsentConfig = json.decodeFromString(value)
}
