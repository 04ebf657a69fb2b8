/*
 * Connects the card-entry form's views to a channel-based presenter. Each edit, click and back
 * press becomes a CardAddAction sent through action(). render() draws each
 * PaymentCardAddViewState, and handleEvent() carries out one-shot CardAddEffects. All listeners
 * are attached once in init, where the presenter also registers as a lifecycle observer, so
 * onDestroy can hide the snackbar that trackError shows under the same id. Field edits report only
 * which field changed, except the card number, whose text is sent along; the full form values are
 * read from the views only when the save button is pressed.
 */
package paymentcard.add

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.core.view.isGone
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.transition.TransitionManager
import app.analytics.events.AnalyticsTracker
import app.analytics.events.MessageType
import app.analytics.events.SnackbarData
import app.channel.ChannelView
import app.logging.TelemetryBootstrap
import app.resources3.DrawableResources
import com.garvetor.dmarketmobile.R
import app.ui.textformat.CardNumberWatcher
import app.ui.textformat.DateInputWatcher
import ui.applyHintColor as setHintColorForState
import app.util.bindText
import app.util.date.maxCount
import androidx.core.view.isVisible
import app.resources3.ColorResources
import com.garvetor.dmarketmobile.databinding.FragmentPaymentCardAddBinding
import com.garvetor.dmarketmobile.model.PaymentCardType
import payment.cardadd.CardAddAction
import payment.cardadd.CardAddAction.AddNewCardClick
import payment.cardadd.CardAddAction.NavigateBack
import payment.cardadd.CardAddAction.TextInputChanged
import payment.cardadd.FieldType
import payment.cardadd.CardAddEffect
import payment.cardadd.PaymentCardAddViewState
import app.paymentcard.PaymentCardInputModel

