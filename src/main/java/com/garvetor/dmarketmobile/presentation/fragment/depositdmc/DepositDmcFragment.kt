package com.garvetor.dmarketmobile.presentation.fragment.depositdmc

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import app.deposit.dmc.DepositDmcEvent
import app.deposit.dmc.DepositDmcViewModel
import app.deposit.dmc.DepositDmcViewState
import app.mvi2.ViewModelFragment
import app.navigation.FragmentNavigation
import com.garvetor.dmarketmobile.R
import app.ui3.animateVisibility
import ui.setActionBarText
import ui.setupActionBarTextSwitcher
import app.ui3.showToast
import com.garvetor.dmarketmobile.databinding.FragmentDepositDmcBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Renders DepositDmcViewState and reacts to one-shot DepositDmcEvent values. The binding is built
 * from the view that R.layout.fragment_deposit_dmc inflates.
 */
class DepositDmcFragment : ViewModelFragment<DepositDmcViewState, DepositDmcEvent>(R.layout.fragment_deposit_dmc) {
    override val viewModel: DepositDmcViewModel by viewModel()
    private val binding by viewBinding(FragmentDepositDmcBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.depositDmcActionBarView.run {
            setupActionBarTextSwitcher()
            // Back is not navigated here. The view model is told, and any navigation comes through
            // handleEvent.
            getImageButtonView().setOnClickListener(::onBackButtonClicked)
        }
        setClickListeners()
    }

    override fun handleEvent(event: DepositDmcEvent) {
        when (event) {
            is DepositDmcEvent.AddressCopied -> showAddressCopiedMessage()
            is DepositDmcEvent.NavigateBack -> FragmentNavigation.from(this).navigateUp()
            // Returns to the wallet screen already on the back stack
            is DepositDmcEvent.NavigateToWallet -> FragmentNavigation.from(this).popBackStack(R.id.fragment_balance, false)
        }
    }

    /**
     * oldState is not consulted; every view is set from newState alone.
     */
    override fun renderState(oldState: DepositDmcViewState?, newState: DepositDmcViewState) {
        binding.run {
            animateVisibility(isResumed, depositDmcLoadingView, newState.isLoadingShown)
            depositDmcActionBarView.setActionBarText(newState.paymentCountry, isResumed)
            depositDmcActionBarView.setBalance(newState.balance)
            // A null address renders the try-again state instead of the address. Both branches set
            // every view, so a re-render never leaves views from the other state showing.
            if (newState.address != null) {
                depositDmcAddressTextView.text = newState.address
                depositDmcAddressTextView.isVisible = true
                depositDmcCopyImageView.isVisible = true
                depositDmcExplanationTextView.isVisible = true
                depositDmcNoticeTextView.isVisible = true
                depositDmcWalletNotGeneratedTextView.isVisible = false
                depositDmcTryAgainButton.isVisible = false
            } else {
                // Clears the hidden text so a previously shown address does not linger in the
                // view.
                depositDmcAddressTextView.text = ""
                depositDmcAddressTextView.isVisible = false
                depositDmcCopyImageView.isVisible = false
                depositDmcExplanationTextView.isVisible = false
                depositDmcNoticeTextView.isVisible = false
                depositDmcWalletNotGeneratedTextView.isVisible = true
                depositDmcTryAgainButton.isVisible = true
            }
        }
    }

    private fun showAddressCopiedMessage() {
        requireContext().showToast(binding.depositDmcRootLayout, getString(R.string.deposit_dmc_address_copied), dismiss = false)
    }

    private fun setClickListeners() {
        binding.run {
            depositDmcTryAgainButton.setOnClickListener(::onTryAgainClicked)
            depositDmcCopyImageView.setOnClickListener(::onCopyAddressClicked)
            secondaryButton.setOnClickListener(::onShareClicked)
            primaryButton.setOnClickListener(::onInfoClicked)
        }
    }

    /**
     * The unused view parameter lets this be passed as a function reference to setOnClickListener;
     * the same holds for the other click handlers.
     */
    private fun onBackButtonClicked(view: View) {
        viewModel.onCloseClicked()
    }

    private fun onCopyAddressClicked(view: View) {
        viewModel.onDepositDmcClicked()
    }

    private fun onTryAgainClicked(view: View) {
        viewModel.onRetry()
    }

    private fun onShareClicked(view: View) {
        viewModel.onDismissClicked()
    }

    private fun onInfoClicked(view: View) {
        viewModel.onOpenWalletClicked()
    }
}
