/*
 * Drives a screen for editing a purchase target. It keeps an untouched initial copy and an
 * editable current copy of the target, and turns the current copy into a flat list of view-state
 * elements. Navigation goes out as directions on eventData. On construction it publishes a loading
 * state, refreshes the user's balance and loads time limits. A positive remaining limit starts a
 * one-second countdown that reloads the limits when it runs out. Child screens report back through
 * onChildResult, which edits the current copy and rebuilds the list; saveState and restoreState
 * carry the appraisal details and the target state in a Bundle.
 */
package com.garvetor.dmarketmobile.presentation.fragment.targeteditor

import org.threeten.bp.Duration
import targeteditor.AppraiseItemDirection
import targeteditor.BackDirection
import targeteditor.ExitConfirmDirection
import targeteditor.TargetEditorDirection
import targeteditor.TargetConstructorDirection
import targeteditor.FragmentViewModel
import targeteditor.TargetIdDirection
import targeteditor.TargetStateDirection
import app.coroutines.CoroutineDispatchers
import app.coroutines.ResultHandler
import app.coroutines.UnitCallbacks
import app.filter.label.TextState
import app.itemview.ItemViewBuilder
import app.logging.TelemetryBootstrap
import app.market.model.FilterControlType
import app.market.model.PriceType
import app.market.model.TargetTimeLimits
import app.market.model.UserBalance
import app.mvi2.BaseViewModel
import app.payment2.InventoryRepository
import com.garvetor.dmarketmobile.R
import exterior.getExteriorShortResId
import exterior.getExteriorStringResId
import app.util.formatMinSec
import app.util.formatDurationBetween
import app.util.withMainContext
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import com.garvetor.dmarketmobile.model.AppraiseTargetDetails
import com.garvetor.dmarketmobile.model.Target
import com.garvetor.dmarketmobile.model.TargetConstructorControl
import com.garvetor.dmarketmobile.model.TargetProperty
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import kotlin.properties.Delegates
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TargetEditorViewModel constructor(
    targetState: Parcelable,
    appraiseTargetDetails: AppraiseTargetDetails,
    private val dispatchers: CoroutineDispatchers,
    private val interactor: InventoryRepository
) : BaseViewModel<TargetEditorViewState, TargetEditorDirection>(), FragmentViewModel {

    /**
     * Replaced by successful price loads, by search results and by restored state. It is handed to
     * the appraisal screen when the proposal row is clicked.
     */
    private var appraiseDetails: AppraiseTargetDetails = appraiseTargetDetails

    /**
     * Built from the same parcelable as currentState but never changed afterwards, so
     * emitDirtyState can compare the edited copy against the state at construction.
     */
    private val initialState: Target = Target(targetState)
    private var currentState: Target = Target(targetState)

    private var timerJob: Job? = null

    /**
     * Every change of the finish time cancels the running countdown and starts a new one.
     * Assigning the same value does nothing, so the current job keeps running. Assigning null ends
     * the countdown through restartTimerJob's null branch.
     */
    private var timerFinishTimeMs: Long? by Delegates.observable<Long?>(null) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            timerJob?.cancel()

            restartTimerJob()
        }
    }
    /**
     * Holds the price request in flight. It is cancelled before a new request starts and cleared
     * when a request finishes.
     */
    private var priceJob: Job? = null

    init {
        // Balance stays empty until onBalanceLoaded fills it. The loading flag stays on until the
        // time limits arrive.
        val viewState = TargetEditorViewState(
            balance = "",
            restrictedTitleTextState = TextState.StringResTemplate(
                R.string.sell_asset_inventory_empty,
                arrayOf(TextState.CharSequenceText(appraiseDetails.title))
            ),
            restrictedTimeValue = null,
            elementList = buildItems(),
            isLoadingShown = true,
        )

        // Must be set before the balance and limit callbacks run, because they copy the existing
        // state and do nothing while it is null.
        stateData().setValue(viewState)

        interactor.refreshInventory(viewModelScope) { userBalance ->
            onBalanceLoaded(userBalance)
        }

        loadTargetLimits()
    }

    /**
     * Sends the serialized current target as a direction. reloadState calls it on request.
     */
    private fun emitStateUpdate() {
        eventData().setValue(
            TargetStateDirection(
                targetState = currentState.saveState()
            )
        )
    }

    /**
     * Each run shows the remaining time once, waits one second, then either launches a fresh run,
     * which replaces timerJob, or reloads the limits once the finish time has passed.
     */
    private fun restartTimerJob() {
        if (timerFinishTimeMs == null) {
            timerJob?.cancel()
            timerJob = null

            return
        }

        timerJob = viewModelScope.launch {
            withContext(dispatchers.computation) {
                // The property is read again here, so a finish time cleared before this run
                // started ends the run without another tick.
                val finishTimeMs = timerFinishTimeMs ?: return@withContext

                withMainContext(this) {
                    val viewState = stateData().getValue()
                    if (viewState != null) {
                        stateData().setValue(
                            viewState.copy(
                                restrictedTimeValue = formatDurationBetween(finishTimeMs, format = { formatTimerText(this) })
                            )
                        )
                    }
                }

                delay(1000L)

                // Uses the finish time captured at the start of this run. With a finish time of 10
                // 000 ms, a clock reading of 9 500 leaves 500 > 0 and schedules another tick; a
                // reading of 10 200 calls onTimerExpired.
                val isNotExpired = (finishTimeMs - System.currentTimeMillis()) > 0
                if (isNotExpired) {
                    restartTimerJob()
                } else {
                    onTimerExpired()
                }
            }
        }
    }

    /**
     * Rebuilds the whole element list from currentState and keeps the other view-state fields.
     * Nothing happens while there is no view state.
     */
    private fun refreshItems() {
        val oldViewState = stateData().getValue()
        if (oldViewState != null) {
            stateData().setValue(
                oldViewState.copy(
                    elementList = buildItems()
                )
            )
        }
    }

    /**
     * Shows the loading flag and drops any earlier request, so only the latest game id and title
     * deliver prices. The completion callback hides the flag again.
     */
    private fun subscribePriceUpdates() {
        val oldViewState = stateData().getValue()
        if (oldViewState != null) {
            stateData().setValue(
                oldViewState.copy(
                    isLoadingShown = true
                )
            )
        }

        priceJob?.cancel()
        priceJob = interactor.loadInventoryPage(
            currentState.getProperty(TargetProperty.GAME_ID),
            currentState.getProperty(TargetProperty.TITLE),
            viewModelScope,
            ResultHandler({ onPriceUpdated(it as AppraiseTargetDetails) }, ::onPriceUpdateFailed) {
                onPriceUpdateFinished()
            }
        )
    }

    /**
     * The new details are always stored. The target's recommended price changes only when the
     * recommended entry exists and is above zero, and it keeps the target's current currency; a
     * missing or zero price leaves the rows as they are.
     */
    private fun onPriceUpdated(appraiseTargetDetails: AppraiseTargetDetails) {
        TelemetryBootstrap.d(
            "Price data was updated successfully: appraiseTargetsDetails = $appraiseTargetDetails, " +
                    "advicePrices = $appraiseDetails"
        )

        appraiseDetails = appraiseTargetDetails

        appraiseTargetDetails.prices[PriceType.TargetRecommendedPrice]
            ?.price?.takeIf { it > 0 }?.let { recommendedPrice ->
                currentState.updateRecommendPrice(
                    currencyType = currentState.currency,
                    price = recommendedPrice
                )

                refreshItems()
            }
    }

    private fun onPriceUpdateFailed(error: Throwable) {
        TelemetryBootstrap.e(error, "Cannot update price data")
    }

    /**
     * Clears the job reference so that a later subscribePriceUpdates has nothing left to cancel.
     */
    private fun onPriceUpdateFinished() {
        priceJob = null

        val oldViewState = stateData().getValue()
        if (oldViewState != null) {
            stateData().setValue(
                oldViewState.copy(
                    isLoadingShown = false
                )
            )
        }
    }

    /**
     * The balance is looked up by the target's currency. With no entry for that currency, the
     * shown balance keeps its previous text, which is empty at first.
     */
    private fun onBalanceLoaded(userBalance: UserBalance) {
        val balanceAmount = userBalance.balanceMap[currentState.currency]
        if (balanceAmount != null) {
            val balanceText = currentState.currency.formatValueWithSign(balanceAmount)
            val oldViewState = stateData().getValue()
            if (oldViewState != null) {
                stateData().setValue(
                    oldViewState.copy(
                        balance = balanceText
                    )
                )
            }
        }
    }

    /**
     * The rows come in a fixed order: the header, your own proposal (the formatted price, or "-"
     * when there is none), the visible parameter rows, then the amount.
     */
    private fun buildItems(): List<TargetEditorViewState.ViewStateElement> {
        return arrayListOf<TargetEditorViewState.ViewStateElement>().apply {
            // Add header.
            add(
                TargetEditorViewState.ViewStateElement.HeaderElement(
                    id = ELEMENT_ID_HEADER,
                    itemViewState = ItemViewBuilder.fromTarget(currentState),
                    title = currentState.getProperty(TargetProperty.TITLE)
                )
            )

            // Add target proposal.
            add(
                TargetEditorViewState.ViewStateElement.SelectElement(
                    id = ELEMENT_ID_YOUR_PROPOSAL,
                    label = TextState.StringRes(R.string.own_proposal),
                    value = TextState.CharSequenceText(currentState.formatPrice() ?: "-")
                )
            )

            // Add target parameters.
            currentState
                .targetConstructor
                .controlList
                .asSequence()
                .filter { it.isVisible() }
                .sortedWith(compareBy(TargetConstructorControl::additional))
                .mapNotNull { it.pair() }
                .fold(false) { shouldAddTitle, (control, targetProperty) ->
                    // Find current value for property
                    val parameterValue: String = currentState.getProperty(targetProperty)

                    // Label of the matching control value, or the raw value if none matches
                    val parameterLabel: String = control.valueList.firstOrNull {
                        it.value == parameterValue
                    }?.title ?: parameterValue

                    // The fold's accumulator records whether the advanced-parameters title is
                    // already in the list. Controls are sorted with non-additional ones (false)
                    // first, so the title is added exactly once, right before the first additional
                    // control.
                    var isTitleAdded = shouldAddTitle
                    // For example, controls A (not additional), B (additional) and C (additional)
                    // give the rows A, title, B, C.
                    if (control.additional && !isTitleAdded) {
                        add(
                            TargetEditorViewState.ViewStateElement.TitleElement(
                                id = ELEMENT_ID_ADVANCED_PARAMETERS_TITLE,
                                title = TextState.StringRes(R.string.advance_parameters)
                            )
                        )

                        isTitleAdded = true
                    }

                    val element = when (control.view) {
                        FilterControlType.SELECT_SINGLE -> {
                            TargetEditorViewState.ViewStateElement.SelectElement(
                                id = control.name,
                                label = TextState.CharSequenceText(control.title),
                                value = TextState.CharSequenceText(parameterLabel),
                            )
                        }

                        // The float resource ids are looked up from the raw stored value. The
                        // visible value is the matched label.
                        FilterControlType.EXTERIOR_PICKER -> {
                            TargetEditorViewState.ViewStateElement.ExteriorElement(
                                id = control.name,
                                label = control.title,
                                value = parameterLabel,
                                floatValueResourceId = getExteriorShortResId(parameterValue),
                                floatInterval = TextState.StringRes(
                                    getExteriorStringResId(parameterValue)
                                ),
                            )
                        }

                        FilterControlType.TRADE_LOCK -> {
                            // A lock of zero days (or an unparsable value) shows the "without lock" text
                            val daysCount = try {
                                // A stored "3" gives 3 and shows the matching label, or "3"
                                // itself. A stored "0" or "x" gives 0 and shows the without-lock
                                // text.
                                parameterValue.toInt()
                            } catch (e: Throwable) {
                                0
                            }
                            TargetEditorViewState.ViewStateElement.SelectElement(
                                id = control.name,
                                label = TextState.CharSequenceText(control.title),
                                value = if (daysCount > 0) TextState.CharSequenceText(parameterLabel) else TextState.StringRes(R.string.without_lock)
                            )
                        }

                        FilterControlType.INPUT_CHIPS -> {
                            TargetEditorViewState.ViewStateElement.SelectElement(
                                id = control.name,
                                label = TextState.CharSequenceText(control.title),
                                value = TextState.CharSequenceText(parameterLabel)
                            )
                        }

                        // Unknown controls add no row but pass the flag on unchanged. A title
                        // added for such a control stays in the list.
                        FilterControlType.UNKNOWN -> return@fold isTitleAdded
                    }

                    // Each added row is identified by its control name, which onItemClicked later
                    // uses to find the control again.
                    add(element)
                    isTitleAdded
                }

            // Add buy amount
            add(
                TargetEditorViewState.ViewStateElement.AmountElement(
                    id = ELEMENT_ID_AMOUNT,
                    value = currentState.amount.toString()
                )
            )
        }
    }

    /**
     * A control with no choices is hidden, except for chip input, which takes free values.
     */
    private fun TargetConstructorControl.isVisible(): Boolean {
        return valueList.isNotEmpty() || view == FilterControlType.INPUT_CHIPS
    }

    /**
     * Controls whose name is not a known property key return null and are dropped by mapNotNull.
     */
    private fun TargetConstructorControl.pair(): Pair<TargetConstructorControl, TargetProperty>? {
        val parameterName: String = name
        val targetProperty: TargetProperty = TargetProperty.fromKey(parameterName) ?: return null
        return this to targetProperty
    }

    /**
     * Requests limits for the current target. Success and failure both end in
     * onTargetLimitsLoaded, so the loading flag is always cleared.
     */
    private fun loadTargetLimits() {
        interactor.loadInventoryStats(
            viewModelScope,
            currentState,
            ResultHandler({ onTargetLimitsLoaded(it as TargetTimeLimits) }, ::onTargetLimitsLoadFailed)
        )
    }

    /**
     * The remaining time becomes an absolute finish time: 90 000 ms remaining at a clock of 1 000
     * 000 gives 1 090 000. The first timer text is shown here right away, before the countdown's
     * first tick.
     */
    private fun onTargetLimitsLoaded(targetLimits: TargetTimeLimits) {
        if (targetLimits.remainingTimeLimitMillis > 0) {
            timerFinishTimeMs = (System.currentTimeMillis() + targetLimits.remainingTimeLimitMillis)

            val viewState = stateData().getValue()
            if (viewState != null) {
                stateData().setValue(
                    viewState.copy(
                        restrictedTimeValue = formatDurationBetween(timerFinishTimeMs ?: 0L, format = { formatTimerText(this) }),
                        isLoadingShown = false,
                    )
                )
            }
        } else {
            val viewState = stateData().getValue()
            if (viewState != null) {
                stateData().setValue(
                    viewState.copy(
                        restrictedTimeValue = null,
                        isLoadingShown = false,
                    )
                )
            }
        }
    }

    private fun onTargetLimitsLoadFailed(error: Throwable) {
        TelemetryBootstrap.e(error, "Cannot load target time limits")
        // No known limit: no countdown, and the loading indicator ends, as when no time is left.
        onTargetLimitsLoaded(TargetTimeLimits(0L, 0L))
    }

    private fun formatTimerText(duration: Duration): String {
        return duration.formatMinSec()
    }

    /**
     * Asks for fresh limits. A new positive limit sets a new finish time, and the observer
     * restarts the countdown.
     */
    private fun onTimerExpired() {
        loadTargetLimits()
    }

    /**
     * Together with incrementAmount this keeps the amount between 1 and 100. Any element id other
     * than the amount row is ignored.
     */
    fun decrementAmount(elementId: String) {
        if (elementId == ELEMENT_ID_AMOUNT && currentState.amount > 1) {
            currentState.amount -= 1

            refreshItems()
        }
    }

    fun incrementAmount(elementId: String) {
        if (elementId == ELEMENT_ID_AMOUNT && currentState.amount < 100) {
            currentState.amount += 1

            refreshItems()
        }
    }

    fun onHeaderClicked(elementId: String) {
        if (elementId == ELEMENT_ID_HEADER) {
            eventData().setValue(TargetIdDirection(targetId = currentState.itemId))
        }
    }

    /**
     * Any id other than the proposal row is treated as a control name. Ids that match no control
     * or no known property are ignored.
     */
    fun onItemClicked(elementId: String) {
        if (elementId != ELEMENT_ID_YOUR_PROPOSAL) {
            val parameterName = elementId
            val targetConstructor = currentState.targetConstructor

            val control = targetConstructor.controlList.firstOrNull { it.name == parameterName } ?: return
            val property: TargetProperty = TargetProperty.fromKey(control.name) ?: return

            // The float part editor also receives the exterior control and its current value.
            val exteriorControl = if (property == TargetProperty.FLOAT_PART) {
                targetConstructor.controlList.firstOrNull { it.name == TargetProperty.EXTERIOR.key }
            } else {
                null
            }

            eventData().setValue(
                TargetConstructorDirection(
                    targetConstructorControl = control,
                    secondaryControl = exteriorControl,
                    currentState.getProperty(property),
                    if (property == TargetProperty.FLOAT_PART) {
                        currentState.getProperty(TargetProperty.EXTERIOR)
                    } else {
                        null
                    },
                    enabled = control.view == FilterControlType.TRADE_LOCK,
                )
            )
        } else {
            // Opens the appraisal screen with the current price and the latest appraisal details.
            eventData().setValue(
                AppraiseItemDirection(
                    gameId = currentState.getProperty(TargetProperty.GAME_ID),
                    itemTitle = currentState.getProperty(TargetProperty.TITLE),
                    currencyType = currentState.currency,
                    price = currentState.price,
                    appraiseTargetDetails = appraiseDetails
                )
            )
        }
    }

    /**
     * The exit confirmation's cancel choice keeps the editor open: nothing is sent (the sheet
     * dismisses itself), and the edits stay unsaved.
     */
    override fun cancelExit() {
    }

    /**
     * The target title is passed to the repository as the hash. Success navigates back; no failure
     * callback is given.
     */
    fun onTitleClicked(elementId: String) {
        if (elementId == ELEMENT_ID_HEADER) {
            val inventoryHash = currentState.getProperty(TargetProperty.TITLE)

            interactor.fetchInventoryItem(
                inventoryHash,
                viewModelScope,
                UnitCallbacks({
                    emitNavigateBackEvent()
                }, null)
            )
        }
    }

    private fun emitNavigateBackEvent() {
        eventData().setValue(BackDirection)
    }

    /**
     * The request code is the destination id of the child screen that returned the result.
     */
    fun onChildResult(requestCode: Int, result: Bundle) {
        when (requestCode) {
            R.id.targetSearchDestination -> {
                val targetState: Parcelable? = result.getParcelable("target_search_state")
                val appraiseTargetDetails: AppraiseTargetDetails? =
                    result.getParcelable("target_search_appraise_target_details")
                // The whole target and the details are replaced only when both are present. Unlike
                // a property edit, this does not reload prices.
                if (targetState != null && appraiseTargetDetails != null) {
                    currentState = Target(targetState)
                    appraiseDetails = appraiseTargetDetails

                    refreshItems()
                }
            }

            R.id.targetPropertyFragment -> {
                val propertyName: String? = result.getString("target_property_name")
                val propertyValue: String? = result.getString("target_property_value")
                if (propertyName != null && propertyValue != null) {
                    // isExteriorChanged is true only when setProperty returns true for the
                    // exterior key. The stored float part is then cleared, so it cannot point at
                    // another wear range.
                    val isExteriorChanged = currentState.setProperty(propertyName, propertyValue) &&
                            propertyName == TargetProperty.EXTERIOR.key

                    if (isExteriorChanged) {
                        val flatPartPropertyName = TargetProperty.FLOAT_PART.key
                        currentState.setProperty(flatPartPropertyName, null)
                    }

                    refreshItems()

                    // Prices are reloaded only when the target holds the property named by the
                    // result.
                    if (currentState.hasProperty(propertyName)) {
                        subscribePriceUpdates()
                    }
                } else {
                    TelemetryBootstrap.w("Property name and/or value are/is incorrect")
                }
            }

            R.id.targetPriceFragment -> {
                val currencyType: CurrencyType? = result.getParcelable("currency_type")
                // getLong returns 0 for a missing key, so the amount > 0 check also rejects
                // results without an amount.
                val amount: Long = result.getLong("amount")
                if (currencyType != null && amount > 0) {
                    currentState.updatePrice(
                        currencyType = currencyType,
                        price = amount
                    )

                    refreshItems()
                } else {
                    TelemetryBootstrap.w("Price currency type and/or amount are/is incorrect")
                }
            }

            else -> {
                TelemetryBootstrap.w("Unsupported child destination: $requestCode")
            }
        }
    }

    /**
     * Resends the current target state as a TargetStateDirection.
     */
    fun reloadState() {
        emitStateUpdate()
    }

    /**
     * Anything other than a Bundle is ignored. Each key is restored on its own. The target is
     * restored into currentState while initialState stays as built, so the dirty check still
     * compares against the construction state.
     */
    override fun restoreState(savedState: Parcelable?) {
        val bundle = savedState as? Bundle ?: return

        bundle.getParcelable<AppraiseTargetDetails>(KEY_APPRAISE_TARGET_DETAILS)?.let { details ->
            appraiseDetails = details
        }

        bundle.getParcelable<Parcelable>(KEY_TARGET_STATE)?.let { state ->
            currentState.restoreState(state)

            refreshItems()
        }
    }

    /**
     * Uses the same two keys that restoreState reads.
     */
    override fun saveState(): Parcelable {
        return bundleOf(
            KEY_APPRAISE_TARGET_DETAILS to appraiseDetails,
            KEY_TARGET_STATE to currentState.saveState()
        )
    }

    override fun confirmExit() {
        eventData().setValue(BackDirection)
    }

    /**
     * Asks for exit confirmation when the edited target differs from the initial one, and goes
     * straight back otherwise.
     */
    fun emitDirtyState() {
        if (initialState != currentState) {
            eventData().setValue(ExitConfirmDirection)
        } else {
            eventData().setValue(BackDirection)
        }
    }

    /**
     * Fixed ids of the non-parameter rows, matched in the click handlers. Parameter rows use their
     * control names as ids instead.
     */
    companion object {
        private const val ELEMENT_ID_HEADER = "header"
        private const val ELEMENT_ID_AMOUNT = "amount"
        private const val ELEMENT_ID_YOUR_PROPOSAL = "your_proposal"
        private const val ELEMENT_ID_ADVANCED_PARAMETERS_TITLE = "ELEMENT_ID_ADVANCED_PARAMETERS_TITLE"

        private const val KEY_APPRAISE_TARGET_DETAILS = "appraise_target_details"
        private const val KEY_TARGET_STATE = "target_state"
    }
}
