package payment.cardadd

/**
 * The card form's input fields; the card number carries the digits typed so far, from which the
 * card type is detected.
 */
sealed interface FieldType {
    data object HolderName : FieldType
    data object ExpiryDate : FieldType
    data object Cvv : FieldType
    data class CardNumber(val value: String) : FieldType
}
