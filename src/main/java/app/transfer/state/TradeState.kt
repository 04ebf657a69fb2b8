/*
 * Maps trade status strings to constants, covering API key validation failure and the waits for a
 * seller or buyer to create or accept a trade, including their reminders.
 */
package app.transfer.state

public enum class TradeState(
    public val type: String,
) {
    UNKNOWN(""),
    API_KEY_VALIDATION_FAILED("APIKeyValidationFailed"),
    WAITING_FOR_SELLER_TO_ACCEPT_TRADE("WaitingForSellerToAcceptTrade"),
    WAITING_FOR_BUYER_TO_ACCEPT_TRADE("WaitingForBuyerToAcceptTrade"),
    WAITING_FOR_SELLER_TO_CREATE_TRADE("WaitingForSellerToCreateTrade"),
    WAITING_FOR_BUYER_TO_ACCEPT_TRADE_REMINDER("WaitingForBuyerToAcceptTradeReminder"),
    WAITING_FOR_BUYER_TO_ACCEPT_TRADE_LAST_REMINDER("WaitingForBuyerToAcceptTradeLastReminder"),
    WAITING_FOR_SELLER_TO_ACCEPT_TRADE_REMINDER("WaitingForSellerToAcceptTradeReminder"),
    WAITING_FOR_SELLER_TO_ACCEPT_TRADE_LAST_REMINDER("WaitingForSellerToAcceptTradeLastReminder"),
    WAITING_FOR_SELLER_TO_CREATE_TRADE_REMINDER("WaitingForSellerToCreateTradeReminder"),
    WAITING_FOR_SELLER_TO_CREATE_TRADE_LAST_REMINDER("WaitingForSellerToCreateTradeLastReminder"),
    ;

    public companion object {
        /**
         * fromType needs an exact, case-sensitive match on type; null or any unmatched string
         * returns UNKNOWN, so unknown input never throws.
         */
        public fun fromType(type: String?): TradeState =
            entries.find { it.type == type } ?: UNKNOWN
    }
}
