package kyc.verification

import app.mvi2.ViewEvent

/**
 * The one-off events of the KYC applications list.
 */
sealed interface KycVerificationEvent : ViewEvent
