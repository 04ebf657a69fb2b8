/*
 * Shows a payment-method form: it draws a PaymentMethodViewState and turns one-shot
 * PaymentFlowEvents into navigation, a Google Pay launch, focus changes and error snackbars. The
 * view model is built from the navigation arguments. Input goes back to it through listeners set
 * up once in onViewCreated, and through submit helpers that read the amount field, the single
 * field-value input and rows inflated at run time. renderState compares parts of the old and new
 * state (the gift card block, the pay button, and the spinner contents cached in the spinner's
 * tag), so those views are not rebuilt on every render. Dynamic field rows are found by the
 * PaymentFieldType stored in their view tag, which rendering and submission both depend on.
 */
package com.garvetor.dmarketmobile.presentation.fragment.paymentmethod

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.TextSwitcher
import androidx.annotation.LayoutRes
import androidx.core.text.parseAsHtml
import androidx.core.view.forEachIndexed
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.transition.TransitionManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.garvetor.dmarketmobile.R
import com.garvetor.dmarketmobile.databinding.FragmentPaymentMethodBinding
import com.garvetor.dmarketmobile.databinding.LayoutPaymentMethodFieldValueBinding
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import com.garvetor.dmarketmobile.presentation.fragment.markdownagreement.MarkdownAgreementScreenType
import com.garvetor.dmarketmobile.presentation.fragment.paymentmethod.PaymentMethodViewState.FieldPickerState
import com.garvetor.dmarketmobile.presentation.fragment.paymentmethod.PaymentMethodViewState.FieldValueLayoutType
import com.google.android.material.textfield.TextInputLayout
import extensions.findListener
import com.google.android.gms.wallet.contract.TaskResultContracts
import kotlin.math.roundToInt
import me.saket.bettermovementmethod.BetterLinkMovementMethod
import app.mvi2.ViewModelFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.market.model.PaymentFieldType
import app.payment.flow.ClickFieldPickerEvent
import app.payment.flow.KycTypeEvent
import app.payment.flow.NavigateBackEvent
import app.payment.flow.NavigateToKycScreenEvent
import app.payment.flow.NavigateToPaymentCardListEvent
import app.payment.flow.NavigateToTermsEvent
import app.payment.flow.OpenUrlEvent
import app.payment.flow.PaymentAmountEvent
import app.payment.flow.PaymentConfirmationEvent
import app.payment.flow.PaymentDataTaskEvent
import app.payment.flow.PaymentErrorEvent
import app.payment.flow.PaymentFlowEvent
import app.payment.flow.PaymentFocusEvent
import app.payment.flow.PaymentMethodFragmentArgs
import app.payment.flow.PaymentTransactionEvent
import app.payment.flow.PickedFieldValueConfirmEvent
import app.payment.flow.PickedFieldValueEvent
import app.payment.flow.TokenizationEvent
import app.analytics.events.AnalyticsTracker
import app.analytics.events.MessageType
import app.analytics.events.FavoriteSelectionListener
import app.analytics.events.SnackbarAction
import app.analytics.events.SnackbarData
import app.filter.label.TextState
import app.ui3.DecimalInputFilter
import app.ui3.ItemSelectedCallbacks
import androidx.core.widget.doOnTextChanged
import ui.animateVisibility
import ui.applyHintColor
import util.openUrl
import ui.setActionBarText
import ui.setupActionBarTextSwitcher
import app.util.bindText as bindState
import app.util.hideKeyboard
import util.isNotNull
import app.util.listsContentEqual
import app.util.navigateIfCurrentDestinationMatches
import app.util.orZero
import util.screenWidth
import app.util.setTintByState
import app.util.setTextAnimated as updateText
import app.util.date.maxCount

/**
 * renderState and handleEvent fill in the ViewModelFragment contract for this screen's state and
 * event types; onAction and onDismiss receive snackbar callbacks for ERROR_MESSAGE_DIALOG_ID.
 */
