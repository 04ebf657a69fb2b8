package com.garvetor.dmarketmobile.presentation.fragment.kycreview

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.garvetor.dmarketmobile.databinding.FragmentKycReviewBinding
import ui.kycreview.KycReviewArgs
import kycreview.KycReviewEvent
import ui.kycreview.KycReviewViewModel
import ui.kycreview.KycReviewViewState
import kycreview.NavigateBack
import app.mvi2.ViewModelFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.resources3.LayoutIds
import ui.setActionBarText
import ui.setupActionBarTextSwitcher
import util.bind

class KycReviewFragment : ViewModelFragment<KycReviewViewState, KycReviewEvent>(
    layoutId = LayoutIds.fragment_kyc_review
) {

    private val args by navArgs<KycReviewArgs>()

    /**
     * Lazy: the view model is created on first access and receives the kycType from the navigation
     * arguments, which must be present by then.
     */
    override val viewModel: KycReviewViewModel by viewModel {
        parametersOf(args.kycType)
    }

    override fun handleEvent(event: KycReviewEvent) {
        when (event) {
            is NavigateBack -> {
                findNavController().navigateUp()
            }
        }
    }

    /**
     * oldState is never compared; every field is rebound on each new state.
     */
    override fun renderState(oldState: KycReviewViewState?, newState: KycReviewViewState) {
        with(binding) {
            kycReviewActionBarView.setActionBarText(newState.paymentCountry, isResumed)
            kycReviewActionBarView.setBalance(newState.balance)
            kycReviewImageView.setImageResource(newState.iconDrawableRes)
            kycReviewTitleTextView.bind(newState.titleTextState)
            kycReviewExplanationTextView.bind(newState.explanationTextState)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            kycReviewActionBarView.setupActionBarTextSwitcher()
            // Close and Done only forward to the view model; any navigation comes back as a
            // NavigateBack event.
            kycReviewActionBarView.imageButtonView.setOnClickListener {
                viewModel.onCloseClicked()
            }
            kycReviewDoneButton.setOnClickListener {
                viewModel.onDoneClicked()
            }
        }
    }

    /**
     * Declared last but resolved lazily, so it works in both callbacks above while the view
     * exists.
     */
    private val binding by viewBinding(FragmentKycReviewBinding::bind)
}
