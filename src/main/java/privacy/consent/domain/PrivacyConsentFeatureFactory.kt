package privacy.consent.domain

import config.RemoteConfig
import privacy.consent2.PrivacyConsentReducer
import remote.config.type.PrivacyConsentConfigType

class PrivacyConsentFeatureFactory(
    private val repository: PrivacyConsentRepository,
    private val reducer: PrivacyConsentReducer,
    private val remoteConfig: RemoteConfig,
) {
    /**
     * Each call builds a new feature over the current privacy consent config.
     */
    fun create() = PrivacyConsentFeature(
        PrivacyConsentUseCase(repository),
        reducer,
        remoteConfig.getConfig(PrivacyConsentConfigType()).getOrNull(),
    )
}
