/*
 * Drives the payment target screen. It builds the initial view state from the requested amount and
 * an optional suggested amount, then fills in the country and USD balance as the repository
 * reports them. Button handlers funnel into submitPayment, which either emits a navigation event
 * for card authorization or submits the deposit and maps its result callbacks to state changes and
 * events. Screen state lives in stateLiveData and one-off signals in eventLiveData.
 */
package payment.target

import androidx.lifecycle.viewModelScope
import app.coroutines.ResultHandler
import app.logging.TelemetryController
import app.market.model.UserBalance
import app.mvi2.BaseViewModel
import app.payment2.DepositRepository
import com.garvetor.dmarketmobile.R
import app.filter.label.TextState
import com.garvetor.dmarketmobile.model.PaymentCountry
import com.garvetor.dmarketmobile.model.PaymentMethod
import com.garvetor.dmarketmobile.model.PaymentTransaction
import com.garvetor.dmarketmobile.model.PaymentType
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import com.garvetor.dmarketmobile.presentation.util.ParcelableStringMap

/**
 * suggestedAmount is nullable; null means only the requested amount is offered.
 */
internal class PaymentTargetViewModel(
    private val needCardAuthorize: Boolean,
    private val paymentMethod: PaymentMethod,
    private val itemFieldValueMap: ParcelableStringMap,
    private val tokenizationValueMap: ParcelableStringMap,
    private val amount: Long,
    private val suggestedAmount: Long?,
    private val paymentTargetInteractor: DepositRepository,
) : BaseViewModel<PaymentTargetViewState, PaymentTargetEvent>() {
    /**
     * State is set before the repository calls below, because both callbacks update it through
     * stateLiveData.value?.let and would drop an update arriving while it is still null.
     */
    init {
        // The primary label shows the suggestion when present, otherwise the requested amount; for
        // example, amount 1000 and suggestedAmount 1500 give a primary label for 1500 and a
        // secondary label for 1000.
        stateLiveData.value =
            PaymentTargetViewState(
                paymentCountry = "",
                balance = "",
                messageTextState = if (suggestedAmount == null) {
                    // With no suggestion the message carries only the requested amount; with one
                    // it carries both formatted amounts, requested first.
                    TextState.StringResTemplate(
                        R.string.payment_target_no_suggested_amount_title,
                        arrayOf(
                            TextState.CharSequenceText(CurrencyType.USD.formatWithSign(amount, true))
                        )
                    )
                } else {
                    TextState.StringResTemplate(
                        R.string.payment_target_suggested_amount_title,
                        arrayOf(
                            TextState.CharSequenceText(CurrencyType.USD.formatWithSign(amount, true)),
                            TextState.CharSequenceText(CurrencyType.USD.formatWithSign(suggestedAmount, true))
                        )
                    )
                },
                primaryButtonTextState = TextState.StringResTemplate(
                    R.string.pay_number,
                    arrayOf(TextState.CharSequenceText(
                        CurrencyType.USD.formatWithSign(
                            suggestedAmount ?: amount,
                            true
                        )
                    ))
                ),
                secondaryButtonTextState = if (suggestedAmount == null) {
                    // No suggestion means a single button, so the secondary label is null.
                    null
                } else {
                    TextState.StringResTemplate(
                        R.string.pay_number,
                        arrayOf(TextState.CharSequenceText(CurrencyType.USD.formatWithSign(amount, true)))
                    )
                },
                isLoadingShown = false
            )
        paymentTargetInteractor.refreshDepositLimits(viewModelScope, this::onCountryChanged)
        paymentTargetInteractor.refreshDeposit(viewModelScope, this::onBalanceChanged)
    }

    /**
     * A null country clears the code to an empty string rather than keeping the previous one.
     */
    private fun onCountryChanged(country: PaymentCountry?) {
        stateLiveData.value?.let { state ->
            stateLiveData.value = state.copy(
                paymentCountry = country?.twoLetterCode ?: ""
            )
        }
    }

    /**
     * Only the USD entry is used; a balance map without USD leaves the shown balance unchanged.
     */
    private fun onBalanceChanged(userBalance: UserBalance) {
        userBalance.balanceMap[CurrencyType.USD]?.let { balance ->
            stateLiveData.value?.let { state ->
                stateLiveData.value = state.copy(
                    balance = CurrencyType.USD.formatValueWithSign(balance)
                )
            }
        }
    }

    fun onCancelClicked() {
        eventLiveData.value = CloseScreen
    }

    /**
     * Falls back to the requested amount when no suggestion exists, so it never submits null.
     */
    fun onSuggestedAmountClicked() {
        submitPayment(suggestedAmount ?: amount)
    }

    fun onPayClicked() {
        submitPayment(amount)
    }

    /**
     * The parameter shadows the amount property, so the navigation event and the transaction event
     * carry the amount chosen by the caller.
     */
    private fun submitPayment(amount: Long) {
        eventLiveData.value = ShowLoading
        if (needCardAuthorize) {
            eventLiveData.value = CardAuthorizeNavigation(
                paymentType = PaymentType.BalanceWithdraw,
                paymentMethod = paymentMethod,
                itemFieldValueMap = itemFieldValueMap,
                tokenizationValueMap = tokenizationValueMap,
                amount = amount
            )
        } else {
            // Only the direct-submit path raises isLoadingShown; the card path leaves it false.
            stateLiveData.value?.let { state ->
                stateLiveData.value = state.copy(isLoadingShown = true)
            }
            // Hands the raw contents of both maps to the repository with the chosen amount;
            // results come back through the ResultHandler callbacks.
            paymentTargetInteractor.submitDeposit(
                viewModelScope,
                paymentMethod,
                amount,
                itemFieldValueMap.map,
                tokenizationValueMap.map,
                ResultHandler(
                    onSuccess = { onTransactionCreated(it as PaymentTransaction, amount) },
                    onError = this::onTransactionFailed,
                    onCompletion = this::onTransactionCancelled
                )
            )
        }
    }

    /**
     * Runs as the handler's completion callback and lowers the loading flag raised in
     * submitPayment; onTransactionFailed does not touch it.
     */
    private fun onTransactionCancelled() {
        stateLiveData.value?.let { state ->
            stateLiveData.value = state.copy(isLoadingShown = false)
        }
    }

    private fun onTransactionCreated(paymentTransaction: PaymentTransaction, amount: Long) {
        TelemetryController.instance.logger.d("Created payment transaction: $paymentTransaction")
        eventLiveData.value = PaymentTransactionCreated(
            paymentMethod = paymentMethod,
            paymentType = PaymentType.BalanceWithdraw,
            amount = amount,
            transaction = paymentTransaction
        )
    }

    private fun onTransactionFailed(throwable: Throwable) {
        TelemetryController.instance.logger.e(throwable, "Cannot create payment transaction")
        eventLiveData.value = ShowError
    }
}
