package notifications

import app.mvi2.BaseViewModel

/**
 * The trade scam warning a tapped push opens (TradeScamWarningFragment): it starts on the Steam
 * trade declined panel; only the members the fragment calls.
 */
class NotificationsViewModel : BaseViewModel<ItemsRestrictionType, AsyncHandler>() {

    private var reported = false

    init {
        viewState.value = ItemsRestrictionType(FilterScreen.TRADE_DECLINED_ON_STEAM)
    }

    private fun show(screen: FilterScreen) = updateState { it.copy(screenState = screen) }

    fun close() = sendEvent(CacheResultFailure)

    /** "Yes, I declined it": the panel that asks the user to report the trade. */
    fun tradeDeclinedReport() = show(FilterScreen.USER_DECLINED_TRADE)

    /** "No, I did not": a scam bot declined the trade. */
    fun tradeDeclinedDetails() = show(FilterScreen.SCAMBOT_DECLINED_TRADE)

    fun reportedChanged(isChecked: Boolean) {
        reported = isChecked
    }

    /** A report the user has ticked as made shows what to do about the compromised account. */
    fun userDeclinedReport() {
        if (reported) show(FilterScreen.USER_ACCOUNT_COMPROMISED)
    }

    fun scambotBack() = show(FilterScreen.TRADE_DECLINED_ON_STEAM)

    fun scambotReport() = sendEvent(OpenFilterEvent(null))

    fun dismiss() {
        sendEvent(CancelNotifications)
        sendEvent(CacheResultFailure)
    }
}
