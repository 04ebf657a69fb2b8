/*
 * Drives a screen that creates or edits one target. It keeps a mutable Target next to an unchanged
 * baseline, builds the list of UI elements from it, and publishes screen state through
 * mutableState and one-off actions through mutableEvent. User callbacks change the target and then
 * call refreshBalanceState, which recomputes the balance banner and rebuilds the elements; price
 * typing goes through a two-second debounce instead. Balance, recommended price, sales-history
 * filters, period charts and recent sales are loaded through InventoryRepository with
 * ResultHandler callbacks that feed the same refresh. Submitting creates or updates targets
 * depending on screenType, and a recently-updated failure starts a one-second countdown that shows
 * a restriction until the limit runs out.
 */
package targeteditor

import analytics.event.AnalyticsProvider
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import app.resources3.ColorResources
import com.garvetor.dmarketmobile.data.rest.entity.GarvetorHttpException
import com.garvetor.dmarketmobile.model.AppraiseTargetDetails
import com.garvetor.dmarketmobile.model.Target
import com.garvetor.dmarketmobile.model.TargetProperty
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import com.garvetor.dmarketmobile.presentation.fragment.targeteditor.new_.NewTargetEditorScreenType
import com.garvetor.dmarketmobile.presentation.view.ChartView
import app.coroutines.CoroutineDispatchers
import app.coroutines.ResultHandler
import app.coroutines.UnitCallbacks
import editor.RestorableViewModel
import analytics3.AnalyticsEvents
import facebook.FacebookEvents
import highlight.HighlightColors
import icons.IconIds
import app.payment2.InventoryRepository
import app.itemview.ItemViewBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listoptions.FilterScreen
import app.filter2.OrderBookSource
import app.logging.TelemetryController
import app.market.model.ChartPeriod
import app.market.model.CreateTargetListResult
import app.market.model.FilterControlType
import app.market.model.ItemSale
import app.market.model.ItemSalesHistory
import app.market.model.ItemSalesInfoListOptions
import app.market.model.PriceType
import app.market.model.TargetErrorCode
import app.market.model.TargetTimeLimits
import app.market.model.UpdateTargetListResult
import app.market.model.UserBalance
import app.mvi2.BaseViewModel
import app.pricing.confirmation.TargetPriceContract
import app.resources3.DrawableRes
import app.resources3.ResourceIds2
import resources.StatusResIds
import app.target.CloseEvent
import app.target.TargetEditorResult
import app.target.TargetSearchResultEvent
import app.target.TargetUpdatePropertyResultEvent
import app.filter.label.TextState
import app.analytics2.EventRouter
import app.ui3.FloatingMessageState
import ui.formatDateMonthNameLocalized
import ui.formatDayMonthLocalized
import ui.getEmptyMessageTextState
import ui.getExteriorShortResId
import util.getTimerValue
import util.mapsContentEqual
import util.nullIfZero
import util.orZero
import util.toIntOrZero
import util.toTimerString
import util.withMainContext
import kotlin.math.pow
import kotlin.math.roundToLong
import kotlin.properties.Delegates

/**
 * View model for the target editor. Manages UI state, screen interactions, and dispatches
 * side effects through [EditorEvents].
 */
