/*
 * Renders the KYC entry screen from KycViewState and turns the view model's KycEvent values into
 * navigation. Arguments from the navigation bundle seed the view model. Each state transition
 * either binds the default content view or inflates another layout into the stub, and then sets
 * the two buttons and the action bar. Clicks go to the view model, and its events come back
 * through handleEvent.
 */
package com.garvetor.dmarketmobile.presentation.fragment.kyc

import app.kyc.KycBackPressed
import app.kyc.KycEvent
import app.kyc.KycFragmentArgs
import app.kyc.KycTypeChanged
import app.kyc.KycTypeSelected
import app.mvi2.ViewModelFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.NavArgsLazy
import org.koin.core.parameter.parametersOf
import ui.setActionBarText
import ui.setupActionBarTextSwitcher
import app.util.navigateIfCurrentDestinationMatches
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewstub.findInflatedView
import viewstub.inflateView
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.garvetor.dmarketmobile.R
import com.garvetor.dmarketmobile.databinding.FragmentKycBinding
import com.garvetor.dmarketmobile.databinding.ViewKycDefaultBinding
import com.garvetor.dmarketmobile.presentation.fragment.kyc.KycViewState.KycContentViewState

/**
 * Entry screen of the KYC flow. Shows either the default KYC content or a separate layout
 * and navigates to the web KYC or the KYC review screen.
 */
internal class KycFragment : ViewModelFragment<KycViewState, KycEvent>(R.layout.fragment_kyc) {
    /**
     * Resolved lazily on first access, so a fragment created without an arguments bundle fails
     * with IllegalStateException on first use.
     */
    private val args: KycFragmentArgs by NavArgsLazy(KycFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    /**
     * Koin creates the view model on first access, passing kycType and then screenType from the
     * arguments. This reads args, so the rule for missing arguments above applies here too.
     */
    override val viewModel: KycViewModel by viewModel { parametersOf(
        args.kycType,
        args.screenType,
    )}

    private val binding by viewBinding { FragmentKycBinding.bind(it.requireView()) }

    private fun inflateContent(state: KycContentViewState.KycContentViewStateNewOnboarding) {
        binding.stubView.inflateView(state.layoutResId)
    }

    /**
     * Each field hides its view when the state's resource id is null, and sets text or an image
     * only when the id is present.
     */
    private fun bindDefaultContent(
        state: KycContentViewState.KycContentViewStateDefault
    ) {
        // When the stub has already been inflated, the default content is looked up in the root view.
        binding.stubView.findInflatedView(R.layout.view_kyc_default, R.id.vKycDefaultInclude).let { view ->
            ViewKycDefaultBinding.bind(
                view ?: binding.root.findViewById(R.id.vKycDefaultInclude)
            )
        }.apply {
            this.iconImage.isVisible = state.titleIconResId != null
            state.titleIconResId?.let {
                this.iconImage.setImageResource(it)
            }

            // The state's title goes into actionText and also controls the card's visibility, the
            // subtitle goes into titleText, and the explanation goes into subtitleText, so state
            // field names and view names do not line up.
            this.cardView.isVisible = state.titleStringResId != null
            state.titleStringResId?.let {
                this.actionText.setText(it)
            }

            this.titleText.isVisible = state.subtitleStringResId != null
            state.subtitleStringResId?.let {
                this.titleText.setText(it)
            }

            this.subtitleText.isVisible = state.explanationStringResId != null
            state.explanationStringResId?.let {
                this.subtitleText.setText(it)
            }
        }
    }

    /**
     * A check on the content state picks one path: Default binds the existing default views, and
     * NewOnboarding inflates the layout id carried by the state into the stub.
     */
    override fun onStateTransition(oldState: KycViewState?, newState: KycViewState) {
        when (val state = newState.kycContentViewState) {
            is KycContentViewState.KycContentViewStateDefault -> bindDefaultContent(state)
            is KycContentViewState.KycContentViewStateNewOnboarding -> inflateContent(state)
        }

        // A button with no label resource is hidden, so a state with both ids null shows neither
        // button.
        binding.firstButton.isVisible = newState.proceedButtonStringResId != null
        newState.proceedButtonStringResId?.let {
            binding.firstButton.setText(it)
        }

        binding.secondButton.isVisible = newState.cancelButtonStringResId != null
        newState.cancelButtonStringResId?.let {
            binding.secondButton.setText(it)
        }

        binding.actionBar.setActionBarText(newState.paymentCountry, isResumed)
        // A null title clears the text instead of keeping the previous title.
        binding.actionBar.titleView.text = newState.actionBarTitle?.let { getString(it) }
        binding.actionBar.setBalance(newState.balance)
    }

    /**
     * Clicks are forwarded straight to the view model, with no local logic.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.actionBar.setupActionBarTextSwitcher()

        binding.actionBar.imageButtonView.setOnClickListener {
            viewModel.onPrimaryActionClicked()
        }
        binding.firstButton.setOnClickListener {
            viewModel.onContinueClicked()
        }

        binding.secondButton.setOnClickListener {
            viewModel.onSecondaryActionClicked()
        }
    }

    /**
     * Back navigates up. KycTypeChanged opens the web KYC screen and KycTypeSelected opens the
     * review screen; both pass the event's kycType and this screen's destination id to the
     * navigation helper.
     */
    override fun handleEvent(event: KycEvent) {
        when (event) {
            is KycBackPressed -> findNavController().navigateUp()

            is KycTypeChanged -> findNavController().navigateIfCurrentDestinationMatches(
                currentId = R.id.kycFragment,
                directions = KycDirections.FACTORY.toWebKyc(
                    kycType = event.kycType,
                ),
            )

            is KycTypeSelected -> findNavController().navigateIfCurrentDestinationMatches(
                currentId = R.id.kycFragment,
                directions = KycDirections.FACTORY.toKycReview(
                    kycType = event.kycType,
                ),
            )
        }
    }
}
