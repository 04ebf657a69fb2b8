/*
 * Drives the screen shown when the user's DMC balance is short of a subscription's price. init
 * publishes a starting view state, then subscribes to balance updates and requests the deposit
 * wallets; every later update copies the current RefillForSubscriptionViewState, so that first
 * state must be set before either call. Balance updates either emit SearchBusy when funds suffice
 * or fill in the balance and the shortfall. The wallet result fills in the DMT deposit address
 * that onSubmitClicked sends on.
 */
package app.search

import androidx.lifecycle.viewModelScope
import app.coroutines.ResultHandler
import app.coroutines.UnitCallbacks
import app.logging.TelemetryBootstrap
import app.market.model.UserBalance
import app.mvi2.BaseViewModel
import app.payment2.RefillForSubscriptionInteractor
import app.resources3.ResourceIds
import app.filter.label.TextState
import app.util.orZero
import com.garvetor.dmarketmobile.model.MarketSubscription
import com.garvetor.dmarketmobile.model.currency.CurrencyType

class RefillForSubscriptionViewModel(
    private val marketSubscription: MarketSubscription,
    private val refillForSubscriptionInteractor: RefillForSubscriptionInteractor
) : BaseViewModel() {

    /**
     * Price in DMC, using the discounted price when hasDiscount is set; a price in any other
     * currency yields 0, so any non-negative balance counts as enough.
     */
    private val subscriptionBalance: Long by lazy {
        var balance = 0L

        val struct =
            if (marketSubscription.hasDiscount) marketSubscription.priceWithDiscountCurrency else marketSubscription.priceCurrency
        if (struct == CurrencyType.DMC) {
            balance =
                if (marketSubscription.hasDiscount) marketSubscription.priceWithDiscountAmount else marketSubscription.priceAmount
        }
        return@lazy balance
    }

    init {
        val state = RefillForSubscriptionViewState(
            // TODO: formatted name emoji?
            TextState.StringResTemplate(
                ResourceIds.format_unlock_yourself_for_seller_perk,
                TextState.CharSequenceText(marketSubscription.subscriptionName)
            ),
            true,
            "",
            "",
            ""
        )
        // Must come before the balance subscription and the wallet request, because their handlers
        // copy this state and skip the update while it is null.
        mutableViewState.value = state
        refillForSubscriptionInteractor.subscribeToBalance(viewModelScope) { balance ->
            onBalanceLoaded(balance)
        }
        loadDepositWallets()
    }

    private fun onBalanceLoaded(balance: UserBalance?) {
        val dmcBalanceAmount = balance?.balanceMap?.get(CurrencyType.DMC).orZero()

        // For example, a price of 500 with a balance of 200 takes the else branch and shows 200
        // held and 300 to refill, while a balance of 500 emits SearchBusy.
        if (dmcBalanceAmount >= subscriptionBalance) {
            events.value = SearchBusy
        } else {
            val state = mutableViewState.value
            if (state != null) {
                val dmcAmount = CurrencyType.DMC.formatValueToString(dmcBalanceAmount)
                val dmtAmount = CurrencyType.DMC.formatValueToString(subscriptionBalance - dmcBalanceAmount)

                mutableViewState.value = (state as RefillForSubscriptionViewState).copy(
                    dmcBalanceAmount = dmcAmount,
                    refillDmtAmount = dmtAmount
                )
            }
        }
    }

    private fun loadDepositWallets() {
        val state = mutableViewState.value
        if (state != null) {
            mutableViewState.value = (state as RefillForSubscriptionViewState).copy(isLoadingShown = true)
        }
        refillForSubscriptionInteractor.getDepositWallets(viewModelScope, ResultHandler(
            onSuccess = {
                onWalletsLoaded(it)
            },
            onError = {
                onWalletsFailed(it)
            }
        ))
    }

    private fun onWalletsLoaded(wallets: Map<String, String>) {
        TelemetryBootstrap.instance.d("Received user's deposit wallets: %s", wallets)

        val state = mutableViewState.value
        if (state != null) {
            mutableViewState.value =
                (state as RefillForSubscriptionViewState).copy(isLoadingShown = false, address = wallets["DMT"])
        }
    }

    private fun onWalletsFailed(error: Throwable) {
        TelemetryBootstrap.instance.e(error, "Cannot get user's deposit wallets")

        val state = mutableViewState.value
        if (state != null) {
            // Clearing the address keeps submit inert until onRetry loads the wallets again.
            mutableViewState.value =
                (state as RefillForSubscriptionViewState).copy(isLoadingShown = false, address = null)
        }
    }

    private fun onDepositClicked() {
        events.value = SearchDone
    }

    fun onDismissed() {
        events.value = SearchBusy
    }

    fun onRetry() {
        loadDepositWallets()
    }

    fun onCancel() {
        events.value = SearchIdle
    }

    fun onSubmitClicked() {
        (mutableViewState.value as RefillForSubscriptionViewState?)?.address?.run {
            val callbackUnitAction: () -> kotlin.Unit = {
                onDepositClicked()
            }
            refillForSubscriptionInteractor.submitDepositAddress(
                this,
                viewModelScope,
                UnitCallbacks.fromSuccess(callbackUnitAction)
            )
        }
    }
}
