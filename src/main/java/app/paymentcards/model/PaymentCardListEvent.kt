/*
 * Defines the closed set of update events for the payment card list screen. Each event carries
 * only the data for one update, such as card values, loading opacity, action-bar country and
 * balance, a removed card, or restriction lists. Because the interface is sealed, a `when` over it
 * can be exhaustive.
 */
package app.paymentcards.model

import com.garvetor.dmarketmobile.model.PaymentCardType
import com.garvetor.dmarketmobile.model.PaymentMethodItemFieldValue
import com.garvetor.dmarketmobile.model.PaymentType

sealed interface PaymentCardListEvent {
    data class UpdateCardsList(
        val paymentMethodFieldValues: List<PaymentMethodItemFieldValue>
    ) : PaymentCardListEvent

    data class ShowLoading(
        val isLoadingOpaque: Boolean
    ) : PaymentCardListEvent

    /**
     * The balance is nullable, so a consumer must handle its absence, while the country is always
     * present.
     */
    data class UpdateActionBar(
        val paymentCountry: String,
        val balance: String?
    ) : PaymentCardListEvent

    data class RemovedCard(
        val paymentMethodFieldValue: PaymentMethodItemFieldValue
    ) : PaymentCardListEvent

    data class UpdateRestrictedCardsList(
        val allowedPaymentCardTypes: List<PaymentCardType>,
        val allowedIssuerCountryCodes: List<String>
    ) : PaymentCardListEvent

    data class ShowAttentionNotification(
        val paymentType: PaymentType
    ) : PaymentCardListEvent

}
