/*
 * Tracks one transfer for a screen. Transfer updates from the repository go into an observed
 * property, and each changed value is mapped by status either to a new view state with a countdown
 * or to a one-shot view event. Terminal statuses stop tracking. A second observed property holds
 * the countdown deadline: changing it cancels the tick job and starts a new one, which refreshes
 * the timer text every second until the deadline passes.
 */
package trade.timer

import analytics.event.AnalyticsProvider
import analytics3.AnalyticsEvents
import androidx.lifecycle.viewModelScope
import app.analytics2.EventRouter
import app.filter.label.TextState
import app.filter4.FilterState
import app.market.model.Transfer
import app.market.model.TradeState
import app.market.model.TransferStatus
import app.mvi2.BaseViewModel
import app.payment2.CurrencyRepository
import app.resources3.ResourceIds2
import app.resources3.ColorResources
import app.ui3.formatDateMonthNameCompact
import app.util.formatHms
import app.util.orZero
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.threeten.bp.Duration
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

class TradeTimerViewModel(
    private val interactor: CurrencyRepository,
    private val analytics: EventRouter,
    private val flowType: FlowType,
    private val sellAnalyticsDataHolder: FilterState,
) : BaseViewModel<TradeTimerViewState, TradeTimerEvent>() {

    /**
     * Only the latest tick coroutine is kept, because startTimer overwrites this on each
     * reschedule, so a new deadline cancels the running chain.
     */
    private var timerJob: Job? = null

    /**
     * The handler runs only when the new value differs by equals and is non-null, so an equal
     * re-emitted transfer or a null causes no state or event.
     */
    private var transfer: Transfer? by Delegates.observable<Transfer?>(null) { _, oldValue, newValue ->
        if (oldValue != newValue) handleTransferState(newValue ?: return@observable)
    }

    /**
     * This is written only by the PROCESSING branch, and the same deadline arriving again leaves
     * the running countdown untouched.
     */
    private var finishTimeMs: Long? by Delegates.observable<Long?>(null) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            timerJob?.cancel()
            startTimer()
        }
    }

    /**
     * A loading state with empty timer text is shown before any transfer arrives, then both
     * subscriptions start in viewModelScope.
     */
    init {
        viewState.value = TradeTimerViewState(
            isLoadingShown = true,
            timerValue = "",
            botInfoState = null
        )
        interactor.observeTransfer(viewModelScope) { transfer = it }
        // A closed transfer stops tracking and emits the same failure event as a declined trade
        // offer.
        interactor.observeTransferClosed(viewModelScope) {
            interactor.stopTransferTracking()
            viewEvent.value = TransferFailedEvent
        }
    }

    /**
     * Nothing happens without a transfer, its id or a trade URL; otherwise the flow's analytics
     * event is sent before the URL event.
     */
    fun onOpenTradeClicked() {
        val transfer = transfer ?: return
        val tradeUrl = interactor.getTradeUrl(transfer.id ?: return) ?: return
        when (flowType) {
            FlowType.SELL_FLOW -> analytics.sendEvent(
                AnalyticsProvider.FIREBASE,
                AnalyticsEvents.INSTANCE.trackSupportView(sellAnalyticsDataHolder.amount.toString(), sellAnalyticsDataHolder.value)
            )
            FlowType.EXCHANGE_FLOW -> analytics.sendEvent(
                AnalyticsProvider.FIREBASE,
                AnalyticsEvents.INSTANCE.trackWithdrawStart()
            )
        }
        viewEvent.value = OpenUrlEvent(tradeUrl)
    }

    private fun handleTransferState(value: Transfer) {
        when (value.status) {
            TransferStatus.PROCESSING -> {
                // This local shadows the property and is assigned to it only after the view state
                // is set, which restarts the ticking; a past deadline such as 0 shows a zero
                // duration.
                val finishTimeMs = value.cancelAt.orZero()
                viewState.value = TradeTimerViewState(
                    isLoadingShown = value.steamTradeBotInfo == null,
                    timerValue = formatTimeLeft(finishTimeMs),
                    botInfoState = value.steamTradeBotInfo?.let { steamTradeBotInfo ->
                        val regDate = ZonedDateTime.ofInstant(
                            Instant.ofEpochMilli(steamTradeBotInfo.steamTradeCreatedAt),
                            ZoneId.systemDefault()
                        )
                        TradeTimerViewState.BotInfoState(
                            botNameTextState = TextState.CharSequenceText(steamTradeBotInfo.steamTradeCreatedBy),
                            botLevelTextState = TextState.CharSequenceText(steamTradeBotInfo.steamTradeCreatorSteamLevel),
                            botRegistrationDateTextState = TextState.StringResSpannableTemplate(
                                ResourceIds2.botRegistrationDate,
                                arrayOf(
                                    TextState.CharSequenceText(
                                        formatDateMonthNameCompact(interactor.getDateFormatSettings(), regDate)
                                    )
                                ),
                                intArrayOf(ColorResources.highlightColor)
                            ),
                        )
                    }
                )
                this.finishTimeMs = finishTimeMs
            }
            TransferStatus.REFUSED -> {
                viewEvent.value = TransferErrorEvent(value.status, value.transferError)
                interactor.stopTransferTracking()
            }
            TransferStatus.FAILED -> {
                // Only a declined trade offer gets the generic failure event; other failures carry
                // the status and error.
                when (value.steamTrade.status) {
                    TradeState.TRADE_OFFER_DECLINED -> viewEvent.value = TransferFailedEvent
                    else -> viewEvent.value = TransferErrorEvent(value.status, value.transferError)
                }
                interactor.stopTransferTracking()
            }
            TransferStatus.COMPLETED,
            TransferStatus.PARTIAL_COMPLETED -> {
                when (flowType) {
                    FlowType.SELL_FLOW -> analytics.sendEvent(
                        AnalyticsProvider.FIREBASE,
                        AnalyticsEvents.INSTANCE.trackEditStart(
                            sellAnalyticsDataHolder.value,
                            sellAnalyticsDataHolder.unit,
                            sellAnalyticsDataHolder.amount,
                            sellAnalyticsDataHolder.name
                        )
                    )
                    FlowType.EXCHANGE_FLOW -> analytics.sendEvent(
                        AnalyticsProvider.FIREBASE,
                        AnalyticsEvents.INSTANCE.trackSearchStart()
                    )
                }
                interactor.stopTransferTracking()
                viewEvent.value = TransferAssetsEvent(value.status, value.assetMap)
            }
        }
    }

    /**
     * Each tick waits one second, recomputes the text and relaunches while the deadline is still
     * ahead. For example, a deadline 2.5 s away reschedules at about 1 s and 2 s, then shows zero
     * at about 3 s and stops.
     */
    private fun startTimer() {
        timerJob = viewModelScope.launch(Dispatchers.Main) {
            delay(1000)
            finishTimeMs?.let { finishTimeMs: Long ->
                viewState.value?.let {
                    // The copy changes only the timer text, keeping the loading flag and bot info.
                    viewState.value = it.copy(timerValue = formatTimeLeft(finishTimeMs))
                }
                if (finishTimeMs > Instant.now().toEpochMilli()) {
                    startTimer()
                }
            }
        }
    }

    companion object {
        /**
         * For a deadline 90 seconds ahead, the duration passed to formatHms is 90 seconds.
         */
        private fun formatTimeLeft(finishTimeMillis: Long): String {
            val endTime = Instant.ofEpochMilli(finishTimeMillis)
            val now = Instant.now()
            // Once the finish time has passed, the remaining duration is zero
            val duration = Duration.between(
                if (now > endTime) endTime else now,
                endTime
            )
            return duration.formatHms()
        }
    }

}
