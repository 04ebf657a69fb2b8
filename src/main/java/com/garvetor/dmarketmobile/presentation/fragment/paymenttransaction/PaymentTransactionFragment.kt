/*
 * Shows the progress of a payment transaction and turns the view model's events into navigation.
 * The Koin view model is created from this screen's navigation arguments. The view model pushes
 * PaymentTransactionViewState to renderState, which compares each sub-state with the previous one
 * and redraws only the parts that changed. It also sends PaymentStep events to handleEvent, which
 * opens a URL, pops the back stack or moves to the balance result screen. onViewCreated must
 * install the TextSwitcher factories before any render call sets text on them.
 */
package com.garvetor.dmarketmobile.presentation.fragment.paymenttransaction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextSwitcher
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import analytics3.BuyFlowHelper
import app.market.model.PaymentTransactionState
import app.mvi2.ViewModelFragment
import app.resources3.LayoutIds
import app.resources3.ResourceIds
import util.openUrl as openCustomTab
import ui.setActionBarText
import ui.setupActionBarTextSwitcher
import app.util.setTextAnimated
import app.util.navigateIfCurrentDestinationMatches
import app.util.setDisplayedChildSafely
import by.kirich1409.viewbindingdelegate.viewBinding
import com.garvetor.dmarketmobile.databinding.FragmentPaymentTransactionBinding
import com.garvetor.dmarketmobile.model.PaymentType
import com.garvetor.dmarketmobile.presentation.fragment.balanceresult.BalanceResultScreenType
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import payment.PaymentBack
import payment.PaymentClose
import payment.PaymentStep
import payment.PaymentTransactionFragmentArgs
import payment.PaymentTypeStep
import payment.PaymentUrlStep