class TargetEditorViewModel(
    titleTextState: TextState,
    targetState: Parcelable,
    private val screenType: NewTargetEditorScreenType,
    private var appraiseTargetDetails: AppraiseTargetDetails,
    private val dispatchers: CoroutineDispatchers,
    private val interactor: InventoryRepository,
    private val analytics: EventRouter
) : BaseViewModel<EditorEvents, NewTargetEditorViewState>(),
    RestorableViewModel,
    TargetPriceContract {

    // ============================================================================
    // Observed Properties
    // ============================================================================

    private var timerFinishTimeMs by Delegates.observable<Long?>(null) { _, old, new ->
        if (old == new) return@observable

        // A changed finish time restarts the countdown. The running tick loop is cancelled first
        // so that only one loop updates the restriction text, and assigning the same value again
        // does nothing because of the equality check above.
        timerJob?.cancel()
        startTimerLoop()
    }

    /**
     * initialTarget is never reassigned and serves as the baseline. onCloseClicked compares
     * against it to decide on a discard prompt, and submitTargets skips the request in Manage mode
     * while the target still equals it. Both properties are built from the same targetState as two
     * instances.
     */
    private val initialTarget = Target(targetState)
    private var target = Target(targetState)

    /**
     * Changing the options reloads sales data. A different filter map forces both the period
     * charts and the recent sales to reload. A change only in other fields, such as the period,
     * reloads recent sales and keeps any cached charts. filtersUpdating suppresses all of this
     * while the options are filled in from loaded filters.
     */
    private var itemSalesHistoryListOptions by Delegates.observable(
        ItemSalesInfoListOptions(id = "recent_history_filters")
    ) { _, old, new ->
        if (old == new) return@observable
        if (filtersUpdating) return@observable

        if (!mapsContentEqual(old.filterMap, new.filterMap)) {
            loadSalesHistory(true, true)
        } else {
            loadSalesHistory(false, true)
        }
    }

    private var itemSalesHistoryFiltersList by Delegates.observable<List<ChartPeriod>?>(null) { _, old, new ->
        if (old == new) return@observable

        // A non-null period list is copied into the options only while their filter map is still
        // empty. filtersUpdating is raised around the assignment so that the options observer
        // returns early instead of starting a reload for this internal change.
        if (new != null && itemSalesHistoryListOptions.filterMap.isEmpty()) {
            filtersUpdating = true
            itemSalesHistoryListOptions = itemSalesHistoryListOptions.withFilters(new)
            filtersUpdating = false
        }
    }

    // ============================================================================
    // Unobserved Properties
    // ============================================================================

    private var priceErrorResId: Int? = null
    /**
     * Selected tab index: 0 shows the property controls, 1 shows the chart and recent sales, and
     * any other value shows nothing below the tabs. It is saved to and restored from the Bundle.
     */
    private var selectedTabId: Int = 0

    /**
     * Caches for the per-period chart data and the recent sales list. Null means not loaded, and
     * loadSalesHistory uses that to decide whether a request is needed.
     */
    private var salesHistoryByPeriod: Map<ChartPeriod, ItemSalesHistory>? = null
    private var lastItemSales: List<ItemSale>? = null
    /**
     * Balance for the target's currency from the last balance update. Zero means none has arrived,
     * and refreshBalanceState then leaves the floating message as it was.
     */
    private var userBalance = 0L
    /**
     * Price minus balance, as computed in refreshBalanceState, passed with OpenTargetEvent after a
     * successful submit. With a price of 800 and a balance of 500 it is 300, and it goes negative
     * when the balance covers the price.
     */
    private var balanceDifference = 0L

    /**
     * True only while the filters observer writes the options, so the options observer does not
     * reload for that write.
     */
    private var filtersUpdating = false

    /**
     * The timer, price and filter requests cancel the previous job of their kind before starting.
     * loadSalesHistory joins filtersJob so that both sales requests wait for a pending filter
     * load.
     */
    private var timerJob: Job? = null
    private var priceUpdateJob: Job? = null
    private var filtersJob: Job? = null
    private var periodSalesJob: Job? = null
    private var lastSalesJob: Job? = null

    // Set once the user closes the floating balance message; keeps it hidden afterwards
    private var floatingMessageDismissed = false

    /**
     * Debounced route to refreshBalanceState, used by onPriceChanged. balanceDebounceJob holds the
     * pending call so that the next call can cancel it.
     */
    private val debouncedBalanceUpdate: (Boolean) -> Unit
    private var balanceDebounceJob: Job? = null

    // ============================================================================
    // Initialization
    // ============================================================================

    init {
        // Each call cancels the pending refresh and starts a new two-second wait. Typing 1, then
        // 1.5, then 1.50 within two seconds leads to a single refresh after the last keystroke,
        // and the job field is cleared once that refresh runs.
        debouncedBalanceUpdate = { rebuildItems: Boolean ->
            balanceDebounceJob?.cancel()
            balanceDebounceJob = viewModelScope.launch {
                delay(2000L)
                refreshBalanceState(rebuildItems)
                balanceDebounceJob = null
            }
        }

        // Both create flows share the create subtitle; only Manage uses the edit subtitle.
        val subtitle = when (screenType) {
            is NewTargetEditorScreenType.CreateFromMarket -> TextState.StringRes(ResourceIds2.targetEditorCreateTitle)
            is NewTargetEditorScreenType.TargetDetailsState -> TextState.StringRes(ResourceIds2.targetEditorCreateTitle)
            is NewTargetEditorScreenType.Manage -> TextState.StringRes(ResourceIds2.targetEditorEditTitle)
        }

        // The initial state has to exist before the loads below start, because refreshBalanceState
        // returns early while mutableState is null and the load callbacks would otherwise drop
        // their updates. The balance text stays empty until onBalanceUpdated fills it.
        mutableState.value = NewTargetEditorViewState(
            title = titleTextState,
            balance = "",
            subtitle = subtitle,
            restrictedViewState = null,
            floatingMessageState = FloatingMessageState.Hidden,
            elementList = buildItems(),
            isLoadingShown = false,
            isProceedButtonEnabled = true
        )

        // The balance arrives through onBalanceUpdated. The sales load with default arguments
        // finds no cache, so it requests filters, period charts and recent sales.
        interactor.refreshInventory(viewModelScope, ::onBalanceUpdated)
        loadSalesHistory()
    }

    // ============================================================================
    // Public API - Target Actions
    // ============================================================================

    override fun onProceedClicked() {
        // Submits directly, without the price checks done in onSubmitClicked.
        submitTargets()
    }

    /**
     * Same path as onProceedClicked.
     */
    override fun onPrimaryActionClicked() {
        submitTargets()
    }

    /**
     * Discarding only navigates back; nothing in target is rolled back.
     */
    override fun onDiscardConfirmed() {
        resetState()
    }

    /**
     * Restores appraisal details, target properties and the tab from the Bundle written by
     * saveState, and ignores any other state type apart from clearing the error. The target is
     * restored in place rather than replaced.
     */
    override fun restoreState(savedState: Parcelable?) {
        if (savedState is Bundle) {
            savedState.getParcelable<AppraiseTargetDetails>(KEY_APPRAISE_TARGET_DETAILS)?.let { details ->
                appraiseTargetDetails = details
            }

            savedState.getParcelable<Parcelable>(KEY_TARGET_STATE)?.let { state ->
                target.restoreState(state)
                refreshBalanceState()
            }

            selectedTabId = savedState.getInt(KEY_SELECTED_TAB, 0)
        }

        // Runs whether or not anything was restored, so any editor error shown is cleared.
        mutableEvent.value = ResetEditorError
    }

    /**
     * The keys match those read in restoreState. Sales caches, balance, the price error and jobs
     * are not part of the Bundle.
     */
    override fun saveState(): Parcelable {
        return bundleOf(
            KEY_APPRAISE_TARGET_DETAILS to appraiseTargetDetails,
            KEY_SELECTED_TAB to selectedTabId,
            KEY_TARGET_STATE to target.saveState()
        )
    }

    fun dismissAlert() {
        mutableEvent.value = ResetEditorAlert
    }

    /**
     * Each user action first clears any shown error and alert. Only the element with id amount
     * reacts here, and the count never drops below 1.
     */
    fun decrementAmount(itemId: String) {
        mutableEvent.value = ResetEditorError
        mutableEvent.value = ResetEditorAlert

        if (itemId == "amount" && target.amount > 1L) {
            target.amount--
            refreshBalanceState()
        }
    }

    fun incrementAmount(itemId: String) {
        mutableEvent.value = ResetEditorError
        mutableEvent.value = ResetEditorAlert

        // The count is capped at 100; at 100, further taps do nothing.
        if (itemId == "amount" && target.amount < 100L) {
            target.amount++
            refreshBalanceState()
        }
    }

    fun onHeaderClicked(itemId: String) {
        mutableEvent.value = ResetEditorError
        mutableEvent.value = ResetEditorAlert

        // Only the header element opens item details, using the target's item id.
        if (itemId == "header") {
            mutableEvent.value = OpenItemDetailsEvent(target.itemId)
        }
    }

    fun openControlPicker(itemId: String) {
        mutableEvent.value = ResetEditorError
        mutableEvent.value = ResetEditorAlert

        // Looks up the constructor control named by the element id. An unknown id, or a name that
        // TargetProperty.fromKey cannot map, ends the call without an event.
        val control = target.targetConstructor.valueList.find { it.name == itemId }

        val name = control?.name?.let { TargetProperty.fromKey(it) } ?: return
        // The float picker also gets the exterior control and the current exterior value; for any
        // other property both are null.
        val isFloat = name == TargetProperty.FLOAT_PART

        val exterior = if (isFloat) {
            target.targetConstructor.valueList.find { it.name == TargetProperty.EXTERIOR.key }
        } else null

        val value = target.getProperty(name)
        val exteriorValue = if (isFloat) target.getProperty(TargetProperty.EXTERIOR) else null
        // Only trade-lock controls ask the picker to show a lock message.
        val needLockMessage = control.view == FilterControlType.TRADE_LOCK

        mutableEvent.value = OpenControlPickerEvent(
            control = control,
            exteriorControl = exterior,
            value = value,
            exteriorValue = exteriorValue,
            needLockMessage = needLockMessage
        )
    }

    fun openItemDetails(itemId: String) {
        mutableEvent.value = ResetEditorError
        mutableEvent.value = ResetEditorAlert

        // Fetches the details by title and reacts only to success; no failure callback is passed
        // here.
        if (itemId == "header") {
            interactor.getItemDetails(getTitle(), viewModelScope, UnitCallbacks.onSuccess {
                mutableEvent.value = ItemDetailsReceivedEvent
            })
        }
    }

    /**
     * The flag outlives this call: refreshBalanceState checks it and keeps the message hidden from
     * then on.
     */
    fun onFloatingMessageClosed() {
        floatingMessageDismissed = true
        mutableState.value?.let {
            mutableState.value = it.copy(floatingMessageState = FloatingMessageState.Hidden)
        }
    }

    /**
     * The text is parsed with CurrencyType.USD, whatever target.currency is, and stored on the
     * target at once. The price error is then chosen: below 2 is too low, and at or above the
     * near-limit threshold is too high. The visible refresh is debounced and rebuilds the
     * elements.
     */
    fun onPriceChanged(itemId: String, newPrice: String) {
        val priceAmount = CurrencyType.USD.parseToMinorUnits(newPrice)
        target.updatePrice(CurrencyType.USD, priceAmount)
        priceErrorResId = if (priceAmount < 2L) {
            ResourceIds2.priceTooLow
        } else if (isNearLimit()) {
            ResourceIds2.priceTooHigh
        } else {
            null
        }

        debouncedBalanceUpdate(true)
    }

    /**
     * Validates before submitting. A price below 2 shows the low-price error. A price at or above
     * the near-limit threshold shows the high-price error and raises HighPriceWarningEvent. Only a
     * price that passes both checks is submitted.
     */
    fun onSubmitClicked() {
        mutableEvent.value = ResetEditorError
        mutableEvent.value = ResetEditorAlert

        if (target.price < 2L) {
            priceErrorResId = ResourceIds2.priceTooLow
            refreshBalanceState()
        } else if (isNearLimit()) {
            priceErrorResId = ResourceIds2.priceTooHigh
            refreshBalanceState()
            mutableEvent.value = HighPriceWarningEvent
        } else {
            submitTargets()
        }
    }

    /**
     * Opens deposit for the target's item with an amount of zero.
     */
    fun openDeposit() {
        mutableEvent.value = ResetEditorError
        mutableEvent.value = ResetEditorAlert
        mutableEvent.value = OpenDepositEvent(target.itemId, 0L)
    }

    /**
     * Stores the tab and rebuilds the elements, so the list switches between controls and chart.
     */
    fun onTabSelected(itemId: String, tabId: Int) {
        mutableEvent.value = ResetEditorError
        mutableEvent.value = ResetEditorAlert
        selectedTabId = tabId
        refreshBalanceState()
    }

    /**
     * Handles results from other screens. A search result replaces the whole target and its
     * appraisal, a property result edits one property, and CloseEvent behaves like the close
     * button.
     */
    fun onEvent(event: TargetEditorResult) {
        when (event) {
            is TargetSearchResultEvent -> {
                // The target is replaced rather than edited, so gameId and getTitle read from the
                // new one from here on.
                target = event.target
                appraiseTargetDetails = event.appraiseTargetDetails
                refreshBalanceState()
            }

            is TargetUpdatePropertyResultEvent -> {
                val propertyName = event.propertyName
                val propertyValue = event.propertyValue
                // A rejected value stops here without a refresh. Changing the exterior clears the
                // float part, so a float value picked alongside the previous exterior is not kept.
                if (!target.setProperty(propertyName, propertyValue)) return
                if (propertyName == TargetProperty.EXTERIOR.key) {
                    target.setProperty(TargetProperty.FLOAT_PART.key, null)
                }
                refreshBalanceState()
                // A new recommended price is requested only when the target reports the property
                // as set after the update.
                if (target.hasProperty(propertyName)) {
                    requestPriceUpdate()
                }
            }

            CloseEvent -> onCloseClicked()
        }
    }

    /**
     * The assignment goes through the options observer, which reloads sales data when the options
     * differ.
     */
    fun setListOptions(listOptions: ItemSalesInfoListOptions) {
        itemSalesHistoryListOptions = listOptions
    }

    fun onCloseClicked() {
        // A changed target asks for confirmation only while the screen is idle, with no spinner
        // and no restriction shown. Otherwise, or when nothing changed, it navigates back at once.
        if (initialTarget != target) {
            val state = mutableState.value
            if (state != null && !state.isLoadingShown && mutableState.value?.restrictedViewState == null) {
                mutableEvent.value = ShowDiscardConfirmation
                return
            }
        }
        resetState()
    }

    /**
     * Only the chart element opens the list options, and only once the filter periods have loaded;
     * before that the tap is ignored.
     */
    fun openChartDetails(elementId: String) {
        if (elementId != "chart") return

        val filters = itemSalesHistoryFiltersList
        if (filters != null) {
            mutableEvent.value = OpenListOptionsEvent(
                FilterScreen.FilterList(filters),
                OrderBookSource.SalesHistory,
                itemSalesHistoryListOptions
            )
        }
    }

    fun onChartPeriodSelected(elementId: String, periodIndex: Int) {
        if (elementId != "chart") return

        // An out-of-range index falls back to the default period instead of throwing. Selecting
        // the period already shown leaves the options alone, so no reload happens.
        val period = runCatching { ChartPeriod.entries[periodIndex] }
            .getOrDefault(ItemSalesInfoListOptions.defaultPeriod)
        if (itemSalesHistoryListOptions.period != period) {
            itemSalesHistoryListOptions = itemSalesHistoryListOptions.copy(period = period)
        }
    }

    // ============================================================================
    // Result Handlers
    // ============================================================================

    private fun onTargetsCreated(result: CreateTargetListResult) {
        // Sends one analytics event per result entry and then the summary events. Only the first
        // entry decides the outcome: no error code opens the target, the recently-updated code
        // shows the restriction and fetches the time limit, and any other code shows an error and
        // re-enables the button.
        TelemetryController.instance.logger.d("result = $result")

        for (data in result.resultDataList) {
            analytics.sendEvent(
                AnalyticsProvider.FIREBASE,
                AnalyticsEvents.INSTANCE.trackBankLinkConfirm(data.targetId)
            )
        }

        analytics.sendEvent(
            AnalyticsProvider.FIREBASE,
            AnalyticsEvents.INSTANCE.trackBankLinkView(
                "target flow",
                CurrencyType.USD.formatValueToString(target.price),
                CurrencyType.USD.code
            )
        )

        analytics.sendEvent(AnalyticsProvider.FACEBOOK, FacebookEvents.trackCouponView())

        // An empty result list gives a null error code and is handled as success.
        val data = result.resultDataList.firstOrNull()
        val errorCode = data?.errorCode

        if (errorCode == null) {
            mutableEvent.value = OpenTargetEvent(target.itemId, balanceDifference)
            return
        }

        // The restriction is shown without timer text here; loadTargetLimits adds the countdown
        // once the remaining time is known.
        if (errorCode == TargetErrorCode.TARGET_UPDATED_RECENTLY) {
            mutableState.value?.let {
                mutableState.value = it.copy(
                    restrictedViewState = createPriceTitle(null),
                    isLoadingShown = false
                )
            }
            loadTargetLimits()
            return
        }

        mutableEvent.value = ShowErrorEvent
        mutableState.value?.let {
            mutableState.value = it.copy(
                isLoadingShown = false,
                isProceedButtonEnabled = true
            )
        }
    }

    private fun onTargetsCreateError(error: Throwable) {
        TelemetryController.instance.logger.e(error, "Cannot create targets")

        // A targets-limit error body opens the limit dialog. Every other failure, including one
        // that is not a GarvetorHttpException, shows the generic error and clears the spinner.
        val garvetorError = (error as? GarvetorHttpException)?.garvetorErrorBody
        if (garvetorError?.code == "TargetsLimitExceeded") {
            mutableEvent.value = ShowTargetsLimitDialog
        } else {
            mutableEvent.value = ShowErrorEvent
            mutableState.value?.let {
                mutableState.value = it.copy(
                    isLoadingShown = false,
                    isProceedButtonEnabled = true
                )
            }
        }
    }

    private fun onTargetsUpdated(result: UpdateTargetListResult) {
        TelemetryController.instance.logger.d("result = $result")

        // Unlike creation, this result lists failed entries, so an empty failedTargetData list
        // leads to OpenTargetEvent.
        val data = result.failedTargetData.firstOrNull()
        if (data == null) {
            mutableEvent.value = OpenTargetEvent(target.itemId, balanceDifference)
            return
        }

        if (data.errorCode == TargetErrorCode.TARGET_UPDATED_RECENTLY) {
            mutableState.value?.let {
                mutableState.value = it.copy(
                    restrictedViewState = createPriceTitle(null),
                    isLoadingShown = false
                )
            }
            loadTargetLimits()
            return
        }

        mutableEvent.value = ShowErrorEvent
        mutableState.value?.let {
            mutableState.value = it.copy(
                isLoadingShown = false,
                isProceedButtonEnabled = true
            )
        }
    }

    private fun onTargetsUpdateError(error: Throwable) {
        TelemetryController.instance.logger.e(error, "Cannot update targets")
        // Update failures have no special limit case and always show the generic error.
        mutableEvent.value = ShowErrorEvent
        mutableState.value?.let {
            mutableState.value = it.copy(
                isLoadingShown = false,
                isProceedButtonEnabled = true
            )
        }
    }

    private fun onPriceJobCancelled() {
        // Trailing callback of the price fetch: it clears the job field and turns off the spinner
        // that requestPriceUpdate turned on.
        priceUpdateJob = null
        mutableState.value?.let {
            mutableState.value = it.copy(
                isLoadingShown = false,
                isProceedButtonEnabled = true
            )
        }
    }

    private fun onFiltersLoaded(filters: List<ChartPeriod>) {
        // The observer on itemSalesHistoryFiltersList may copy the periods into still-empty
        // options before this refresh rebuilds the chart header.
        itemSalesHistoryFiltersList = filters
        refreshBalanceState()
    }

    private fun onFiltersLoadFailed(error: Throwable) {
        // Failure is only logged. itemSalesHistoryFiltersList stays null, so the next
        // loadSalesHistory requests the filters again, and the chart details tap stays inactive.
        TelemetryController.instance.logger.d("Cannot get item sales history filters")
    }

    private fun onFiltersJobDone() {
        filtersJob = null
    }

    // ============================================================================
    // Internal Actions
    // ============================================================================

    private fun submitTargets() {
        // In Manage mode an untouched target needs no request, so it goes straight to the target
        // screen. Otherwise the spinner is shown and the call depends on screen type: both create
        // flows call createTargets and Manage calls updateTargets, each with a one-element list.
        if (target == initialTarget && screenType is NewTargetEditorScreenType.Manage) {
            mutableEvent.value = OpenTargetEvent(target.itemId, balanceDifference)
            return
        }

        analytics.sendEvent(AnalyticsProvider.FIREBASE, AnalyticsEvents.INSTANCE.trackMarketplaceOpen())
        mutableState.value?.let {
            mutableState.value = it.copy(isLoadingShown = true)
        }

        when (screenType) {
            is NewTargetEditorScreenType.CreateFromMarket,
            is NewTargetEditorScreenType.TargetDetailsState -> {
                interactor.createTargets(
                    listOf(target),
                    viewModelScope,
                    ResultHandler(
                        ::onTargetsCreated,
                        ::onTargetsCreateError
                    )
                )
            }

            is NewTargetEditorScreenType.Manage -> {
                interactor.updateTargets(
                    listOf(target),
                    viewModelScope,
                    ResultHandler(
                        ::onTargetsUpdated,
                        ::onTargetsUpdateError
                    )
                )
            }
        }
    }

    /**
     * Clears the restriction and the spinner; used when the countdown reaches its end.
     */
    private fun resetLoading() {
        mutableState.value?.let {
            mutableState.value = it.copy(
                restrictedViewState = null,
                isLoadingShown = false
            )
        }
    }

    /**
     * Navigates back and clears the alert; used both after discard confirmation and when closing
     * without changes.
     */
    private fun resetState() {
        mutableEvent.value = NavigateBackEvent
        mutableEvent.value = ResetEditorAlert
    }

    /**
     * Recomputes the balance text and floating message and, unless rebuildItems is false, rebuilds
     * the elements. While the balance is zero the previous message is kept and balanceDifference
     * is untouched. A zero price hides the message, and so does a dismissed message. With a
     * balance of 500 and a price of 800, the insufficient-balance template shows 300 formatted
     * with its sign; with a price of 400, the sufficient message shows.
     */
    private fun refreshBalanceState(rebuildItems: Boolean = true) {
        val state = mutableState.value ?: return
        val floatingMessageState = userBalance.nullIfZero()?.let { balance ->
            val price = target.price.nullIfZero()
            // balanceDifference is updated even when the message ends up hidden.
            balanceDifference = price.orZero() - balance
            when {
                price == null -> FloatingMessageState.Hidden
                floatingMessageDismissed -> FloatingMessageState.Hidden
                price > balance -> FloatingMessageState.Shown(
                    TextState.StringResSpannableTemplate(
                        ResourceIds2.insufficientBalance,
                        arrayOf<TextState>(
                            TextState.CharSequenceText(CurrencyType.USD.formatValueWithSign(price - balance))
                        ),
                        intArrayOf(IconIds.balanceWarning),
                        intArrayOf(HighlightColors.balanceWarning)
                    )
                )

                else -> FloatingMessageState.Shown(TextState.StringRes(ResourceIds2.balanceSufficient))
            }
        } ?: state.floatingMessageState

        // The balance is formatted in the target's currency, while the shortfall above uses USD.
        mutableState.value = state.copy(
            balance = target.currency.formatValueWithSign(userBalance),
            floatingMessageState = floatingMessageState,
            elementList = if (rebuildItems) buildItems() else state.elementList
        )
    }

    // ============================================================================
    // Data Loading
    // ============================================================================

    private fun startTimerLoop() {
        // Without a finish time the loop stops and the job is dropped.
        if (timerFinishTimeMs == null) {
            timerJob?.cancel()
            timerJob = null
            return
        }

        // Each tick runs on the background dispatcher and posts state changes back through
        // withMainContext. The next tick is started from inside this one, which replaces timerJob
        // with a new job every second.
        timerJob = viewModelScope.launch {
            withContext(dispatchers.background) {
                runTimerTick(this)
            }
        }
    }

    private suspend fun runTimerTick(coroutineScope: CoroutineScope) {
        val finishTime = timerFinishTimeMs ?: return

        // Shows the remaining time to finishTime, formatted by toTimerString, in the restriction
        // view.
        withMainContext(coroutineScope) {
            mutableState.value?.let {
                mutableState.value = it.copy(
                    restrictedViewState = createPriceTitle(finishTime.getTimerValue { toTimerString() })
                )
            }
        }

        delay(1000L)

        // While the finish time is still ahead of the compared value, another tick is scheduled;
        // otherwise the restriction and spinner are cleared.
        if (finishTime - Ti.e_2.D().P() > 0L) {
            startTimerLoop()
        } else {
            withMainContext(coroutineScope) {
                resetLoading()
            }
        }
    }

    private fun requestPriceUpdate() {
        // Shows the spinner and cancels any earlier fetch, so only the latest property change sets
        // the recommended price. Results go to onPriceDataUpdated or onPriceDataError, and the
        // trailing callback clears the spinner.
        mutableState.value?.let {
            mutableState.value = it.copy(isLoadingShown = true)
        }
        priceUpdateJob?.cancel()
        priceUpdateJob = interactor.fetchInventoryItem(
            gameId,
            getTitle(),
            viewModelScope,
            ResultHandler(
                ::onPriceDataUpdated,
                ::onPriceDataError
            ) { onPriceJobCancelled() }
        )
    }

    private fun onPriceDataUpdated(details: AppraiseTargetDetails) {
        val oldDetails = appraiseTargetDetails
        TelemetryController.instance.logger.d(
            "Price data was updated successfully: appraiseTargetsDetails = $details, advicePrices = $oldDetails"
        )
        // The new appraisal is stored before the checks below, so isNearLimit uses it even when no
        // usable recommended price follows.
        appraiseTargetDetails = details

        val recommendedPrice = details.prices[PriceType.TargetRecommendedPrice] ?: return
        val amount = recommendedPrice.suggestedAmount
        // Only a positive suggested amount is written to the target, in the target's own currency.
        if (amount <= 0L) return

        target.updateRecommendPrice(target.currency, amount)
        refreshBalanceState()
    }

    private fun onPriceDataError(error: Throwable) {
        TelemetryController.instance.logger.e(error, "Cannot update price data")
        mutableEvent.value = ShowErrorEvent
    }

    private fun onBalanceUpdated(balance: UserBalance) {
        // Balances for other currencies are ignored. The elements are not rebuilt, because only
        // the balance text and the floating message depend on the balance.
        val value = balance.balanceMap[target.currency] ?: return
        userBalance = value
        refreshBalanceState(false)
    }

    private fun loadTargetLimits() {
        // Only a positive remaining time sets timerFinishTimeMs, whose observer starts the
        // countdown; the first timer text is shown right away. With zero or less the restriction
        // stays without a timer, and only success is handled.
        interactor.loadTargetLimits(viewModelScope, target, ResultHandler.success { limits: TargetTimeLimits ->
            if (limits.remainingTimeLimitMillis > 0L) {
                timerFinishTimeMs = Ti.e_2.D().P() + limits.remainingTimeLimitMillis
                mutableState.value?.let {
                    mutableState.value = it.copy(
                        restrictedViewState = createPriceTitle(
                            limits.remainingTimeLimitMillis.getTimerValue { toTimerString() }
                        ),
                        isLoadingShown = false
                    )
                }
            }
        })
    }

    /**
     * Returns true and does nothing when neither flag is set and both caches are filled; otherwise
     * it starts the needed requests and returns false. Filters are requested while none are known,
     * and both sales requests wait for a pending filter job before sending their request with the
     * current options.
     */
    private fun loadSalesHistory(forceReload: Boolean = false, reloadFilters: Boolean = false): Boolean {
        mutableEvent.value = ResetEditorError

        if (!forceReload &&
            !reloadFilters &&
            salesHistoryByPeriod != null &&
            lastItemSales != null
        ) {
            return true
        }

        if (itemSalesHistoryFiltersList == null) {
            filtersJob?.cancel()
            filtersJob = interactor.loadItemSalesHistoryFilters(
                gameId,
                getTitle(),
                viewModelScope,
                ResultHandler(
                    ::onFiltersLoaded,
                    ::onFiltersLoadFailed
                ) { onFiltersJobDone() }
            )
        }

        var shouldRefreshBalance = false

        // Period charts reload when forced or when none are cached. The cache is cleared inside
        // the job, so a rebuild before the answer arrives shows the empty chart.
        if (forceReload || salesHistoryByPeriod == null) {
            periodSalesJob = viewModelScope.launch {
                salesHistoryByPeriod = null
                periodSalesJob?.cancel()
                filtersJob?.join()

                interactor.loadItemSalesHistoryForPeriods(
                    gameId,
                    getTitle(),
                    itemSalesHistoryListOptions,
                    viewModelScope,
                    ResultHandler(
                        { history: Map<ChartPeriod, ItemSalesHistory> ->
                            TelemetryController.instance.logger.d(
                                "Received item sales history for periods map: %s",
                                history
                            )
                            salesHistoryByPeriod = history
                        },
                        { error: Throwable ->
                            TelemetryController.instance.logger.e(
                                error,
                                "Cannot get item sales history for periods"
                            )
                            mutableEvent.value = ShowErrorEvent
                        },
                        {
                            // The trailing callback clears the job field and rebuilds the elements
                            // with whatever data arrived.
                            periodSalesJob = null
                            refreshBalanceState()
                        }
                    )
                )
            }
            shouldRefreshBalance = true
        }

        // Recent sales reload when none are cached or when the options changed.
        if (lastItemSales == null || reloadFilters) {
            lastSalesJob = viewModelScope.launch {
                lastSalesJob?.cancel()
                filtersJob?.join()

                interactor.loadLastItemSales(
                    gameId,
                    getTitle(),
                    itemSalesHistoryListOptions,
                    viewModelScope,
                    ResultHandler(
                        { sales: List<ItemSale> ->
                            TelemetryController.instance.logger.d(
                                "Received last item sales list: %s",
                                sales
                            )
                            lastItemSales = sales
                        },
                        { error: Throwable ->
                            TelemetryController.instance.logger.e(
                                error,
                                "Cannot get last item sales list"
                            )
                            mutableEvent.value = ShowErrorEvent
                        },
                        {
                            lastSalesJob = null
                            refreshBalanceState()
                        }
                    )
                )
            }
            shouldRefreshBalance = !(reloadFilters && lastItemSales != null)
        }

        // The immediate refresh rebuilds the elements right after the requests start.
        if (shouldRefreshBalance) {
            refreshBalanceState()
        }

        return false
    }

    // ============================================================================
    // UI Builders
    // ============================================================================

    private fun buildItems(): List<NewTargetEditorViewState.Element> {
        // The fixed part is the header, the price field and the tabs. The selected tab then adds
        // either property controls (0) or chart and recent sales (1). The price field shows
        // target.price formatted as USD, with the error from priceErrorResId.
        val items = mutableListOf<NewTargetEditorViewState.Element>()
        items.add(
            NewTargetEditorViewState.Element.HeaderElement(
                elementId = "header",
                itemData = ItemViewBuilder.fromTarget(target),
                title = getTitle()
            )
        )

        items.add(
            NewTargetEditorViewState.Element.PriceElement(
                elementId = "your_proposal",
                currency = CurrencyType.USD,
                sign = CurrencyType.USD.sign,
                title = ResourceIds2.yourProposal,
                amount = CurrencyType.USD.formatValueToString(target.price),
                errorMessage = priceErrorResId
            )
        )

        items.add(
            NewTargetEditorViewState.Element.TabsElement(
                elementId = "tabs",
                selectedPosition = selectedTabId
            )
        )

        items.addAll(
            when (selectedTabId) {
                0 -> buildControlItems()
                1 -> buildChartItems()
                else -> emptyList()
            }
        )

        return items
    }

    /**
     * Builds one element per editable property from the target's constructor controls: basic
     * controls first, then the advanced title once, then additional controls, then the amount
     * stepper. Controls without options are dropped unless they take chips, and so are controls
     * whose name maps to no TargetProperty.
     */
    private fun buildControlItems(): List<NewTargetEditorViewState.Element> {
        val items = mutableListOf<NewTargetEditorViewState.Element>()
        val availableFilters = target.targetConstructor.valueList
            .asSequence()
            .filterNot { it.valueList.isEmpty() && it.view != FilterControlType.INPUT_CHIPS }
            .sortedBy { it.additional }
            .mapNotNull { control ->
                val property = TargetProperty.fromKey(control.name) ?: return@mapNotNull null
                return@mapNotNull control to property
            }

        // sortedBy puts additional false before true, so the advanced title is inserted exactly
        // once, right before the first additional control.
        var isAdvancedSectionAdded = false
        for ((control, property) in availableFilters) {
            // A value counts as available when the property is unset or matches the constructor.
            // An unavailable value marks its element as an error and adds an error row after it.
            val isValueAvailable = !target.hasProperty(property.key) || target.isConstructorMatch(property)
            val currentValue = target.getProperty(property)
            // Shows the option title matching the current value, or the raw value when no option
            // matches.
            val valueTitle = control.valueList
                .firstOrNull { option -> option.value == currentValue }
                ?.titleText
                ?: currentValue

            if (control.additional && !isAdvancedSectionAdded) {
                items.add(
                    NewTargetEditorViewState.Element.TitleElement(
                        elementId = "ELEMENT_ID_ADVANCED_PARAMETERS_TITLE",
                        title = TextState.StringRes(ResourceIds2.advancedParameters)
                    )
                )
                isAdvancedSectionAdded = true
            }

            when (control.view) {
                FilterControlType.TRADE_LOCK -> {
                    // A trade-lock value that gives 0 through toIntOrZero shows the none text; any
                    // positive value shows its option title.
                    val torreToDays = currentValue.toIntOrZero()
                    val presentation = FilterScreenState.numberFor(property)
                    // A property with no number from FilterScreenState.numberFor adds no element,
                    // though an unavailable value still adds its error row.
                    if (presentation != null) {
                        items.add(
                            NewTargetEditorViewState.Element.SelectElement(
                                elementId = control.name,
                                resId = presentation.toInt(),
                                title = TextState.CharSequenceText(control.title),
                                value = if (torreToDays > 0) {
                                    TextState.CharSequenceText(valueTitle)
                                } else {
                                    TextState.StringRes(ResourceIds2.torreToNone)
                                },
                                isError = isValueAvailable.not()
                            )
                        )
                    }
                }

                FilterControlType.EXTERIOR_PICKER -> {
                    val exteriorShortResId = currentValue.getExteriorShortResId()
                    items.add(
                        NewTargetEditorViewState.Element.ExteriorElement(
                            elementId = control.name,
                            title = control.title,
                            value = valueTitle,
                            headerIconResId = exteriorShortResId,
                            isError = isValueAvailable.not()
                        )
                    )
                }

                FilterControlType.SELECT_SINGLE,
                FilterControlType.INPUT_CHIPS -> {
                    val presentation = FilterScreenState.numberFor(property)
                    if (presentation != null) {
                        items.add(
                            NewTargetEditorViewState.Element.SelectElement(
                                elementId = control.name,
                                resId = presentation.toInt(),
                                title = TextState.CharSequenceText(control.title),
                                value = TextState.CharSequenceText(valueTitle),
                                isError = isValueAvailable.not()
                            )
                        )
                    }
                }

                // Unknown control types add no element.
                FilterControlType.UNKNOWN -> Unit
            }

            if (!isValueAvailable) {
                items.add(
                    NewTargetEditorViewState.Element.ErrorElement(
                        property.key,
                        TextState.StringRes(ResourceIds2.valueUnavailable)
                    )
                )
            }
        }

        // The amount stepper always comes last; its id matches the check in incrementAmount and
        // decrementAmount.
        items.add(
            NewTargetEditorViewState.Element.CharSequenceAmount(
                elementId = "amount",
                amount = target.amount.toString()
            )
        )

        return items
    }

    /**
     * Builds the chart for the selected period and, when recent sales exist, a title, a subtitle
     * and one row per sale. The chart header is visible only when filter periods are known and
     * ItemViewBuilder supports it for the game. Missing data for the period gives the empty chart
     * state.
     */
    private fun buildChartItems(): List<NewTargetEditorViewState.Element> {
        val items = mutableListOf<NewTargetEditorViewState.Element>()
        // The period ordinal indexes periodLabels, which lists ChartPeriod.entries in the same
        // order, so the index from onChartPeriodSelected maps back to the same entry.
        val selectedChartIndex = itemSalesHistoryListOptions.period.ordinal
        val hasChartHeader = !itemSalesHistoryFiltersList.isNullOrEmpty() &&
            ItemViewBuilder.isChartHeaderSupported(gameId)
        val salesHistory = salesHistoryByPeriod
        val chartState = salesHistory?.let {
            it[itemSalesHistoryListOptions.period]?.let { chartData ->
                buildChart(chartData)
            }
        } ?: ChartView.emptyState()

        items.add(
            NewTargetEditorViewState.Element.ChartElement(
                elementId = "chart",
                filters = periodLabels,
                selectedFilterPosition = selectedChartIndex,
                isHeaderVisible = hasChartHeader,
                state = chartState
            )
        )

        val sales = lastItemSales
        if (sales?.isNotEmpty() == true) {
            items.add(
                NewTargetEditorViewState.Element.TitleElement(
                    elementId = ELEMENT_ID_SALES_HISTORY_TITLE,
                    title = TextState.StringRes(ResourceIds2.salesHistoryTitle)
                )
            )
            items.add(
                NewTargetEditorViewState.Element.SubtitleElement(
                    elementId = "ELEMENT_ID_SALES_HISTORY_SUBTITLE",
                    title = ResourceIds2.salesHistorySubtitle,
                    headerTextResId = ResourceIds2.salesHistoryHeader,
                    iconResId = ColorResources.salesHistorySubtitle
                )
            )

            for (sale in sales) {
                items.add(sale.toSalesHistoryItem())
            }
        }

        return items
    }

    // ============================================================================
    // Mappers
    // ============================================================================

    private fun ItemSale.toSalesHistoryItem(): NewTargetEditorViewState.Element.RecentSaleItem {
        val elementId = "${date}_${currency.name}_$priceAmount"
        val dateText = interactor.getLanguage()
            .formatDayMonthLocalized(Ti.g_2.T(Ti.e_2.F(date), Ti.q_2.y()))
        val operationTitle = operation.title
        val amountText = currency.formatValueWithSign(priceAmount)

        // The status text is set only when ItemViewBuilder supports sale status for this game, and
        // it depends on whether the sale has attributes.
        val statusResId: Int? = if (ItemViewBuilder.isSaleStatusSupported(gameId)) {
            if (hasAttributes) {
                StatusResIds.saleWithAttributes
            } else {
                StatusResIds.saleWithoutAttributes
            }
        } else {
            null
        }

        val statusIcon = ColorResources.saleItem
        // The float value is cut to its first seven characters, so 0.123456789 becomes 0.12345.
        val floatValue = offerAttributes.floatValue.toString().take(7)

        return NewTargetEditorViewState.Element.RecentSaleItem(
            elementId,
            dateText,
            operationTitle,
            amountText,
            statusResId,
            statusIcon,
            floatValue,
            offerAttributes.paintSeed,
            offerAttributes.paintIndex
        )
    }

    /**
     * Turns one period's history into chart axes and points. The count maximum is rounded up to a
     * multiple of 3 from 4 upward. The price maximum is rounded up to a multiple of 5 up to 499,
     * and above that to a multiple of five units of the currency scale, so each axis divides into
     * even steps.
     */
    private fun buildChart(sh: ItemSalesHistory): ChartView.State {
        val maxCount = sh.saleDataList.maxOfOrNull { it.count }
        // Example: a highest count of 10 leaves remainder 1 and rounds to 12; a highest count of 3
        // stays 3; an empty list gives 0.
        val roundedMaxCount = maxCount
            ?.takeIf { it >= 4L }
            ?.let { count ->
                val remainder = count % 3
                if (remainder == 0L) count else count + (3 - remainder)
            }
            ?: maxCount
            ?: 0L

        val maxPrice = sh.saleDataList.maxOfOrNull { it.averagePriceAmount }
        val roundedMaxPrice = maxPrice
            ?.takeIf { it >= 6L }
            ?.let { price ->
                when {
                    // Example: 123 leaves remainder 3 and rounds up to 125.
                    price <= 499L -> {
                        val mod = price % 5
                        if (mod == 0L) price else price + (5 - mod)
                    }

                    else -> {
                        // With a currency scale of 2 the base is 10^2 * 5 = 500, so 1234 leaves
                        // 234 and rounds up to 1500.
                        val prefixOff = 10.0.pow(sh.currencyType.scale).roundToLong() * 5
                        val mod = price % prefixOff
                        if (mod == 0L) price else price + (prefixOff - mod)
                    }
                }
            }
            ?: maxPrice
            ?: 0L

        // Count labels are none for 0, every integer for 1 to 3, and four labels otherwise.
        // Because the maximum is a multiple of 3 the steps are exact: 12 gives 0, 4, 8 and 12.
        val vertical = when {
            roundedMaxCount == 0L -> emptyArray()
            roundedMaxCount < 4L -> (0..roundedMaxCount).map {
                it.toString()
            }.toTypedArray()

            else -> {
                val step = roundedMaxCount / 3
                (listOf(0L, step, 2 * step, roundedMaxCount)).map {
                    it.toString()
                }.toTypedArray()
            }
        }

        // Price labels are none for 0, every value from 0 to the maximum below 6, and six labels
        // otherwise. 125 gives steps of 25 and 1500 gives steps of 300. The flag passed to
        // formatToPlainString is true only above 499.
        val horizontal = when {
            roundedMaxPrice == 0L -> emptyArray()
            roundedMaxPrice < 6L -> (0..roundedMaxPrice).map {
                sh.currencyType.formatValueWithSign(it)
            }.toTypedArray()

            else -> {
                val step = roundedMaxPrice / 5
                listOf(
                    0L,
                    step,
                    2 * step,
                    3 * step,
                    4 * step,
                    roundedMaxPrice
                ).map {
                    sh.currencyType.formatToPlainString(
                        it,
                        roundedMaxPrice > 499L
                    )
                }.toTypedArray()
            }
        }

        // Each point carries its localized date, the sale count text, and either the formatted
        // average price or the empty message when the average is 0 or less.
        val points = sh.saleDataList.map { sale ->
            val date = interactor.getLanguage()
                .formatDateMonthNameLocalized(Ti.g_2.T(Ti.e_2.F(sale.date), Ti.q_2.y()))
            val label = TextState.StringResTemplate(
                ResourceIds2.chartSalesCount,
                arrayOf<TextState>(TextState.CharSequenceText(sale.count.toString()))
            )
            val salePriceAmount = sale.averagePriceAmount
            val value = if (salePriceAmount > 0L) {
                TextState.StringResSpannableTemplate(
                    ResourceIds2.chartAveragePrice,
                    arrayOf<TextState>(
                        TextState.CharSequenceText(
                            sh.currencyType.formatValueWithSign(salePriceAmount)
                        )
                    ),
                    intArrayOf(DrawableRes.averagePrice),
                    intArrayOf(HighlightColors.chartPrice)
                )
            } else {
                getEmptyMessageTextState()
            }
            ChartView.State.Point(date, sale.count, sale.averagePriceAmount, label, value)
        }.toTypedArray()

        return ChartView.State(0L, roundedMaxCount, 0L, roundedMaxPrice, vertical, horizontal, points)
    }

    // ============================================================================
    // Utilities
    // ============================================================================

    private fun createPriceTitle(value: String?): NewTargetEditorViewState.RestrictedViewState {
        // Passing null gives a restriction without timer text, used before the limits load; the
        // countdown passes the formatted remaining time.
        return NewTargetEditorViewState.RestrictedViewState(
            title = TextState.StringResTemplate(
                ResourceIds2.targetUpdateRestricted,
                arrayOf<TextState>(
                    TextState.CharSequenceText(getTitle())
                )
            ),
            restriction = value
        )
    }

    /**
     * Flags a price that is too high relative to the recommended price; the coefficient shrinks as
     * the suggested price grows, and both prices must be at least 2. Without a recommended price
     * nothing is flagged. Example: a suggested price of 50 uses 1.6, so 80 is flagged and 79 is
     * not; a suggested price of 3 uses 2.1, so 7 is flagged against 6.3.
     */
    private fun isNearLimit(): Boolean {
        val price = target.price
        val suggestedPriceItem = appraiseTargetDetails.prices[PriceType.TargetRecommendedPrice] ?: return false

        val suggestedPrice = suggestedPriceItem.priceAmount

        val coefficient = when (suggestedPrice) {
            in 2L..4L -> 2.1
            in 5L..9L -> 1.8
            in 10L..99L -> 1.6
            in 100L..999L -> 1.3
            in 100L..9_999L -> 1.25
            in 10_000L..99_999L -> 1.2
            else -> 1.15
        }

        return price >= 2L && suggestedPrice >= 2L && price >= suggestedPrice * coefficient
    }

    /**
     * The title and gameId are read from the target on every call, so they follow a target
     * replaced by a search result.
     */
    private fun getTitle(): String {
        return target.getProperty(TargetProperty.TITLE)
    }

    private val gameId get() = target.getProperty(TargetProperty.GAME_ID)

    companion object {
        // Bundle keys shared by saveState and restoreState.
        private const val KEY_APPRAISE_TARGET_DETAILS = "appraise_target_details"
        private const val ELEMENT_ID_SALES_HISTORY_TITLE = "ELEMENT_ID_SALES_HISTORY_TITLE"
        private const val KEY_SELECTED_TAB = "selected_tab_id"
        private const val KEY_TARGET_STATE = "target_state"

        // Label resources in ChartPeriod.entries order, built on first use without
        // synchronization.
        private val periodLabels by lazy(LazyThreadSafetyMode.NONE) {
            ChartPeriod.entries.map { it.labelRes }
        }
    }
}
