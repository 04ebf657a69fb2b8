/*
 * Lists the navigation targets the payment card list can request, using data objects for targets
 * that take no argument.
 */
package app.paymentcards.model

import com.garvetor.dmarketmobile.model.PaymentMethodItemFieldValue

sealed interface PaymentCardNavigation {
    data object NavigateToPaymentCardAdd : PaymentCardNavigation
    /**
     * This target accepts a null field value, while the delete target below requires a card.
     */
    data class NavigateToPaymentMethod(val paymentMethodItemFieldValue: PaymentMethodItemFieldValue?) :
        PaymentCardNavigation
    data class NavigateToPaymentCardDelete(val paymentMethodItemFieldValue: PaymentMethodItemFieldValue) :
        PaymentCardNavigation

    data object NavigateBack : PaymentCardNavigation
}