class PaymentTransactionFragment : ViewModelFragment<PaymentTransactionViewState, PaymentStep>(
    layoutId = LayoutIds.fragment_payment_transaction,
) {
    /**
     * Koin gets its parameters from createPaymentTransactionParams, which reads args. So the view
     * model can only be created once the fragment has its navigation arguments.
     */
    override val ownViewModelStore: PaymentTransactionViewModel by viewModel(
        parameters = ::createPaymentTransactionParams,
    )
    private val args: PaymentTransactionFragmentArgs by navArgs()

    private val binding by viewBinding(FragmentPaymentTransactionBinding::bind)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.actionBar) {
            setupActionBarTextSwitcher()
        }

        // setFactory creates the two child views that a TextSwitcher alternates between.
        // renderMessage and renderTimer depend on these views already existing.
        with(binding.messageLayout.messageSwitcher) {
            setFactory { createMessageView(this) }
            setInAnimation(context, android.R.anim.fade_in)
            setOutAnimation(context, android.R.anim.fade_out)
        }

        with(binding.waitingTimerLayout.timerSwitcher) {
            setFactory { createTimerMessageView(this) }
            setInAnimation(context, android.R.anim.fade_in)
            setOutAnimation(context, android.R.anim.fade_out)
        }

        with(binding) {
            with(actionBar) {
                with(imageButtonView) {
                    // The back button is hidden in buy flows. In every other flow it is visible
                    // and sends the cancel to the view model.
                    isVisible = !with(BuyFlowHelper) { args.flowName.isBuyFlow() }
                }
                imageButtonView.setOnClickListener(::onBackClicked)
            }
            // The waiting screen's button asks the view model for onRedirectRetry. The message
            // screen's button calls onRetryClick.
            waitingTimerLayout.actionButton.setOnClickListener(::onReopenClicked)
            messageLayout.actionButton.setOnClickListener(::onCloseClicked)
            messageFlipper.setInAnimation(requireContext(), android.R.anim.fade_in)
            messageFlipper.setOutAnimation(requireContext(), android.R.anim.fade_out)
        }
    }

    /**
     * PaymentBack and PaymentClose lead to the same thing: this screen is popped off the back
     * stack.
     */
    override fun handleEvent(event: PaymentStep) {
        when (event) {
            is PaymentUrlStep -> context?.openCustomTab(event.url)
            PaymentBack -> findNavController().popBackStack()

            PaymentClose -> findNavController().popBackStack()

            is PaymentTypeStep -> {
                val controller = findNavController()
                // This when covers the two PaymentType values that appear here, BalanceDeposit and
                // BalanceWithdraw. Each one produces a direction to the balance result screen.
                val direction = when (event.paymentType) {
                    PaymentType.BalanceDeposit -> {
                        // For example, an enabled deposit in a buy flow produces
                        // DetailedResult.Success with skipResult = true. The same deposit outside
                        // a buy flow produces skipResult = false.
                        val type = if (event.enabled) {
                            BalanceResultScreenType.DetailedResult.Success(
                                statusDetail = event.option?.statusDetail,
                                skipResult = with(BuyFlowHelper) { args.flowName.isBuyFlow() },
                            )
                        } else {
                            // When the deposit is not enabled, the two specific rejection states
                            // get their own result types. Any other option, including a null one,
                            // becomes Fail with a statusDetail that may be null.
                            when (val option = event.option) {
                                is PaymentTransactionState.CreditCardRejected -> {
                                    BalanceResultScreenType.DetailedResult.CreditCardRejected(option.statusDetail)
                                }
                                is PaymentTransactionState.DepositTemporarilyRestricted -> {
                                    BalanceResultScreenType.DetailedResult.TemporaryRestricted(option.statusDetail)
                                }
                                else -> {
                                    BalanceResultScreenType.DetailedResult.Fail(
                                        event.option?.statusDetail,
                                    )
                                }
                            }
                        }
                        PaymentTransactionDirections.toBalanceResult(type = type)
                    }
                    PaymentType.BalanceWithdraw -> {
                        // A withdrawal has only plain success or failure screens. Both take the
                        // option's statusDetail, or null if there is no option.
                        val type = if (event.enabled) {
                            BalanceResultScreenType.PlainResult.Success(
                                statusDetail = event.option?.statusDetail,
                            )
                        } else {
                            BalanceResultScreenType.PlainResult.Fail(
                                statusDetail = event.option?.statusDetail,
                            )
                        }
                        PaymentTransactionDirections.toBalanceResult(type = type)
                    }
                }
                // The direction is handed to navigateIfCurrentDestinationMatches together with
                // this screen's destination id, so the navigation is tied to whichever destination
                // is current.
                controller.navigateIfCurrentDestinationMatches(ResourceIds.paymentTransactionFragment, direction)
            }
        }
    }

    override fun renderState(
        oldState: PaymentTransactionViewState?,
        newState: PaymentTransactionViewState,
    ) {
        // On the first render oldState is null, so every section is drawn. After that, a section
        // is redrawn only when its sub-state is no longer equal to the previous one.
        if (oldState?.screenState != newState.screenState) {
            // screenState.index selects a child of messageFlipper. The order of the flipper's
            // children must match these indices.
            binding.messageFlipper.setDisplayedChildSafely(newState.screenState.index)
        }
        if (oldState?.actionBarViewState != newState.actionBarViewState) {
            renderActionBar(newState.actionBarViewState)
        }
        if (oldState?.timerViewState != newState.timerViewState) {
            renderTimer(newState.timerViewState)
        }
        if (oldState?.messageViewState != newState.messageViewState) {
            renderMessage(newState.messageViewState)
        }
        if (oldState?.qrCodeMessageViewState != newState.qrCodeMessageViewState) {
            renderQrCode(newState.qrCodeMessageViewState)
        }
        if (oldState?.progressViewState != newState.progressViewState) {
            binding.transactionLoading.setText(newState.progressViewState.messageResId)
        }
    }

    /**
     * The view is inflated with attachToRoot set to false because the TextSwitcher adds the child
     * view itself.
     */
    private fun createMessageView(textSwitcher: TextSwitcher): View {
        return LayoutInflater.from(textSwitcher.context)
            .inflate(LayoutIds.layout_payment_transaction_switcher_text, textSwitcher, false)
    }

    /**
     * This inflates the same layout as createMessageView, but for the timer switcher.
     */
    private fun createTimerMessageView(textSwitcher: TextSwitcher): View {
        return LayoutInflater.from(textSwitcher.context)
            .inflate(LayoutIds.layout_payment_transaction_switcher_text, textSwitcher, false)
    }

    /**
     * Koin passes these values by position, so their order here is the order the view model
     * definition receives them in.
     */
    private fun createPaymentTransactionParams(): ParametersHolder =
        parametersOf(
            args.flowName,
            args.paymentMethod,
            args.paymentType,
            args.amount,
            args.transaction,
        )

    private fun renderActionBar(viewState: PaymentTransactionViewState.ActionBarViewState) {
        with(binding.actionBar) {
            // The country text is animated only while the fragment is resumed, so the state
            // restored before resume appears without animation.
            setActionBarText(
                text = viewState.paymentCountry,
                animate = isResumed,
            )
            titleView.setText(viewState.actionBarTitleResourceId)
            setBalance(viewState.balance)
        }
    }

    private fun renderQrCode(viewState: PaymentTransactionViewState.QrCodeMessageViewState) {
        with(binding.qrCodeMessageLayout) {
            viewState.titleTextState.applyTo(titleText)
            viewState.messageTextState.applyTo(subtitleText)
            qrCodeImage.setImageURI(viewState.qrCodeImageUrl)
        }
    }

    private fun renderTimer(viewState: PaymentTransactionViewState.TimerViewState) {
        with(binding.waitingTimerLayout) {
            with(timerText) {
                // A null timer value hides the timer text and clears it to an empty string.
                isVisible = viewState.timerValue != null
                text = viewState.timerValue.orEmpty()
            }

            // A null message resource makes the switcher animate to an empty string rather than
            // keep the old text.
            timerSwitcher.setTextAnimated(
                viewState.messageResourceId?.let { getString(it) }.orEmpty(),
            )

            with(actionButton) {
                isVisible = viewState.isReopenButtonShown
            }
        }
    }

    private fun renderMessage(viewState: PaymentTransactionViewState.MessageViewState) {
        with(binding.messageLayout.messageSwitcher) {
            // Each change to the message runs the fade out and fade in set up in onViewCreated.
            setTextAnimated(
                viewState.messageResourceId?.let { getString(it) }.orEmpty(),
            )
        }
    }

    private fun onBackClicked(view: View) {
        ownViewModelStore.onCancelClick()
    }

    private fun onReopenClicked(view: View) {
        ownViewModelStore.onRedirectRetry()
    }

    private fun onCloseClicked(view: View) {
        ownViewModelStore.onRetryClick()
    }
}
