/*
 * Holds the DMC balance as display text and turns deposit taps into an analytics call plus a
 * one-off event. The state starts empty and is replaced each time the config repository delivers a
 * balance.
 */
package app.ixberio

import analytics.event.AnalyticsProvider
import androidx.lifecycle.viewModelScope
import app.analytics2.EventRouter
import analytics3.AnalyticsEvents
import app.market.model.UserBalance
import app.mvi2.BaseViewModel
import app.payment2.ConfigRepository
import com.garvetor.dmarketmobile.model.currency.CurrencyType

class BalanceDmcViewModel(
    balanceInteractor: ConfigRepository,
    private val analytics: EventRouter,
) : BaseViewModel<BalanceDmcState, BalanceDmcEvent>() {

    init {
        // Empty text is set first, so the screen can render before the balance loads.
        mutableState.value = BalanceDmcState("")
        balanceInteractor.loadConfig(viewModelScope) { userBalance: UserBalance ->
            updateBalance(userBalance)
        }
    }

    private fun updateBalance(userBalance: UserBalance) {
        // A balance with no DMC entry shows as empty text instead of keeping the old value.
        val balance = userBalance.balanceMap[CurrencyType.DMC]?.let {
            CurrencyType.DMC.formatValueToString(it)
        } ?: ""

        mutableState.value = BalanceDmcState(balance)
    }

    fun onDepositClicked() {
        analytics.sendEvent(
            AnalyticsProvider.FIREBASE,
            AnalyticsEvents.INSTANCE.trackFeedbackStart(CurrencyType.DMC.code)
        )
        mutableEvent.value = BalanceDmcDepositEvent
    }
}
