package privacy.consent.model

/**
 * Results that privacy.consent2.PrivacyConsentReducer folds into the state.
 */
sealed interface PrivacyConsentResult {
    object Loading : PrivacyConsentResult
}
