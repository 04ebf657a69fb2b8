/*
 * Shows the Tipalti tokenization step as a timer text under an action bar, driven by a
 * TokenizationPresenter that is built from the navigation arguments. The presenter emits
 * PaymentDirection events. handleEvent turns each one into a custom tab, a back-stack pop, or
 * navigation to the payment-method or Tipalti-info destination. renderState redraws from each new
 * view state, and setupActionBar wires the action bar's text switcher and back button once the
 * view exists.
 */
package com.garvetor.dmarketmobile.presentation.fragment.tipalti.tokenization

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.garvetor.dmarketmobile.R
import com.garvetor.dmarketmobile.databinding.FragmentTipaltiTokenizationBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import app.mvi2.ViewModelFragment
import app.util.navigateIfCurrentDestinationMatches
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.payment.nav.NavigateBackDirection
import app.payment.nav.PaymentDirection
import app.payment.nav.PaymentFieldValueDirection
import app.payment.nav.PaymentMethodDirection
import app.payment.nav.TipaltiTokenizationFragmentArgs
import app.payment.nav.WebUrlDirection
import util.openUrl as openCustomTab
import ui.setActionBarText
import ui.setupActionBarTextSwitcher

class TipaltiTokenizationFragment :
    ViewModelFragment<TipaltiTokenizationViewState, PaymentDirection>(
        R.layout.fragment_tipalti_tokenization
    ) {
    private val args: TipaltiTokenizationFragmentArgs by navArgs()

    /**
     * The presenter receives the payment type, method, amount and tokenized field value in this
     * order, which must match what its definition expects.
     */
    override val ownViewModelStore by viewModel<TokenizationPresenter> {
        parametersOf(args.paymentType, args.paymentMethod, args.amount, args.tokenizedFieldValue)
    }

    private val binding by viewBinding(FragmentTipaltiTokenizationBinding::bind)

    override fun handleEvent(event: PaymentDirection) {
        when (event) {
            is WebUrlDirection -> {
                // If the fragment is detached, context is null and the URL is not opened.
                context?.openCustomTab(event.url)
            }
            is NavigateBackDirection -> {
                findNavController().popBackStack()
            }
            is PaymentMethodDirection -> {
                // Both navigations are guarded by R.id.tokenizationFragment, so an event arriving while
                // another destination is current does not navigate.
                findNavController().navigateIfCurrentDestinationMatches(
                    R.id.tokenizationFragment,
                    TipaltiTokenizationActions.createToPaymentMethod(
                        flowName = args.flowName,
                        paymentType = event.paymentType,
                        paymentMethod = event.paymentMethod,
                        amount = event.amount
                    )
                )
            }
            is PaymentFieldValueDirection -> {
                // Navigating to the info screen from here always passes
                // isTokenizationTimeHasExpired as true, and the flow name comes from this
                // fragment's arguments rather than from the event.
                findNavController().navigateIfCurrentDestinationMatches(
                    R.id.tokenizationFragment,
                    TipaltiTokenizationActions.createToTipaltiInfo(
                        flowName = args.flowName,
                        isTokenizationTimeHasExpired = true,
                        paymentType = event.paymentType,
                        paymentMethod = event.paymentMethod,
                        tokenizedFieldValue = event.fieldValue,
                        amount = event.amount
                    )
                )
            }
        }
    }

    override fun renderState(oldState: TipaltiTokenizationViewState?, newState: TipaltiTokenizationViewState) {
        binding.run {
            // On the first render oldState is null, so the action bar is always drawn once. After
            // that it is redrawn only when its state changes, so unchanged states skip
            // setActionBarText and its animation.
            if (oldState?.actionBarState != newState.actionBarState) {
                renderActionBar(newState.actionBarState)
            }

            // Unlike the action bar, the timer text is set on every state.
            actionText.setText(newState.timerValue)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupActionBar()
    }

    private fun renderActionBar(state: TipaltiTokenizationViewState.ActionBarState) {
        binding.actionBar.run {
            // Animation is enabled only while the fragment is resumed, so a render at any other
            // time sets the text without animating.
            setActionBarText(text = state.paymentCountry, animate = isResumed)
            titleView.setText(state.actionBarTitleResourceId)
            setBalance(state.balance)
        }
    }

    private fun setupActionBar() {
        binding.actionBar.run {
            setupActionBarTextSwitcher()
            // The back button asks the presenter to navigate back instead of popping the back
            // stack here.
            imageButtonView.setOnClickListener { ownViewModelStore.navigateBack() }
        }
    }
}
