/*
 * Shows a countdown for confirming a blockchain transaction. The Koin-provided CountdownViewModel
 * pushes states, and each state's timer text fills the detail view. It also sends events, and an
 * EmptyState event pops this screen. The action bar's image button forwards to the view model's
 * requestRefresh.
 */
package com.garvetor.dmarketmobile.presentation.fragment.blockchaintransactionconfirmation

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.garvetor.dmarketmobile.databinding.FragmentBlockchainTransactionConfirmationBinding
import app.countdown.BlockchainTransactionConfirmationEvent
import app.countdown.BlockchainTransactionConfirmationState
import app.countdown.CountdownViewModel
import app.countdown.EmptyState
import app.mvi2.ViewModelFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.resources3.LayoutIds
import app.util.TextBinder

class BlockchainTransactionConfirmationFragment : ViewModelFragment<BlockchainTransactionConfirmationState, BlockchainTransactionConfirmationEvent>(LayoutIds.fragment_blockchain_transaction_confirmation) {

    /**
     * Koin resolves this lazily on first access, so the fragment's lifecycle governs when the view
     * model is created.
     */
    override val viewModel: CountdownViewModel by viewModel()

    private val binding by viewBinding(FragmentBlockchainTransactionConfirmationBinding::bind)

    override fun handleEvent(event: BlockchainTransactionConfirmationEvent) {
        when (event) {
            is EmptyState -> {
                // Pops this screen off the back stack; the when has no other branch, so any other
                // event type falls through with no effect.
                findNavController().navigateUp()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.actionBar.imageButtonView.setOnClickListener { onBackButtonClick(this@BlockchainTransactionConfirmationFragment, it) }
    }

    override fun renderState(
        oldState: BlockchainTransactionConfirmationState?,
        newState: BlockchainTransactionConfirmationState
    ) {
        binding.run {
            // Rebinds the detail text on every new state and ignores oldState, so the view always
            // shows the latest timer text.
            TextBinder.bind(detailText, newState.timerText)
        }
    }

    private fun onBackButtonClick(fragment: BlockchainTransactionConfirmationFragment, it: View) {
        // Only asks the view model to refresh; leaving the screen happens through handleEvent, not
        // here.
        fragment.viewModel.requestRefresh()
    }
}
