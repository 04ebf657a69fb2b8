/*
 * Shows the KYC review screen and passes its close and done clicks to KycReviewViewModel, which is
 * built with the kycType navigation argument. The fragment gets KycReviewViewState objects, which
 * renderState binds to the action bar, image and texts. It also gets KycReviewCloseEvent, which
 * handleEvent turns into navigating up.
 */
package com.garvetor.dmarketmobile.presentation.fragment.kycreview

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.garvetor.dmarketmobile.databinding.FragmentKycReviewBinding
import ui.kycreview.KycReviewFragmentArgs
import ui.kycreview.KycReviewEvent
import ui.kycreview.KycReviewViewModel
import ui.kycreview.KycReviewViewState
import ui.kycreview.KycReviewCloseEvent
import app.mvi2.ViewModelFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.resources3.LayoutIds
import ui.setActionBarText
import ui.setupActionBarTextSwitcher
import app.util.bindText

class KycReviewFragment : ViewModelFragment<KycReviewViewState, KycReviewEvent>(
    layoutId = LayoutIds.fragment_kyc_review
) {

    private val args by navArgs<KycReviewFragmentArgs>()

    /**
     * Koin hands args.kycType to the view model as a constructor parameter, so the navigation
     * arguments must be present when the view model is first read.
     */
    override val viewModel: KycReviewViewModel by viewModel {
        parametersOf(args.kycType)
    }

    override fun handleEvent(event: KycReviewEvent) {
        when (event) {
            is KycReviewCloseEvent -> {
                findNavController().navigateUp()
            }
        }
    }

    /**
     * oldState is ignored; every field is rebound on each new state.
     */
    override fun renderState(oldState: KycReviewViewState?, newState: KycReviewViewState) {
        with(binding) {
            actionBar.setActionBarText(newState.paymentCountry, isResumed)
            actionBar.setBalance(newState.balance)
            documentImageView.setImageResource(newState.iconDrawableRes)
            titleTextView.bindText(newState.titleTextState)
            descriptionTextView.bindText(newState.explanationTextState)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            actionBar.setupActionBarTextSwitcher()
            // The action bar's image button acts as close and defers to the view model rather than
            // navigating directly.
            actionBar.imageButtonView.setOnClickListener {
                viewModel.onCloseClicked()
            }
            actionButton.setOnClickListener {
                viewModel.onDoneClicked()
            }
        }
    }

    /**
     * The delegate is read only inside callbacks that run after the view exists, so declaring it
     * last is fine.
     */
    private val binding by viewBinding(FragmentKycReviewBinding::bind)
}
