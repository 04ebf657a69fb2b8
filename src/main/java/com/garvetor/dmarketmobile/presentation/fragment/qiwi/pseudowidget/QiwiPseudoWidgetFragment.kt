/*
 * Screen that collects terms acceptance and a proceed action before a payment, rendering
 * QiwiPseudoWidgetViewState and acting on Destination events from its view model. Navigation
 * arguments are read once to build the view model through Koin, and flowName is kept back for
 * onward navigation. User input goes one way into the view model as calls. The view model answers
 * with new states, which onStateTransition diffs, and with events, which handleEvent turns into
 * back navigation, fragment actions or an external URL.
 */
package com.garvetor.dmarketmobile.presentation.fragment.qiwi.pseudowidget

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.mvi2.ViewModelFragment
import app.navigation.destinations.KycScreenDestination
import app.navigation.destinations.KycTypeDestination
import app.navigation.destinations.NavigateBackEvent
import app.navigation.destinations.PaymentDestination
import app.navigation.destinations.QiwiPseudoWidgetFragmentArgs
import app.navigation.destinations.Destination
import app.navigation.destinations.UrlDestination
import com.garvetor.dmarketmobile.R
import util.openUrl
import ui.setActionBarText
import ui.setupActionBarTextSwitcher
import app.util.navigateFragmentDestination
import by.kirich1409.viewbindingdelegate.viewBinding
import com.garvetor.dmarketmobile.databinding.FragmentQiwiPseudoWidgetBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class QiwiPseudoWidgetFragment : ViewModelFragment<QiwiPseudoWidgetViewState, Destination>(
    R.layout.fragment_qiwi_pseudo_widget,
    R.id.qiwiPseudoWidgetFragment,
) {
    private val args by navArgs<QiwiPseudoWidgetFragmentArgs>()

    /**
     * The three navigation arguments are handed to Koin as parameters in this order when the view
     * model is first requested.
     */
    override val viewModel: QiwiPseudoWidgetViewModel by viewModel {
        parametersOf(
            args.paymentType,
            args.paymentMethod,
            args.amount,
        )
    }

    private val binding by viewBinding(FragmentQiwiPseudoWidgetBinding::bind)

    override val ownViewModelStore: Any get() = viewModel

    override fun handleEvent(event: Destination) {
        // The when covers NavigateBackEvent, PaymentDestination, UrlDestination,
        // KycScreenDestination and KycTypeDestination; any other Destination is silently ignored.
        when (event) {
            is NavigateBackEvent -> findNavController().popBackStack()
            is PaymentDestination -> {
                // flowName comes from this fragment's own arguments rather than from the event, so
                // the flow the user entered with carries on to the payment method screen.
                val action = PseudoWidgetAction.toPaymentMethod(
                    flowName = args.flowName,
                    paymentType = event.paymentType,
                    paymentMethod = event.paymentMethod,
                    amount = event.amount,
                )
                navigateFragmentDestination(action)
            }
            is UrlDestination -> {
                // The URL opens outside the navigation graph, so the back stack is left as it is.
                requireContext().openUrl(event.url)
            }
            is KycScreenDestination -> {
                val action = PseudoWidgetAction.toKyc(
                    screenType = event.screenType,
                    kycType = event.kycType,
                )
                navigateFragmentDestination(action)
            }
            is KycTypeDestination -> {
                val action = PseudoWidgetAction.toKycReview(event.kycType)
                navigateFragmentDestination(action)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupActionBar()

        // Every toggle forwards the new checked value; the fragment keeps no copy of the
        // acceptance state itself.
        binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setTermsAccepted(isChecked)
        }
        binding.titleText.setOnClickListener {
            viewModel.onCardsLinkClicked()
        }
        binding.submitButton.setOnClickListener {
            viewModel.onProceedClicked()
        }
    }

    private fun setupActionBar() {
        with(binding.actionBar) {
            setupActionBarTextSwitcher()
            // The back arrow goes through the view model, which decides whether to emit
            // NavigateBackEvent, instead of popping the stack directly.
            imageButtonView.setOnClickListener {
                viewModel.onBackClicked()
            }
        }
    }

    override fun onStateTransition(
        oldState: QiwiPseudoWidgetViewState?,
        newState: QiwiPseudoWidgetViewState,
    ) = with(binding) {
        // oldState is null on the first render, so both checks pass and everything draws once;
        // after that only the parts whose value changed are redrawn.
        if (oldState?.actionBarState != newState.actionBarState) {
            renderActionBar(newState.actionBarState)
        }
        if (oldState?.proceedButtonTextState != newState.proceedButtonTextState) {
            newState.proceedButtonTextState.applyTo(submitButton)
        }
    }

    private fun renderActionBar(actionBarState: QiwiPseudoWidgetViewState.ActionBarState) {
        with(binding.actionBar) {
            titleView.setText(actionBarState.actionBarViewTitleResourceId)
            setBalance(actionBarState.balance)
            // The country text is set along with whether the fragment is currently resumed.
            setActionBarText(actionBarState.paymentCountry, isResumed)
        }
    }
}
