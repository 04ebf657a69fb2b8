/*
 * Turns each privacy consent action into a flow of state results and reports side effects through
 * a separate event collector. The three save paths store the analytics and advertising flags
 * through the consent manager, then emit Completed and return an empty result flow. Only Loading
 * produces a state result. Each save call finishes before the emit, so Completed is not sent if
 * saving throws.
 */
package privacy.consent2

import consentmodel.PrivacyConsentAction
import consentmodel.PrivacyConsentEvent
import consentmodel.PrivacyConsentResult
import app.mvi.StateReducer
import privacy.consent.PrivacyConsentManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf

class PrivacyConsentEffectHandler(
    private val privacyConsentManager: PrivacyConsentManager
) : StateReducer<PrivacyConsentAction, PrivacyConsentResult>() {
    override suspend fun handleAction(
        action: PrivacyConsentAction,
        collector: FlowCollector<PrivacyConsentEvent>
    ): Flow<PrivacyConsentResult> {
        // There is no else branch, so any new action subtype must be added here for the when to
        // compile.
        return when (action) {
            is PrivacyConsentAction.AcceptAll -> acceptAll(collector)
            is PrivacyConsentAction.SaveCustom -> saveCustom(action, collector)
            is PrivacyConsentAction.Loading -> loadingFlow()
            is PrivacyConsentAction.RejectAll -> rejectAll(collector)
        }
    }

    // Saving produces no state result; completion is reported as an event only.
    private suspend fun acceptAll(collector: FlowCollector<PrivacyConsentEvent>): Flow<PrivacyConsentResult> {
            privacyConsentManager.saveConsent(
                analyticsEnabled = true,
                advertisingEnabled = true
            )
            collector.emit(PrivacyConsentEvent.Completed)
        return emptyFlow()
    }

    private suspend fun saveCustom(
        action: PrivacyConsentAction.SaveCustom,
        collector: FlowCollector<PrivacyConsentEvent>
    ): Flow<PrivacyConsentResult> {
            // A custom choice passes the action's two flags through unchanged, while accept and
            // reject use fixed true and false.
            privacyConsentManager.saveConsent(
                analyticsEnabled = action.analyticsEnabled,
                advertisingEnabled = action.advertisingEnabled
            )
            collector.emit(PrivacyConsentEvent.Completed)
        return emptyFlow()
    }

    private fun loadingFlow(): Flow<PrivacyConsentResult> {
        // Emits exactly one Loading result and completes; this path saves no consent.
        return flowOf(PrivacyConsentResult.Loading)
    }

    private suspend fun rejectAll(
        collector: FlowCollector<PrivacyConsentEvent>
    ): Flow<PrivacyConsentResult> {
            privacyConsentManager.saveConsent(
                analyticsEnabled = false,
                advertisingEnabled = false
            )
            collector.emit(PrivacyConsentEvent.Completed)
        return emptyFlow()
    }

}
