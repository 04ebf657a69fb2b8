/*
 * Builds the view state of a result screen from a TargetResultScreenType and turns its two button
 * presses into navigation or refill events. The constructor picks the icon, message, message
 * arguments and button labels for the screen type, publishes that state, then asks the repository
 * to refresh and writes the USD balance into the state from each callback. onPrimaryAction and
 * onSecondaryAction branch on the same type, so a type's state and its button handlers must be
 * changed together. A type whose button label is null throws when that button's handler is called.
 */
package com.garvetor.dmarketmobile.presentation.fragment.targetresult

import app.analytics2.EventRouter
import analytics3.AnalyticsEvents
import analytics.event.AnalyticsProvider
import androidx.lifecycle.viewModelScope
import app.market.model.UserBalance
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import app.payment2.RefreshRepository
import app.mvi2.BaseViewModel
import app.resources3.DrawableRes
import app.resources3.ResourceIds2
import targetresult.TargetResultNavigation
import targetresult.TargetResultRefill
import targetresult.TargetResultViewState
import targetresult.TargetResultViewEvent

class TargetResultViewModel(
    private val type: TargetResultScreenType,
    private val analytics: EventRouter,
    targetResultInteractor: RefreshRepository
) :
    BaseViewModel<TargetResultViewState, TargetResultViewEvent>() {

    init {
        // The state depends only on the type. For example, FailLimit with a targetLimit of 5
        // yields textArguments of ["5"] and only a secondary button. SuccessRefill passes the
        // refill amount, formatted with its currency sign, as the single argument and highlights
        // it. Balance starts empty in every branch and is filled later by updateBalance.
        val state = when (type) {
            is TargetResultScreenType.SuccessRefill -> TargetResultViewState(
                balance = "",
                iconResourceId = null,
                textResourceId = ResourceIds2.target_result_refill_message,
                textArguments = arrayOf(
                    type.currencyType.formatValueWithSign(
                        type.refillAmount
                    )
                ),
                isAmountHighlighted = true,
                secondaryButtonTextResourceId = ResourceIds2.target_result_go_to_targets,
                primaryButtonTextResourceId = ResourceIds2.target_result_refill
            )
            is TargetResultScreenType.Closed -> TargetResultViewState(
                balance = "",
                iconResourceId = DrawableRes.ic_target_result_done,
                textResourceId = ResourceIds2.target_result_closed_message,
                textArguments = emptyArray(),
                isAmountHighlighted = false,
                primaryButtonTextResourceId = null,
                secondaryButtonTextResourceId = ResourceIds2.button_close
            )
            is TargetResultScreenType.FailLimit -> TargetResultViewState(
                balance = "",
                iconResourceId = null,
                textResourceId = ResourceIds2.target_result_limit_message,
                textArguments = arrayOf(type.targetLimit.toString()),
                isAmountHighlighted = false,
                primaryButtonTextResourceId = null,
                secondaryButtonTextResourceId = ResourceIds2.target_result_go_to_targets
            )
            is TargetResultScreenType.Retry -> TargetResultViewState(
                balance = "",
                iconResourceId = DrawableRes.ic_target_result_retry,
                textResourceId = ResourceIds2.target_result_retry_message,
                textArguments = emptyArray(),
                isAmountHighlighted = false,
                primaryButtonTextResourceId = ResourceIds2.target_result_go_to_targets,
                secondaryButtonTextResourceId = null
            )
            is TargetResultScreenType.Done, is TargetResultScreenType.Target -> {
                TargetResultViewState(
                    balance = "",
                    iconResourceId = DrawableRes.ic_target_result_done,
                    textResourceId = ResourceIds2.target_result_done_message,
                    textArguments = emptyArray(),
                    isAmountHighlighted = false,
                    secondaryButtonTextResourceId = ResourceIds2.target_result_back,
                    primaryButtonTextResourceId = ResourceIds2.target_result_go_to_targets
                )
            }
        }
        // The state must be set before refreshAll starts, because updateBalance copies the current
        // value and does nothing while it is null.
        stateLiveData.value = state
        targetResultInteractor.refreshAll(viewModelScope) {
            updateBalance(it)
        }
    }

    /**
     * Only a USD entry in the balance map is shown. If the map has no USD key, the state keeps its
     * previous balance text, and other currencies are ignored.
     */
    private fun updateBalance(userBalance: UserBalance) {
        userBalance.balanceMap[CurrencyType.USD]?.let { balance ->
            stateLiveData.value?.let {
                stateLiveData.value = it.copy(
                    balance = CurrencyType.USD.formatValueWithSign(
                        usdValue = balance
                    )
                )
            }
        }
    }

    fun navigateBack() {
        // A null destination is the same event the secondary buttons send for Done, Target and
        // Closed screens.
        eventLiveData.value = TargetResultNavigation(null)
    }

    fun onPrimaryAction() {
        when (val type = type) {
            is TargetResultScreenType.SuccessRefill -> {
                // Two Firebase events are sent before navigating. The refill event gets the
                // "target flow" label, the amount formatted without a sign and the currency code,
                // while TargetResultRefill carries the raw amount.
                analytics.sendEvent(AnalyticsProvider.FIREBASE, AnalyticsEvents.INSTANCE.trackTransferCancel())
                analytics.sendEvent(
                    AnalyticsProvider.FIREBASE,
                    AnalyticsEvents.INSTANCE.getGoToRefillEvent(
                        "target flow",
                        type.currencyType.formatValueToString(
                            type.refillAmount
                        ), type.currencyType.code
                    )
                )
                eventLiveData.value = TargetResultRefill(type.refillAmount)
            }
            is TargetResultScreenType.Done, is TargetResultScreenType.Target -> {
                eventLiveData.value = TargetResultNavigation("targets")
            }
            TargetResultScreenType.Closed,
            is TargetResultScreenType.FailLimit,-> {
                // Closed and FailLimit screens are built with a null primary button label, and
                // reaching this branch throws IllegalStateException.
                error("Operation not supported")
            }
            is TargetResultScreenType.Retry -> {
                eventLiveData.value = TargetResultNavigation("targets")
            }
        }
    }

    fun onSecondaryAction() {
        when (type) {
            is TargetResultScreenType.SuccessRefill -> {
                eventLiveData.value = TargetResultNavigation("targets")
            }
            is TargetResultScreenType.Done, is TargetResultScreenType.Target -> {
                eventLiveData.value = TargetResultNavigation(null)
            }
            TargetResultScreenType.Retry -> {
                // Retry has no secondary button in its state, and this call throws
                // IllegalStateException.
                error("Operation not supported")
            }
            is TargetResultScreenType.Closed -> {
                eventLiveData.value = TargetResultNavigation(null)
            }
            is TargetResultScreenType.FailLimit -> {
                eventLiveData.value = TargetResultNavigation("targets")
            }
        }
    }
}
