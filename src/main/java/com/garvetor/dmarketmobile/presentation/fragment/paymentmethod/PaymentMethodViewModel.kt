/*
 * Holds one PaymentMethodViewState that every change replaces with a copy through update, and
 * sends one-off PaymentFlowEvents for navigation, focus and errors. The init block sets the first
 * state before it starts the balance and country refreshes, whose callbacks fill that state in
 * later. A card payment runs through submitPayment: it checks the amount and the donation gate,
 * builds the field map, stores a replayable request in lastRequest and calls the deposit or the
 * withdrawal endpoint. Success clears lastRequest; failure reports whether the request can be
 * replayed. The wallet path goes from submitMerchantName, through the view, to
 * handleGooglePayResult and then into submitPayment.
 */
package com.garvetor.dmarketmobile.presentation.fragment.paymentmethod

import androidx.lifecycle.viewModelScope
import app.coroutines.ResultHandler
import app.filter.label.TextState
import app.market.model.PaymentFieldType
import app.market.model.UserBalance
import app.mvi2.BaseViewModel
import app.payment.flow.ClickFieldPickerEvent
import app.payment.flow.KycTypeEvent
import app.payment.flow.NavigateBackEvent
import app.payment.flow.NavigateToPaymentCardListEvent
import app.payment.flow.NavigateToTermsEvent
import app.payment.flow.OpenUrlEvent
import app.payment.flow.PaymentDataTaskEvent
import app.payment.flow.PaymentErrorEvent
import app.payment.flow.PaymentFlowEvent
import app.payment.flow.PaymentFocusEvent
import app.payment.flow.PaymentTransactionEvent
import app.payment2.CheckoutRepository
import app.util.toPlainString2 as toPlainString
import com.garvetor.dmarketmobile.R
import com.garvetor.dmarketmobile.model.KycType
import com.garvetor.dmarketmobile.model.PaymentCountry
import com.garvetor.dmarketmobile.model.PaymentMethod
import com.garvetor.dmarketmobile.model.PaymentMethodItemFieldValue
import com.garvetor.dmarketmobile.model.PaymentTransaction
import com.garvetor.dmarketmobile.model.PaymentType
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.contract.ApiTaskResult
import com.garvetor.dmarketmobile.presentation.fragment.paymentmethod.PaymentMethodViewState.FieldPickerState
import com.garvetor.dmarketmobile.presentation.fragment.paymentmethod.PaymentMethodViewState.FieldValueData

/**
 * The payment method form: the amount of a USD deposit or withdrawal with one payment method, sent through
 * [CheckoutRepository]; the transaction that comes back opens the transaction screen.
 */