class PaymentCardAddPresenter(
    override val lifecycle: Lifecycle,
    private val binding: FragmentPaymentCardAddBinding,
    private val router: PaymentCardInputModel,
    private val analytics: AnalyticsTracker?,
    private val onHideKeyboardDispatcher: () -> Unit
) : ChannelView<CardAddAction, PaymentCardAddViewState, CardAddEffect>(), DefaultLifecycleObserver {

    /**
     * Kept as a field so render can update its paymentCardType, which lets the card number input
     * follow the detected card type.
     */
    private val cardNumberWatcher: CardNumberWatcher

    init {
        // Registering here is what makes onDestroy run, and with it the snackbar cleanup.
        lifecycle.addObserver(this)

        binding.actionBar.imageButtonView.setOnClickListener(this::onBackClicked)

        // Holder-name edits send only the field type; the current text is not included.
        binding.holderInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = action(TextInputChanged(FieldType.HolderName))
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })

        // The watcher is attached to the card number input and kept in the field. Its callback
        // passes a string on to onCardNumberChanged, which forwards it in the action.
        cardNumberWatcher = with(binding.cardNumberInput) {
            CardNumberWatcher(this, afterTextChangedListener = ::onCardNumberChanged).also {
                addTextChangedListener(it)
            }
        }

        // DateInputWatcher calls onExpiryChanged with a string, but only the field type is sent
        // on.
        binding.expiryInput.addTextChangedListener(DateInputWatcher(this::onExpiryChanged))

        binding.cvcInput.apply {
            // The CVC is shown masked, and the length filter stops input beyond maxCount
            // characters.
            transformationMethod = PasswordTransformationMethod()
            filters = arrayOf(InputFilter.LengthFilter(maxCount))
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) = action(TextInputChanged(FieldType.Cvv))
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            })
        }

        binding.saveButton.setOnClickListener {
            onSubmitClicked(binding, it)
        }

        // The close button on the restriction banner sends the same NavigateBack action as the
        // toolbar back button.
        binding.restrictionError.actionButton.setOnClickListener(this::onCloseClicked)
    }

    private fun onBackClicked(view: View) {
        action(NavigateBack)
    }

    private fun onCardNumberChanged(data: String) {
        action(CardAddAction.TextInputChanged(FieldType.CardNumber(data)))
    }

    private fun onExpiryChanged(it: String) {
        action(TextInputChanged(FieldType.ExpiryDate))
    }

    /**
     * Null view text becomes an empty string, so AddNewCardClick always carries non-null strings.
     * Checking them is left to whatever handles the action.
     */
    private fun onSubmitClicked(binding: FragmentPaymentCardAddBinding, it: View) {
        action(
            AddNewCardClick(
                expiryDate = binding.expiryInput.text?.toString() ?: "",
                cardNumber = binding.cardNumberInput.text?.toString() ?: "",
                cvv = binding.cvcInput.text?.toString() ?: "",
                holderName = binding.holderInput.text?.toString() ?: "",
                isSave = binding.saveCheckBox.isChecked
            )
        )
    }

    private fun onCloseClicked(it: View) {
        action(NavigateBack)
    }

    /**
     * Uses the same snackbar id as trackError, so an error snackbar left open does not outlive
     * this screen.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        analytics?.hideSnackbar("error_payment_card_add")
    }

    /**
     * Shows the network error snackbar. closeOnSwipe is false, so the snackbar stays until it is
     * hidden by id, as onDestroy does.
     */
    private fun trackError() {
        analytics?.showSnackbar(
            SnackbarData(
                id = "error_payment_card_add",
                type = MessageType.ERROR,
                messageResourceId = R.string.common_error_network,
                null,
                iconBackgroundResourceId = ColorResources.errorBackground,
                iconResourceId = DrawableResources.errorIcon,
                closeOnSwipe = false,
            )
        )
    }

    override suspend fun render(viewState: PaymentCardAddViewState) {
        TelemetryBootstrap.logger.log(viewState.toString())
        with(binding) {
            loadingView.isVisible = viewState.isLoadingVisible

            // The delayed transition must start before the labels and layouts below change, so
            // those changes inside detailsContainer are animated.
            TransitionManager.beginDelayedTransition(detailsContainer)

            // Each field follows the same pattern: a non-null error text switches the hint color
            // to the error state and is shown in the field's label.
            holderLayout.setHintColorForState(viewState.holderNameErrorTextState != null)
            holderLabel.bindText(viewState.holderNameErrorTextState)

            cardNumberLayout.setHintColorForState(viewState.cardNumberErrorTextState != null)
            cardNumberLabel.bindText(viewState.cardNumberErrorTextState)

            expiryLayout.setHintColorForState(viewState.expiryDateErrorTextState != null)
            expiryLabel.bindText(viewState.expiryDateErrorTextState)

            cvcLayout.setHintColorForState(viewState.cvvErrorTextState != null)
            cvcLabel.bindText(viewState.cvvErrorTextState)

            // The tag on detailsContainer records the last rendered card type. It starts as null,
            // which reads as UNKNOWN, so a first state with UNKNOWN changes nothing. If a later
            // state brings a different type, the tag is updated, the watcher gets the new type,
            // and the end icon is replaced only when the new type's drawable differs from the old
            // one.
            val currentPaymentCardType = detailsContainer.tag as? PaymentCardType ?: PaymentCardType.UNKNOWN
            if (currentPaymentCardType != viewState.paymentCardType) {
                val newPaymentCardType = viewState.paymentCardType
                detailsContainer.tag = newPaymentCardType
                if (currentPaymentCardType.getIconDrawable() != newPaymentCardType.getIconDrawable()) {
                    cardNumberLayout.setEndIconDrawable(newPaymentCardType.getIconDrawable())
                }
                cardNumberWatcher.paymentCardType = newPaymentCardType
            }

            with(restrictionError) {
                // The restriction banner is hidden whenever its text is null and shown with that
                // text otherwise.
                root.isGone = viewState.ccRestrictionErrorTextState == null
                messageText.bindText(viewState.ccRestrictionErrorTextState)
            }
        }
    }

    override fun handleEvent(event: CardAddEffect) {
        // ValidationStarted hides the keyboard through the injected callback, ShowAddNewCardForm
        // calls router.close(), PaymentFieldSelected opens the selected field, and ErrorOccurred
        // shows the error snackbar.
        when (event) {
            CardAddEffect.ValidationStarted -> onHideKeyboardDispatcher()
            CardAddEffect.ShowAddNewCardForm -> router.close()
            is CardAddEffect.PaymentFieldSelected -> router.open(event.paymentField)
            CardAddEffect.ErrorOccurred -> trackError()
        }
    }

    companion object
}
