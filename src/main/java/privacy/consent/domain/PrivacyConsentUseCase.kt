package privacy.consent.domain

import app.mvi.StateReducer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import privacy.consent.model.PrivacyConsentAction
import privacy.consent.model.PrivacyConsentEvent
import privacy.consent.model.PrivacyConsentResult

/**
 * Saves the choice the view sends and reports Done; Dismiss (the manage button) saves nothing and
 * opens the manage panel.
 */
class PrivacyConsentUseCase(
    private val repository: PrivacyConsentRepository,
) : StateReducer<PrivacyConsentAction, PrivacyConsentResult>() {

    override suspend fun process(
        action: PrivacyConsentAction,
        collector: FlowCollector<Any>,
    ): Flow<PrivacyConsentResult> {
        when (action) {
            is PrivacyConsentAction.AcceptAll ->
                repository.saveConsent(analyticsEnabled = true, adStorageEnabled = true)
            is PrivacyConsentAction.RejectAll ->
                repository.saveConsent(analyticsEnabled = false, adStorageEnabled = false)
            is PrivacyConsentAction.SaveCustom ->
                repository.saveConsent(
                    analyticsEnabled = action.analyticsGranted,
                    adStorageEnabled = action.adStorageGranted,
                )
            is PrivacyConsentAction.Dismiss -> return flowOf(PrivacyConsentResult.Loading)
        }
        // Sent only after saving returns, so a failed save reports nothing.
        collector.emit(PrivacyConsentEvent.Done)
        return emptyFlow()
    }
}
