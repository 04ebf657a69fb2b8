/*
 * Holds the immutable state of the payment card list screen, which can be changed field by field
 * through the data class copy(). The three title texts have no defaults and must be supplied. All
 * other fields start as a visible, opaque loading view with no cards, no attention text and the
 * empty view hidden.
 */
package app.paymentcards.model

import app.filter.label.TextState
import com.garvetor.dmarketmobile.model.PaymentCardType
import com.garvetor.dmarketmobile.model.PaymentMethodItemFieldValue

data class PaymentCardListViewState(
    val actionBarTitle: TextState,
    val emptyListTitle: TextState,
    val emptyListMessage: TextState,
    val userPaymentCountry: String = "",
    val userBalance: String? = null,
    val isLoadingVisible: Boolean = true,
    val isLoadingOpaque: Boolean = true,
    val isEmptyViewVisible: Boolean = false,
    val attentionTextView: TextState? = null,
    val tokenizedCardsList: List<CardElement> = listOf()

) {
    data class CardElement(
        val cardType: PaymentCardType,
        val fieldValue: PaymentMethodItemFieldValue,
        val isRestricted: Boolean
    )
}
