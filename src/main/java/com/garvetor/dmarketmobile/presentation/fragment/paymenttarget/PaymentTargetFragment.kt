/*
 * Runs the payment-target screen: it reads its navigation arguments, builds its view model from
 * them through Koin, draws each new view state and reacts to one-off events. renderState fills the
 * action bar, the title and the buttons. It shows the second button only when the state carries
 * text for it, and it switches the first button's bottom margin to match. handleEvent shows or
 * hides an error snackbar through the analytics tracker, navigates up, or opens the transaction or
 * card-authorize destination. Click listeners set in onViewCreated pass back, primary and
 * secondary taps on to the view model.
 */
package com.garvetor.dmarketmobile.presentation.fragment.paymenttarget

import androidx.navigation.NavArgsLazy
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.garvetor.dmarketmobile.databinding.FragmentPaymentTargetBinding
import app.mvi2.resolveViewModel
import app.analytics.events.AnalyticsTracker
import app.analytics.events.MessageType
import app.analytics.events.SnackbarData
import app.mvi2.ViewModelFragment
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import payment.target.CardAuthorizeNavigation
import payment.target.ShowLoading
import payment.target.CloseScreen
import payment.target.PaymentTargetEvent
import payment.target.PaymentTargetFragmentArgs
import payment.target.PaymentTargetViewModel
import payment.target.PaymentTargetViewState
import payment.target.PaymentTransactionCreated
import payment.target.ShowError
import app.resources3.DimenIds
import app.resources3.DrawableRes
import app.resources3.LayoutIds
import app.resources3.ResourceIds
import app.resources3.StringIds
import app.resources3.ColorResources
import ui.animateVisibility
import ui.setActionBarText
import ui.setupActionBarTextSwitcher
import app.util.navigateIfCurrentDestinationMatches
import by.kirich1409.viewbindingdelegate.viewBinding

