/*
 * Holds what the card-add screen shows as one immutable snapshot, whose defaults give the starting
 * state.
 */
package payment.cardadd

import app.filter.label.TextState
import com.garvetor.dmarketmobile.model.PaymentCardType

data class PaymentCardAddViewState(
    val isLoadingVisible: Boolean = false,
    val paymentCardType: PaymentCardType = PaymentCardType.UNKNOWN,
    val holderNameErrorTextState: TextState? = null,
    val cardNumberErrorTextState: TextState? = null,
    val expiryDateErrorTextState: TextState? = null,
    val cvvErrorTextState: TextState? = null,
    val ccRestrictionErrorTextState: TextState? = null
)
