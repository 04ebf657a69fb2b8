/*
 * Backs the DMC deposit screen. On creation it seeds a loading state and starts three loads:
 * payment country, balance and deposit wallet addresses. Each load merges its result into the
 * current state through copy, so they may finish in any order. The wallet address decides what the
 * deposit click can do. A failed load clears the address, and onRetry repeats only the wallet
 * load.
 */
package app.deposit.dmc

import androidx.lifecycle.viewModelScope
import app.coroutines.ResultHandler
import app.coroutines.UnitCallbacks
import app.logging.TelemetryBootstrap
import app.market.model.UserBalance
import app.mvi2.BaseViewModel
import app.payment2.RewardRepository
import com.garvetor.dmarketmobile.model.PaymentCountry
import com.garvetor.dmarketmobile.model.currency.CurrencyType

class DepositDmcViewModel(private val depositDmcInteractor: RewardRepository) : BaseViewModel<DepositDmcViewState, DepositDmcEvent>() {

    init {
        // Seeded before any loader is registered, because every callback copies the current state
        // and needs one to exist.
        state.value = DepositDmcViewState(
                isLoadingShown = true,
                paymentCountry = "",
                balance = "",
                address = "",
        )
        depositDmcInteractor.refreshRewardItems(viewModelScope) { onCountryChanged(it) }
        depositDmcInteractor.refreshRewards(
                viewModelScope,
        ) { onBalancesLoaded(it) }
        loadWallets()
    }

    private fun onCountryChanged(country: PaymentCountry?) {
        state.updateState {
            // A null country sets an empty code rather than keeping an earlier one.
            it.copy(paymentCountry = country?.twoLetterCode ?: "")
        }
    }

    private fun onBalancesLoaded(balances: UserBalance?) {
        // This is null when balances are missing or hold no DMC entry. Both cases end as an empty
        // balance string through orEmpty.
        val dmc = balances?.balanceMap?.get(CurrencyType.DMC)
        state.updateState {
            it.copy(balance = dmc?.let(CurrencyType.DMC::formatValueToString).orEmpty())
        }
    }

    private fun emitNavigationEvent() {
        events.value = DepositDmcEvent.AddressCopied
    }

    private fun loadWallets() {
        // Shows the spinner again on every retry, not just on the first load.
        state.updateState { it.copy(isLoadingShown = true) }
        depositDmcInteractor.loadRewards(
                viewModelScope,
                ResultHandler(
                        onSuccess = { @Suppress("UNCHECKED_CAST") onWalletsLoaded(it as Map<String, String?>) },
                        onError = { onWalletsError(e = it) },
                ),
        )
    }

    private fun onWalletsError(e: Throwable) {
        TelemetryBootstrap.telemetry.e(e, "Cannot get user's deposit wallets")
        // A null address after a failure makes onDepositDmcClicked do nothing until a retry
        // succeeds.
        state.updateState {
            it.copy(
                    isLoadingShown = false,
                    address = null
            )
        }
    }

    private fun onWalletsLoaded(wallets: Map<String, String?>) {
        TelemetryBootstrap.telemetry.d("Received user's deposit wallets: %s", wallets)
        state.updateState {
            it.copy(
                    isLoadingShown = false,
                    address = wallets["DMT"]
            )
        }
    }

    fun onCloseClicked() {
        events.value = DepositDmcEvent.NavigateBack
    }

    fun onOpenWalletClicked() {
        events.value = DepositDmcEvent.NavigateToWallet
    }

    fun onDepositDmcClicked() {
        val myAddress = state.value?.address
        // Nothing happens while the address is null. The claim copies the address to the clipboard;
        // the copied message comes from its completion callback.
        if (myAddress != null) {
            depositDmcInteractor.claimReward(
                    myAddress,
                    viewModelScope,
                    UnitCallbacks.ofCompletion { emitNavigationEvent() }
            )
        }
    }

    fun onDismissClicked() {
        events.value = DepositDmcEvent.NavigateBack
    }

    fun onRetry() {
        loadWallets()
    }
}
