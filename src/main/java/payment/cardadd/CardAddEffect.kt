package payment.cardadd

import com.garvetor.dmarketmobile.model.PaymentMethodItemFieldValue

/**
 * One-off effects of the card form: the keyboard goes away when validation starts, the form
 * closes on back, a failure is reported, and a tokenized card is handed on as a payment field.
 */
sealed interface CardAddEffect {
    data object ValidationStarted : CardAddEffect
    data object ShowAddNewCardForm : CardAddEffect
    data object ErrorOccurred : CardAddEffect
    data class PaymentFieldSelected(val paymentField: PaymentMethodItemFieldValue) : CardAddEffect
}
