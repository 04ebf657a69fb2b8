package app.countdown

import app.filter.label.TextState
import app.kyc.KycCardState
import app.mvi2.ViewState

/**
 * The countdown screen's state: the wait status and the time left, shown as the timer text.
 */
data class BlockchainTransactionConfirmationState(val kycState: KycCardState.Content) : ViewState {
    val timerText: TextState get() = kycState
}
