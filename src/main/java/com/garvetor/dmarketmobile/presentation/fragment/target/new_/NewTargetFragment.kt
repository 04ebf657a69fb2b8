/*
 * Hosts the new-target flow. A Koin-provided NewTargetPresenter, built from the navigation
 * arguments, emits TargetEditorEvent values. handleEvent turns most of them into navigation to
 * search, a property dialog, result screens or back. TargetEditorInput instead swaps a
 * NewTargetEditorFragment into a child container, posted to the main looper and dropped once state
 * is saved. Results from child destinations and back presses go to the presenter, and renderState
 * only toggles the loading view from ScreenState.isLoading.
 */
package com.garvetor.dmarketmobile.presentation.fragment.target.new_

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import anim.AnimationIds
import app.viewmodel2.BackPressHandler
import balance.BalanceView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.garvetor.dmarketmobile.databinding.FragmentNewTargetBinding
import com.garvetor.dmarketmobile.model.AppraiseTargetDetails
import com.garvetor.dmarketmobile.model.Target
import com.garvetor.dmarketmobile.presentation.fragment.targeteditor.new_.NewTargetEditorScreenType
import com.garvetor.dmarketmobile.presentation.fragment.targetresult.TargetResultScreenType
import app.mvi2.ViewModelFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.resources3.LayoutIds
import app.resources3.ResourceIds
import app.target.CurrencyValue
import target.NavigateBack
import target.ResultClosed
import target.ResultDone
import target.ResultRetry
import app.target.ScreenState
import target.TargetArgs
import app.target.TargetConstructorSelection
import app.target.TargetEditorEvent
import app.target.TargetEditorInput
import app.target.TargetIdHolder
import app.target.TargetLimitReachedState
import app.targeteditor.NewTargetEditorFragment
import app.filter.label.TextState
import util.navigateDestination
import util.showLoading

class NewTargetFragment :
    ViewModelFragment<ScreenState, NewTargetPresenter, TargetEditorEvent>,
    BalanceView,
    BackPressHandler {

    /**
     * Reads TargetArgs from the fragment arguments on first access. With no arguments attached it
     * throws IllegalStateException, so args must not be read before arguments are set.
     */
    private val argsDelegate = NavArgsLazy(TargetArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }
    /**
     * Koin creates this lazily with args.parameters, so the first access to viewModel also reads
     * the navigation arguments.
     */
    private val viewModel: NewTargetPresenter by viewModel { parametersOf(args.parameters) }
    private val binding by viewBinding(FragmentNewTargetBinding::bind)
    /**
     * The main-thread Handler is created only when the first editor swap is posted.
     */
    private val mainHandlerDelegate = lazy {
        Handler(Looper.getMainLooper())
    }

    private val mainHandler: Handler by mainHandlerDelegate

    private val args: TargetArgs
        get() = argsDelegate.value

    constructor() : super(LayoutIds.fragment_new_target, ResourceIds.new_target_screen, true)

    override fun getOwnViewModelStore(): NewTargetPresenter = viewModel

    /**
     * Each branch maps one event to one navigation action. ResultClosed, ResultRetry, ResultDone
     * and NavigateBack are matched as objects and the rest by type. CurrencyValue and
     * TargetLimitReachedState copy their fields into the result screen type.
     */
    override fun handleEvent(event: TargetEditorEvent) {
        when (event) {
            is TargetIdHolder -> navigateDestination(
                TargetNavDirections.targetToTargetSearch(
                    targetId = event.targetId,
                ),
            )

            is TargetEditorInput -> postShowTarget(event.title, event.target, event.type, event.appraiseTargetDetails)

            ResultClosed -> navigateDestination(TargetNavDirections.targetToTargetResult(screenType = TargetResultScreenType.Closed))

            is TargetConstructorSelection -> {
                navigateDestination(
                    directions = TargetNavDirections.targetToTargetPropertyDialog(
                        targetControl = event.targetControl,
                        optionalControl = event.optionalControl,
                        initialSelectedValue = event.initialSelectedValue,
                        label = event.label,
                        enabled = event.enabled,
                    )
                )
            }

            ResultRetry -> navigateDestination(TargetNavDirections.targetToTargetResult(screenType = TargetResultScreenType.Retry))

            is CurrencyValue -> navigateDestination(
                TargetNavDirections.targetToTargetResult(
                    screenType = TargetResultScreenType.SuccessRefill(
                        currencyType = event.currencyType,
                        amount = event.amount,
                    )
                )
            )

            ResultDone -> navigateDestination(TargetNavDirections.targetToTargetResult(screenType = TargetResultScreenType.Done))

            is TargetLimitReachedState -> navigateDestination(
                TargetNavDirections.targetToTargetResult(
                    screenType = TargetResultScreenType.FailLimit(
                        targetLimit = event.targetLimit,
                        selectedItemCount = event.selectedItemCount,
                    )
                )
            )

            // Pops this destination through the nav controller directly, without calling the
            // presenter's close request.
            NavigateBack -> findNavController().navigateUp()
        }
    }

    /**
     * Passes each result from a child destination, keyed by its destination id, to the presenter
     * unchanged.
     */
    override fun onResult(destination: Int, result: Bundle) = getOwnViewModelStore().onChildResult(destination, result)

    /**
     * Defers the editor swap to a later main-looper message instead of committing during event
     * handling. The Boolean from Handler.post tells whether the message was queued, and
     * handleEvent ignores it.
     */
    private fun postShowTarget(
        title: TextState,
        target: Target,
        type: NewTargetEditorScreenType,
        appraiseTargetDetails: AppraiseTargetDetails
    ): Boolean = mainHandler.post { showTargetFragment(title, target, type, appraiseTargetDetails) }

    private fun showTargetFragment(
        title: TextState,
        target: Target,
        type: NewTargetEditorScreenType,
        appraiseTargetDetails: AppraiseTargetDetails
    ) {
        // By the time the posted message runs, the fragment may already be saved or torn down.
        // Committing a transaction then would throw, so the swap is dropped.
        if (isStateSaved || childFragmentManager.isDestroyed) {
            return
        }
        val fragment = NewTargetEditorFragment.factory.newInstance(
            title = title,
            target = target,
            type = type,
            appraiseTargetDetails = appraiseTargetDetails,
        )
        // replace removes any editor already in the container, so repeated TargetEditorInput
        // events leave one editor. The swap uses the enter/exit animations and sets no tag.
        childFragmentManager
            .beginTransaction()
            .setCustomAnimations(AnimationIds.enter, AnimationIds.exit)
            .replace(
                ResourceIds.new_target_editor_container,
                fragment,
                null
            )
            .commit()
    }

    /**
     * Reads only isLoading and ignores oldState, so the loading view is updated on every render.
     * isResumed is passed along with the flag.
     */
    override fun renderState(oldState: ScreenState?, newState: ScreenState) {
        binding.loadingView.showLoading(isResumed, newState.isLoading)
    }

    /**
     * Always returns true, so the back press is consumed here. The fragment itself does not
     * navigate; it only calls onCloseRequested.
     */
    override fun onBackPressed(): Boolean {
        getOwnViewModelStore().onCloseRequested()
        return true
    }
}
