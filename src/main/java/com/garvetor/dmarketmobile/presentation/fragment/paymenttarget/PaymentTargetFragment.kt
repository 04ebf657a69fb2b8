package com.garvetor.dmarketmobile.presentation.fragment.paymenttarget

import androidx.navigation.NavArgsLazy
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.garvetor.dmarketmobile.databinding.FragmentPaymentTargetBinding
import delegates.fastLazy
import di.getScope
import app.analytics.events.AnalyticsTracker
import app.analytics.events.MessageType
import app.analytics.events.SnackbarData
import app.mvi2.ViewModelFragment
import navhost.navController
import parameters.parametersOf
import payment.target.CardAuthorizeNavigation
import paymentflow.LogError
import paymentflow.NavigateBack
import payment.target.PaymentTargetEvent
import payment.target.PaymentTargetFragmentArgs
import payment.target.PaymentTargetViewModel
import payment.target.PaymentTargetViewState
import payment.target.PaymentTransactionCreated
import paymentflow.ShowError
import app.resources3.DimenIds
import app.resources3.DrawableRes
import app.resources3.LayoutIds
import app.resources3.ResourceIds
import app.resources3.StringIds
import theme.ColorResources
import ui.animateVisibility
import ui.setActionBarText
import ui.setupActionBarTextSwitcher
import util.navigateIfCurrentDestinationMatches
import by.kirich1409.viewbindingdelegate.viewBinding
import viewmodel.resolveViewModel

