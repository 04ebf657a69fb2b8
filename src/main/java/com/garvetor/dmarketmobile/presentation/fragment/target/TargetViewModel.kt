/*
 * Drives a screen listing targets keyed by item id. It loads targets with their appraisal details,
 * lets the user open one in an editor and merge the edited state back, and saves the whole set
 * through the repository. Two maps hold the current targets and their details, and every change
 * goes through publishState, which builds the list, balance label, floating message and button
 * text into one view state. The USD balance comes separately from the refresh started in init, so
 * a balance and a target change each republish. One-shot outcomes such as errors, shortfall and
 * navigation go out as events, not as view state.
 */
package com.garvetor.dmarketmobile.presentation.fragment.target

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.viewModelScope
import app.analytics2.EventRouter
import app.coroutines.ResultHandler
import app.filter.label.TextState
import app.itemview.ItemViewBuilder
import app.logging.TelemetryBootstrap
import app.market.model.CreateTargetListResult
import app.market.model.TargetErrorCode
import app.market.model.UpdateTargetListResult
import app.market.model.UserBalance
import app.mvi2.BaseViewModel
import app.payment2.PromotionRepository
import app.resources3.ColorResources
import app.resources3.FontResources
import app.ui3.FloatingMessageState
import app.util.orZero
import analytics.event.AnalyticsProvider
import analytics3.AnalyticsEvents
import facebook.FacebookEvents
import com.garvetor.dmarketmobile.data.rest.entity.GarvetorHttpException
import com.garvetor.dmarketmobile.model.AppraiseTargetDetails
import com.garvetor.dmarketmobile.model.Target
import com.garvetor.dmarketmobile.model.TargetProperty
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import com.garvetor.dmarketmobile.presentation.fragment.target.state.OpenTargetCreation
import com.garvetor.dmarketmobile.presentation.fragment.target.state.OpenTargetEditor
import com.garvetor.dmarketmobile.presentation.fragment.target.state.ShowEmptyState
import com.garvetor.dmarketmobile.presentation.fragment.target.state.ShowError
import com.garvetor.dmarketmobile.presentation.fragment.target.state.ShowLoadError
import com.garvetor.dmarketmobile.presentation.fragment.target.state.ShowLoading
import com.garvetor.dmarketmobile.presentation.fragment.target.state.ShowShortfall
import com.garvetor.dmarketmobile.presentation.fragment.target.state.ShowTargetsLimitExceeded
import com.garvetor.dmarketmobile.presentation.fragment.target.state.TargetEvent
import com.garvetor.dmarketmobile.R
import com.garvetor.dmarketmobile.presentation.util.item.ItemSelectionType
import kotlinx.coroutines.Job
import kotlinx.parcelize.Parcelize

/**
 * The type selects the flow: AppraiseTarget uses the target and details it carries without a load,
 * CreateFromMarket and AppraiseTarget save through claimPromotions, and every other type saves
 * through dismissPromotions.
 */
