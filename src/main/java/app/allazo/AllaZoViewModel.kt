/*
 * Runs a quick target screen. It loads an item and its target, tracks the USD balance,
 * recalculates the fee as the user edits either the pay field or the owner-gets field, submits the
 * target, and then shows success, a funds shortfall or a time-limited restriction. Price edits
 * start a delayed fee job that updates `fee` and the target's price. `setPayPrice` waits for that
 * job before submitting. A recently-updated result loads time limits, and setting
 * `timerFinishTimeMs` from them drives a once-per-second countdown.
 */
package app.allazo

import org.threeten.bp.Instant
import analytics.event.AnalyticsProvider
import analytics3.AnalyticsEvents
import androidx.lifecycle.viewModelScope
import app.analytics2.EventRouter
import app.coroutines.CoroutineDispatchers
import app.coroutines.ResultHandler
import app.filter.label.TextState
import app.filter.label.TextState.StringResSpannableTemplate as ResourceSpannableStringTextState
import app.filter.label.TextState.StringResTemplate as ResourceTextState
import app.filter.label.TextState.StringRes as SimpleResourceTextState
import app.filter.label.TextState.CharSequenceText as StringTextState
import app.logging.TelemetryController as Logger
import app.market.model.CreateTargetListResult
import app.market.model.Fee
import app.market.model.TargetErrorCode
import app.market.model.TargetTimeLimits
import app.market.model.UserBalance
import app.mvi2.BaseViewModel
import app.payment2.TradeAppraiser
import com.garvetor.dmarketmobile.R
import app.util.formatDecimal
import app.util.formatMinSec
import app.util.getTimerValue
import app.util.launchInScope
import app.util.orZero
import com.garvetor.dmarketmobile.model.Item
import com.garvetor.dmarketmobile.model.Target
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import facebook.FacebookEvents
import app.resources3.ColorResources
import app.resources3.FontResources