class PaymentMethodViewModel(
    private val flowName: String,
    private val paymentType: PaymentType,
    private val paymentMethod: PaymentMethod,
    private val amount: Long?,
    private val pickedPaymentMethodItemFieldValue: PaymentMethodItemFieldValue?,
    private val checkoutRepository: CheckoutRepository,
) : BaseViewModel<PaymentMethodViewState, PaymentFlowEvent>() {
    /**
     * Picks the title, the button text and the deposit note, and decides in submit whether the
     * payment endpoint or the order endpoint is called.
     */
    private val isDeposit = paymentType is PaymentType.BalanceDeposit
    /**
     * Null until onCountryChanged runs; before that, submitMerchantName sends an empty country
     * code because of orEmpty.
     */
    private var paymentCountry: PaymentCountry? = null
    /**
     * Set by setDonationConfirmed and cleared by resetAll; while it is false and the donation
     * section is shown, submitPayment stops at the gate.
     */
    private var isDonationConfirmed = false
    /**
     * Replays the last submit with the same amount and fields. It is set before each submit and
     * cleared on success, so after a failed submit it is non-null, PaymentErrorEvent carries true,
     * and retryKycObserve or refreshPaymentFields can resend it.
     */
    private var lastRequest: (() -> Unit)? = null
    /**
     * The job of the most recent openPaymentLink or submitMerchantName load, kept so clearFetchJob
     * can cancel it.
     */
    private var fetchJob: kotlinx.coroutines.Job? = null

    init {
        // The first state must exist before the refresh callbacks arrive, because update does
        // nothing while viewState is null. The amount field shows when the method asks for an
        // amount or when no amount was passed in. A passed-in saved card starts the picker as Card
        // at index 0; otherwise it starts as NewCard.
        viewState.value = PaymentMethodViewState(
            titleRes = if (isDeposit) R.string.deposit else R.string.withdraw,
            paymentCountry = "",
            balance = "",
            isLoading = false,
            titleTextState = TextState.CharSequenceText(paymentMethod.title),
            headerMessage = null,
            depositNoteVisible = isDeposit,
            withdrawalText = null,
            withdrawalLabel = null,
            amountVisible = paymentMethod.isAmountRequired || amount == null,
            amountHint = TextState.StringRes(R.string.withdraw_amount_screen_hint),
            amountPrefix = "$",
            amountError = null,
            fieldPickerState = pickedPaymentMethodItemFieldValue
                ?.let { FieldPickerState.Card(it.title, 0) } ?: FieldPickerState.NewCard,
            fieldValueData = FieldValueData(null, null, "", false, null),
            fieldValueDataList = emptyList(),
            feeTextState = feeText(),
            continueButtonText = TextState.StringRes(if (isDeposit) R.string.deposit_proceed else R.string.withdraw_proceed),
            continueButtonBackground = R.drawable.button_background_withdraw,
            bottomTitle = null,
            errorMessageRes = null,
            errorTryAgainVisible = false,
            antiFraudError = null,
            greenChannelMessage = null,
            isChangePaymentMethodButtonVisible = true,
            giftCardState = null,
            usaQuizVisible = false,
            notUsaVisible = false,
            isNotUSPersonClarificationErrorEnabled = false,
            standWithUkraineVisible = false,
            payButtonRequest = null,
        )
        // A preset amount goes to the view once, as USD text, through an event and not through the
        // state.
        amount?.let { viewEvent.value = app.payment.flow.PaymentAmountEvent(CurrencyType.USD.formatValueToString(it)) }
        // Both refreshes run in viewModelScope and report through onBalanceChanged and
        // onCountryChanged.
        checkoutRepository.refreshCheckout(viewModelScope, ::onBalanceChanged)
        checkoutRepository.refreshCheckoutItems(viewModelScope, ::onCountryChanged)
    }

    /**
     * Replaces the state with a changed copy; when no state is set yet, the block is not run.
     */
    private fun update(block: PaymentMethodViewState.() -> PaymentMethodViewState) {
        viewState.value?.let { viewState.value = it.block() }
    }

    /**
     * With feeStatic > 0 and feePercent 2.5, both rates go into one template. With feeStatic > 0
     * and feePercent 0, only the signed static fee shows. With feeStatic 0, the percent template
     * is used even when the percent is also 0.
     */
    private fun feeText(): TextState = when {
        paymentMethod.feeStatic > 0 && paymentMethod.feePercent > 0.0 -> TextState.StringResTemplate(
            R.string.fee_with_both_rates_usd, arrayOf(
                TextState.CharSequenceText(paymentMethod.feePercent.toPlainString()),
                TextState.CharSequenceText(CurrencyType.USD.formatWithSign(paymentMethod.feeStatic, true))
            )
        )
        paymentMethod.feeStatic > 0 -> TextState.CharSequenceText(CurrencyType.USD.formatWithSign(paymentMethod.feeStatic, true))
        else -> TextState.StringResTemplate(
            R.string.withdraw_rate, arrayOf(TextState.CharSequenceText(paymentMethod.feePercent.toPlainString()))
        )
    }

    /**
     * The balance text changes only when the map has a USD entry; otherwise it keeps its last
     * value, which is empty at first.
     */
    private fun onBalanceChanged(userBalance: UserBalance) {
        userBalance.balanceMap[CurrencyType.USD]?.let { update { copy(balance = CurrencyType.USD.formatWithSign(it)) } }
    }

    /**
     * The country is kept for submitMerchantName as well as shown by its two-letter code.
     */
    private fun onCountryChanged(country: PaymentCountry) {
        paymentCountry = country
        update { copy(paymentCountry = country.twoLetterCode) }
    }

    /**
     * Ends loading for any failed request, the link and wallet loads included; the event's flag
     * tells whether lastRequest holds a submit to replay.
     */
    private fun onRequestError(throwable: Throwable) {
        update { copy(isLoading = false) }
        viewEvent.value = PaymentErrorEvent(lastRequest != null)
    }

    /**
     * Only clears the amount error while the user types; the text itself reaches submitPayment as
     * an argument.
     */
    fun updateAmount(amount: String) {
        update { copy(amountError = null) }
    }

    /**
     * Clears the error of each field whose type equals fieldType, both in the single field and in
     * the list; a null fieldType matches fields with no type.
     */
    fun updateFieldType(fieldType: PaymentFieldType?) {
        update {
            copy(
                fieldValueData = if (fieldValueData.fieldType == fieldType) fieldValueData.copy(errorRes = null) else fieldValueData,
                fieldValueDataList = fieldValueDataList.map { if (it.fieldType == fieldType) it.copy(errorRes = null) else it },
            )
        }
    }

    /**
     * The amount is parsed to minor units, and text that cannot be parsed gives null. With
     * minimalAmountPerTx 1000 and maximalAmountPerTx 0, a value of 500 shows the amount error and
     * 5000 passes.
     */
    fun submitPayment(amount: String, fieldValue: String?, itemFieldValue: Map<PaymentFieldType, String>) {
        val value = runCatching { CurrencyType.USD.parseToMinorUnits(amount) }.getOrNull()
        // The amount must lie in the method's limits (a limit of 0 is no limit).
        if (value == null || value <= 0L || value < paymentMethod.minimalAmountPerTx ||
            (paymentMethod.maximalAmountPerTx > 0L && value > paymentMethod.maximalAmountPerTx)
        ) {
            update { copy(amountError = TextState.StringRes(R.string.error_message)) }
            return
        }
        // While the donation section is shown and not confirmed, nothing is sent and the section
        // stays visible.
        if (isDonationClarificationNeeded()) {
            update { copy(standWithUkraineVisible = true) }
            return
        }
        // Each entry is keyed by the first name of its field type. The typed fieldValue goes under
        // the current single field's type and is dropped when that type is null. A later plus
        // replaces an earlier entry with the same key, so the saved card's id wins a clash.
        val fields = itemFieldValue.entries.associate { it.key.fieldNames.first() to it.value }
            .plus(listOfNotNull(fieldValue?.let { value -> viewState.value?.fieldValueData?.fieldType?.let { it.fieldNames.first() to value } }))
            // The saved card picked in the card list goes in its own field (its field type's name to its id).
            .plus(listOfNotNull(pickedPaymentMethodItemFieldValue?.let { card -> card.fieldTypeValue?.let { it to card.id } }))
        // Stored before the call so that a failure of this very submit already offers a retry.
        lastRequest = { submit(value, fields) }
        submit(value, fields)
    }

    private fun isDonationClarificationNeeded() =
        viewState.value?.standWithUkraineVisible == true && !isDonationConfirmed

    private fun submit(amount: Long, fields: Map<String, String>) {
        // Loading stays on until onTransactionCreated or onRequestError runs.
        update { copy(isLoading = true, errorMessageRes = null, errorTryAgainVisible = false) }
        val handler = ResultHandler(
            onSuccess = { onTransactionCreated(amount, it as PaymentTransaction) },
            onError = ::onRequestError,
        )
        // A deposit goes to submitCheckoutPayment and a withdrawal goes to submitCheckoutOrder,
        // with the same arguments.
        if (isDeposit) {
            checkoutRepository.submitCheckoutPayment(viewModelScope, paymentMethod, amount, fields, null, flowName, handler)
        } else {
            checkoutRepository.submitCheckoutOrder(viewModelScope, paymentMethod, amount, fields, null, flowName, handler)
        }
    }

    /**
     * amount is the value submitPayment validated, not the constructor's amount.
     */
    private fun onTransactionCreated(amount: Long, transaction: PaymentTransaction) {
        // Cleared so that a later error does not replay a payment that already went through.
        lastRequest = null
        update { copy(isLoading = false) }
        viewEvent.value = PaymentTransactionEvent(flowName, paymentMethod, paymentType, amount, transaction)
    }

    /**
     * Asks the view to move focus; nothing is submitted.
     */
    fun submitFieldInput() {
        viewEvent.value = PaymentFocusEvent
    }

    fun resetPayment() {
        viewEvent.value = PaymentFocusEvent
    }

    /**
     * Resends the stored submit; does nothing when no submit failed or the last one succeeded.
     */
    fun retryKycObserve() {
        lastRequest?.invoke()
    }

    /**
     * Does the same replay as retryKycObserve.
     */
    fun refreshPaymentFields() {
        lastRequest?.invoke()
    }

    fun resetGooglePay() {
        viewEvent.value = NavigateToTermsEvent
    }

    /**
     * Only navigates back; the state is not cleared here.
     */
    fun clearPaymentState() {
        viewEvent.value = NavigateBackEvent
    }

    fun resetKycState() {
        viewEvent.value = NavigateBackEvent
    }

    /**
     * The success value is read as the URL string to open.
     */
    fun openPaymentLink() {
        fetchJob = checkoutRepository.loadCheckoutInfo(
            viewModelScope, ResultHandler(onSuccess = { url -> viewEvent.value = OpenUrlEvent(url as String) }, onError = ::onRequestError)
        )
    }

    /**
     * Cancels only the latest load started by openPaymentLink or submitMerchantName.
     */
    fun clearFetchJob() {
        fetchJob?.cancel()
        fetchJob = null
    }

    /**
     * Applies only while the picker is a spinner; for Card or NewCard, the state stays as it is.
     */
    fun selectFieldItem(position: Int) {
        update {
            val picker = fieldPickerState as? FieldPickerState.FieldPickerSpinner ?: return@update this
            copy(fieldPickerState = picker.copy(selectedIndex = position, errorRes = null))
        }
    }

    fun clearSelectedField() {
        viewEvent.value = ClickFieldPickerEvent
    }

    /**
     * Passes the constructor's amount, or 0 when none was given.
     */
    fun requestFeeSummary() {
        viewEvent.value = NavigateToPaymentCardListEvent(flowName, paymentType, paymentMethod, amount ?: 0L)
    }

    fun resetDonation() {
        viewEvent.value = NavigateToPaymentCardListEvent(flowName, paymentType, paymentMethod, amount ?: 0L)
    }

    fun setDonationConfirmed(isConfirmed: Boolean) {
        isDonationConfirmed = isConfirmed
    }

    /**
     * Hides the donation section and drops the confirmation, so submitPayment no longer stops at
     * the gate.
     */
    fun resetAll() {
        isDonationConfirmed = false
        update { copy(standWithUkraineVisible = false) }
    }

    /**
     * This is the first wallet step, and here the amount only has to parse; the limits are checked
     * later, in submitPayment. The amount is formatted again as USD text and sent with the method
     * id and the country. The returned Task goes to the view, whose ApiTaskResult comes back
     * through handleGooglePayResult.
     */
    fun submitMerchantName(merchantName: String, amount: String) {
        val value = runCatching { CurrencyType.USD.parseToMinorUnits(amount) }.getOrNull() ?: run {
            update { copy(amountError = TextState.StringRes(R.string.error_message)) }
            return
        }
        fetchJob = checkoutRepository.submitCheckoutAddress(
            viewModelScope, merchantName, paymentMethod.id, paymentCountry?.twoLetterCode.orEmpty(),
            CurrencyType.USD.name, CurrencyType.USD.formatValueToString(value),
            ResultHandler(onSuccess = {
                @Suppress("UNCHECKED_CAST")
                viewEvent.value = PaymentDataTaskEvent(it as Task<PaymentData>)
            }, onError = ::onRequestError)
        )
    }

    fun handleGooglePayResult(result: ApiTaskResult<PaymentData>, amount: String) {
        // A cancelled or failed Google Pay sheet brings no payment data: nothing is paid.
        val paymentData = result.result ?: return
        // The success value, as a string, becomes the fieldValue of a normal submitPayment with no
        // item fields, so validation, the donation gate and retry all apply.
        checkoutRepository.loadCheckoutLimits(
            viewModelScope, paymentData,
            ResultHandler(onSuccess = { submitPayment(amount, it?.toString(), emptyMap()) }, onError = ::onRequestError)
        )
    }

    fun handleKycResult(isUSPerson: Boolean, amount: String, fieldValue: String?, itemFieldValue: Map<PaymentFieldType, String>) {
        // Hides the quiz. A US person gets the W9 KYC flow; anyone else sees the not-USA panel.
        update { copy(usaQuizVisible = false, notUsaVisible = !isUSPerson) }
        if (isUSPerson) viewEvent.value = KycTypeEvent(KycType.W9_FORM)
    }

    fun requestKycState(isAgreementChecked: Boolean, amount: String, fieldValue: String?, itemFieldValue: Map<PaymentFieldType, String>) {
        // An unchecked agreement only shows its error. A checked one clears the error, hides the
        // not-USA panel and submits the payment.
        update { copy(isNotUSPersonClarificationErrorEnabled = !isAgreementChecked) }
        if (isAgreementChecked) {
            update { copy(notUsaVisible = false) }
            submitPayment(amount, fieldValue, itemFieldValue)
        }
    }
}
