package app.payment.carddelete

import android.view.View
import androidx.core.view.isVisible
import androidx.core.widget.doOnTextChanged
import androidx.lifecycle.Lifecycle
import androidx.transition.TransitionManager
import app.channel.ChannelPresenter
import app.payment.carddelete.model.PaymentCardDeleteActionModel
import app.ui.paymentcard.PaymentCardDeleteAction
import app.ui.paymentcard.PaymentCardDeleteViewState
import app.ui.paymentcard.PaymentCardDeleteViewState.DisplayLayout
import app.ui.paymentcard.UiEvent
import app.ui3.setHintColorForState
import app.util.bindText
import app.util.showChild
import com.garvetor.dmarketmobile.databinding.FragmentPaymentCardDeleteBinding

class PaymentCardDeletePresenter(
    override val lifecycle: Lifecycle,
    private val binding: FragmentPaymentCardDeleteBinding,
    private val router: PaymentCardDeleteActionModel,
    private val onHideKeyboardDispatcher: () -> Unit
) : ChannelPresenter<PaymentCardDeleteAction, UiEvent, PaymentCardDeleteViewState>() {

    private val contentBinding = binding.content

    init {
        contentBinding.run {
            // Every edit sends an action, including programmatic ones. Null text is sent as an
            // empty string.
            checkPhraseEditText.doOnTextChanged { text, _, _, _ ->
                sendAction(PaymentCardDeleteAction.CheckPhraseChanged(text?.toString().orEmpty()))
            }
            confirmButton.setOnClickListener(::onConfirmClick)
            primaryButton.setOnClickListener(::onCancelClick)
        }
        binding.failure.helpButton.setOnClickListener(::onHelpClick)
        binding.success.supportButton.setOnClickListener(::onSupportClick)
    }

    private fun onConfirmClick(view: View) {
        // Reads the field again at click time, so the action carries exactly what is typed, or an
        // empty string.
        val phrase = contentBinding.checkPhraseEditText.text?.toString().orEmpty()
        sendAction(PaymentCardDeleteAction.ConfirmClick(phrase))
    }

    private fun onCancelClick(view: View) {
        sendAction(PaymentCardDeleteAction.CancelClick)
    }

    /**
     * Help and support both send ContinueClick, so the feature cannot tell which one was pressed.
     */
    private fun onHelpClick(view: View) {
        sendAction(PaymentCardDeleteAction.ContinueClick)
    }

    private fun onSupportClick(view: View) {
        sendAction(PaymentCardDeleteAction.ContinueClick)
    }

    override fun handleEvent(event: UiEvent) {

        when (event) {
            UiEvent.NavigateBack -> router.navigateBack()
            UiEvent.OnPaymentCardRemoved -> router.onPaymentCardRemoved()
            UiEvent.HideKeyboard -> onHideKeyboardDispatcher()
        }
    }

    override suspend fun renderState(state: PaymentCardDeleteViewState) {
        // This must run before any view changes below so that the visibility and layout switches
        // animate.
        TransitionManager.beginDelayedTransition(binding.root)

        val contentLoadingView = contentBinding.loadingView
        contentLoadingView.isVisible = state.isContentProgressVisible

        contentBinding.contentMessageTextView.bindText(state.contentMessageTextState)
        // Passing true switches the hint to its error colour whenever error text is present.
        contentBinding.checkPhraseInputLayout.setHintColorForState(state.contentInputErrorTextState != null)
        contentBinding.checkPhraseInputErrorTextView.bindText(state.contentInputErrorTextState)

        // Exactly one of the three layouts is shown for each state. ContentLayout is matched by
        // type, the others by identity.
        when (state.displayLayout) {
            is DisplayLayout.ContentLayout -> binding.root showChild contentBinding.root
            DisplayLayout.FailureLayout -> binding.root showChild binding.failure.root
            DisplayLayout.SuccessLayout -> binding.root showChild binding.success.root
        }
    }
}
