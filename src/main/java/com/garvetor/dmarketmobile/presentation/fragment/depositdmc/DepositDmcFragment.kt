/*
 * Shows a deposit screen driven by DepositDmcViewModel through the ViewModelFragment base, which
 * hands each new view state to renderState and each one-off event to handleEvent. The flow runs
 * one way: taps are forwarded to view model methods, and the fragment only reacts to the states
 * and events that come back. Click listeners are attached in onViewCreated, after super, once the
 * view binding can reach the layout.
 */
package com.garvetor.dmarketmobile.presentation.fragment.depositdmc

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import app.deposit.dmc.DepositDmcEvent
import app.deposit.dmc.DepositDmcViewModel
import app.deposit.dmc.DepositDmcViewState
import app.mvi2.ViewModelFragment
import androidx.navigation.fragment.findNavController
import com.garvetor.dmarketmobile.R
import ui.animateVisibility
import ui.setActionBarText
import ui.setupActionBarTextSwitcher
import ui.showToast
import com.garvetor.dmarketmobile.databinding.FragmentDepositDmcBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class DepositDmcFragment : ViewModelFragment<DepositDmcViewState, DepositDmcEvent>(R.layout.fragment_deposit_dmc) {
    override val viewModel: DepositDmcViewModel by viewModel()
    private val binding by viewBinding(FragmentDepositDmcBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.actionBar.run {
            setupActionBarTextSwitcher()
            // Back does not navigate directly; it tells the view model, and leaving the screen
            // happens only if a NavigateBack or NavigateToWallet event comes back.
            imageButtonView.setOnClickListener(::onBackButtonClicked)
        }
        setClickListeners()
    }

    override fun handleEvent(event: DepositDmcEvent) {
        when (event) {
            is DepositDmcEvent.AddressCopied -> showAddressCopiedMessage()
            is DepositDmcEvent.NavigateBack -> findNavController().navigateUp()
            // Returns to the wallet screen already on the back stack
            is DepositDmcEvent.NavigateToWallet -> findNavController().popBackStack(R.id.fragment_balance, false)
        }
    }

    override fun renderState(oldState: DepositDmcViewState?, newState: DepositDmcViewState) {
        binding.run {
            animateVisibility(isResumed, loadingView, newState.isLoadingShown)
            actionBar.setActionBarText(newState.paymentCountry, isResumed)
            actionBar.setBalance(newState.balance)
            // Address presence switches between two mutually exclusive groups: with an address,
            // the address text, icon, caption and label show and the retry footer hides; with
            // null, only the footer text and retry button show.
            if (newState.address != null) {
                detailText.text = newState.address
                detailText.isVisible = true
                iconImage.isVisible = true
                captionText.isVisible = true
                labelText.isVisible = true
                footerText.isVisible = false
                footerButton.isVisible = false
            } else {
                // Clearing the text keeps a previous address from lingering in the hidden view.
                detailText.text = ""
                detailText.isVisible = false
                iconImage.isVisible = false
                captionText.isVisible = false
                labelText.isVisible = false
                footerText.isVisible = true
                footerButton.isVisible = true
            }
        }
    }

    private fun showAddressCopiedMessage() {
        requireContext().showToast(binding.root, getString(R.string.deposit_dmc_address_copied), isLong = false)
    }

    private fun setClickListeners() {
        binding.run {
            // The retry button is visible only while the address is null, so onRetry can only be
            // triggered from that state.
            footerButton.setOnClickListener(::onTryAgainClicked)
            iconImage.setOnClickListener(::onCopyAddressClicked)
            secondaryButton.setOnClickListener(::onShareClicked)
            primaryButton.setOnClickListener(::onInfoClicked)
        }
    }

    private fun onBackButtonClicked(view: View) {
        viewModel.onCloseClicked()
    }

    /**
     * Nothing is copied here; the toast appears only if the view model answers with an
     * AddressCopied event.
     */
    private fun onCopyAddressClicked(view: View) {
        viewModel.onDepositDmcClicked()
    }

    private fun onTryAgainClicked(view: View) {
        viewModel.onRetry()
    }

    /**
     * The share button is wired to onDismissClicked, whatever that call does in the view model.
     */
    private fun onShareClicked(view: View) {
        viewModel.onDismissClicked()
    }

    /**
     * The primary button calls onOpenWalletClicked, while the return to the balance screen is
     * handled by handleEvent.
     */
    private fun onInfoClicked(view: View) {
        viewModel.onOpenWalletClicked()
    }
}
