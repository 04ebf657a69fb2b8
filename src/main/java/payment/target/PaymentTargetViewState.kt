/*
 * Immutable snapshot of the payment target screen; TextDescriptor is an alias of TextState, so all
 * three text fields share one type.
 */
package payment.target

import app.mvi2.ViewState
import app.filter.label.TextState as TextDescriptor
import app.filter.label.TextState

internal data class PaymentTargetViewState(
    val paymentCountry: String,
    val balance: String,
    val messageTextState: TextDescriptor,
    val primaryButtonTextState: TextState,
    val secondaryButtonTextState: TextState?,
    val isLoadingShown: Boolean,
) : ViewState
