/*
 * Shows a payment info screen that flips between a tokenized and a not-tokenized panel, backed by
 * a view model built from the navigation arguments. Clicks go to the view model; it answers with
 * states, drawn by renderState, and navigation events, handled by handleEvent. An event either
 * navigates to a payment method or tokenization destination or pops the back stack. Rendering
 * compares each part of the old state with the new one, so only changed parts touch the views, and
 * a null old state redraws everything.
 */
package com.garvetor.dmarketmobile.presentation.fragment.tipalti.info

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.garvetor.dmarketmobile.R
import com.garvetor.dmarketmobile.databinding.FragmentTipaltiInfoBinding
import com.garvetor.dmarketmobile.presentation.fragment.tipalti.info.TipaltiInfoViewState.ActionBarState
import com.garvetor.dmarketmobile.presentation.fragment.tipalti.info.TipaltiInfoViewState.NotTokenizedScreenState
import com.garvetor.dmarketmobile.presentation.fragment.tipalti.info.TipaltiInfoViewState.TokenizedScreenState
import app.mvi2.ViewModelFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import payment.flow.PaymentBackAction
import payment.flow.PaymentFieldAction
import payment.flow.PaymentNavigationAction
import payment.flow.PaymentSelectionAction
import payment.flow.TipaltiInfoFragmentArgs
import spans.LinkSpan
import ui.setActionBarText
import ui.setupActionBarTextSwitcher
import app.util.navigateIfCurrentDestinationMatches
import extensions.setText

internal class TipaltiInfoFragment :
    ViewModelFragment<TipaltiInfoViewState, PaymentNavigationAction>(R.layout.fragment_tipalti_info) {

    val args: TipaltiInfoFragmentArgs by navArgs()

    /**
     * Koin passes these values by position, so their order must stay aligned with the parameters
     * the view model's definition reads.
     */
    override val viewModel: TipaltiInfoViewModel by viewModel {
        parametersOf(
            args.isTokenizationTimeHasExpired,
            args.paymentType,
            args.paymentMethod,
            args.tokenizedFieldValue,
            args.amount
        )
    }

    private val binding: FragmentTipaltiInfoBinding by viewBinding(FragmentTipaltiInfoBinding::bind)

    /**
     * The base class is called first, then the action bar, flipper animations and click listeners
     * are wired once per view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupActionBar()
        setupAnimations()
        setupTokenizedListeners()
        setupNotTokenizedListeners()
    }

    private fun setupNotTokenizedListeners() {
        binding.notTokenizedView.actionButton.setOnClickListener {
            viewModel.onRetryClicked()
        }
    }

    private fun setupTokenizedListeners() {
        binding.tokenizedView.run {
            confirmButton.setOnClickListener {
                viewModel.onContinueClicked()
            }
            cancelButton.setOnClickListener {
                viewModel.onTokenizeClicked()
            }
        }
    }

    private fun setupAnimations() {
        binding.statusFlipper.run {
            setInAnimation(requireContext(), R.anim.empty_state_in)
            setOutAnimation(requireContext(), R.anim.empty_state_out)
        }
    }

    /**
     * Each navigation pairs this screen's destination id with an action built from the event's
     * payment data and the flow name taken from the arguments.
     */
    override fun handleEvent(event: PaymentNavigationAction) {
        when (event) {
            is PaymentSelectionAction -> {
                findNavController().navigateIfCurrentDestinationMatches(
                    R.id.tipaltiInfoFragment,
                    TipaltiInfoAction.createPaymentMethodAction(
                        args.flowName,
                        event.paymentType,
                        event.paymentMethod,
                        event.amount
                    )
                )
            }
            is PaymentFieldAction -> {
                findNavController().navigateIfCurrentDestinationMatches(
                    R.id.tipaltiInfoFragment,
                    TipaltiInfoAction.createTokenizationAction(
                        args.flowName,
                        event.paymentType,
                        event.paymentMethod,
                        event.fieldValue,
                        event.amount
                    )
                )
            }
            is PaymentBackAction -> {
                // The back button's click reaches this pop only after the view model has emitted
                // PaymentBackAction.
                findNavController().popBackStack()
            }
        }
    }

    override fun renderState(oldState: TipaltiInfoViewState?, newState: TipaltiInfoViewState) {
        return with(binding) {
            // Loading visibility is set on every render, without comparing it to the old state.
            loadingView.isVisible = newState.isProgressEnabled
            // On the first render oldState is null, so each of these comparisons is true and every
            // section is drawn.
            if (oldState?.screenState != newState.screenState) {
                // The flipper's child order must match the constant order of the screen state
                // enum; ordinal 1 shows the second child.
                statusFlipper.displayedChild = newState.screenState.ordinal
            }
            if (oldState?.actionBarState != newState.actionBarState) {
                renderTitleAndBalance(newState.actionBarState)
            }
            if (oldState == null || oldState.isTimeoutInfoViewVisible != newState.isTimeoutInfoViewVisible) {
                infoText.isVisible = newState.isTimeoutInfoViewVisible
            }
            if (oldState?.tokenizedScreenState != newState.tokenizedScreenState) {
                renderTokenized(newState.tokenizedScreenState)
            }
            if (oldState?.notTokenizedScreenState != newState.notTokenizedScreenState) {
                renderNotTokenized(newState.notTokenizedScreenState)
            }
        }
    }

    private fun renderNotTokenized(state: NotTokenizedScreenState?) {
        // A null section state leaves whatever the panel showed before untouched.
        if (state == null) return
        with(binding.notTokenizedView) {
            detailText.text = SpannableString.valueOf(state.messageTextState.toCharSequence(requireContext()))
                .apply {
                    // Marks the link phrase inside the message with a LinkSpan
                    val spanTextClick = getString(R.string.pre_paidcard_modal_header3_paylink)
                    // indexOf finds only the first occurrence; if the phrase starts at 10 and is 8
                    // characters long, the span covers 10 up to but not including 18.
                    val position = this.indexOf(spanTextClick)
                    // When the message does not contain the phrase, the text is shown without a
                    // link.
                    if (position != -1) {
                        val start = position
                        val end = position + spanTextClick.length
                        setSpan(LinkSpan(requireContext()), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                }
            state.completeStepMessageStateTextState.applyTo(messageText)
        }
    }

    private fun renderTokenized(state: TokenizedScreenState?) {
        if (state == null) return
        with(binding.tokenizedView) {
            messageText.setText(state.messageTextState)
            // The title is hidden when its text state is null; the confirm button below follows
            // the same rule.
            titleText.isVisible = state.messageNotAvailableTextState != null
            titleText.setText(state.messageNotAvailableTextState)
            confirmButton.setText(state.proceedButtonTextState)
            confirmButton.isVisible = state.proceedButtonTextState != null
            // The cancel button is never hidden here; only its text changes.
            cancelButton.setText(state.changePaymentMethodButtonTextState)
        }
    }

    private fun renderTitleAndBalance(tipaltiActionBarViewState: ActionBarState) {
        binding.actionBar.run {
            titleView.setText(tipaltiActionBarViewState.actionBarViewTitleResourceId)
            setBalance(tipaltiActionBarViewState.balance)
            // isResumed is passed along with the payment country to setActionBarText.
            setActionBarText(
                tipaltiActionBarViewState.paymentCountry,
                isResumed,
            )
        }
    }

    private fun setupActionBar() {
        binding.actionBar.run {
            setupActionBarTextSwitcher()
            // Back is routed through the view model instead of popping directly, so it is handled
            // like any other navigation event.
            imageButtonView.setOnClickListener { viewModel.onBackPressed() }
        }
    }
}
