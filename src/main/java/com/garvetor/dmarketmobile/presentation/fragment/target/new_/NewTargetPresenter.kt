/*
 * Runs a batch of new targets through the editor one at a time. The batch is loaded through the
 * repository, or built from the single target carried by the screen type. Targets are kept in
 * insertion order, and the first pending one is sent to the editor as a TargetEditorInput. Each
 * success or failure callback removes that target and then either requests the next one or emits
 * one final event. Screen output goes through the inherited events and state values, while
 * child-screen results reach registered listeners through emitEvent. Work starts in restoreState,
 * which rebuilds from a saved State or starts a load.
 */
package com.garvetor.dmarketmobile.presentation.fragment.target.new_

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.viewModelScope
import app.coroutines.ResultHandler
import app.filter.label.TextState
import app.logging.TelemetryBootstrap
import app.mvi2.BaseViewModel
import app.payment2.PromotionRepository
import app.resources3.ResourceIds
import resources.StringResourceIds
import target.AddTargetClick
import app.target.CloseEvent
import app.target.CurrencyValue
import target.ItemDataError
import target.NoTargetsLeft
import app.target.ScreenState
import app.target.TargetConstructorSelection
import app.target.TargetEditorInput
import app.target.TargetEditorResult
import app.target.TargetIdHolder
import app.target.TargetLimitReachedState
import app.target.TargetSearchResultEvent
import app.target.TargetUpdatePropertyResultEvent
import target.TargetsRemoved
import targeteditor.CacheResultSuccess
import com.garvetor.dmarketmobile.model.AppraiseTargetDetails
import com.garvetor.dmarketmobile.model.Target
import com.garvetor.dmarketmobile.model.TargetConstructorControl
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import com.garvetor.dmarketmobile.presentation.fragment.targeteditor.new_.NewTargetEditorScreenType
import com.garvetor.dmarketmobile.presentation.util.item.ItemSelectionType
import kotlinx.coroutines.Job
import kotlinx.parcelize.Parcelize

/**
 * A presenter that passes new targets to the target editor one at a time.
 */