class PaymentTargetFragment :
    ViewModelFragment<PaymentTargetViewState, PaymentTargetEvent>(LayoutIds.fragmentPaymentTarget) {

    // Navigation arguments, read lazily from the fragment's arguments bundle
    private val viewModelDelegate = NavArgsLazy(PaymentTargetFragmentArgs::class) {
        // Read lazily, so a fragment created without arguments fails on first access, not at
        // construction.
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    //region Binding
    private val binding: FragmentPaymentTargetBinding by viewBinding { fragment ->
        FragmentPaymentTargetBinding.bind(fragment.requireView())
    }

    //endregion
    //region Injects
    private val analytics: AnalyticsTracker? by fastLazy {
        // May be null, in which case error logging and the error snackbar are both skipped.
        findHost(AnalyticsTracker::class)
    }
    //endregion
    //region Local props
    private val defaultBottomMargin: Int by fastLazy {
        resources.getDimensionPixelSize(DimenIds.primaryButtonMargin)
    }
    private val secondaryBottomMargin: Int by fastLazy {
        resources.getDimensionPixelSize(DimenIds.primaryButtonMarginWithSecondary)
    }

    /**
     * Holds the navigation arguments, not the presenter.
     */
    private val paymentTargetViewModel get() = viewModelDelegate.value

    override val presenter: PaymentTargetViewModel
        get() = presenterLazy.value

    /**
     * NONE skips locking, so the first read must not race across threads.
     */
    private val presenterLazy: Lazy<PaymentTargetViewModel> =
        lazy(LazyThreadSafetyMode.NONE) {
            resolveViewModel(
                PaymentTargetViewModel::class,
                viewModelStore,
                extras = defaultViewModelCreationExtras,
                qualifier = null,
                scope = getScope(),
                parameters = {
                    with(paymentTargetViewModel) {
                        // A suggested amount of zero or less becomes null; e.g. 0 gives (amount,
                        // null) and 150 gives (amount, 150).
                        parametersOf(
                            isNeedCardAuthorize,
                            paymentMethod,
                            itemFieldValueMap,
                            tokenizationValueMap,
                            amount to suggestedAmount.toLong().takeIf { it > 0L },
                        )
                    }
                }
            )
        }
    //endregion

    override fun renderState(
        previousState: PaymentTargetViewState?,
        currentState: PaymentTargetViewState,
    ) {
        with(binding) {
            // isResumed is passed so the text change is animated only while the fragment is
            // resumed.
            paymentTargetActionBarView.setActionBarText(
                currentState.paymentCountry,
                isResumed,
            )
            paymentTargetActionBarView.balance = currentState.balance
            currentState.messageTextState.applyTo(paymentTargetMessageTextView)

            paymentTargetPrimaryButton.text = currentState.primaryButtonTextState.toCharSequence(requireContext())
            val secondaryTextState = currentState.secondaryButtonTextState
            // Both branches set the visibility and the primary button's bottom margin, so a state
            // that drops the secondary button resets the layout a previous state changed.
            if (secondaryTextState != null) {
                paymentTargetSecondaryButton.text = secondaryTextState.toCharSequence(requireContext())
                paymentTargetSecondaryButton.isVisible = true
                (paymentTargetPrimaryButton.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin =
                    secondaryBottomMargin
            } else {
                paymentTargetSecondaryButton.isGone = true
                (paymentTargetPrimaryButton.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin =
                    defaultBottomMargin
            }

            // Like the action bar text, this animates only while resumed; otherwise visibility is
            // applied without animation.
            animateVisibility(isResumed, paymentTargetLoadingView, currentState.isLoadingShown)
        }
    }

    /**
     * Both forward navigations go through only while the current destination is
     * paymentTargetFragment, so a repeated event after leaving does not navigate twice.
     */
    override fun renderEvent(event: PaymentTargetEvent) {
        when (event) {
            is LogError -> logPaymentTargetError()
            is ShowError -> showErrorMessage()
            is NavigateBack ->
                navController(this)
                    .navigateUp()

            is PaymentTransactionCreated ->
                navController(this).navigateIfCurrentDestinationMatches(
                    destinationId = ResourceIds.paymentTargetFragment,
                    direction = PaymentTargetActions.factory.createPaymentTransactionAction(
                        paymentTargetViewModel.flowName,
                        event.paymentType,
                        event.amount,
                        event.transaction,
                        event.paymentMethod,
                        event.paymentData
                    ),
                )

            is CardAuthorizeNavigation ->
                navController(this).navigateIfCurrentDestinationMatches(
                    destinationId = ResourceIds.paymentTargetFragment,
                    direction = PaymentTargetActions.factory.createPaymentCardAuthorizeAction(
                        paymentTargetViewModel.flowName,
                        event.paymentType,
                        event.paymentMethod,
                        event.itemFieldValueMap,
                        event.tokenizationValueMap,
                    )
                )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            paymentTargetActionBarView.setupActionBarTextSwitcher()
            paymentTargetActionBarView.imageButtonView.setOnClickListener(::onBackButtonClick)
            // The primary button accepts the suggested amount; the secondary one pays the entered
            // amount.
            paymentTargetPrimaryButton.setOnClickListener(::onPrimaryButtonClick)
            paymentTargetSecondaryButton.setOnClickListener(::onSecondaryButtonClick)
        }
    }

    private fun onBackButtonClick(@Suppress("UNUSED_PARAMETER") view: View) {
        presenter.onCancelClicked()
    }

    private fun onPrimaryButtonClick(@Suppress("UNUSED_PARAMETER") view: View) {
        presenter.onSuggestedAmountClicked()
    }

    private fun onSecondaryButtonClick(@Suppress("UNUSED_PARAMETER") view: View) {
        presenter.onPayClicked()
    }

    private fun logPaymentTargetError() {
        // The same event name is reused as the snackbar's eventName below.
        analytics?.logEvent("payment_target_error")
    }

    private fun showErrorMessage() {
        analytics
            ?.showSnackbar(
                SnackbarData(
                    eventName = "payment_target_error",
                    messageType = MessageType.ERROR,
                    messageTextRes = StringIds.paymentTargetErrorMessage,
                    messageText = null,
                    backgroundColorRes = ColorResources.errorBackground,
                    imageRes = DrawableRes.errorIcon,
                )
            )
    }

    companion object
}
