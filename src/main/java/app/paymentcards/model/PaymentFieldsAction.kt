package app.paymentcards.model

import com.garvetor.dmarketmobile.model.PaymentMethodItemFieldValue

/**
 * What the user does on the card list: opens it, goes back, adds a card, picks a card, opens a
 * card's delete action, or reports a card removed on the delete screen.
 */
sealed interface PaymentFieldsAction {
    data object Init : PaymentFieldsAction
    data object Back : PaymentFieldsAction
    data object AddCard : PaymentFieldsAction
    data class SelectFieldAction(val paymentMethodItemFieldValue: PaymentMethodItemFieldValue) : PaymentFieldsAction
    data class SelectCountryAction(val paymentMethodItemFieldValue: PaymentMethodItemFieldValue) : PaymentFieldsAction
    data class MapFieldAction(val paymentMethodFieldValue: PaymentMethodItemFieldValue) : PaymentFieldsAction
}
