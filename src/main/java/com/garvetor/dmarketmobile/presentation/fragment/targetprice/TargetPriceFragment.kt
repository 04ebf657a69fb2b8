/*
 * Screen for entering a target price through two linked inputs, a pay price and an owner-gets
 * amount, that forward user edits to a TargetPriceViewModel built from the navigation arguments.
 * Rendered state brings back the balance, loading flag, input error, fee text and reference
 * prices. One-off events from the view model set input text, hide the keyboard, show or hide an
 * error snackbar, open a fee dialog, pop the back stack, or hand a currency and amount to a
 * navigator. Text set from code is tagged so the text watchers do not report it as a user edit.
 * Snackbar callbacks send retry and dismissal of the error snackbar to the view model's
 * pending-fee methods.
 */
package com.garvetor.dmarketmobile.presentation.fragment.targetprice

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo.IME_ACTION_DONE
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.garvetor.dmarketmobile.databinding.FragmentTargetPriceBinding
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import app.pricing.confirmation.PriceConfirmationDialogFragment
import app.pricing.confirmation.PriceConfirmationScreenType
import app.mvi2.resolveViewModel
import app.resources3.ColorResources
import app.resources3.DrawableRes
import app.util.hideKeyboard
import app.util.setTextAnimated
import app.mvi2.ViewEvent
import app.mvi2.ViewModelFragment
import app.mvi2.ViewState
import balance.BalanceNavigator
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.pricing.CloseEvent
import app.pricing.CurrencyAmount
import app.pricing.HideKeyboardEvent
import app.pricing.SetPricesEvent
import app.pricing.ShowErrorDialogEvent
import app.pricing.ShowFeeInfoEvent
import app.pricing.ShowSnackbarEvent
import app.pricing.TargetPriceEvent
import app.pricing.TargetPriceFragmentArgs
import app.pricing.TargetPriceViewModel
import app.pricing.TargetPriceViewState
import com.garvetor.dmarketmobile.R
import app.analytics.events.AnalyticsTracker
import app.analytics.events.FavoriteSelectionListener
import app.analytics.events.MessageType
import app.analytics.events.SnackbarAction
import app.analytics.events.SnackbarData
import app.ui3.DecimalInputFilter
import app.ui3.TextWatcherAdapter
import ui.animateLoadingVisibility as animateLoading
import ui.animateVisibility
import ui.applyHintColor