class AllaZoViewModel(
    private val interactor: TradeAppraiser,
    private val dispatchers: CoroutineDispatchers,
    private val analytics: EventRouter
) : BaseViewModel<AllaZoViewState, AllaZoEvent>() {

    companion object {
        /**
         * Every parse, format, balance lookup and fee request here uses this one currency.
         */
        private val USD = CurrencyType.USD
    }

    private var item: Item? = null
    private var target: Target? = null
    /**
     * Balance in USD minor units; it stays 0 until the first balance update arrives or when the
     * map has no USD entry.
     */
    private var balance: Long = 0L
    /**
     * Null means no fee has been loaded for the current input; `setPayPrice` reads this together
     * with `feeJob` to detect a failed fee request.
     */
    private var fee: Fee? = null
    private var timerJob: Job? = null
    private var feeJob: Job? = null
    /**
     * Shortfall between the target price and the balance, never negative: a price of 1500 with a
     * balance of 1000 gives 500, and a balance of 2000 clamps it to 0.
     */
    private val missingAmount get() = maxOf(0L, target?.price.orZero() - balance)

    /**
     * Assigning the same finish time again leaves the running countdown alone; a new value cancels
     * the old timer job and starts counting towards the new time.
     */
    private var timerFinishTimeMs: Long? by Delegates.observable<Long?>(null) { _, old, new ->
        if (old != new) {
            // Propagate change only if it differs from previous state
            timerJob?.cancel()
            restartTimer()
        }
    }

    init {
        // Init with correct states
        viewState.value = AllaZoViewState(
            isLoadingVisible = true,
            isErrorVisible = false,
            isSuccessVisible = false,
            restrictedTitleTextState = null,
            restrictedTimeValue = null,
            pricePrefix = USD.sign,
            payErrorResourceId = null,
            feeTextState = TextState.getEmpty(),
            successIconResId = null,
            successMessageTextState = null,
            successProceedButtonTextState = null
        )

        // Each balance update refreshes `balance`, which `missingAmount` reads whenever
        // confirmation or result handling checks the shortfall.
        interactor.observeTargets(viewModelScope) {
            onBalanceLoaded(it)
        }
        // On success the result is cast to an item/target pair, which then triggers the first fee
        // request.
        interactor.loadTargetPrice(viewModelScope, USD, ResultHandler(
            onSuccess = { onTargetLoaded(it as Pair<Item, Target>) },
            onError = ::onTargetLoadError
        ))
    }

    fun resetState() {
        eventLiveData.value = ResetEvent
    }

    fun onPayPriceInput(payPriceString: String) {
        setPayPrice(payPriceString)
    }

    fun clearTargets() {
        // Sends the same event that `onAllaZoConfirmed` sends when nothing is missing.
        eventLiveData.value = CacheResultFailure(null)
    }

    fun onOwnerGetsChanged(ownerGetsString: String) {
        clearError()
        // A zero result is treated as empty input.
        val price = USD.parseToMinorUnits(ownerGetsString)
        // Clearing `feeJob` and `fee` here means a later `setPayPrice` neither waits for nor
        // rejects on a stale fee request.
        if (price == 0L) {
            // Stop updating current fee in background
            feeJob?.cancel()
            feeJob = null
            fee = null
            // Reset "PAY" amount if empty value inputted
            eventLiveData.value = PriceUpdate(
                ownerGets = USD.formatValueToString(0),
                payPrice = null
            )
        } else {
            // True marks the owner-gets amount as exact, so the fee result fills the pay field
            // instead.
            restartFeeUpdates(price, true)
        }
    }

    fun onPayPriceChanged(payPriceString: String) {
        clearError()
        val price = USD.parseToMinorUnits(payPriceString)
        if (price == 0L) {
            // Stop updating current fee in background
            feeJob?.cancel()
            feeJob = null
            fee = null
            // Reset "OWNER GETS" amount if empty value inputted
            eventLiveData.value = PriceUpdate(
                ownerGets = null,
                payPrice = USD.formatValueToString(0)
            )
        } else {
            // False treats the typed pay price as the input, so the fee result fills the
            // owner-gets field.
            restartFeeUpdates(price, false)
        }
    }

    fun setPayPrice(payPriceString: String) {
        eventLiveData.value = ResetEvent
        val price = USD.parseToMinorUnits(payPriceString)
        // Anything under 2 minor units is rejected locally, without a request: a parsed value of 1
        // shows the minimum-pay error.
        if (price < 2) {
            // Price is below the minimum, checked locally
            viewState.updateState { vs ->
                vs.copy(
                    isLoadingVisible = false,
                    isErrorVisible = false,
                    isSuccessVisible = false,
                    payErrorResourceId = R.string.target_min_pay_error
                )
            }
        } else {
            clearError()
            launchInScope {
                // Wait current fee value job finish
                feeJob?.join()
                // The fee for the typed price could not be loaded, so the target price is stale
                if (feeJob != null && fee == null) {
                    viewState.updateState { vs ->
                        vs.copy(isLoadingVisible = false, isErrorVisible = true, isSuccessVisible = false)
                    }
                    return@launchInScope
                }
                // Submit the target
                loadTargetData()
            }
        }
    }

    fun showTargetsList() {
        eventLiveData.value = CacheResultFailure("targets")
    }

    fun onAllaZoConfirmed() {
        // A shortfall sends the refill analytics event and opens the refill flow with the missing
        // amount; otherwise the flow is closed.
        if (missingAmount > 0L) {
            analytics.sendEvent(
                AnalyticsProvider.FIREBASE,
                AnalyticsEvents.INSTANCE.getGoToRefillEvent(
                    "quick target flow",
                    USD.formatValueToString(missingAmount),
                    USD.code
                )
            )
            eventLiveData.value = OpenFilterEvent(missingAmount)
        } else {
            eventLiveData.value = CacheResultFailure(null)
        }
    }

    private fun loadTargetData() {
        // clear already showing error and display progress
        viewState.updateState { vs -> vs.copy(isErrorVisible = false, isLoadingVisible = true, isSuccessVisible = false) }

        // The target sent here carries whatever price the last successful fee set through
        // `updatePrice`.
        interactor.submitTarget(target, viewModelScope, ResultHandler(
            onSuccess = { handleTargetsResult(it as CreateTargetListResult) },
            onError = ::handleTargetsError
        ))
    }

    private fun handleTargetsResult(result: CreateTargetListResult) {
        // Analytics are sent only when the balance covers the price: one confirm event for each
        // returned target id, then one view event and one Facebook event.
        if (missingAmount == 0L) {
            result.resultDataList.forEach { result ->
                analytics.sendEvent(
                        AnalyticsProvider.FIREBASE,
                        AnalyticsEvents.INSTANCE.trackBankLinkConfirm(result.targetId)
                )
            }
            analytics.sendEvent(
                    AnalyticsProvider.FIREBASE,
                    AnalyticsEvents.INSTANCE.trackBankLinkView(
                            "quick target flow",
                            USD.formatValueToString(target?.price.orZero()),
                            USD.code
                    )
            )
            analytics.sendEvent(
                    AnalyticsProvider.FACEBOOK,
                    FacebookEvents.targetsCreated()
            )
        }
        // A single recently-updated error among the results is enough to show the restriction
        // instead of success, even if other results went through.
        if (result.resultDataList.any { it.errorCode == TargetErrorCode.TARGET_UPDATED_RECENTLY }) {
            // Target was updated too recently: show the restriction and load the limits
            viewState.updateState { state ->
                state.copy(
                        isLoadingVisible = false,
                        isErrorVisible = false,
                        isSuccessVisible = false,
                        restrictedTitleTextState = ResourceTextState(
                                R.string.filter_item_already_updated,
                                arrayOf(StringTextState(item?.title.orEmpty()))
                        ),
                        restrictedTimeValue = null
                )
            }
            // The countdown time is filled in later, once the limits arrive.
            checkTargetLimits()
        } else {
            // Targets were submitted
            viewState.updateState { vs ->
                vs.copy(
                    isErrorVisible = false,
                    isLoadingVisible = false,
                    isSuccessVisible = true,
                    successIconResId = if (missingAmount > 0L) R.drawable.not_enough_money_icon else R.drawable.ic_likevshegda,
                    successMessageTextState = if (missingAmount > 0L) {
                        ResourceSpannableStringTextState(
                            value = R.string.quick_health_function_lack_description_1,
                            arguments = arrayOf(StringTextState(USD.formatValueWithSign(missingAmount))),
                            colorIdsRes = intArrayOf(ColorResources.highlightColor),
                            fontIdsRes = intArrayOf(FontResources.highlightTypeface)
                        )
                    } else null,
                    successProceedButtonTextState = if (missingAmount > 0L) {
                        SimpleResourceTextState(R.string.quick_health_function_lack_tapbuttons_deposit)
                    } else {
                        SimpleResourceTextState(R.string.quick_health_function_lack_tapbuttons_exit)
                    }
                )
            }
        }
    }

    private fun handleTargetsError(it: Throwable) {
        viewState.updateState { vs ->
            vs.copy(
                isLoadingVisible = false,
                isErrorVisible = true,
                isSuccessVisible = false
            )
        }
    }

    /**
     * Used for the initial fee only. Unlike `restartFeeUpdates`, it has no delay and is not stored
     * in `feeJob`, so `setPayPrice` does not wait for it. Its done callback clears loading,
     * success and error.
     */
    private fun requestFeeForPrice(price: Long) {
        // The pay field shows the loaded price right away, before the fee for it arrives.
        eventLiveData.value = PriceUpdate(ownerGets = null, payPrice = USD.formatValueToString(price))
        requestFee(price, false) {
            viewState.updateState { vs -> vs.copy(isLoadingVisible = false, isSuccessVisible = false, isErrorVisible = false) }
        }
    }

    private fun onBalanceLoaded(balance: UserBalance) {
        this.balance = balance.balanceMap[USD] ?: 0L
    }

    private fun onTargetLoaded(data: Pair<Item, Target>) {
        this.item = data.first
        this.target = data.second
        val price = data.second.price
        // Minimum target value is 0,02$, so load fee value as for $0,02 on init
        requestFeeForPrice(maxOf(price, 2))
    }

    private fun onTargetLoadError(it: Throwable) {
        // The error view replaces loading, and no fee is requested.
        Logger.e("Could not get target data")
        viewState.updateState {
            it.copy(isLoadingVisible = false, isErrorVisible = true, isSuccessVisible = false)
        }
    }

    private fun restartFeeUpdates(price: Long, isOwnerGets: Boolean) {
        // Stop previously started job to update fee
        feeJob?.cancel()
        // Reset fee before loading it again
        fee = null
        // Each call cancels the previous job, so a request goes out only after the input has
        // stayed unchanged for one second.
        feeJob = viewModelScope.launch(dispatchers.background) {
            // Delay fee updates
            delay(1000)
            // Suspend until the fee request completes
            suspendCoroutine<Unit> { continuation ->
                requestFee(price, isOwnerGets) {
                    continuation.resume(Unit)
                }
            }
        }
    }

    /**
     * Called when the restriction countdown reaches zero; it clears the time text and shows the
     * error view.
     */
    private fun showLoadError() {
        viewState.updateState { vs ->
            vs.copy(
                isErrorVisible = true,
                isLoadingVisible = false,
                restrictedTimeValue = null
            )
        }
    }

    /**
     * `isOwnerGets` becomes the request's exact-condition flag. The completion handler runs
     * `onFeeDone`, which passes control back through `onDone`.
     */
    private fun requestFee(price: Long, isOwnerGets: Boolean, onDone: (() -> Unit)?): Job {
        return interactor.requestAppraisal(
            gameId = item?.gameId.orEmpty(),
            itemTitle = item?.title.orEmpty(),
            price = price,
            exactCondition = isOwnerGets,
            currencyType = USD,
            scope = viewModelScope,
            asyncHandler = ResultHandler(
                onSuccess = { fee -> onFeeLoaded(fee as Fee, isOwnerGets) },
                onError = ::onFeeError,
                onCompletion = { onFeeDone(onDone) }
            )
        )
    }

    private fun onFeeLoaded(newFee: Fee, isOwnerGets: Boolean) {
        Logger.d("Got fee: $newFee")
        // An equal fee changes nothing: the price, the fee text and the field updates are all
        // skipped.
        if (fee != newFee) {
            fee = newFee
            // Writing the fee's price into the target makes the next submission use this appraised
            // price.
            target?.updatePrice(USD, newFee.price)
            viewState.updateState { vs ->
                vs.copy(
                    feeTextState = ResourceTextState(
                        R.string.withdraw_comission,
                        arrayOf(StringTextState(formatDecimal(newFee.fee, false)))
                    )
                )
            }
            // With isOwnerGets set, the pay field gets priceValue. Otherwise the owner-gets field
            // gets profit, and the other field stays as the user typed it.
            eventLiveData.value = PriceUpdate(
                ownerGets = if (!isOwnerGets) newFee.currencyType.formatValueToString(newFee.profit) else null,
                payPrice = if (isOwnerGets) {
                    newFee.currencyType.formatValueToString(newFee.price)
                } else null
            )
        }
    }

    private fun onFeeError(it: Throwable) {
        // The failure is only logged; `fee` stays null, and `setPayPrice` later treats that as a
        // failed fee.
        Logger.e(it, "Cannot get fee")
    }

    private fun onFeeDone(onDone: (() -> Unit)?) {
        val state = viewState.value
        // The state is written only while loading is visible, so a finished fee request does not
        // re-emit an unchanged state.
        if (state != null && state.isLoadingVisible) {
            viewState.value = state.copy(
                isLoadingVisible = false
            )
        }
        // In the delayed fee job this resumes the suspended coroutine and lets the job complete.
        onDone?.invoke()
    }

    private fun clearError() {
        val state = viewState.value
        // The state is written only when a pay error is actually set.
        if (state != null && state.payErrorResourceId != null) {
            viewState.value = state.copy(
                payErrorResourceId = null
            )
        }
    }

    /**
     * Each run shows the remaining time, waits one second, then either starts a new run (which
     * replaces `timerJob`) or shows the error. With 2500 ms left, the ticks show about 2500, 1500
     * and 500; the next check finds -500 and shows the error.
     */
    private fun restartTimer() {
        if (timerFinishTimeMs == null) {
            timerJob?.cancel()
            timerJob = null
        } else {
            timerJob = viewModelScope.launch {
                withContext(dispatchers.background) {
                    // If the finish time was cleared in the meantime, the run ends without showing
                    // anything.
                    val finishTime = timerFinishTimeMs ?: return@withContext
                    // State updates are made on the main dispatcher, while the waiting happens on
                    // the background one.
                    withContext(Dispatchers.Main) {
                        viewState.updateState { state ->
                            state.copy(
                                restrictedTimeValue = (finishTime - Instant.now().toEpochMilli()).getTimerValue {
                                    formatMinSec()
                                }
                            )
                        }
                    }
                    delay(1000)
                    val timeUntilUnlock = finishTime - Instant.now().toEpochMilli()
                    if (timeUntilUnlock > 0) {
                        restartTimer()
                    } else withContext(Dispatchers.Main) {
                        // Limit time is over: show the load error
                        showLoadError()
                    }
                }
            }
        }
    }

    private fun checkTargetLimits() {
        // With no target loaded, no limits are requested and the restriction stays without a time.
        target?.let { target ->
            interactor.saveTarget(viewModelScope, target, ResultHandler.create { result ->
                onTargetLimits(result as TargetTimeLimits)
            })
        }
    }

    private fun onTargetLimits(targetLimits: TargetTimeLimits) {
        // Start the timer for the remaining limit time
        if (targetLimits.remainingTimeLimitMillis > 0L) {
            // The remaining time becomes an absolute finish time; assigning it triggers the
            // observer above, which restarts the countdown.
            timerFinishTimeMs = Instant.now().toEpochMilli() + targetLimits.remainingTimeLimitMillis
            viewState.updateState {
                val formattedTime = targetLimits.remainingTimeLimitMillis.getTimerValue {
                    formatMinSec()
                }
                it.copy(
                        isLoadingVisible = false,
                        isErrorVisible = false,
                        isSuccessVisible = false,
                        restrictedTitleTextState = ResourceTextState(
                                R.string.filter_item_already_updated,
                                arrayOf(StringTextState(item?.title.orEmpty()))
                        ),
                        restrictedTimeValue = formattedTime
                )
            }
        }
    }
}
