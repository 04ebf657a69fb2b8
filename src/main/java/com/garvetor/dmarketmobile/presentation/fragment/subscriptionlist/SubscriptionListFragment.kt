/*
 * Shows a vertical list of subscription elements with the balance in the action bar, a loading
 * view and error banners. The view model drives it in two ways: renderState copies balance,
 * loading flag and element list into the views, and handleEvent turns one-shot events into
 * navigation, a success dialog or snackbar calls. Element and subscription clicks from the adapter
 * go straight back to the view model. A retry on the error banner returns through onDialogAction
 * and reloads.
 */
package com.garvetor.dmarketmobile.presentation.fragment.subscriptionlist

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.garvetor.dmarketmobile.R
import com.garvetor.dmarketmobile.databinding.FragmentSubscriptionListBinding
import com.garvetor.dmarketmobile.model.MarketSubscription
import design.R as DesignR
import events.SubscriptionListEvent
import app.analytics.events.AnalyticsTracker
import app.analytics.events.FavoriteSelectionListener
import app.analytics.events.MessageType
import app.analytics.events.SnackbarAction
import app.analytics.events.SnackbarData
import app.mvi2.ViewModelFragment
import navigation.navigateIfCurrentDestinationMatches
import org.koin.androidx.viewmodel.ext.android.viewModel
import result.BalanceNavigator
import balance.BalanceView
import app.subscription.success.SubscriptionSuccessDialog
import ui.animateVisibility
import util.lazyUnsafe

class SubscriptionListFragment :
    ViewModelFragment<SubscriptionListViewState, SubscriptionListEvent>(
        R.layout.fragment_subscription_list,
        isBalanceShown = true
    ), BalanceView,
    FavoriteSelectionListener {

    private lateinit var subscriptionListAdapter: SubscriptionListAdapter
    override val viewModel: SubscriptionListViewModel by viewModel()

    private val binding by viewBinding(FragmentSubscriptionListBinding::bind)
    /**
     * Both lookups run on first access through findListener and can yield null, so every use goes
     * through a safe call.
     */
    private val navigator by lazyUnsafe { findListener(BalanceNavigator::class) }
    private val analytics by lazyUnsafe { findListener(AnalyticsTracker::class) }

    override fun handleEvent(event: SubscriptionListEvent) {
        when (event) {
            is SubscriptionListEvent.NavigateBack -> findNavController().navigateUp()
            is SubscriptionListEvent.NavigateToLoggedOutPrompt -> navigateToScreen("logged_out_prompt")

            is SubscriptionListEvent.NavigateToDestination -> {
                // This fragment's id is passed as the expected current destination for the
                // checkout action, which carries the event's arguments.
                findNavController().navigateIfCurrentDestinationMatches(
                    R.id.subscriptionListFragment,
                    SubscriptionListFragmentDirections.actionSubscriptionListToCheckoutRoot(event.arguments)
                )
            }

            is SubscriptionListEvent.NavigateToMarket -> navigateToScreen("market")

            is SubscriptionListEvent.ShowErrorBanner -> showErrorBanner(event.isRetryShown)
            is SubscriptionListEvent.ShowSuccessDialog -> showSuccessDialog(event.marketSubscription)
            is SubscriptionListEvent.TrackError -> trackListError()
        }
    }

    /**
     * The adapter is a lateinit field set in onViewCreated, so this must not run before that.
     */
    override fun renderState(oldState: SubscriptionListViewState?, newState: SubscriptionListViewState) {
        binding.actionBar.setBalance(newState.balance)
        animateVisibility(isResumed, binding.subscriptionListLoadingView, newState.isLoadingShown)
        // The whole list from the new state is submitted on every render, whatever oldState held.
        subscriptionListAdapter.submitList(newState.elementList)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fresh adapter is built each time the view is created, so it is bound only to the
        // current RecyclerView.
        subscriptionListAdapter = SubscriptionListAdapter()

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = subscriptionListAdapter
        }

        binding.actionBar.imageButtonView.setOnClickListener(::onBackClick)

        subscriptionListAdapter.subscriptionClickListener = object :
            SubscriptionListAdapter.SubscriptionClickListener {
            override fun onSubscriptionClick(elementId: String) {
                viewModel.onSubscriptionClick(elementId)
            }

            override fun onElementClick(elementId: String) {
                viewModel.onElementClick(elementId)
            }
        }
    }

    private fun onBackClick(view: View) {
        findNavController().navigateUp()
    }

    /**
     * Only the "retry" action on the snackbar with id "error_subscription_list" reloads. Any other
     * id or action is ignored.
     */
    override fun onDialogAction(id: String, actionId: String) {
        if (id == "error_subscription_list" && actionId == "retry")
            viewModel.reload()
    }

    override fun onElementSelected(id: String) {
    }

    override fun onResult(destination: Int, result: Bundle) {
        viewModel.onFragmentResult(destination, result)
    }

    private fun showSuccessDialog(marketSubscription: MarketSubscription) {
        // The tag check keeps a repeated ShowSuccessDialog event from stacking a second dialog
        // while one is attached.
        if (childFragmentManager.findFragmentByTag("SUBSCRIPTION_SUCCESS_DIALOG") == null) {
            SubscriptionSuccessDialog.create(marketSubscription)
                .show(childFragmentManager, "SUBSCRIPTION_SUCCESS_DIALOG")
        }
    }

    private fun showErrorBanner(isRetryShown: Boolean) {
        // The id "error_subscription_list" ties this banner to onDialogAction and trackListError.
        // With isRetryShown false, a close action replaces retry.
        analytics?.message(
            SnackbarData(
                "error_subscription_list",
                MessageType.ERROR,
                R.string.something_went_wrong,
                null,
                DesignR.color.error_background,
                R.drawable.ic_error,
                if (isRetryShown) SnackbarAction.retry else SnackbarAction.close,
                false
            )
        )
    }

    /**
     * Dismisses the banner with the same id used in showErrorBanner. Nothing else is recorded
     * here.
     */
    private fun trackListError() {
        analytics?.dismissMessage("error_subscription_list")
    }

    /**
     * The elvis navigates up when no navigator was found, and also when navigateTo itself returns
     * null. For example, navigateToScreen("market") puts "market" under GO_TO_SCREEN.
     */
    private fun navigateToScreen(goToScreen: String) {
        navigator?.navigateTo(
            R.id.subscriptionListFragment,
            bundleOf(GO_TO_SCREEN to goToScreen)
        ) ?: findNavController().navigateUp()
    }

    private companion object {
        const val GO_TO_SCREEN = "go_to_screen"
    }
}
