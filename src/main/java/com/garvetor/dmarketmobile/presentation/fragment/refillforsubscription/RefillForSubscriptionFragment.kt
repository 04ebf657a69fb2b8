/*
 * Drives the refill-for-subscription screen, whose view model is created with the refill
 * parameters from the navigation arguments. Each state sets the title, loading indicator, balance
 * and total texts, and switches between two mutually exclusive view groups depending on whether a
 * deposit address is present. One-off events either show a toast or navigate back. The four
 * clickable views each forward to a single view-model call, so the fragment holds no state of its
 * own beyond the binding.
 */
package com.garvetor.dmarketmobile.presentation.fragment.refillforsubscription

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.mvi2.ViewModelFragment
import bindingdelegate.fragmentViewBinding
import com.garvetor.dmarketmobile.databinding.FragmentRefillForSubscriptionBinding
import di.getScope
import kotlin.LazyThreadSafetyMode
import navargs.NavArgsLazy
import navigation.findNav
import parameters.parametersOf
import app.search.RefillForSubscriptionEvent
import app.search.RefillForSubscriptionFragmentArgs
import app.search.RefillForSubscriptionViewModel
import app.search.RefillForSubscriptionViewState
import app.search.SearchBusy
import app.search.SearchDone
import app.search.SearchIdle
import app.resources3.LayoutIds
import app.resources3.ResourceIds
import app.resources3.StringIds
import ui.animateVisibility
import ui.showToast
import viewmodel.resolveViewModel

class RefillForSubscriptionFragment : ViewModelFragment<RefillForSubscriptionViewState, RefillForSubscriptionEvent>(
    LayoutIds.fragment_refill_for_subscription
) {

    /**
     * Thrown if the fragment was opened without an arguments bundle; the first read happens when
     * the view model is built.
     */
    private val args by NavArgsLazy(RefillForSubscriptionFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    /**
     * Built lazily on first access with no locking, passing args.refillParams as the construction
     * parameter.
     */
    override val ownViewModel: RefillForSubscriptionViewModel by lazy(LazyThreadSafetyMode.NONE) {
        resolveViewModel(
            RefillForSubscriptionViewModel::class,
            viewModelStore,
            extras = defaultViewModelCreationExtras,
            qualifier = null,
            scope = getScope(),
            parameters = { parametersOf(args.refillParams) }
        )
    }

    /**
     * Valid only while the view exists, because it binds through requireView.
     */
    private val binding by fragmentViewBinding { fragment: Fragment ->
        FragmentRefillForSubscriptionBinding.bind(fragment.requireView())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = this.binding
        with(binding) {
            // Each listener maps one view to one view-model call; see the handlers at the end of
            // the class.
            actionBar.imageButtonView.setOnClickListener(::onFirstOptionClick)
            refillForSubscriptionCopyImageView.setOnClickListener(::onSecondOptionClick)
            refillForSubscriptionTryAgainButton.setOnClickListener(::onThirdOptionClick)
            submitButton.setOnClickListener(::onFourthOptionClick)
        }
    }

    override fun handleEvent(event: RefillForSubscriptionEvent) {
        // SearchDone shows a toast anchored to the root layout; SearchBusy goes up one level;
        // SearchIdle pops the back stack to refill_return_destination.
        when(event) {
            is SearchDone ->
                requireContext().showToast(binding.refillForSubscriptionRootLayout, getString(StringIds.refill_snackbar_message), false)
            is SearchBusy -> findNav().navigateUp()
            is SearchIdle -> findNav().popBackStack(ResourceIds.refill_return_destination, false)
        }
    }

    override fun renderState(oldState: RefillForSubscriptionViewState?, newState: RefillForSubscriptionViewState) {
        with(binding) {
            newState.actionBarTitleState.applyTo(actionBar.titleView)
            // isResumed is passed along with the target visibility to animateVisibility.
            animateVisibility(isResumed, refillForSubscriptionLoadingView, newState.isLoadingShown)
            // Both amounts are formatted through string resources, so their layout depends on the
            // format strings.
            balanceText.text =
                getString(StringIds.dmc_balance_format, newState.dmcBalanceAmount)
            totalText.text = getString(StringIds.refill_dmt_format, newState.refillDmtAmount)
            // With an address, the address, copy, deposit, rate and explanation views are shown
            // and the wallet message and retry button are hidden; with null, exactly the reverse.
            if (newState.address != null) {
                refillForSubscriptionAddressTextView.text = newState.address
                refillForSubscriptionAddressTextView.isVisible = true
                refillForSubscriptionRefillDmcDepositTextView.isVisible = true
                refillForSubscriptionCopyImageView.isVisible = true
                refillForSubscriptionExchangeRateTextView.isVisible = true
                refillForSubscriptionExplanationTextView.isVisible = true

                refillForSubscriptionWalletNotGeneratedTextView.isVisible = false
                refillForSubscriptionTryAgainButton.isVisible = false
            } else {
                // The text is cleared so that a hidden view does not keep a stale address from an
                // earlier state.
                refillForSubscriptionAddressTextView.text = ""
                refillForSubscriptionAddressTextView.isVisible = false
                refillForSubscriptionRefillDmcDepositTextView.isVisible = false
                refillForSubscriptionCopyImageView.isVisible = false
                refillForSubscriptionExchangeRateTextView.isVisible = false
                refillForSubscriptionExplanationTextView.isVisible = false

                refillForSubscriptionWalletNotGeneratedTextView.isVisible = true
                refillForSubscriptionTryAgainButton.isVisible = true
            }
        }
    }

    private fun onFirstOptionClick(view: View) {
        // Bound to the action-bar button.
        ownViewModel.onCancel()
    }

    private fun onSecondOptionClick(view: View) {
        // Bound to the copy icon, which is only visible while an address is present.
        ownViewModel.onSubmitClicked()
    }

    private fun onThirdOptionClick(view: View) {
        // Bound to the retry button, which is only visible while the address is null.
        ownViewModel.onRetry()
    }

    private fun onFourthOptionClick(view: View) {
        // Bound to submitButton.
        ownViewModel.onDismissed()
    }
}