class TargetPriceFragment : 
    ViewModelFragment<ViewState, ViewEvent>(
        R.layout.fragment_target_price), 
    FavoriteSelectionListener {

    /**
     * Created lazily on first access, once the navigation args can be read, and given those args
     * as Koin parameters.
     */
    override val viewModel: TargetPriceViewModel by viewModel {
        parametersOf(
            args.gameId,
            args.itemTitle,
            args.currencyType,
            args.initialPriceAmount,
            args.appraiseTargetDetails)
    }

    private val binding: FragmentTargetPriceBinding by viewBinding(FragmentTargetPriceBinding::bind)

    private val args: TargetPriceFragmentArgs by navArgs()

    /**
     * Resolved lazily without synchronization, so it is meant to be read on the main thread; it
     * may be null.
     */
    private val priceEditorViewModel: BalanceNavigator?
        by lazy(LazyThreadSafetyMode.NONE) { resolveViewModel(BalanceNavigator::class) as BalanceNavigator? }

    /**
     * When this is null, every snackbar show or hide call is skipped.
     */
    private val dialogHandler: AnalyticsTracker?
        by lazy(LazyThreadSafetyMode.NONE) { resolveViewModel(AnalyticsTracker::class) as AnalyticsTracker? }

    /**
     * Handles ShowSnackbarEvent by hiding the snackbar registered under DIALOG_ID.
     */
    private fun showPriceError() {
        dialogHandler?.hideSnackbar(DIALOG_ID)
    }

    /**
     * If no navigator was resolved, the safe call yields null and the screen pops the back stack
     * instead of navigating.
     */
    private fun openPaymentScreen(type: CurrencyType, amount: Long) {
        priceEditorViewModel?.navigate(
            R.id.targetPriceFragment,
            bundleOf(
                "currency_type" to type, "amount" to amount))
            ?: findNavController().popBackStack()
    }

    /**
     * The retry action uses BUTTON_ACTION, which onSnackbarAction turns into a call to
     * retryPendingFee.
     */
    private fun showErrorMessage() {
        dialogHandler?.showSnackbar(
            SnackbarData(
                DIALOG_ID,
                MessageType.ERROR,
                R.string.target_price_error,
                messageSpans = null,
                ColorResources.snackbar_error_background,
                R.drawable.ic_error,
                SnackbarAction(BUTTON_ACTION, DrawableRes.retry)
            ))
    }

    /**
     * A null argument leaves its input unchanged.
     */
    private fun setPriceTexts(
        payPrice: String?,
        ownerGets: String?
    ) {
        binding.run {
            // The tag marks text set from code so the change listener skips it once
            if (payPrice != null) {
                // The tag is set before setText because the watcher runs synchronously inside
                // setText; it sees the tag, clears it and skips onPayPriceChanged.
                secondPriceInput.tag = true
                secondPriceInput.setText(payPrice)
            }
            if (ownerGets != null) {
                priceInput.tag = true
                priceInput.setText(ownerGets)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {

            // Falls back to USD when the argument is absent.
            val currencyType = args.currencyType ?: CurrencyType.USD
            // Both inputs share one filter instance, built with 999999999L as its limit argument.
            val filter = DecimalInputFilter(currencyType, 999999999L)
            val filters = arrayOf<InputFilter>(filter)
            secondPriceInput.filters = filters
            priceInput.filters = filters

            // The factory supplies the views that the switcher alternates between, so
            // setTextAnimated can fade between fee texts.
            switcher.apply {
                setFactory {
                    LayoutInflater.from(context).inflate(R.layout.view_target_price_fee, this, false)
                }
                setInAnimation(context, android.R.anim.fade_in)
                setOutAnimation(context, android.R.anim.fade_out)
            }

            actionBar.imageButtonView.setOnClickListener { _ ->
                viewModel.clearResults()
            }

            // Any ACTION_DOWN on the container resets the price state. Returning false leaves the
            // touch unconsumed.
            container.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    viewModel.resetPriceState()
                }
                false
            }

            secondPriceInput.addTextChangedListener(
                TextWatcherAdapter.ofTextChanged { text, start, before, count ->
                    if (secondPriceInput.tag as? Boolean != true) {
                        viewModel.onPayPriceChanged(text.toString())
                    } else {
                        secondPriceInput.tag = null
                    }
                })

            // Done resets the price state and consumes the action. Any other action returns false,
            // so default handling applies.
            secondPriceInput.setOnEditorActionListener { textView, actionId, keyEvent ->
                if (actionId == IME_ACTION_DONE) {
                    viewModel.resetPriceState()
                    true
                } else false
            }

            priceInput.addTextChangedListener(
                TextWatcherAdapter.ofTextChanged { text, start, before, count ->
                    if (priceInput.tag as? Boolean != true) {
                        viewModel.onOwnerGetsChanged(text.toString())
                    } else {
                        priceInput.tag = null
                    }
                })

            priceInput.setOnEditorActionListener { textView, actionId, keyEvent ->
                if (actionId == IME_ACTION_DONE) {
                    viewModel.resetPriceState()
                    true
                } else false
            }

            // Only the pay price text is sent for validation.
            button.setOnClickListener { _ ->
                viewModel.validateInput(secondPriceInput.text.toString())
            }
        }
    }

    override fun onStateTransition(oldState: ViewState?, newState: ViewState) {
        // Any state that is not a TargetPriceViewState throws ClassCastException here.
        renderState(oldState as TargetPriceViewState?, newState as TargetPriceViewState)
    }

    protected fun renderState(oldState: TargetPriceViewState?, newState: TargetPriceViewState) {
        binding.run {

            actionBar.setBalance(newState.balance)

            // isResumed is passed through, so the change can be applied without animation when the
            // fragment is not resumed.
            animateLoading(isResumed, loadingView, newState.isLoadingShown)

            secondPriceInput.setPrefix(newState.pricePrefix)

            priceInput.setPrefix(newState.pricePrefix)

            // The label text changes only when an error id is present. With no error, the old text
            // stays but the label is animated hidden below.
            newState.payErrorResourceId?.let {
                secondLabelView.setText(it)
            }
            secondPriceLayout.applyHintColor(newState.payErrorResourceId != null)
            animateVisibility(isResumed, secondLabelView, newState.payErrorResourceId != null, false)

            // An empty fee passes through as empty text. A non-empty fee is placed into the
            // target_price_fee string.
            switcher.setTextAnimated(
                if (newState.fee.isNotEmpty()) {
                    getString(R.string.target_price_fee, newState.fee)
                } else newState.fee)

            eighthLabelView.text = newState.topPrice

            firstValueView.text = newState.minimumPrice

            fourthLabelView.text = newState.steamPrice

            sixthLabelView.text = newState.targetCount
        }
    }

    override fun handleEvent(event: ViewEvent) {
        // Events of any other type throw ClassCastException.
        handleTargetPriceEvent(event as TargetPriceEvent)
    }

    protected fun handleTargetPriceEvent(event: TargetPriceEvent) {
        when (event) {
            is SetPricesEvent -> setPriceTexts(event.payPrice, event.ownerGets)
            is HideKeyboardEvent -> {
                hideKeyboard()
                // Focus moves to the container so neither input keeps focus after the keyboard
                // hides.
                binding.container.requestFocus()
            }
            is ShowErrorDialogEvent -> showErrorMessage()
            is ShowSnackbarEvent -> showPriceError()
            is CloseEvent -> findNavController().popBackStack()
            is ShowFeeInfoEvent -> {
                // The dialog is shown on the child fragment manager with no tag.
                PriceConfirmationDialogFragment
                    .newInstance(PriceConfirmationScreenType.TARGET)
                    .show(childFragmentManager, null)
            }
            is CurrencyAmount -> {
                openPaymentScreen(event.currencyType, event.priceAmount)
            }
        }
    }

    /**
     * Only the retry action of the DIALOG_ID snackbar is handled. Other ids and actions are
     * ignored.
     */
    override fun onSnackbarAction(id: String, actionId: String) {
        when (id) {
            DIALOG_ID -> when (actionId) {
                BUTTON_ACTION -> viewModel.retryPendingFee()
            }
        }
    }

    override fun onSnackbarDismissed(id: String) {
        when (id) {
            // Dismissing the error snackbar drops the pending fee that retry would have reused.
            DIALOG_ID -> viewModel.clearPendingFee()
        }
    }

    companion object {

        /**
         * Identifies this screen's error snackbar in show and hide calls and in both callbacks.
         */
        private const val DIALOG_ID = "target_price_error"

        private const val BUTTON_ACTION = "target_price_retry"
    }
}
