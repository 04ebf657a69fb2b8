/*
 * Drives a balance result screen. The constructor first sets the initial view state, with an
 * action bar title picked by the screen type and empty country and balance fields. It then
 * subscribes two repository callbacks that fill in the country code and the USD balance. Closing
 * or continuing emits a PaymentTypeSelected event whose payment type and success flag both come
 * from the screen type. The other view callbacks only log.
 */
package com.garvetor.dmarketmobile.presentation.fragment.balanceresult

import androidx.lifecycle.viewModelScope
import balance.BalanceResultViewState
import balance.PaymentTypeSelected
import balance.BaseViewState as BalanceResultEvent
import com.garvetor.dmarketmobile.model.PaymentCountry
import com.garvetor.dmarketmobile.model.PaymentType
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import app.payment2.ResetRepository
import app.logging.TelemetryBootstrap as Logger
import app.market.model.UserBalance
import app.mvi2.BaseViewModel
import app.resources3.ResourceIds2
import app.result.BalanceResultView

class BalanceResultPresenter(
    private val screenType: BalanceResultScreenType,
    balanceResultInteractor: ResetRepository,
) : BaseViewModel<BalanceResultViewState, BalanceResultEvent>(), BalanceResultView {

    init {
        // This must run before the subscriptions below, because applyCountry and applyUserBalance
        // drop any update that arrives while the view state has no value.
        viewState.setValue(
            BalanceResultViewState(
                actionBarViewTitleResourceId = when (screenType) {
                    is BalanceResultScreenType.DetailedResult -> {
                        ResourceIds2.cardResultTitle
                    }
                    is BalanceResultScreenType.PlainResult -> {
                        ResourceIds2.otherResultTitle
                    }
                },
                paymentCountry = "",
                balance = "",
            )
        )

        // Both callbacks are tied to viewModelScope, so they stop delivering once the view model
        // is cleared.
        balanceResultInteractor.resetData(viewModelScope, ::applyCountry)
        balanceResultInteractor.resetState(viewModelScope, ::applyUserBalance)
    }

    override fun openGuideArticleViewer() {
        // This screen has no use for this callback or the ones below it through appUpdate, so each
        // of them only logs.
        Logger.log("Unexpected call")
    }

    override fun onOpenMarketplaceEvent(appSelector: Long?) {
        Logger.log("Unexpected call")
    }

    override fun onSellSuccess() {
        Logger.log("Unexpected call")
    }

    override fun openPhysicalCardGuideArticleViewer() {
        Logger.log("Unexpected call")
    }

    override fun onSellDepositRetryClick() {
        Logger.log("Unexpected call")
    }

    override fun onSellDepositRetryValidationClick() {
        Logger.log("Unexpected call")
    }

    override fun onSellInstantRetryClick() {
        Logger.log("Unexpected call")
    }

    override fun openFilter() {
        Logger.log("Unexpected call")
    }

    override fun appUpdate() {
        Logger.log("Unexpected call")
    }

    override fun onCloseEvent() {
        pushPaymentState()
    }

    fun onContinue() {
        pushPaymentState()
    }

    private fun applyCountry(country: PaymentCountry?) {
        val state = viewState
        val currentState = state.getValue() ?: return
        // A null country clears the field to an empty string rather than keeping the previous
        // code.
        state.setValue(currentState.copy(paymentCountry = country?.twoLetterCode.orEmpty()))
    }

    private fun applyUserBalance(userBalance: UserBalance) {
        // Only the USD entry is shown. If the map has no USD key, the update is skipped and the
        // last balance stays on screen.
        val balance = userBalance.balanceMap[CurrencyType.USD] ?: return

        val state = viewState
        val currentState = state.getValue() ?: return
        state.setValue(currentState.copy(balance = CurrencyType.USD.formatValueWithSign(balance)))
    }

    private fun pushPaymentState() {
        // The payment type follows the group: every DetailedResult variant maps to BalanceDeposit,
        // and every PlainResult variant maps to BalanceWithdraw.
        val paymentType = when (screenType) {
            is BalanceResultScreenType.DetailedResult -> PaymentType.BalanceDeposit
            else -> PaymentType.BalanceWithdraw
        }

        // Only the two Success variants count as success. For example,
        // DetailedResult.CreditCardRejected yields (BalanceDeposit, false).
        val isSuccess = when (screenType) {
            is BalanceResultScreenType.DetailedResult.Success -> true
            is BalanceResultScreenType.PlainResult.Success -> true
            else -> false
        }

        // Close and continue emit this identical event, so the receiver cannot tell them apart.
        viewEvent.setValue(PaymentTypeSelected(paymentType, isSuccess))
    }

    // Leaves the result screen right away when a successful card result asks to skip it.
    fun refreshIfSkipResult() {
        // Any other screen type returns here without emitting an event.
        val skipResult = (screenType as? BalanceResultScreenType.DetailedResult.Success)?.skipResult
            ?: return

        if (skipResult) {
            pushPaymentState()
        }
    }
}
