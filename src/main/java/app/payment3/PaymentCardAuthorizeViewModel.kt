package app.payment3

import androidx.lifecycle.viewModelScope
import app.coroutines.ResultHandler
import app.logging.TelemetryController
import app.market.model.UserBalance
import app.mvi2.BaseViewModel
import app.payment2.PaymentRepository
import app.resources3.ResourceIds2
import com.garvetor.dmarketmobile.model.PaymentCountry
import com.garvetor.dmarketmobile.model.PaymentMethod
import com.garvetor.dmarketmobile.model.PaymentTransaction
import com.garvetor.dmarketmobile.model.PaymentType
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import com.garvetor.dmarketmobile.presentation.util.ParcelableStringMap

/**
 * ViewModel that handles the business logic of the screen.
 * This ViewModel provides the payment card authorize screen with data and handles user interactions with it.
 * [paymentType] is current payment flow type.
 */
internal class PaymentCardAuthorizeViewModel(
    private val paymentType: PaymentType,
    private val paymentMethod: PaymentMethod,
    private val itemFieldValueMap: ParcelableStringMap,
    private val tokenizationValueMap: ParcelableStringMap,
    private val amount: Long,
    private val paymentCardAuthorizeInteractor: PaymentRepository,
) : BaseViewModel<PaymentCardAuthorizeViewState, PaymentCardAuthorizeEvent>() {

    init {
        // The when has no else branch, so a new PaymentType will not compile until both resource
        // ids are mapped here.
        val actionBarViewTitleResourceId = when (paymentType) {
            PaymentType.BalanceDeposit -> ResourceIds2.depositTitle
            PaymentType.BalanceWithdraw -> ResourceIds2.withdrawTitle
        }
        val proceedButtonResourceId = when (paymentType) {
            PaymentType.BalanceDeposit -> ResourceIds2.depositProceedButton
            PaymentType.BalanceWithdraw -> ResourceIds2.withdrawProceedButton
        }
        // Must be set before the two loads below, because their callbacks update by copying the
        // current state.
        mutableState.value = PaymentCardAuthorizeViewState(
            actionBarViewTitleResourceId = actionBarViewTitleResourceId,
            paymentCountry = "",
            balance = "",
            proceedButtonResourceId = proceedButtonResourceId,
            isLoadingShown = false
        )
        paymentCardAuthorizeInteractor.refreshPayments(viewModelScope, ::onCountrySelected)
        paymentCardAuthorizeInteractor.loadPaymentMethods(viewModelScope, ::onBalanceLoaded)
    }

    /**
     * Update view state country.
     * [paymentCountry] is selected country.
     */
    private fun onCountrySelected(paymentCountry: PaymentCountry?) {
        mutableState.updateViewState<PaymentCardAuthorizeViewState> {
            it.copy(
                paymentCountry = paymentCountry?.twoLetterCode ?: ""
            )
        }
    }

    /**
     * Update view state balance.
     * [userBalance] is user balance.
     */
    private fun onBalanceLoaded(userBalance: UserBalance) {
        // Only the USD entry is shown; with no USD entry the balance field keeps its previous
        // value.
        val balance = userBalance.balanceMap[CurrencyType.USD]
        balance?.let {
            mutableState.updateViewState<PaymentCardAuthorizeViewState> {
                it.copy(
                    balance = CurrencyType.USD.formatValueWithSign(balance)
                )
            }
        }
    }

    /**
     * Hide loading.
     */
    private fun onLoadingHidden() {
        mutableState.updateViewState<PaymentCardAuthorizeViewState> {
            it.copy(
                isLoadingShown = false
            )
        }
    }

    /**
     * Delivers payment transaction to the view through screen event.
     * [paymentTransaction] is payment transaction data.
     */
    private fun onTransactionCreated(paymentTransaction: PaymentTransaction) {
        with(TelemetryController.instance.logger) {
            // Logs the whole transaction through its string form.
            info("Created payment transaction: $paymentTransaction")
        }
        eventLiveData.value = PaymentTransactionCreated(
            paymentMethod = paymentMethod,
            paymentType = paymentType,
            amount = amount,
            transaction = paymentTransaction
        )
    }

    /**
     * Reports the failure to the view through screen event.
     * [throwable] is thrown failure.
     */
    private fun onTransactionFailed(throwable: Throwable) {
        with(TelemetryController.instance.logger) {
            error(throwable, "Cannot create payment transaction")
        }
        eventLiveData.value = ShowErrorSnackbar
    }

    /**
     * The user pressed the back button.
     */
    fun onBackClicked() {
        eventLiveData.value = NavigateBack
    }

    /**
     * The user pressed the info button.
     */
    fun onInfoClicked() {
        eventLiveData.value = NavigateToTokenization
    }

    /**
     * The user pressed the proceed button.
     */
    fun submitPayment() {
        // The event is posted before loading is shown and before the request starts.
        eventLiveData.value = DismissErrorSnackbar
        mutableState.updateViewState<PaymentCardAuthorizeViewState> {
            it.copy(
                isLoadingShown = true
            )
        }
        // The maps are passed as their plain .map contents, not the Parcelable wrappers. Loading
        // is cleared only by finishedHandler, never by the success or error handler.
        paymentCardAuthorizeInteractor.submitPayment(
            viewModelScope,
            paymentMethod,
            amount,
            itemFieldValueMap.map,
            tokenizationValueMap.map,
            ResultHandler(
                onSuccess = { onTransactionCreated(it as PaymentTransaction) },
                onError = ::onTransactionFailed,
                onCompletion = ::onLoadingHidden
            )
        )
    }
}
