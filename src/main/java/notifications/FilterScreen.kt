package notifications

/** The panel of the trade scam warning screen (TradeScamWarningFragment.updateVisibility). */
enum class FilterScreen {
    TRADE_DECLINED_ON_STEAM,
    USER_DECLINED_TRADE,
    SCAMBOT_DECLINED_TRADE,
    USER_ACCOUNT_COMPROMISED,
}