class TargetViewModel(
    private val type: TargetScreenType,
    private val targetInteractor: PromotionRepository,
    private val analytics: EventRouter
) : BaseViewModel<TargetViewState, TargetEvent>() {

    /**
     * Current targets keyed by item id; itemDetails uses the same keys, and both are replaced
     * together on load or restore.
     */
    private val targetStates = mutableMapOf<String, Target>()
    private val itemDetails = mutableMapOf<String, AppraiseTargetDetails>()

    /**
     * Null until the balance callback gives a USD amount; while null, publishState keeps the old
     * balance label and floating message.
     */
    private var usdBalance: Long? = null
    /**
     * Largest target price minus the USD balance, set by publishState only once a balance is
     * known. It can be negative, and only a positive value changes the button text and turns a
     * successful save into a shortfall event.
     */
    private var shortfall: Long = 0
    /**
     * The running list load, if any; publishState derives isLoadingShown from it alone, and the
     * completion handler clears it.
     */
    private var loadJob: Job? = null

    init {
        // Loading starts shown, so showEmptyStateIfNeeded emits nothing before the first load
        // finishes.
        viewState.value = TargetViewState(
            balance = EMPTY,
            elementList = emptyList(),
            floatingMessageState = FloatingMessageState.Hidden,
            buttonResourceId = app.resources3.ResourceIds2.targetsSave,
            isLoadingShown = true,
            isModalLoadingShown = false
        )

        // handleBalance republishes whenever a balance arrives, whether or not the target load has
        // finished.
        targetInteractor.refreshPromotions(viewModelScope, ::handleBalance)
    }

    override fun restoreState(localState: Parcelable?) {
        when (localState) {
            is State -> {
                // Clearing first drops targets from an earlier load, so the restored bundle is the
                // whole content.
                targetStates.clear()
                itemDetails.clear()
                // Saved target states are rebuilt into Target objects and keyed by item id; with a
                // duplicate id the last one is kept.
                targetStates.putAll(localState.targetStateList.map { Target(it) }.associateBy { it.itemId })
                itemDetails.putAll(localState.appraiseTargetDetailsMap)
                publishState(rebuildElements = true)
            }

            else -> loadTargets()
        }
    }

    /**
     * Returns null when either map is empty, so nothing is saved and restoreState later loads
     * afresh.
     */
    override fun saveState(): Parcelable? =
        if (targetStates.isEmpty() || itemDetails.isEmpty()) {
            null
        } else {
            State(
                targetStateList = targetStates.values.map { it.saveState() },
                appraiseTargetDetailsMap = itemDetails.toMap()
            )
        }

    fun onAddClicked() {
        events.value = OpenTargetCreation
    }

    fun refresh() {
        loadTargets()
    }

    fun clearError() {
        viewState.value = viewState.value?.copy(floatingMessageState = FloatingMessageState.Hidden)
    }

    /**
     * Does nothing when the id lacks a target or its details. Otherwise it republishes without a
     * save result, which removes earlier save marks, before asking to open the editor.
     */
    fun onTargetClicked(itemId: String) {
        val target = targetStates[itemId]
        val details = itemDetails[itemId]
        if (target != null && details != null) {
            publishState(rebuildElements = true)
            // The editor gets a Parcelable snapshot of the target, not the live object; changes
            // come back only through onChildResult.
            events.value = OpenTargetEditor(target.saveState(), details)
        }
    }

    fun onChildResult(destination: Int, result: Bundle) {
        when (destination) {
            R.id.targetEditorFragment -> {
                // The editor's result must carry the edited state under this key.
                val state = result.getParcelable<Parcelable>("target_state")
                if (state == null) {
                    TelemetryBootstrap.instance.warn("Target state was not returned from target editor")
                } else {
                    val target = Target(state)
                    // Replaces the entry with the same item id, or adds one if none exists;
                    // itemDetails is left unchanged.
                    targetStates[target.itemId] = target
                    publishState(rebuildElements = true)
                }
            }

            else -> TelemetryBootstrap.instance.warn("Unsupported child destination: $destination")
        }
    }

    fun saveTargets() {
        analytics.sendEvent(
            AnalyticsProvider.FIREBASE,
            AnalyticsEvents.INSTANCE.trackNotificationsClose()
        )
        // Loading shows during the save; onSaveTargetsCompleted hides it again unless a list load
        // is still running.
        viewState.value = viewState.value?.copy(isLoadingShown = true)
        // A copied list, so map changes during the save do not alter what is sent.
        val map = targetStates.values.toList()


        // The screen type picks the repository call and which success handler casts its result.
        when (type) {
            is TargetScreenType.CreateFromMarket,
            is TargetScreenType.AppraiseTarget,
            -> targetInteractor.claimPromotions(
                map, viewModelScope, ResultHandler(
                    onSuccess = { onUpdateTargetsSuccess(it as CreateTargetListResult) },
                    onError = ::onCreateTargetsError,
                    onCompletion = ::onSaveTargetsCompleted
                )
            )

            else -> targetInteractor.dismissPromotions(
                map, viewModelScope, ResultHandler(
                    onSuccess = { onCreateTargetsSuccess(it as UpdateTargetListResult) },
                    onError = ::onUpdateTargetsError,
                    onCompletion = ::onSaveTargetsCompleted
                )
            )
        }
    }

    /** A save has ended: loading shows only while the list load still runs, as publishState derives it. */
    private fun onSaveTargetsCompleted() {
        viewState.value = viewState.value?.copy(isLoadingShown = loadJob?.isActive == true)
    }

    fun showEmptyStateIfNeeded() {
        // Fires once loading has finished or when there is no view state.
        if (viewState.value?.isLoadingShown != true) {
            events.value = OpenTargetCreation
        }
    }

    private fun loadTargets() {
        when (type) {
            is TargetScreenType.AppraiseTarget -> {
                // An appraisal screen shows the one target it was opened with; no request is made
                // and loadJob stays null.
                handleItemDataMapSuccess(mapOf(Target(type.targetState) to type.appraiseTargetDetails))
            }

            else -> {
                // Cancelling the earlier load first keeps one tracked job in loadJob.
                loadJob?.cancel()
                events.value = ShowLoading
                viewState.value = viewState.value?.copy(isLoadingShown = true)

                val isCreateFromMarket = type is TargetScreenType.CreateFromMarket
                // Only CreateFromMarket and Manage can ask for a single item; any other type sends
                // false.
                val isSingle = when (type) {
                    is TargetScreenType.CreateFromMarket -> type.itemSelectionType == ItemSelectionType.SINGLE
                    is TargetScreenType.Manage -> type.itemSelectionType == ItemSelectionType.SINGLE
                    else -> false
                }
                loadJob = targetInteractor.redeemPromotion(
                    isCreateFromMarket,
                    isSingle,
                    viewModelScope, ResultHandler(
                        onSuccess = { @Suppress("UNCHECKED_CAST") handleItemDataMapSuccess(it as Map<Target, AppraiseTargetDetails>) },
                        onError = ::handleItemDataMapFail,
                        onCompletion = ::handleItemDataMapCompletion
                    )

                )
            }
        }
    }

    private fun handleItemDataMapCompletion() {
        // Runs after success or failure alike: the job reference is dropped and loading hidden, so
        // a later publishState also reads it as not loading.
        TelemetryBootstrap.instance.info(null)
        loadJob = null
        viewState.value = viewState.value?.copy(isLoadingShown = false)
    }

    private fun handleItemDataMapFail(e: Throwable) {
        TelemetryBootstrap.instance.exception(e)
        events.value = ShowLoadError(true)
    }

    private fun handleItemDataMapSuccess(map: Map<Target, AppraiseTargetDetails>) {
        TelemetryBootstrap.instance.info("targetDataMap = %s", map)
        // The new map replaces both stores entirely; keys come from each target's item id, so two
        // targets with the same id leave only the last.
        targetStates.clear()
        itemDetails.clear()
        map.forEach { (target, details) ->
            targetStates[target.itemId] = target
            itemDetails[target.itemId] = details
        }
        publishState(rebuildElements = true)
    }

    private fun handleBalance(balance: UserBalance) {
        // Balances without a USD entry are ignored, leaving the label and message as they were.
        balance.balanceMap[CurrencyType.USD]?.let {
            usdBalance = it
            // Only the balance label, message and button depend on the balance, so the element
            // list is reused.
            publishState(rebuildElements = false)
        }
    }

    private fun publishState(
        rebuildElements: Boolean,
        createResult: CreateTargetListResult? = null,
        updateResult: UpdateTargetListResult? = null
    ) {
        // Without a current view state nothing is published; init sets one first.
        val oldState = viewState.value ?: return

        val balanceLabelText = usdBalance
            ?.let { CurrencyType.USD.formatValueWithSign(it) }
            ?: oldState.balance

        // A rebuild reads every target; reuse keeps the last list, including any save marks.
        val elementList = if (rebuildElements) {
            targetStates.map { (targetId, target) ->
                val priceLabelText = target.formatPrice()
                // The create result is checked first, the update result only when it gives no error code
                val errorCode = createResult?.resultDataList?.firstOrNull { it.targetId == targetId }?.errorCode
                    ?: updateResult?.failedTargetData?.firstOrNull { it.targetId == targetId }?.errorCode
                // A success mark needs a save result, no error code for this target and a
                // formatted price, so after a plain load or edit no element shows it.
                TargetViewState.Element(
                    id = targetId,
                    itemViewState = ItemViewBuilder.fromTarget(target),
                    title = target.getProperty(TargetProperty.TITLE),
                    price = priceLabelText ?: EMPTY_PRICE,
                    errorTextState = when (errorCode) {
                        // Example: a recently updated error gets its own text; any other code, or
                        // a target whose price cannot be formatted, gets the generic failure text;
                        // a target with a price and no code gets none.
                        TargetErrorCode.TARGET_UPDATED_RECENTLY -> {
                            TextState.StringRes(app.resources3.ResourceIds2.targetErrorUpdatedRecently)
                        }

                        else -> {
                            if ((errorCode != null || priceLabelText == null)) {
                                TextState.StringRes(app.resources3.ResourceIds2.targetErrorFailed)
                            } else {
                                null
                            }
                        }
                    },
                    isSuccessVisible = (createResult != null || updateResult != null)
                            && errorCode == null
                            && priceLabelText != null
                )
            }
        } else {
            oldState.elementList
        }

        val floatingMessageState = usdBalance?.let {
            // Example: prices 1500 and 800 with a balance of 1000 give maxPrice 1500 and shortfall
            // 500, so the message shows 500 formatted. With no targets maxPrice is null, shortfall
            // becomes minus the balance and the message is hidden.
            val maxPrice = targetStates.values.maxOfOrNull { target -> target.price }
            shortfall = maxPrice.orZero() - it
            when {
                maxPrice == null -> FloatingMessageState.Hidden
                maxPrice > it -> FloatingMessageState.Shown(
                    TextState.StringResSpannableTemplate(
                        value = app.resources3.ResourceIds2.targetsShortfallTemplate,
                        arguments = arrayOf(
                            TextState.CharSequenceText(CurrencyType.USD.formatValueWithSign(maxPrice - it))
                        ),
                        colorIdsRes = intArrayOf(ColorResources.PRIMARY),
                        fontIdsRes = intArrayOf(FontResources.REGULAR)
                    )
                )

                else -> FloatingMessageState.Shown(TextState.StringRes(app.resources3.ResourceIds2.targetsBalanceSufficient))
            }
        } ?: oldState.floatingMessageState

        // Uses the stored shortfall, so without a balance the previous value, zero at first,
        // decides the text.
        val elementsText = when {
            shortfall > 0 -> app.resources3.ResourceIds2.targetsSaveWithShortfall
            else -> app.resources3.ResourceIds2.targetsSave
        }

        // Loading is derived from the list load only, not from a running save.
        viewState.value = oldState.copy(
            balance = balanceLabelText,
            elementList = elementList,
            floatingMessageState = floatingMessageState,
            buttonResourceId = elementsText,
            isLoadingShown = loadJob?.isActive == true
        )
    }

    /**
     * A positive shortfall takes precedence over the result; then an empty failed list counts as
     * full success; otherwise the list is rebuilt to mark the failed targets.
     */
    private fun onCreateTargetsSuccess(result: UpdateTargetListResult) {
        TelemetryBootstrap.instance.info("result = $result")

        when {
            shortfall > 0 -> events.value = ShowShortfall(CurrencyType.USD, shortfall)

            result.failedTargetData.isEmpty() -> events.value = ShowEmptyState

            else -> publishState(
                rebuildElements = true,
                updateResult = result
            )
        }
    }

    private fun onCreateTargetsError(it: Throwable) {
        TelemetryBootstrap.instance.error(it, "Cannot create targets")
        // Only an HTTP error whose body code is TargetsLimitExceeded gets the limit event; every
        // other failure, including non-HTTP ones, gets the generic error.
        if ((it as? GarvetorHttpException)?.garvetorErrorBody?.code == "TargetsLimitExceeded")
            events.value = ShowTargetsLimitExceeded
        else
            events.value = ShowError
    }

    /**
     * Analytics go out only when there is no shortfall: one event per result entry, then one for
     * the batch. The list is rebuilt only if some entry carries an error code, otherwise the empty
     * state event follows.
     */
    private fun onUpdateTargetsSuccess(result: CreateTargetListResult) {
        TelemetryBootstrap.instance.info("result = $result")

        when {
            shortfall > 0 -> events.value = ShowShortfall(CurrencyType.USD, shortfall)

            else -> {
                result.resultDataList.forEach { resultData ->
                    analytics.sendEvent(
                        AnalyticsProvider.FIREBASE,
                        AnalyticsEvents.INSTANCE.trackBankLinkConfirm(resultData.targetId)
                    )
                }
                analytics.sendEvent(AnalyticsProvider.FACEBOOK, FacebookEvents.targetsCreated())

                when (result.resultDataList.any { it.errorCode != null }) {
                    true -> publishState(
                        rebuildElements = true,
                        createResult = result
                    )

                    false -> events.value = ShowEmptyState
                }
            }
        }
    }

    private fun onUpdateTargetsError(it: Throwable) {
        TelemetryBootstrap.instance.error(it, "Cannot update targets")
        events.value = ShowError
    }

    companion object {
        /**
         * Balance label used before any USD balance arrives.
         */
        private const val EMPTY = ""
        /**
         * Shown as the price when a target's price cannot be formatted.
         */
        private const val EMPTY_PRICE = "-"
    }

    /**
     * Saved form of both maps, with targets stored as their own Parcelable states, which
     * restoreState turns back into Target objects keyed by item id.
     */
    @Parcelize
    private data class State(
        val targetStateList: List<Parcelable>,
        val appraiseTargetDetailsMap: Map<String, AppraiseTargetDetails>
    ) : Parcelable
}
