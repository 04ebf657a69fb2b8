package privacy.consent2

import privacy.consent.model.PrivacyConsentResult
import privacy.consent.model.PrivacyConsentState
import app.mvi.Reducer

class PrivacyConsentReducer : Reducer<PrivacyConsentState, PrivacyConsentResult> {
    /**
     * Loading is the only result; it sets isManaging (the manage panel) and keeps every other field
     * unchanged.
     */
    override fun reduce(oldState: PrivacyConsentState, newState: PrivacyConsentResult): PrivacyConsentState {
        return when (newState) {
            PrivacyConsentResult.Loading -> oldState.copy(isManaging = true)
        }
    }
}