class PaymentMethodFragment :
    ViewModelFragment<PaymentMethodViewState, PaymentFlowEvent>(R.layout.fragment_payment_method),
    FavoriteSelectionListener {
    /**
     * Read lazily; it is used when the view model is created and again when PickedFieldValue
     * events are turned into destinations.
     */
    private val navArgs: PaymentMethodFragmentArgs by navArgs()
    /**
     * The parameters are passed by position, so their order must stay in step with the view
     * model's Koin definition.
     */
    override val viewModel: PaymentMethodViewModel by viewModel {
        parametersOf(
            navArgs.flowName,
            navArgs.paymentType,
            navArgs.paymentMethod,
            navArgs.amount.takeIf { it > 0L },
            navArgs.pickedPaymentMethodItemFieldValue
        )
    }
    /**
     * Looked up on first use and may be null; every call on it goes through ?. so snackbars are
     * simply skipped when no AnalyticsTracker listener is found.
     */
    private val snackbarController by lazy(LazyThreadSafetyMode.NONE) { findListener(AnalyticsTracker::class) }
    /**
     * Valid only while the fragment's view exists, so it is touched only from view callbacks and
     * from render and event handling.
     */
    private val binding by viewBinding(FragmentPaymentMethodBinding::bind)
    /**
     * Registered during construction, because the Activity Result API requires launchers to be
     * registered before the fragment is created. The result is forwarded together with the amount
     * text as it stands when the result arrives.
     */
    private val activityResultLauncher = registerForActivityResult(TaskResultContracts.GetPaymentDataResult()) { result ->
        viewModel.handleGooglePayResult(result, binding.amountInput.text?.toString().orEmpty())
    }

    /**
     * Each navigation branch passes R.id.paymentMethodFragment to
     * navigateIfCurrentDestinationMatches as the destination that must be current, together with
     * the target built from the event's fields.
     */
    override fun handleEvent(event: PaymentFlowEvent) {
        when (event) {
            is PaymentDataTaskEvent -> event.paymentDataTask.addOnCompleteListener {
                activityResultLauncher.launch(it)
            }
            is PaymentAmountEvent -> binding.amountInput.setText(event.amount)
            is PaymentErrorEvent -> showErrorMessage(event.retryShown)
            is PaymentFocusEvent -> {
                // Focus moves to the container first so that no input keeps focus once the
                // keyboard is hidden.
                binding.cardLayout.requestFocus()
                hideKeyboard()
            }
            is ClickFieldPickerEvent -> binding.paymentMethodFieldValueSpinner.performClick()
            is NavigateBackEvent -> findNavController().popBackStack()
            is NavigateToTermsEvent ->
                findNavController().navigateIfCurrentDestinationMatches(
                    R.id.paymentMethodFragment,
                    PaymentMethodFragmentDirections.toMarkdownAgreement(MarkdownAgreementScreenType.TERMS_OF_USE)
                )
            is PaymentConfirmationEvent ->
                findNavController().navigateIfCurrentDestinationMatches(
                    R.id.paymentMethodFragment,
                    PaymentMethodFragmentDirections.toPaymentTarget(
                        event.flowName,
                        event.saveCard,
                        event.paymentMethod,
                        event.itemFieldValueMap,
                        event.tokenizationValueMap,
                        event.amount,
                        event.optionalId.orZero()
                    )
                )
            is TokenizationEvent ->
                findNavController().navigateIfCurrentDestinationMatches(
                    R.id.paymentMethodFragment,
                    PaymentMethodFragmentDirections.toPaymentCardAuthorize(
                        event.flowName,
                        event.paymentType,
                        event.paymentMethod,
                        event.itemFieldValueMap,
                        event.tokenizationValueMap,
                        event.amount
                    )
                )
            is PaymentTransactionEvent ->
                findNavController().navigateIfCurrentDestinationMatches(
                    R.id.paymentMethodFragment,
                    PaymentMethodFragmentDirections.toPaymentTransaction(
                        event.flowName,
                        event.paymentType,
                        event.amount,
                        event.transaction,
                        event.paymentMethod
                    )
                )
            is PickedFieldValueEvent ->
                findNavController().navigateIfCurrentDestinationMatches(
                    R.id.paymentMethodFragment,
                    PaymentMethodFragmentDirections.toTipaltiInfo(
                        navArgs.flowName,
                        false,
                        event.paymentType,
                        event.paymentMethod,
                        event.pickedFieldValue,
                        event.amount
                    )
                )
            is PickedFieldValueConfirmEvent ->
                findNavController().navigateIfCurrentDestinationMatches(
                    R.id.paymentMethodFragment,
                    PaymentMethodFragmentDirections.toTipaltiTokenization(
                        navArgs.flowName,
                        event.paymentType,
                        event.paymentMethod,
                        event.pickedFieldValue,
                        event.amount
                    )
                )
            is OpenUrlEvent -> requireContext().openUrl(event.url)
            is NavigateToKycScreenEvent ->
                findNavController().navigateIfCurrentDestinationMatches(
                    R.id.paymentMethodFragment,
                    PaymentMethodFragmentDirections.toKyc(event.screenType, event.kycType)
                )
            is KycTypeEvent ->
                findNavController().navigateIfCurrentDestinationMatches(
                    R.id.paymentMethodFragment,
                    PaymentMethodFragmentDirections.toKycReview(event.kycType)
                )

            is NavigateToPaymentCardListEvent ->
                findNavController().navigateIfCurrentDestinationMatches(
                    R.id.paymentMethodFragment,
                    PaymentMethodFragmentDirections.toPaymentCardList(
                        event.flowName,
                        event.paymentType,
                        event.paymentMethod,
                        event.amount
                    )
                )
        }
    }

    /**
     * The steps run in order: title and loading, an optional layout transition, then the sections
     * from top to bottom. oldState is null on the first render, so every oldState comparison
     * counts as changed on that pass.
     */
    override fun renderState(oldState: PaymentMethodViewState?, newState: PaymentMethodViewState) = with(binding) {
        newState.titleRes?.let { actionBar.titleView.setText(it) }
        actionBar.setBalance(newState.balance)
        actionBar.setActionBarText(newState.paymentCountry, false)
        payMethodsLoading.isVisible = newState.isLoading
        // isResumed is the first argument, so a render that happens before the fragment resumes
        // passes false.
        animateVisibility(isResumed, payMethodsLoading, newState.isLoading)
        // Animate the layout when the picker or the field input is about to change its visibility
        if ((newState.fieldPickerState is FieldPickerState.FieldPickerSpinner &&
                (newState.fieldPickerState.unselectedRes.isNotNull() != paymentMethodUnselectedFieldValueLayout.isVisible ||
                    (newState.fieldPickerState.layoutType.isNotNull() && newState.fieldPickerState.items.isNotNull()) !=
                    paymentMethodFieldValueSpinner.isVisible)) ||
            newState.fieldValueData.hintRes.isNotNull() !=
            layoutFiledValueMethod.inputLayout.isVisible
        ) {
            // The text switchers are left out because they fade their own text through the
            // animations set in setUp.
            TransitionManager.beginDelayedTransition(
                cardLayout,
                androidx.transition.AutoTransition()
                    .excludeTarget(paymentMethodAvailableForWithdrawalTextSwitcher, true)
                    .excludeTarget(paymentMethodAmountErrorTextSwitcher, true)
                    .excludeTarget(paymentMethodFieldValueErrorTextSwitcher, true)
                    .excludeTarget(layoutFiledValueMethod.inputSwitcher, true)
            )
        }
        newState.titleTextState.applyTo(paymentMethodTitleTextView)
        paymentMethodDepositNoteTextView.isVisible = newState.depositNoteVisible
        // The gift card texts and group visibility are set again only when the gift card state
        // changes. Two null states in a row leave the group exactly as it is.
        if (oldState?.giftCardState != newState.giftCardState) {
            newState.giftCardState?.run {
                titleTextState.applyTo(paymentMethodGiftCardFirstStepTitleTextView)
                subtitleTextState.applyTo(paymentMethodGiftCardFirstStepDescriptionTextView)
                buttonTextState.applyTo(paymentMethodGiftCardFirstStepActionButton)
                noteTextState.applyTo(paymentMethodGiftCardSecondStepTitleTextView)
                footerTextState.applyTo(paymentMethodGiftCardSecondStepDescriptionTextView)
            }
            paymentMethodGiftCardHeaderViewsGroup.isVisible = newState.giftCardState != null
        }
        // A non-null label shows both the label and the switcher. Otherwise both are hidden and
        // the switcher is reset to an empty string, so stale text cannot fade back in later.
        if (newState.withdrawalLabel != null) {
            paymentMethodAvailableForWithdrawalLabelTextView.bindState(newState.withdrawalText)
            paymentMethodAvailableForWithdrawalLabelTextView.isVisible = true
            paymentMethodAvailableForWithdrawalTextSwitcher.isVisible = true
            paymentMethodAvailableForWithdrawalTextSwitcher.updateText(newState.withdrawalLabel)
        } else {
            paymentMethodAvailableForWithdrawalLabelTextView.isVisible = false
            paymentMethodAvailableForWithdrawalTextSwitcher.isVisible = false
            paymentMethodAvailableForWithdrawalTextSwitcher.updateText("")
        }
        amountInputLayout.isVisible = newState.amountVisible
        amountInputLayout.hint = newState.amountHint.toCharSequence(requireContext())
        amountInputLayout.prefixText = newState.amountPrefix
        // The hint color follows whether an amount error exists; an empty string in the switcher
        // below clears the previous error.
        amountInputLayout.applyHintColor(newState.amountError.isNotNull())
        paymentMethodAmountErrorTextSwitcher.updateText(newState.amountError?.toCharSequence(requireContext()) ?: "")
        newState.fieldPickerState.setFieldPicker()
        animateVisibility(isResumed, paymentMethodFieldValueChangePaymentMethodButton, newState.isChangePaymentMethodButtonVisible)
        // The standalone input gets its one-time setup only when no row in the field container
        // already carries the same field type tag.
        if (newState.fieldValueData.fieldType != null) {
            layoutFiledValueMethod.bindFieldValue(
                newState.fieldValueData,
                paymentMethodFieldValuesContainer.findViewWithTag<View?>(newState.fieldValueData.fieldType) == null
            )
            layoutFiledValueMethod.root.isVisible = true
        } else {
            layoutFiledValueMethod.root.isVisible = false
        }
        // With at most one child, one row is inflated for each entry in fieldValueDataList. For
        // example, 1 child and 3 entries gives 3 new rows and 4 children, so the next render takes
        // the else branch. That branch only rebinds rows found by tag: entries with no matching
        // row are skipped, and rows are never removed here. An empty list inflates nothing, so
        // this check runs again on the next render.
        if (paymentMethodFieldValuesContainer.childCount <= 1) {
            newState.fieldValueDataList.forEach {
                val binding = LayoutPaymentMethodFieldValueBinding
                    .inflate(layoutInflater, paymentMethodFieldValuesContainer, false)
                // The row is added before binding. bindFieldValue then stores the field type tag
                // on it, which is how later renders and the submit helpers find it.
                paymentMethodFieldValuesContainer.addView(binding.root)
                binding.bindFieldValue(it, initLayoutIfNeeded = true)
            }
        } else
            newState.fieldValueDataList.forEach { fieldValueData ->
                paymentMethodFieldValuesContainer.findViewWithTag<View?>(fieldValueData.fieldType)
                    ?.let {
                        LayoutPaymentMethodFieldValueBinding.bind(it)
                            .bindFieldValue(fieldValueData, initLayoutIfNeeded = false)
                    }
            }
        newState.feeTextState.applyTo(paymentMethodFeeTextView)
        // The continue button is hidden whenever a Google Pay request is present, so only one of
        // the two buttons is shown.
        continueButton.isVisible = newState.payButtonRequest == null
        continueButton.bindState(newState.continueButtonText)
        continueButton.setBackgroundResource(newState.continueButtonBackground)
        // The pay button is initialized again only when the request object changes; a request that
        // goes back to null just hides it.
        if (oldState?.payButtonRequest != newState.payButtonRequest) {
            payButton.apply {
                if (newState.payButtonRequest != null) {
                    isVisible = true
                    initialize(newState.payButtonRequest)
                } else
                    isVisible = false
            }
        }
        bottomTitle.isVisible = newState.bottomTitle != null
        // Turning the text into a plain String drops any spans it had, and the HTML markup in it
        // then becomes spans. Link clicks are handled by the movement method set in onViewCreated.
        bottomTitle.text = newState.bottomTitle?.toCharSequence(requireContext())?.toString()?.parseAsHtml()
        // Captured before the error layout changes visibility, so the retry button animates only
        // if the error layout was already showing.
        val needFadeAnimation = paymentMethodErrorLayout.isVisible
        animateVisibility(isResumed, paymentMethodErrorLayout, newState.errorMessageRes != null)
        // When there is no error the title is cleared, so the text stays empty while the layout
        // fades out.
        if (newState.errorMessageRes != null)
            methodTitle.setText(newState.errorMessageRes)
        else methodTitle.text = ""
        animateVisibility(
            isResumed && needFadeAnimation,
            paymentMethodErrorTryAgainButton,
            newState.errorTryAgainVisible
        )
        updateHeaderMessage(newState.headerMessage)
        updateAntiFraudWarning(newState.antiFraudError)
        paymentMethodGreenChannelMessageText.bindState(newState.greenChannelMessage)
        animateVisibility(isResumed, paymentMethodGreenChannelMessageLayout, newState.greenChannelMessage != null)
        usaCitizenshipQuiz.root.isVisible = newState.usaQuizVisible

        // The checkbox tint and the clarification error both follow the same flag; the error keeps
        // its space in the layout while hidden (isInvisible, not gone).
        usaCitWithUsaClarification.root.isVisible = newState.notUsaVisible
        usaCitWithUsaClarification.checkBox.setTintByState(newState.isNotUSPersonClarificationErrorEnabled)
        usaCitWithUsaClarification.clarificationError.isInvisible = !newState.isNotUSPersonClarificationErrorEnabled
        usaCitWithUkrClarification.root.isVisible = newState.standWithUkraineVisible
    }

    /**
     * Chooses one of three picker presentations. Card shows the picked card row and hides the
     * spinner. FieldPickerSpinner shows the spinner and the unselected prompt as the state asks.
     * Any other state hides all of them.
     */
    private fun PaymentMethodViewState.FieldPickerState.setFieldPicker() = when (this) {
        is FieldPickerState.Card -> {
            binding.paymentMethodFieldValueSpinner.isVisible = false
            binding.paymentMethodUnselectedFieldValueLayout.isVisible = false
            binding.paymentMethodFieldValueErrorTextSwitcher.isVisible = false
            binding.layoutPickedCard.text.text = number
            binding.layoutPickedCard.icon.setImageResource(iconDrawableRes)
            binding.layoutPickedCard.root.isVisible = true
        }
        is FieldPickerState.FieldPickerSpinner -> {
            binding.layoutPickedCard.root.isVisible = false
            if (layoutType != null && items != null) {
                // The tag holds a Pair of (layoutType, items) from the last time the adapter was
                // built, and serves as a cache. The casts are unchecked, because only this method
                // writes that Pair.
                val cachedList = binding.paymentMethodFieldValueSpinner.tag as? Pair<*, *>
                val cachedListLayoutType = cachedList?.first as FieldValueLayoutType?
                val cachedListItems = cachedList?.second as List<*>?
                if (cachedListItems == null ||
                    cachedListLayoutType != layoutType ||
                    !cachedListItems.listsContentEqual(items)
                ) {
                    binding.paymentMethodFieldValueSpinner.apply {
                        adapter = ArrayAdapter(
                            requireContext(),
                            when (layoutType) {
                                // Each layout type has its own row layout; each of them must
                                // contain the R.id.field_value_text view that ArrayAdapter fills.
                                FieldValueLayoutType.ADD -> R.layout.add_item_layout
                                FieldValueLayoutType.CARD -> R.layout.card_item_layout
                                FieldValueLayoutType.WALLET -> R.layout.wallet_item_layout
                                FieldValueLayoutType.PAYMENT_METHOD -> R.layout.payment_method_item_layout
                            },
                            R.id.field_value_text,
                            items.map {
                                it.toCharSequence(requireContext())
                            }
                        ).apply {
                            setDropDownViewResource(R.layout.item_drop_down)
                        }
                        // A null selectedIndex selects the last item; for example 4 items gives
                        // position 3. An empty list gives 0. Changing the selection can reach the
                        // item-selected listener set in onViewCreated, which reports the position
                        // to the view model.
                        val newPosition = selectedIndex ?: maxOf(items.size - 1, 0)
                        setSelection(newPosition)
                        // Recorded after the new adapter is set, so the next render with equal
                        // contents skips the rebuild.
                        tag = layoutType to items
                        isVisible = true
                    }
                }
                // Set outside the rebuild branch so the spinner is shown even when the cache
                // matched.
                binding.paymentMethodFieldValueSpinner.isVisible = true
            } else {
                // Clearing the tag as well as the adapter makes sure the next non-null list always
                // rebuilds.
                binding.paymentMethodFieldValueSpinner.adapter = null
                binding.paymentMethodFieldValueSpinner.tag = null
                binding.paymentMethodFieldValueSpinner.isVisible = false
            }
            if (unselectedRes != null) {
                binding.bottomText.setText(unselectedRes)
                binding.paymentMethodUnselectedFieldValueLayout.isVisible = true
            } else {
                binding.bottomText.setText("")
                binding.paymentMethodUnselectedFieldValueLayout.isVisible = false
            }
            // The field error switcher is shown only alongside the spinner. A null errorRes sets
            // an empty string, which clears an earlier error.
            binding.paymentMethodFieldValueErrorTextSwitcher.isVisible = layoutType != null && items != null
            binding.paymentMethodFieldValueErrorTextSwitcher.updateText(errorRes?.let(::getString).orEmpty())
        }
        else -> {
            binding.paymentMethodFieldValueSpinner.isVisible = false
            binding.paymentMethodUnselectedFieldValueLayout.isVisible = false
            binding.paymentMethodFieldValueErrorTextSwitcher.isVisible = false
            binding.layoutPickedCard.root.isVisible = false
        }
    }

    /**
     * The text is written only when a warning exists. When it is null, the old text stays in place
     * while the layout animates out.
     */
    private fun updateAntiFraudWarning(antiFraudError: PaymentMethodViewState.AntiFraudError?) {
        antiFraudError?.apply {
            // The four arguments fill the placeholders of errorMessageResourceId in this order:
            // maximum amount, available amount, restriction days and restriction hours.
            binding.paymentMethodWarningMessageText.text = getString(
                errorMessageResourceId, maximumDepositAmountText, availableDepositAmountText, restrictionDays, restrictionHours
            )
        }
        animateVisibility(isResumed, binding.paymentMethodWarningMessageLayout, antiFraudError != null)
    }

    /**
     * Binds one field row. The setup guarded by the tag (type-specific layout, listeners, switcher
     * factory) runs only when initLayoutIfNeeded is true and the row is not yet tagged with this
     * field type. The hint, input type and error part runs on every call.
     */
    private fun LayoutPaymentMethodFieldValueBinding.bindFieldValue(
        fieldValueData: PaymentMethodViewState.FieldValueData,
        initLayoutIfNeeded: Boolean
    ) {
        // Storing the field type in the tag makes later calls with the same type skip the setup,
        // so listeners are not added twice for that type.
        if (initLayoutIfNeeded && root.tag != fieldValueData.fieldType) {
            root.tag = fieldValueData.fieldType
            if (fieldValueData.fieldType == PaymentFieldType.CVV) {
                root.updateLayoutParams {
                    // A CVV row is 40% of the screen width; for example, a 1080 px wide screen
                    // gives 432 px.
                    width = (screenWidth(requireActivity()) * MINI_CARD_SCALE).roundToInt()
                }
                inputLayout.apply {
                    // A custom end icon with a selector drawable is used as the visibility toggle
                    // for the masked CVV text.
                    endIconMode = TextInputLayout.END_ICON_CUSTOM
                    isEndIconCheckable = false
                    setEndIconDrawable(R.drawable.password_toggle_selector)
                }
                inputEditText.apply {
                    transformationMethod = PasswordTransformationMethod()
                    // CVV input is masked and limited to maxCount characters.
                    filters = arrayOf(InputFilter.LengthFilter(maxCount))
                }
            }
            inputSwitcher.setUp(R.layout.error_text_layout)
            // Every edit reports this row's field type to the view model; the values themselves
            // are read only at submit time.
            inputEditText.doOnTextChanged { _, _, _, _ ->
                viewModel.updateFieldType(fieldValueData.fieldType)
            }
            // IME_ACTION_GO submits the field input and returns true to consume the action; other
            // actions go to the default handling.
            inputEditText.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    viewModel.submitFieldInput()
                    true
                } else false
            }
        }
        if (fieldValueData.hintRes != null) {
            inputLayout.hint = getString(fieldValueData.hintRes)
            inputLayout.applyHintColor(fieldValueData.errorRes.isNotNull())
            inputEditText.apply {
                inputLayout.prefixText = fieldValueData.prefix
                inputType = if (fieldValueData.isNumeric) InputType.TYPE_CLASS_NUMBER else InputType.TYPE_CLASS_TEXT
                // Text is cleared only when the input was hidden, so a field that reappears starts
                // empty, while re-renders of a visible field keep what the user typed.
                if (!inputLayout.isVisible) {
                    setText("")
                }
            }
            inputLayout.isVisible = true
        } else {
            inputLayout.isVisible = false
        }
        inputSwitcher.updateText(fieldValueData.errorRes?.let(::getString).orEmpty())
        // The error switcher is visible exactly when the input is, since both depend on hintRes
        // being present.
        inputSwitcher.isVisible = fieldValueData.hintRes.isNotNull()
    }

    private fun updateHeaderMessage(headerMessageTextState: TextState?) {
        binding.paymentMethodHeaderMessageText.bindState(headerMessageTextState)
        animateVisibility(isResumed, binding.paymentMethodHeaderMessageLayout, headerMessageTextState != null)
    }

    /**
     * Hides the error snackbar when the screen stops, so it is not left showing over another
     * destination.
     */
    override fun onStop() {
        super.onStop()
        snackbarController?.hideSnackbar(ERROR_MESSAGE_DIALOG_ID)
    }

    /**
     * Only the retry action of this screen's own error snackbar is handled; every other id or
     * action is ignored.
     */
    override fun onAction(id: String, actionId: String) {
        if (id == ERROR_MESSAGE_DIALOG_ID && actionId == ERROR_MESSAGE_ACTION_RETRY) {
            viewModel.retryKycObserve()
        }
    }

    override fun onDismiss(id: String) = Unit

    /**
     * Listeners are attached once for each view instance; rendering never replaces them, except
     * for the adapter and tag of the field spinner.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            actionBar.setupActionBarTextSwitcher()
            // The text switchers get their factories here, before any render can call updateText
            // on them.
            paymentMethodAvailableForWithdrawalTextSwitcher.setUp(R.layout.withdrawal_text_layout)
            bottomTitle.movementMethod = BetterLinkMovementMethod.newInstance().apply {
                setOnLinkClickListener { _, text ->
                    if (text.contains("tou", ignoreCase = true)) {
                        viewModel.resetGooglePay()
                        true
                    } else false
                }
            }
            paymentMethodAmountErrorTextSwitcher.setUp(R.layout.error_text_layout)
            paymentMethodFieldValueErrorTextSwitcher.setUp(R.layout.error_text_layout)
            actionBar.imageButtonView.setOnClickListener {
                viewModel.clearPaymentState()
            }
            paymentMethodGiftCardFirstStepActionButton.setOnClickListener {
                viewModel.openPaymentLink()
            }
            // Returning false leaves the touch unconsumed, so children still receive it after the
            // fetch job is cleared on ACTION_DOWN.
            cardLayout.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    viewModel.clearFetchJob()
                }
                false
            }
            amountInput.apply {
                // Amount input is limited by a USD decimal filter with DECIMAL_INPUT_MAX as its
                // upper bound, and every change is sent to the view model as a string; null
                // becomes an empty string.
                filters = arrayOf(DecimalInputFilter(CurrencyType.USD, DECIMAL_INPUT_MAX))
                doOnTextChanged { text, _, _, _ ->
                    viewModel.updateAmount(text?.toString().orEmpty())
                }
                setOnEditorActionListener { _, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_GO) {
                        // IME_ACTION_GO on the amount field resets the payment instead of
                        // submitting it.
                        viewModel.resetPayment()
                        true
                    } else false
                }
            }
            paymentMethodFieldValueSpinner.onItemSelectedListener = ItemSelectedCallbacks.ofItemSelected { position, _ ->
                viewModel.selectFieldItem(position)
            }
            paymentMethodUnselectedFieldValueLayout.setOnClickListener {
                viewModel.clearSelectedField()
            }
            layoutPickedCard.button.setOnClickListener {
                viewModel.requestFeeSummary()
            }
            // Continue submits the whole form. The pay button goes through the Google Pay path
            // with the merchant name and the amount.
            continueButton.setOnClickListener {
                submitPayment()
            }
            payButton.setOnClickListener {
                submitFieldValue()
            }
            paymentMethodErrorTryAgainButton.setOnClickListener {
                viewModel.refreshPaymentFields()
            }
            cardButton.setOnClickListener {
                viewModel.resetDonation()
            }
            paymentMethodFieldValueChangePaymentMethodButton.setOnClickListener {
                viewModel.resetKycState()
            }
            usaCitizenshipQuiz.buttonYes.setOnClickListener {
                submitWithUsPersonStatus(isUSPerson = true)
            }

            usaCitizenshipQuiz.buttonNo.setOnClickListener {
                submitWithUsPersonStatus(isUSPerson = false)
            }
            usaCitWithUkrClarification.apply {
                // The confirm button is enabled only while the checkbox is checked, and the view
                // model is told about each change.
                checkBox.setOnCheckedChangeListener { _, isChecked ->
                    buttonYes.isEnabled = isChecked
                    viewModel.setDonationConfirmed(isChecked)
                }

                buttonYes.setOnClickListener {
                    submitPayment()
                }
                buttonNo.setOnClickListener {
                    viewModel.resetAll()
                }
            }

            usaCitWithUsaClarification.confirmButton.setOnClickListener {
                submitWithConsent()
            }
        }
    }

    /**
     * Collects the form for submission. fieldValue is null while the standalone input is hidden.
     * itemFieldValue maps each row after the first child to its text, keyed by its
     * PaymentFieldType tag. For example, a first child plus rows tagged A and B gives {A, B}. Rows
     * without such a tag are skipped, a repeated tag keeps the last value, and the map is empty
     * when the container has one child or fewer.
     */
    private fun submitPayment() = with(binding) {
        viewModel.submitPayment(
            amount = amountInput.text?.toString().orEmpty(),
            fieldValue = layoutFiledValueMethod.inputEditText
                .takeIf { it.isVisible }
                ?.run { text?.toString().orEmpty() },
            itemFieldValue = paymentMethodFieldValuesContainer.takeIf { it.childCount > 1 }
                ?.run {
                    var fieldTypeValueMap = mutableMapOf<PaymentFieldType, String>()
                    forEachIndexed { index, view ->
                        if (index > 0) {
                            val binding = LayoutPaymentMethodFieldValueBinding.bind(view)
                            val fieldType = binding.root.tag as? PaymentFieldType
                            if (fieldType != null) {
                                fieldTypeValueMap.put(
                                    fieldType,
                                    binding.inputEditText.text?.toString().orEmpty()
                                )
                            }
                        }
                    }
                    fieldTypeValueMap
                } ?: emptyMap()
        )
    }

    /**
     * The merchant name comes from string resources, and the amount is the raw text of the amount
     * field.
     */
    private fun submitFieldValue() = viewModel.submitMerchantName(
        getString(R.string.google_pay_merchant_name),
        binding.amountInput.text?.toString().orEmpty(),
    )

    /**
     * Collects the same form values as submitPayment and adds the checkbox state of the US-person
     * clarification.
     */
    private fun submitWithConsent() = with(binding) {
        viewModel.requestKycState(
            isAgreementChecked = usaCitWithUsaClarification.checkBox.isChecked,
            amount = amountInput.text?.toString().orEmpty(),
            fieldValue = layoutFiledValueMethod.inputEditText
                .takeIf { it.isVisible }
                ?.run { text?.toString().orEmpty() },
            itemFieldValue = paymentMethodFieldValuesContainer.takeIf { it.childCount > 1 }
                ?.run {
                    val fieldTypeValueMap = mutableMapOf<PaymentFieldType, String>()
                    forEachIndexed { index, view ->
                        if (index > 0) {
                            val binding = LayoutPaymentMethodFieldValueBinding.bind(view)
                            val fieldType = binding.root.tag as? PaymentFieldType
                            if (fieldType != null) {
                                fieldTypeValueMap[fieldType] =
                                    binding.inputEditText.text?.toString().orEmpty()
                            }
                        }
                    }
                    fieldTypeValueMap
                }.orEmpty()
        )
    }

    /**
     * Collects the same form values and adds the answer from the citizenship quiz buttons.
     */
    private fun submitWithUsPersonStatus(isUSPerson: Boolean) = with(binding) {
        viewModel.handleKycResult(
            isUSPerson = isUSPerson,
            amount = amountInput.text?.toString().orEmpty(),
            fieldValue = layoutFiledValueMethod.inputEditText
                .takeIf { it.isVisible }
                ?.run { text?.toString().orEmpty() },
            itemFieldValue = paymentMethodFieldValuesContainer.takeIf { it.childCount > 1 }
                ?.run {
                    val fieldTypeValueMap = mutableMapOf<PaymentFieldType, String>()
                    forEachIndexed { index, view ->
                        if (index > 0) {
                            val binding = LayoutPaymentMethodFieldValueBinding.bind(view)
                            val fieldType = binding.root.tag as? PaymentFieldType
                            if (fieldType != null) {
                                fieldTypeValueMap[fieldType] = binding
                                    .inputEditText.text?.toString().orEmpty()
                            }
                        }
                    }
                    fieldTypeValueMap
                }
                .orEmpty()
        )
    }

    /**
     * The snackbar's action is RETRY or CLOSE depending on the event. Its id
     * ERROR_MESSAGE_DIALOG_ID is what onStop and onAction match against.
     */
    private fun showErrorMessage(isRetryShown: Boolean) {
        snackbarController?.showSnackbar(
            SnackbarData(
                ERROR_MESSAGE_DIALOG_ID,
                MessageType.ERROR,
                R.string.error_message,
                null,
                R.color.error_icon_background,
                R.drawable.error_icon,
                if (isRetryShown) SnackbarAction.RETRY else SnackbarAction.CLOSE,
                false
            )
        )
    }

    /**
     * A TextSwitcher needs child views from its factory before text can be set, so this runs in
     * onViewCreated before any render. Each switcher fades between its old and new text.
     */
    private fun TextSwitcher.setUp(@LayoutRes layoutResourceId: Int) {
        setFactory {
            LayoutInflater.from(requireContext()).inflate(layoutResourceId, this, false)
        }
        setInAnimation(context, android.R.anim.fade_in)
        setOutAnimation(context, android.R.anim.fade_out)
    }

    companion object {
        private const val ERROR_MESSAGE_DIALOG_ID = "error_payment_method"
        private const val ERROR_MESSAGE_ACTION_RETRY = "retry"
        /**
         * The upper bound given to the amount's DecimalInputFilter.
         */
        private const val DECIMAL_INPUT_MAX = 999_999_999L
        /**
         * The fraction of the screen width used for a CVV field row.
         */
        private const val MINI_CARD_SCALE = 0.4F
    }
}
