/*
 * Maps seller-sign status strings to constants. fromType matches a string exactly, case included,
 * and falls back to UNKNOWN for null or any unknown value.
 */
package app.transfer.state

public enum class SellerSignState(
    public val type: String,
) {
    UNKNOWN(""),
    WAITING_FOR_SELLER_SIGN_TX_OR_DECLINE_TRANSFER("WaitingForSellerSignTxOrDeclineTransfer"),
    WAITING_FOR_SELLER_SIGN_TX_OR_DECLINE_TRANSFER_FIRST_REMINDER("WaitingForSellerSignTxOrDeclineTransferFirstReminder"),
    WAITING_FOR_SELLER_SIGN_TX_OR_DECLINE_TRANSFER_SECOND_REMINDER("WaitingForSellerSignTxOrDeclineTransferSecondReminder"),
    ;

    public companion object {
        public fun fromType(type: String?): SellerSignState =
            entries.find { it.type == type } ?: UNKNOWN
    }
}