internal class PaymentTargetFragment :
    ViewModelFragment<PaymentTargetViewState, PaymentTargetEvent>(LayoutIds.fragmentPaymentTarget) {

    // Navigation arguments, read lazily from the fragment's arguments bundle
    private val viewModelDelegate = NavArgsLazy(PaymentTargetFragmentArgs::class) {
        // The value is built on first read, and a fragment opened without an arguments bundle
        // fails here with IllegalStateException.
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    //region Binding
    private val binding: FragmentPaymentTargetBinding by viewBinding { fragment ->
        FragmentPaymentTargetBinding.bind(fragment.requireView())
    }

    //endregion
    //region Injects
    private val analytics: AnalyticsTracker? by lazy(LazyThreadSafetyMode.NONE) {
        // The tracker is resolved once on first use and may be null. Every use below is a safe
        // call, so a missing tracker only skips the snackbar work.
        resolveViewModel(AnalyticsTracker::class) as AnalyticsTracker?
    }
    //endregion
    //region Local props
    private val defaultBottomMargin: Int by lazy(LazyThreadSafetyMode.NONE) {
        resources.getDimensionPixelSize(DimenIds.primaryButtonMargin)
    }
    private val secondaryBottomMargin: Int by lazy(LazyThreadSafetyMode.NONE) {
        resources.getDimensionPixelSize(DimenIds.primaryButtonMarginWithSecondary)
    }

    /**
     * This returns the navigation arguments, not the view model. It is read when the view model is
     * built and again when navigating.
     */
    private val paymentTargetViewModel get() = viewModelDelegate.value

    private val presenter get() = viewModel

    /**
     * Koin receives these six values in this order as parameters, so the order must match the view
     * model's definition. A suggested amount at or below zero becomes null: 0 gives null, while
     * 250 gives 250.
     */
    override val viewModel: PaymentTargetViewModel by viewModel {
                    with(paymentTargetViewModel) {
                        parametersOf(
                            needCardAuthorize,
                            paymentMethod,
                            itemFieldValueMap,
                            tokenizationValueMap,
                            amount, suggestedAmount.toLong().takeIf { it > 0L },
                        )
                    }
        }
    //endregion

    override fun renderState(
        previousState: PaymentTargetViewState?,
        currentState: PaymentTargetViewState,
    ) {
        with(binding) {
            actionBar.setActionBarText(
                currentState.paymentCountry,
                isResumed,
            )
            actionBar.setBalance(currentState.balance)
            currentState.messageTextState.applyTo(titleText)

            // Text states are turned into text against the current context on every render, and
            // requireContext throws if the fragment is detached.
            recipientButton.text = currentState.primaryButtonTextState.toCharSequence(requireContext())
            val secondaryTextState = currentState.secondaryButtonTextState
            // A null secondary text hides the second button. The first button's bottom margin then
            // flips between the two dimensions, so the gap below it follows whether a second
            // button is there.
            if (secondaryTextState != null) {
                secondaryButton.text = secondaryTextState.toCharSequence(requireContext())
                secondaryButton.isVisible = true
                (recipientButton.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin =
                    secondaryBottomMargin
            } else {
                secondaryButton.isGone = true
                (recipientButton.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin =
                    defaultBottomMargin
            }

            // isResumed is passed so the helper knows whether the fragment is resumed when the
            // loading indicator's visibility changes.
            animateVisibility(isResumed, recipientLoading, currentState.isLoadingShown)
        }
    }

    override fun handleEvent(event: PaymentTargetEvent) {
        // ShowLoading hides the error snackbar by the same id that ShowError uses to show it, so
        // the two events pair up.
        when (event) {
            is ShowLoading -> logPaymentTargetError()
            is ShowError -> showErrorMessage()
            is CloseScreen ->
                findNavController()
                    .navigateUp()

            is PaymentTransactionCreated ->
                findNavController().navigateIfCurrentDestinationMatches(
                    ResourceIds.paymentTargetFragment,
                    PaymentTargetActions.createPaymentTransactionAction(
                        paymentTargetViewModel.flowName,
                        event.paymentType,
                        event.amount,
                        event.transaction,
                        event.paymentMethod,
                    ),
                )

            is CardAuthorizeNavigation ->
                findNavController().navigateIfCurrentDestinationMatches(
                    ResourceIds.paymentTargetFragment,
                    PaymentTargetActions.createPaymentCardAuthorizeAction(
                        paymentTargetViewModel.flowName,
                        event.paymentType,
                        event.paymentMethod,
                        event.itemFieldValueMap,
                        event.tokenizationValueMap,
                        event.amount,
                    )
                )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are attached here because the binding reads requireView(), so it needs the
        // view that super has just created.
        with(binding) {
            actionBar.setupActionBarTextSwitcher()
            // Each method reference receives the clicked View, which the handlers ignore.
            actionBar.imageButtonView.setOnClickListener(::onBackButtonClick)
            recipientButton.setOnClickListener(::onPrimaryButtonClick)
            secondaryButton.setOnClickListener(::onSecondaryButtonClick)
        }
    }

    private fun onBackButtonClick(@Suppress("UNUSED_PARAMETER") view: View) {
        presenter.onCancelClicked()
    }

    private fun onPrimaryButtonClick(@Suppress("UNUSED_PARAMETER") view: View) {
        // The primary button sends the suggested-amount action, while the secondary button below
        // sends the pay action.
        presenter.onSuggestedAmountClicked()
    }

    private fun onSecondaryButtonClick(@Suppress("UNUSED_PARAMETER") view: View) {
        presenter.onPayClicked()
    }

    private fun logPaymentTargetError() {
        // This uses the same id as showErrorMessage, so it removes that error snackbar.
        analytics?.hideSnackbar("payment_target_error")
    }

    private fun showErrorMessage() {
        // Nothing is shown when the tracker could not be resolved.
        analytics
            ?.showSnackbar(
                SnackbarData(
                    id = "payment_target_error",
                    type = MessageType.ERROR,
                    messageResourceId = StringIds.paymentTargetErrorMessage,
                    messageSpans = null,
                    iconBackgroundResourceId = ColorResources.errorBackground,
                    iconResourceId = DrawableRes.errorIcon,
                )
            )
    }

    companion object
}
