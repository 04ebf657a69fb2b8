/*
 * Runs the payment card authorization screen. Navigation args go into
 * PaymentCardAuthorizeViewModel, button clicks are forwarded to it, and its one-off events and
 * state updates are turned into UI changes. Those events cover the error snackbar, going back,
 * returning to tokenization and moving on once a transaction is created. The ViewModelFragment
 * callbacks receive generic ViewEvent and ViewState values and cast them to the payment types. Any
 * other subtype from the view model therefore throws ClassCastException.
 */
package com.garvetor.dmarketmobile.presentation.fragment.paymentcardauthorize

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.garvetor.dmarketmobile.databinding.FragmentPaymentCardAuthorizeBinding
import ui.animateVisibility
import ui.setupActionBarTextSwitcher as bindTextSwitcher
import ui.setActionBarText
import app.mvi2.ViewEvent
import app.mvi2.ViewModelFragment
import app.mvi2.ViewState
import app.util.navigateIfCurrentDestinationMatches
import app.mvi2.resolveViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.payment3.DismissErrorSnackbar
import app.payment3.NavigateBack
import app.payment3.NavigateToTokenization
import app.payment3.PaymentCardAuthorizeEvent
import app.payment3.PaymentCardAuthorizeFragmentArgs
import app.payment3.PaymentCardAuthorizeViewModel
import app.payment3.PaymentCardAuthorizeViewState
import app.payment3.PaymentTransactionCreated
import app.payment3.ShowErrorSnackbar
import app.resources3.Drawables
import app.resources3.LayoutIds
import app.resources3.ResourceIds
import com.garvetor.dmarketmobile.R.string as Strings
import app.analytics.events.AnalyticsTracker
import app.analytics.events.MessageType
import app.analytics.events.SnackbarData
import com.garvetor.dmarketmobile.R.color as Colors
import by.kirich1409.viewbindingdelegate.viewBinding

internal class PaymentCardAuthorizeFragment :
    ViewModelFragment<ViewState, ViewEvent>(
        LayoutIds.fragment_payment_card_authorize,
    ) {

    /**
     * These args build the view model and also supply flowName when a transaction is created.
     */
    private val args by navArgs<PaymentCardAuthorizeFragmentArgs>()

    /**
     * Koin matches these parameters by position, so their order must match what the view model
     * expects.
     */
    private val presenter by viewModel<PaymentCardAuthorizeViewModel>(
        parameters = {
            parametersOf(
                args.paymentType,
                args.paymentMethod,
                args.itemFieldValueMap,
                args.tokenizationValueMap,
                args.amount,
            )
        },
    )

    /**
     * A null result stays null and is allowed, but a non-null object of another type would throw
     * on the cast. Every use goes through ?., so a missing tracker just skips the snackbar calls.
     */
    private val errorBanner by lazy {
        resolveViewModel(AnalyticsTracker::class) as AnalyticsTracker?
    }

    private val binding by viewBinding { fragment: Fragment ->
        FragmentPaymentCardAuthorizeBinding.bind(fragment.requireView())
    }


    override val ownViewModelStore: Any
        get() = presenter

    /**
     * The key must match the one in dismissErrorSnackbar, or the hide call will not find this
     * snackbar.
     */
    private fun showErrorSnackbar() {
        errorBanner?.showSnackbar(
            SnackbarData(
                "payment_card_authorize_error",
                MessageType.ERROR,
                Strings.error,
                null,
                Colors.red,
                Drawables.ic_small_local_error,
            ),
        )
    }

    private fun dismissErrorSnackbar() {
        errorBanner?.hideSnackbar("payment_card_authorize_error")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.actionBar.bindTextSwitcher()
        // Back is not popped here. The view model decides and answers with a NavigateBack event.
        binding.actionBar.imageButtonView.setOnClickListener {
            presenter.onBackClicked()
        }
        binding.cancelButton.setOnClickListener {
            presenter.submitPayment()
        }
        binding.submitButton.setOnClickListener {
            presenter.onInfoClicked()
        }
    }

    override fun handleEvent(event: ViewEvent) {
        handleEvent(event as PaymentCardAuthorizeEvent)
    }

    protected fun handleEvent(event: PaymentCardAuthorizeEvent) {
        when (event) {
            is ShowErrorSnackbar -> {
                showErrorSnackbar()
            }
            is DismissErrorSnackbar -> {
                dismissErrorSnackbar()
            }
            is NavigateBack -> {
                findNavController().popBackStack()
            }
            is NavigateToTokenization -> {
                // This pops back to the tokenization destination and keeps it (inclusive = false),
                // so that screen is shown again. If it is not on the back stack, popBackStack
                // returns false and nothing changes.
                findNavController().popBackStack(ResourceIds.tokenizationFragment, false)
            }
            is PaymentTransactionCreated -> {
                // flowName comes from this screen's args, while the other values come from the
                // event. The current id passed is this screen's own destination.
                findNavController().navigateIfCurrentDestinationMatches(
                    currentId = ResourceIds.paymentCardAuthorizeFragment,
                    directions = PaymentCardAuthorizeActions.create(
                        flowName = args.flowName,
                        paymentType = event.paymentType,
                        amount = event.amount,
                        transaction = event.transaction,
                        paymentMethod = event.paymentMethod,
                    ),
                )
            }
        }
    }

    /**
     * oldState is null on the first render and is cast as nullable for that reason.
     */
    override fun onStateTransition(oldState: ViewState?, newState: ViewState) {
        renderState(
            oldState = oldState as PaymentCardAuthorizeViewState?,
            newState = newState as PaymentCardAuthorizeViewState,
        )
    }

    /**
     * Every field is set from newState alone, so a render never depends on the previous state.
     */
    protected fun renderState(
        oldState: PaymentCardAuthorizeViewState?,
        newState: PaymentCardAuthorizeViewState,
    ) {
        with(binding) {
            actionBar.titleView.setText(newState.actionBarViewTitleResourceId)
            // isResumed is passed to these helpers, so they can tell whether the screen is
            // currently resumed.
            actionBar.setActionBarText(newState.paymentCountry, isResumed)
            actionBar.setBalance(newState.balance)
            cancelButton.setText(newState.proceedButtonResourceId)
            // The loading overlay follows isLoadingShown, and isResumed tells the helper whether
            // the screen is resumed.
            animateVisibility(isResumed, loadingView, newState.isLoadingShown)
        }
    }

    companion object
}
