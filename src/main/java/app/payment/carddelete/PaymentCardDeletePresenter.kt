/*
 * Connects the card-delete screen's views to a channel. Clicks and text edits become
 * PaymentCardDeleteAction values sent through action. Each rendered PaymentCardDeleteViewState
 * updates the content, failure and success panels, and each UiEvent becomes a router call or a
 * keyboard hide. All listeners are set once in init, so the binding must already be inflated when
 * the presenter is built.
 */
package app.payment.carddelete

import android.view.View
import androidx.core.view.isVisible
import androidx.core.widget.doOnTextChanged
import androidx.lifecycle.Lifecycle
import androidx.transition.TransitionManager
import app.channel.ChannelView
import app.ui.paymentcard.PaymentCardDeleteAction
import app.ui.paymentcard.PaymentCardDeleteViewState
import app.ui.paymentcard.PaymentCardDeleteViewState.DisplayLayout
import app.ui.paymentcard.UiEvent
import ui.applyHintColor as setHintColorForState
import app.util.bindText
import app.util.showChild
import com.garvetor.dmarketmobile.databinding.FragmentPaymentCardDeleteBinding

class PaymentCardDeletePresenter(
    override val lifecycle: Lifecycle,
    private val binding: FragmentPaymentCardDeleteBinding,
    private val router: PaymentCardDeleteActionModel,
    private val onHideKeyboardDispatcher: () -> Unit
) : ChannelView<PaymentCardDeleteAction, PaymentCardDeleteViewState, UiEvent>() {

    private val contentBinding = binding.content

    init {
        contentBinding.run {
            // Sends the phrase on every edit and uses an empty string when the text is null.
            inputField.doOnTextChanged { text, _, _, _ ->
                action(PaymentCardDeleteAction.CheckPhraseChanged(text?.toString().orEmpty()))
            }
            confirmButton.setOnClickListener(::onConfirmClick)
            primaryButton.setOnClickListener(::onCancelClick)
        }
        binding.failure.actionButton.setOnClickListener(::onHelpClick)
        binding.success.actionButton.setOnClickListener(::onSupportClick)
    }

    private fun onConfirmClick(view: View) {
        // Reads the field again at click time, so the phrase sent is the one shown when the button
        // is pressed.
        val phrase = contentBinding.inputField.text?.toString().orEmpty()
        action(PaymentCardDeleteAction.ConfirmClick(phrase))
    }

    private fun onCancelClick(view: View) {
        action(PaymentCardDeleteAction.CancelClick)
    }

    /**
     * The failure help button and the success support button both send the same ContinueClick
     * action.
     */
    private fun onHelpClick(view: View) {
        action(PaymentCardDeleteAction.ContinueClick)
    }

    private fun onSupportClick(view: View) {
        action(PaymentCardDeleteAction.ContinueClick)
    }

    override fun handleEvent(event: UiEvent) {

        when (event) {
            is UiEvent.NavigateBack -> router.navigateBack()
            is UiEvent.OnPaymentCardRemoved -> router.onPaymentCardRemoved()
            is UiEvent.HideKeyboard -> onHideKeyboardDispatcher()
        }
    }

    override suspend fun render(state: PaymentCardDeleteViewState) {
        // Animates the visibility and layout changes made below inside the root view.
        TransitionManager.beginDelayedTransition(binding.root)

        contentBinding.loadingView.isVisible = state.isContentProgressVisible

        contentBinding.descriptionText.bindText(state.contentMessageTextState)
        // The hint switches to its error colour whenever an input error text is present.
        contentBinding.inputLayout.setHintColorForState(state.contentInputErrorTextState != null)
        contentBinding.errorText.bindText(state.contentInputErrorTextState)

        when (state.displayLayout) {
            is DisplayLayout.ContentLayout -> binding.root.showChild(contentBinding.root)
            DisplayLayout.FailureLayout -> binding.root.showChild(binding.failure.root)
            DisplayLayout.SuccessLayout -> binding.root.showChild(binding.success.root)
        }
    }
}
