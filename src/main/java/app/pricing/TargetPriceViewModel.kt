/*
 * Drives the target price screen. Each edit of the owner-gets amount or the pay price is debounced
 * and sent to TransferRepository for a fee quote, and the result updates viewState and emits
 * SetPricesEvent. feeJob holds the latest quote coroutine: scheduling a new one cancels the old
 * one, and only a success that matches the current feeJob is applied. refreshFee, reached through
 * onConfirmed or validateInput, waits on that job before emitting CurrencyAmount. A failed quote
 * is kept so that retryPendingFee can send it again.
 */
package app.pricing

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import app.coroutines.CoroutineDispatchers
import app.coroutines.ResultHandler
import app.logging.TelemetryBootstrap
import app.market.model.PriceType
import app.market.model.Fee
import app.market.model.PriceType2
import app.market.model.UserBalance
import app.mvi2.BaseViewModel
import app.mvi2.StateLiveData
import app.payment2.TransferRepository
import app.pricing.confirmation.TargetPriceContract
import app.resources3.ResourceIds2
import app.util.formatDecimal
import com.garvetor.dmarketmobile.model.AppraiseTargetDetails
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.max

class TargetPriceViewModel(
        private val gameId: String,
        private val itemTitle: String,
        private val currencyType: CurrencyType,
        private val initialPrice: Long,
        private val appraiseTargetDetails: AppraiseTargetDetails,
        private val targetPriceInteractor: TransferRepository,
        private val dispatchers: CoroutineDispatchers
) : BaseViewModel<TargetPriceViewState, TargetPriceEvent>(), TargetPriceContract {

    /**
     * Null when the loaded fee passes isFeeSufficient, and also before any fee loads.
     * validateInput uses it to choose between refreshFee and ShowFeeInfoEvent.
     */
    private var warningIconRes: Int? = null
    private var feeJob: Job? = null
    /**
     * Latest fee quote; it is reset whenever a request is scheduled or the input drops to zero,
     * and it survives through saveState and restoreState.
     */
    private var fee: Fee? = null

    /**
     * Price and flag of the last failed request, kept for retryPendingFee until clearPendingFee
     * resets them.
     */
    private var pendingPrice: Long? = null
    private var pendingFlag: Boolean? = null

    private val uiState get() = viewState

    private fun StateLiveData<TargetPriceViewState>.ifNotNullDo(block: (TargetPriceViewState) -> Unit) = value?.let(block)

    /**
     * Expects the entry to be a Pair whose second item is a Long; a missing entry or any other
     * shape gives null.
     */
    private fun statPrice(type: PriceType2) = (appraiseTargetDetails.stats.prices[type] as? Pair<*, *>)?.second as? Long

    init {
        // Stat prices that are missing or not above zero show as "-". Loading starts on and is
        // cleared when a fee request finishes.
        uiState.value =
                TargetPriceViewState(
                        balance = "", isLoadingShown = true,
                        pricePrefix = currencyType.sign,
                        payErrorResourceId = null, fee = "",
                        topPrice = statPrice(PriceType2.MAX_PRICE)?.takeIf { it > 0 }?.let { currencyType.formatValueWithSign(it) } ?: "-",
                        minimumPrice = statPrice(PriceType2.MIN_PRICE)?.takeIf { it > 0 }?.let { currencyType.formatValueWithSign(it) }
                                ?: "-",
                        steamPrice = statPrice(PriceType2.GLOBAL_MARKET_AVERAGE)?.takeIf { it > 0 }?.let { currencyType.formatValueWithSign(it) }
                                ?: "-", targetCount = appraiseTargetDetails.stats.totalTargets.toString())
        targetPriceInteractor.refreshTransfers(viewModelScope, ::onUserBalanceChanged)
    }

    private fun clearFeeError() {
        // Writes only when an error is shown, so a state that is already clear is not emitted
        // again.
        uiState.value?.let {
            if (it.payErrorResourceId != null) {
                uiState.value = it.copy(payErrorResourceId = null)
            }
        }
    }

    private fun onUserBalanceChanged(userBalance: UserBalance) {
        // Only the balance for this screen's currencyType updates the state; entries for other
        // currencies are ignored.
        userBalance.balanceMap[currencyType]?.let {
            uiState.ifNotNullDo { old -> uiState.value = old.copy(balance = currencyType.formatValueWithSign(it)) }
        }
    }

    private fun isFeeSufficient(): Boolean =
            fee?.run {
                // Without a recommended price, the fee counts as insufficient.
                val recommendedTargetPrice = appraiseTargetDetails.prices[PriceType.TargetRecommendedPrice]?.price
                        ?: return false

                // The price must be at least 2 and at least the recommended price times a factor.
                // For example, a recommended price of 50 falls in 10..99, so the factor is 1.6 and
                // any price under 80 fails. A recommended price of 3000 misses 100..999 and takes
                // 1.25, so it needs at least 3750.
                if (price < 2 || recommendedTargetPrice < 2 || price < recommendedTargetPrice * when (recommendedTargetPrice) {
                            in 2..4 -> 2.1
                            in 5..9 -> 1.8
                            in 10..99 -> 1.6
                            in 100..999 -> 1.3
                            in 100..9999 -> 1.25
                            in 10000..99999 -> 1.2
                            else -> 1.15
                        }) return false

                return true
            } ?: false

    private fun refreshFee() {
        // Loading stays shown while feeJob is joined, so the CurrencyAmount sent afterwards
        // reflects any request still pending. If no fee is loaded, no CurrencyAmount is sent.
        viewModelScope.launch {
            eventLiveData.value = HideKeyboardEvent
            eventLiveData.value = ShowSnackbarEvent
            uiState.ifNotNullDo { uiState.value = it.copy(isLoadingShown = true) }
            feeJob?.join()
            uiState.ifNotNullDo { uiState.value = it.copy(isLoadingShown = false) }

            fee?.let {
                eventLiveData.value = CurrencyAmount(it.currencyType, it.price)
            }
        }
    }

    private fun scheduleFeeRequest(
            price: Long,
            isOwnerGets: Boolean
    ) {
        // Cancelling the old job and clearing fee keeps a stale quote from being applied or read
        // by refreshFee.
        feeJob?.cancel()
        fee = null
        feeJob = viewModelScope.launch(dispatchers.background) {
            // Debounce input, then suspend until the fee request completes
            delay(1000)
            // The callback resumes from onFeeRequestFinished, so feeJob stays active until the
            // request completes, and refreshFee's join covers it.
            suspendCoroutine<Unit> { cont ->
                requestFee(price, isOwnerGets, { cont.resume(Unit) })
            }
        }
    }

    /**
     * Captures feeJob as it is at call time. onSuccess applies the fee only if feeJob is still
     * that job, so results from replaced requests are dropped, while error and completion run
     * regardless.
     */
    private fun requestFee(
            price: Long,
            isOwnerGets: Boolean,
            function: (() -> Unit)?
    ) = feeJob.let { requestJob -> targetPriceInteractor.sendTransfer(
            gameId,
            itemTitle,
            price,
            isOwnerGets,
            viewModelScope,
            ResultHandler(
                    onSuccess = {
                        if (feeJob === requestJob) onFeeLoaded(
                                isOwnerGets = isOwnerGets,
                                fee = it as Fee
                        )
                    },
                    onError = {
                        onFeeError(
                                price = price,
                                isOwnerGets = isOwnerGets,
                                it = it
                        )
                    },
                    onCompletion = {
                        onFeeRequestFinished(
                                function = function
                        )
                    }
            )
    ) }

    private fun onFeeLoaded(isOwnerGets: Boolean, fee: Fee) {
        TelemetryBootstrap.instance.log.d("Got fee: $fee")
        // Stored before isFeeSufficient runs, because that check reads this.fee.
        this.fee = fee

        warningIconRes = when {
            isFeeSufficient() -> null
            else           -> ResourceIds2.ic_error
        }

        uiState.value?.let {
            // The fee text is replaced only when it changes, while the warning icon is written
            // every time.
            val newFee = formatDecimal(fee.fee, false)
            if (it.fee != newFee) {
                uiState.value = it.copy(payErrorResourceId = warningIconRes, fee = newFee)
            } else {
                uiState.value = it.copy(payErrorResourceId = warningIconRes)
            }
        }

        // An owner-gets request fills the first SetPricesEvent argument with the price; a
        // pay-price request fills the second with the profit.
        eventLiveData.value = when {
            isOwnerGets        -> SetPricesEvent(fee.currencyType.formatValueToString(fee.price), null)
            else               -> SetPricesEvent(null, fee.currencyType.formatValueToString(fee.profit))
        }
    }

    private fun onFeeError(price: Long, isOwnerGets: Boolean, it: Throwable) {
        TelemetryBootstrap.instance.log.e(it, "Cannot get fee")
        pendingPrice = price
        pendingFlag = isOwnerGets
        eventLiveData.value = ShowErrorDialogEvent
    }

    private fun onFeeRequestFinished(function: (() -> Unit)?) {
        uiState.value?.let {
            // Loading is cleared before the suspended job resumes, so the state is current by the
            // time refreshFee's join returns.
            if (it.isLoadingShown) uiState.value = it.copy(isLoadingShown = false)
        }
        function?.invoke()
    }

    override fun onConfirmed() {
        refreshFee()
    }


    override fun restoreState(state: Parcelable?) {

        (state as? Bundle)?.run {

            getParcelable<Fee>("fee")?.let {
                fee = it
            }
        }

        fee?.let {
            eventLiveData.value = SetPricesEvent(it.currencyType.formatValueToString(it.price), it.currencyType.formatValueToString(it.profit))
        } ?: run {
            // With no restored fee, the start price is at least 2; an initialPrice of 0 becomes 2,
            // which is shown and quoted at once without the debounce.
            max(initialPrice, 2L).let {
                if (it > 0) {
                    eventLiveData.value = SetPricesEvent(currencyType.formatValueToString(it), null)
                    // Captures the current feeJob, so its success is applied only while no newer
                    // request has replaced it.
                    requestFee(it, false, null)
                }
            }
        }
    }

    override fun saveState() = bundleOf(
            "fee" to fee
    )

    //region View events
    fun clearResults() {
        eventLiveData.apply {
            value = HideKeyboardEvent
            value = CloseEvent
        }
    }

    fun resetPriceState() {
        eventLiveData.value = HideKeyboardEvent
    }

    fun clearPendingFee() {
        pendingPrice = null
        pendingFlag = null
    }

    fun onOwnerGetsChanged(ownerGetsString: String) {
        clearFeeError()
        eventLiveData.value = ShowSnackbarEvent
        // Parsed as USD, whatever this screen's currencyType is.
        val price = CurrencyType.USD.parseToMinorUnits(ownerGetsString)
        // A zero amount drops any pending quote and puts zero in the first SetPricesEvent argument
        // instead of requesting a fee.
        if (price == 0L) {
            feeJob?.cancel()
            feeJob = null
            fee = null
            eventLiveData.value = SetPricesEvent(CurrencyType.USD.formatValueToString(0), null)
        } else scheduleFeeRequest(
                price = price,
                isOwnerGets = true
        )
    }

    fun onPayPriceChanged(payPriceString: String) {
        clearFeeError()
        eventLiveData.value = ShowSnackbarEvent
        val price = CurrencyType.USD.parseToMinorUnits(payPriceString)
        // Mirrors onOwnerGetsChanged, but zero goes to the second argument and requests pass
        // isOwnerGets as false.
        if (price == 0L) {
            feeJob?.cancel()
            feeJob = null
            fee = null
            eventLiveData.value = SetPricesEvent(null, CurrencyType.USD.formatValueToString(0))
        } else scheduleFeeRequest(
                price = price,
                isOwnerGets = false
        )
    }

    fun retryPendingFee() {
        // Resends at once, with no debounce or completion callback, and only when both stored
        // values are present.
        pendingPrice?.let { price ->
            pendingFlag?.let { flag ->
                requestFee(
                        price = price,
                        isOwnerGets = flag,
                        function = null
                )
            }
        }
    }

    fun validateInput(payPriceString: String) {
        when {
            // An amount under 2 shows a price error. Otherwise, with no warning set, which is also
            // the case before any fee loads, it goes to refreshFee; when a warning is set, it
            // shows fee info.
            CurrencyType.USD.parseToMinorUnits(payPriceString) < 2 -> uiState.ifNotNullDo {
                uiState.value = it.copy(payErrorResourceId = ResourceIds2.ic_error_price_green)
            }
            warningIconRes == null -> refreshFee()
            else                   -> eventLiveData.value = ShowFeeInfoEvent
        }
    }

    companion object
}
