/*
 * Lists the state changes produced while adding a card, each a data value naming one thing to
 * change.
 */
package payment.cardadd

import com.garvetor.dmarketmobile.model.PaymentCardType
import com.garvetor.dmarketmobile.model.PaymentType

sealed interface CardAddUpdate {
    data class UpdateLoading(val isLoadingEnabled: Boolean) : CardAddUpdate
    data class UpdatePaymentCardType(val paymentCardType: PaymentCardType) : CardAddUpdate
    data class ShowCCRestrictionError(val paymentType: PaymentType) : CardAddUpdate
    /**
     * Each flag defaults to null, so one update can set only the fields it names and leave the
     * others null.
     */
    data class UpdateInputErrors(
        val isHolderNameError: Boolean? = null,
        val isCardNumberError: Boolean? = null,
        val isCardExpiryDateError: Boolean? = null,
        val isCvvError: Boolean? = null
    ) : CardAddUpdate
}
