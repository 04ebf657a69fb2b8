/*
 * Lists the user events the card-add screen can send; the add click carries every entered field
 * plus the save flag.
 */
package payment.cardadd

sealed interface CardAddAction {
    data object NavigateBack : CardAddAction
    data class TextInputChanged(val fieldType: FieldType) : CardAddAction
    data class AddNewCardClick(
        val holderName: String,
        val cardNumber: String,
        val expiryDate: String,
        val cvv: String,
        val isSave: Boolean
    ) : CardAddAction
}