internal class NewTargetPresenter(
    private val type: NewTargetScreenType,
    private val targetInteractor: PromotionRepository
) : BaseViewModel(),
    CacheResultSuccess,
    NewTargetEditorController {

    /**
     * Snapshot written by saveState and read by restoreState; each target is kept as the
     * Parcelable returned by its saveState and is rebuilt with Target(parcelable).
     */
    @Parcelize
    private data class State(
        val initialTargetCount: Int,
        val totalRefillAmount: Long,
        val targetStateList: List<Parcelable>,
        val appraiseTargetDetailsMap: Map<String, AppraiseTargetDetails>,
        val removedTargetIds: List<String>
    ) : Parcelable

    /**
     * Pending targets keyed by itemId; the linked order makes the first entry the one currently
     * shown in the editor.
     */
    private val targetsById: LinkedHashMap<String, Target> = linkedMapOf()
    /**
     * Ids of targets reported through onTargetFailed; they count toward the market creation limit
     * and select TargetsRemoved as the final event.
     */
    private val removedTargetIds: MutableSet<String> = mutableSetOf()
    /**
     * Appraisal details under the same keys as targetsById; a target without an entry here makes
     * requestNextTarget return false without emitting.
     */
    private val appraiseDetailsById: LinkedHashMap<String, AppraiseTargetDetails> = linkedMapOf()

    /**
     * Receivers for emitEvent, managed by addListener and removeListener; being a list, the same
     * listener can be added twice.
     */
    private val listeners: MutableList<NewTargetEditorController.Listener> = mutableListOf()

    /**
     * Size of the batch when loaded or restored, used as the total in the numbered title.
     */
    private var initialTargetCount: Int = 0
    /**
     * Sum of the amounts from failed targets only; a positive total at the end produces a USD
     * CurrencyValue event.
     */
    private var totalRefillAmount: Long = 0
    /**
     * Running load, cancelled before a new one starts and cleared by the completion handler.
     */
    private var itemDataJob: Job? = null

    /**
     * Starts in the loading state.
     */
    init {
        // Loading stays on until the load completes or the preset-details path in loadItemData
        // turns it off.
        state.value = ScreenState(isLoading = true)
    }

    /**
     * Requests the next target to be edited, based on [targetsById]. If a target has already been
     * processed, it was removed from the map by [removeTarget]. Returns `true` if an editor input
     * was emitted, and `false` otherwise.
     */
    private fun requestNextTarget(): Boolean {
        // Always takes the head of the linked map, so the editor only ever sees the oldest pending
        // target; an empty map returns false without emitting.
        val (_, target) = targetsById.entries.firstOrNull() ?: return false
        val appraiseTargetDetails = appraiseDetailsById[target.itemId] ?: return false
        return if (!checkTargetLimit()) {
            // Worked example: with 3 targets loaded, the first shows 1 of 3 (3 - (3 - 1)), and
            // when one remains it shows 3 of 3. A batch of one uses the plain title.
            val title = if (initialTargetCount > 1) {
                TextState.StringResTemplate(
                    templateRes = StringResourceIds.newTargetTitleWithCount,
                    formatArgs = arrayOf<TextState>(
                        TextState.CharSequenceText("${initialTargetCount - (targetsById.size - 1)}"),
                        TextState.CharSequenceText("$initialTargetCount")
                    )
                )
            } else {
                TextState.StringRes(StringResourceIds.newTargetTitle)
            }
            // Selection and Item both map to CreateFromMarket and Edit maps to Manage, with Item
            // and Edit fixed to single selection.
            val editorScreenType = when (type) {
                is NewTargetScreenType.CreateFromMarket -> {
                    NewTargetEditorScreenType.CreateFromMarket(type.itemSelectionType)
                }

                is NewTargetScreenType.TargetWithDetails -> {
                    NewTargetEditorScreenType.TargetDetailsState(
                        targetState = type.targetState,
                        appraiseTargetDetails = type.appraiseTargetDetails
                    )
                }

                is NewTargetScreenType.Manage -> {
                    NewTargetEditorScreenType.Manage(type.itemSelectionType)
                }

                is NewTargetScreenType.Selection -> NewTargetEditorScreenType.CreateFromMarket(type.itemSelectionType)
                is NewTargetScreenType.Item -> NewTargetEditorScreenType.CreateFromMarket(ItemSelectionType.SINGLE)
                is NewTargetScreenType.Edit -> NewTargetEditorScreenType.Manage(ItemSelectionType.SINGLE)
            }
            // Goes to the screen through the inherited events value, not through the listeners.
            events.value = TargetEditorInput(
                title = title,
                target = target,
                screenType = editorScreenType,
                appraiseDetails = appraiseTargetDetails
            )
            true
        } else {
            // checkTargetLimit has already emitted TargetLimitReachedState, so no editor input
            // follows.
            false
        }
    }

    /**
     * Removes a target from [targetsById] and [appraiseDetailsById]. If no targets remain, an event
     * with the total refill amount or the overall outcome is emitted. If not, [requestNextTarget] is called.
     */
    private fun removeTarget(targetId: String, amount: Long, succeeded: Boolean) {
        // Only failures are recorded and added to the refill total; successful targets just drop
        // out.
        if (!succeeded) {
            removedTargetIds.add(targetId)
            totalRefillAmount += amount
        }

        targetsById.remove(targetId)
        // Both maps share the itemId key, so the same id removes the whole pair.
        appraiseDetailsById.remove(targetId)

        if (targetsById.isEmpty()) {
            // The final event is chosen by priority: a positive refill total, then any failed ids,
            // then NoTargetsLeft. Example: a single failure with amount 0 gives TargetsRemoved.
            if (totalRefillAmount > 0) {
                events.value = CurrencyValue(
                    currencyType = CurrencyType.USD,
                    value = totalRefillAmount
                )
            } else if (removedTargetIds.isNotEmpty()) {
                events.value = TargetsRemoved
            } else {
                events.value = NoTargetsLeft
            }
        } else {
            // The result is ignored; if the limit is reached, the event from checkTargetLimit is
            // the only output.
            requestNextTarget()
        }
    }

    /**
     * Checks if the number of targets created from the market has reached the limit.
     * If so, [TargetLimitReachedState] is emitted and true is returned.
     * Otherwise, false is returned.
     */
    private fun checkTargetLimit(): Boolean {
        // Only the CreateFromMarket screen type is limited; every other type passes.
        if (type is NewTargetScreenType.CreateFromMarket) {
            val targetLimit = targetInteractor.getPromotionTimeout()
            // Example: targetToCreateCount 4, two failures and a limit of 5 give 6 >= 5, so the
            // event reports 5 along with the pending target count.
            val createdTargets = type.targetToCreateCount + removedTargetIds.size
            val successfulTargets = targetsById.size
            if (createdTargets >= targetLimit) {
                events.value = TargetLimitReachedState(
                    count = targetLimit.toLong(),
                    targetsRemaining = successfulTargets.toLong()
                )
                return true
            }
        }
        return false
    }

    private fun handleItemDataMapSuccess(targetDataMap: Map<Target, AppraiseTargetDetails>) {
        TelemetryBootstrap.log("targetDataMap = %s", targetDataMap)
        // A fresh result replaces any earlier or restored batch rather than merging with it.
        targetsById.clear()
        appraiseDetailsById.clear()

        targetDataMap.forEach { (target, appraiseTargetDetails) ->
            val targetId = target.itemId
            targetsById[targetId] = target
            appraiseDetailsById[targetId] = appraiseTargetDetails
        }
        // Counted from the incoming map before any target is removed.
        initialTargetCount = targetDataMap.size
        requestNextTarget()
    }

    private fun handleItemDataMapFail(throwable: Throwable) {
        // The screen receives only the ItemDataError event.
        events.value = ItemDataError
    }

    private fun handleItemDataMapCompletion() {
        // Drops the finished job reference and turns loading off; the state is only updated if a
        // value already exists.
        TelemetryBootstrap.log(null)
        itemDataJob = null
        state.value?.let { oldState ->
            state.value = oldState.withLoading(false)
        }
    }

    private fun loadItemData() {
        // A screen that already carries its target and details skips the network load. It never
        // starts a job and only turns loading off.
        if (type is NewTargetScreenType.TargetWithDetails) {
            val targetDataMap: Map<Target, AppraiseTargetDetails> = mapOf(
                Target(type.targetState) to type.appraiseTargetDetails
            )
            handleItemDataMapSuccess(targetDataMap)
            state.value?.let { oldState ->
                state.value = oldState.withLoading(false)
            }
            return
        }
        // Any earlier load is cancelled before loading is switched on and a new job is started.
        itemDataJob?.cancel()
        state.value?.let { oldState ->
            state.value = oldState.withLoading(true)
        }
        // Only market creation asks the repository for the user filter.
        val shouldCreateUsMarket = type is NewTargetScreenType.CreateFromMarket
        // && binds tighter than ||, so this is true for CreateFromMarket or Manage with SINGLE
        // selection.
        val shouldBeSingle = type is NewTargetScreenType.CreateFromMarket &&
            type.itemSelectionType == ItemSelectionType.SINGLE ||
            type is NewTargetScreenType.Manage &&
            type.itemSelectionType == ItemSelectionType.SINGLE
        // The handlers are bound methods of this presenter; the returned job is kept so a later
        // load can cancel it.
        itemDataJob = targetInteractor.redeemPromotion(
            useUserFilter = shouldCreateUsMarket,
            forceExactQuantity = shouldBeSingle,
            viewModelScope,
            ResultHandler(
                this::handleItemDataMapSuccess,
                this::handleItemDataMapFail,
                this::handleItemDataMapCompletion
            )
        )
    }

    override fun onTargetControlChanged(
        targetConstructorControl: TargetConstructorControl,
        optionalControl: TargetConstructorControl?,
        initialSelectedValue: String,
        label: String?,
        enabled: Boolean
    ) {
        // Forwards the control change straight to the screen; enabled is passed on as
        // hasFeesEnabled.
        events.value = TargetConstructorSelection(
            targetConstructorControl = targetConstructorControl,
            optionalTargetConstructorControl = optionalControl,
            selectedValue = initialSelectedValue,
            label = label,
            hasFeesEnabled = enabled
        )
    }

    override fun onAddClick() {
        events.value = AddTargetClick
    }

    override fun onTargetSucceeded(targetId: String, amount: Long) {
        // Success and failure both go through removeTarget, which decides what comes next.
        removeTarget(
            targetId = targetId,
            amount = amount,
            succeeded = true
        )
    }

    override fun addListener(listener: NewTargetEditorController.Listener) {
        listeners.add(listener)
    }

    override fun onTargetEditRequested(targetId: String) {
        // Only passes the id on as an event; the pending targets are left unchanged.
        events.value = TargetIdHolder(targetId)
    }

    override fun restoreState(state: Parcelable?) {
        // Anything that is not this presenter's State, including null, falls through to a fresh
        // load.
        val state = (state as? State)
        if (state != null) {
            targetsById.clear()
            appraiseDetailsById.clear()

            // Targets are rebuilt from their saved Parcelables and inserted in saved order, so the
            // same target leads the editor again.
            val targets = state.targetStateList.map { target ->
                Target(target)
            }
            targets.forEach { target ->
                targetsById[target.itemId] = target
            }

            appraiseDetailsById.putAll(state.appraiseTargetDetailsMap)
            initialTargetCount = state.initialTargetCount
            totalRefillAmount = state.totalRefillAmount
            removedTargetIds.clear()
            removedTargetIds.addAll(state.removedTargetIds)
            // The counters are restored before this call, so the title numbers and the limit check
            // see the saved values.
            requestNextTarget()
        } else {
            loadItemData()
        }
    }

    override fun saveState(): Parcelable? {
        // Nothing is saved while the batch is finished or not yet loaded, so a later restore
        // starts a new load.
        return if (targetsById.isNotEmpty() && appraiseDetailsById.isNotEmpty()) {
            // The list keeps the map's order, which restoreState relies on.
            val targetStateList = targetsById.map { (_, target) ->
                target.saveState()
            }
            State(
                initialTargetCount = initialTargetCount,
                totalRefillAmount = totalRefillAmount,
                targetStateList = targetStateList,
                appraiseTargetDetailsMap = appraiseDetailsById.toMap(),
                removedTargetIds = removedTargetIds.toList()
            )
        } else {
            null
        }
    }

    override fun removeListener(listener: NewTargetEditorController.Listener) {
        listeners.remove(listener)
    }

    /**
     * Child results go to the listeners, not to events. A search result missing either value is
     * dropped without logging, while a missing property name or value is logged as an error.
     */
    fun onChildResult(destination: Int, result: Bundle) {
        when (destination) {
            ResourceIds.targetSearch -> {
                val targetState = result.getParcelable<Parcelable>("target_search_state")
                val appraiseTargetDetails = result.getParcelable<AppraiseTargetDetails>("target_search_appraise_target_details")
                if (targetState != null && appraiseTargetDetails != null) {
                    emitEvent(
                        TargetSearchResultEvent(
                            target = Target(targetState),
                            appraiseDetails = appraiseTargetDetails
                        )
                    )
                }
            }

            ResourceIds.targetProperty -> {
                val propertyName = result.getString("target_property_name")
                val propertyValue = result.getString("target_property_value")
                if (propertyName != null && propertyValue != null) {
                    emitEvent(
                        TargetUpdatePropertyResultEvent(
                            propertyName = propertyName,
                            propertyValue = propertyValue
                        )
                    )
                } else {
                    TelemetryBootstrap.logError("Property name and/or value are/is incorrect")
                }
            }

            else -> {
                TelemetryBootstrap.logError("Unsupported child destination: $destination")
            }
        }
    }

    override fun onTargetFailed(
        targetId: String,
        amount: Long
    ) {
        removeTarget(
            targetId = targetId,
            amount = amount,
            succeeded = false
        )
    }

    fun onCloseRequested() {
        emitEvent(CloseEvent)
    }

    /**
     * Calls each listener directly, in the order it was added.
     */
    fun emitEvent(event: TargetEditorResult) {
        listeners.forEach { listener ->
            listener.onEvent(event)
        }
    }
}
