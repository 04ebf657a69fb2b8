/*
 * Keeps the balance screen's state, a payment country code and a formatted USD balance, and turns
 * user actions into events. Setup stores the initial state, registers two repository callbacks in
 * viewModelScope and starts a first refresh; each callback copies the current state with one field
 * changed.
 */
package app.balance

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.balance2.SettingsStore
import app.ixberio.BalanceDmcActions
import app.mvi2.BaseViewModel
import app.payment2.UpdateRepository
import app.resources3.ResourceIds
import com.garvetor.dmarketmobile.model.PaymentCountry
import app.market.model.UserBalance
import com.garvetor.dmarketmobile.model.currency.CurrencyType

class BalanceViewModel(
    private val balanceInteractor: UpdateRepository
) : BaseViewModel<BalanceViewState, BaseViewState>(),
    SettingsStore,
    BalanceDmcActions {

    /**
     * Runs before the callbacks are registered, since both handlers drop an update while
     * viewState.value is null.
     */
    init {
        viewState.value = BalanceViewState(
            paymentCountry = "",
            balance = ""
        )
        balanceInteractor.downloadUpdates(viewModelScope, ::handlePaymentCountry)
        balanceInteractor.checkUpdates(viewModelScope, ::handleBalance)
        refreshBalance()
    }

    private fun handleBalance(balance: UserBalance) {
        // A balance without a USD entry is ignored and the previous text stays.
        val balanceValue = balance.balanceMap[CurrencyType.USD] ?: return
        viewState.value?.let {
            viewState.value = it.copy(
                balance = CurrencyType.USD.formatWithSign(balanceValue)
            )
        }
    }

    private fun handlePaymentCountry(paymentCountry: PaymentCountry?) {
        viewState.value?.let {
            viewState.value = it.copy(
                paymentCountry = paymentCountry?.twoLetterCode ?: ""
            )
        }
    }

    override fun onWithdrawClicked() {
        eventLiveData.value = Dismissed.INSTANCE
    }

    override fun onDepositClicked() {
        eventLiveData.value = Empty.INSTANCE
    }

    override fun onTransferClicked() {
        eventLiveData.value = Cancelled.INSTANCE
    }

    override fun onHistoryClicked() {
        eventLiveData.value = Success.INSTANCE
    }

    override fun onCloseClicked() {
        balanceInteractor.installUpdates(viewModelScope)
    }

    fun onTopUpClicked() {
        eventLiveData.value = Loading.INSTANCE
        eventLiveData.value = Failure(null)
    }

    fun onSupportClicked() {
        eventLiveData.value = Retry.INSTANCE
    }

    /**
     * Only goToScreenRequest results count; a go_to_screen string in the bundle is posted as a
     * Failure carrying it, and a missing key posts nothing.
     */
    fun onFragmentResult(requestCode: Int, result: Bundle) {
        if (requestCode == ResourceIds.goToScreenRequest) {
            result.getString("go_to_screen")?.let { eventLiveData.value = Failure(it) }
        }
    }

    /**
     * Returns nothing; the state changes only when one of the registered handlers is called.
     */
    fun refreshBalance() {
        balanceInteractor.installUpdates(viewModelScope)
    }
}
