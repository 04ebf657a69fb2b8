package app.ui.paymentcard

/**
 * What the user does on the card delete screen: types the check phrase, confirms with it, cancels,
 * or leaves the failure or success layout.
 */
sealed interface PaymentCardDeleteAction {
    data class CheckPhraseChanged(val text: String) : PaymentCardDeleteAction
    data class ConfirmClick(val phrase: String) : PaymentCardDeleteAction
    data object CancelClick : PaymentCardDeleteAction
    data object ContinueClick : PaymentCardDeleteAction
}
