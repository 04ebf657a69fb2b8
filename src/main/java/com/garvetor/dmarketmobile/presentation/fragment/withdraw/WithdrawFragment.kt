package com.garvetor.dmarketmobile.presentation.fragment.withdraw

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import backpress.OnBackCallback
import backpressowner.addBackCallback
import balance.BalanceNavigator
import balance.BalanceView
import com.garvetor.dmarketmobile.databinding.FragmentWithdrawBinding
import fragmentnav.navController
import lazy.ViewBindingDelegates
import lazyutil.LazyFactory
import app.mvi2.ViewModelFragment
import navigation.ArgsLazy
import parameters.ParametersFactory
import app.resources3.LayoutIds
import app.resources3.ResourceIds
import scopes.ScopeProvider
import ui.calculateCardWidthInColumns
import util.navigateIfCurrentDestinationMatches
import util.openUrl
import viewmodels.ViewModelResolver
import withdraw.OrderCompletedNotEnoughItemsState
import app.withdraw.WithdrawErrorState
import app.withdraw.WithdrawFragmentArgs
import withdraw.WithdrawNavigateState
import app.withdraw.WithdrawState
import app.withdraw.WithdrawUrlState

class WithdrawFragment :
    ViewModelFragment<WithdrawViewState, WithdrawState>(
        layoutId = LayoutIds.fragment_withdraw,
    ),
    BalanceView {

    private val args: WithdrawFragmentArgs by ArgsLazy(WithdrawFragmentArgs::class) {
        // Navigation args are mandatory. A fragment created without arguments fails on first
        // access.
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    // Resolved from the fragment's DI scope, with the navigation args as parameters.
    override val viewModel: InventoryViewModel by lazy(LazyThreadSafetyMode.NONE) {
        val viewModelStore = viewModelStore
        val extras = defaultViewModelCreationExtras
        ViewModelResolver.resolve(
            InventoryViewModel::class,
            viewModelStore,
            extras = extras,
            qualifier = null,
            scope = ScopeProvider.of(this),
            parameters = { ParametersFactory.of(args.params) },
        )
    }

    private val binding: FragmentWithdrawBinding by ViewBindingDelegates.create { fragment: Fragment ->
        FragmentWithdrawBinding.bind(fragment.requireView())
    }
    private lateinit var withdrawAdapter: WithdrawAdapter

    // Parent that takes over navigation to another screen, if there is one.
    private val balanceNavigator: BalanceNavigator? by LazyFactory.create {
        findListener(BalanceNavigator::class)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback lives for this fragment's lifecycle. Every back press goes to the view
        // model, which decides what happens.
        requireActivity().getOnBackPressedDispatcher().addBackCallback(this) { handleBackPressed(this) }
    }

    private fun handleBackPressed(callback: OnBackCallback) {
        viewModel.onBackPressed()
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved under the same "adapter_state" key that onViewCreated reads back.
        outState.putBundle("adapter_state", withdrawAdapter.saveState())
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter's column count is derived from the activity's current width.
        val columns = calculateCardWidthInColumns(requireActivity())
        withdrawAdapter = WithdrawAdapter(columns = columns)

        // Adapter state is restored before the adapter is attached and before the first submitList
        // in renderState.
        if (savedInstanceState != null) {
            val stateBundle = savedInstanceState.getBundle("adapter_state")
            if (stateBundle != null) {
                withdrawAdapter.restoreState(stateBundle)
            }
        }

        with(binding) {
            recyclerView.apply {
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                adapter = withdrawAdapter
            }
            actionBar.imageButtonView.setOnClickListener {
                viewModel.onImageButtonClick()
            }
            withdrawCreateButton.setOnClickListener {
                viewModel.onCreateButtonClick()
            }
        }
        withdrawAdapter.setElementListener(object : WithdrawAdapter.ElementListener {
            override fun onTryAgainClick(itemId: String) {
                viewModel.onTryAgainClick(itemId)
            }

            override fun onCreateTradeClick(itemId: String) {
                viewModel.onCreateTradeClick(itemId)
            }

            override fun onAcceptTradeClick(itemId: String) {
                viewModel.onAcceptTradeClick(itemId)
            }
        })
    }

    override fun onResult(destination: Int, result: Bundle) {
        viewModel.onFragmentResult(destination, result)
    }

    override fun renderState(oldState: WithdrawViewState?, newState: WithdrawViewState) = with(binding) {
        actionBar.post {
            actionBar.setImageButtonViewVisibility(newState.isImageButtonVisible)
        }

        withdrawAdapter.submitList(newState.items)

        // With no resource id the text is cleared, so stale text from an earlier state is not left
        // behind.
        newState.descriptionResId?.let(withdrawDescriptionTextView::setText) ?: withdrawDescriptionTextView.setText(null)
        newState.createButtonResId?.let(withdrawCreateButton::setText) ?: withdrawCreateButton.setText(null)

        val hasStatusText = newState.descriptionResId != null
        val hasCreateButton = newState.createButtonResId != null
        // The transition must begin before the visibility changes below so that they animate. It
        // starts only when the description or button visibility actually flips, and the image view
        // and progress bar are left out of it.
        if (hasStatusText != (withdrawDescriptionTextView.isVisible) || hasCreateButton != (withdrawCreateButton.isVisible)) {
            TransitionManager.beginDelayedTransition(
                contentLayout,
                TransitionSet()
                    .excludeTarget(ResourceIds.imageView, true)
                    .excludeTarget(ResourceIds.progressBar, true),
            )
        }

        // The bottom layout is shown whenever either child is shown. It is hidden only when both
        // the description and the create button are absent.
        val bottomLayoutIsVisible = (hasStatusText || hasCreateButton)

        withdrawBottomLayout.isVisible = bottomLayoutIsVisible
        withdrawDescriptionTextView.isVisible = hasStatusText
        withdrawCreateButton.isVisible = hasCreateButton
    }

    override fun handleEvent(event: WithdrawState) {
        when (event) {
            is WithdrawNavigateState -> {
                navigateTo(event.screen)
            }
            is WithdrawUrlState -> {
                context?.openUrl(event.url)
            }
            is WithdrawErrorState -> {
                // Navigation is tied to the withdraw destination being current, so a repeated
                // event does not stack a second error screen.
                navController().navigateIfCurrentDestinationMatches(
                    ResourceIds.withdrawFragment,
                    WithdrawDirections.actionError(event.errorCode),
                )
            }
            is OrderCompletedNotEnoughItemsState -> {
                navController().navigateIfCurrentDestinationMatches(
                    ResourceIds.withdrawFragment,
                    WithdrawDirections.actionCompleted(event.itemId),
                )
            }
        }
    }

    /**
     * The parent navigator is used only when both a target screen and a parent navigator exist. A
     * null screen navigates up even when a parent is present.
     */
    private fun navigateTo(goToScreen: String?) {
        val navigator = balanceNavigator
        if (goToScreen != null && navigator != null) {
            navigator.navigate(
                ResourceIds.withdrawFragment,
                bundleOf("go_to_screen" to goToScreen),
            )
        } else {
            navController().navigateUp()
        }
    }

    companion object
}
