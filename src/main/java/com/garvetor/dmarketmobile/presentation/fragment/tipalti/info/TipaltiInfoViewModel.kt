/*
 * Drives the Tipalti info screen, holding its view state and turning user taps into payment
 * navigation events. At construction it builds an initial state with progress on and exactly one
 * of the tokenized or not-tokenized sub-states, chosen by whether a saved field value was passed
 * in. It then subscribes, through the flow controller, to the selected payment country and to
 * payment data. Each country change cancels any earlier request and loads that country's payment
 * methods; the loaded list is kept and used to check whether the saved field value still matches a
 * supported method. Every state update copies the current viewState value and does nothing while
 * that value is unset.
 */
package com.garvetor.dmarketmobile.presentation.fragment.tipalti.info

import androidx.lifecycle.viewModelScope
import com.garvetor.dmarketmobile.model.PaymentCountry
import com.garvetor.dmarketmobile.model.PaymentMethod
import com.garvetor.dmarketmobile.model.PaymentMethodItemFieldValue
import com.garvetor.dmarketmobile.model.PaymentType
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import app.coroutines.ResultHandler
import payment.flow.PaymentBackAction
import payment.flow.PaymentFieldAction
import payment.flow.PaymentNavigationAction
import payment.flow.PaymentSelectionAction
import kotlinx.coroutines.Job
import app.filter.label.TextState
import app.logging.TelemetryController
import app.market.model.PaymentMethodField
import app.market.model.UserBalance
import app.mvi2.BaseViewModel
import app.payment2.PaymentFlowController
import com.garvetor.dmarketmobile.R

/**
 * isTimeoutInfoViewVisible is not stored; it only seeds the initial state.
 */
internal class TipaltiInfoViewModel(
    isTimeoutInfoViewVisible: Boolean,
    private val paymentType: PaymentType,
    private val paymentMethod: PaymentMethod,
    private val fieldValue: PaymentMethodItemFieldValue?,
    private val amount: Long,
    private val interactor: PaymentFlowController,
) : BaseViewModel<TipaltiInfoViewState, PaymentNavigationAction>() {

    /**
     * Null until the country observer delivers a value; while it is null no payment-method request
     * is made.
     */
    private var selectedCountry: PaymentCountry? = null

    /**
     * Empty until the first successful load, so findMatchingPaymentMethod returns null before
     * then.
     */
    private var paymentMethods: List<PaymentMethod> = emptyList()

    /**
     * The current load request, cancelled before each new one starts so that an earlier, slower
     * request does not keep running.
     */
    private var pendingJob: Job? = null

    init {
        val initialState = TipaltiInfoViewState(
            isProgressEnabled = true,
            screenState = if (fieldValue != null) {
                TipaltiInfoViewState.ScreenState.HAS_TOKENIZED_PAYMENT_METHOD
            } else {
                TipaltiInfoViewState.ScreenState.NO_TOKENIZED_PAYMENT_METHOD
            },
            isTimeoutInfoViewVisible = isTimeoutInfoViewVisible,
            actionBarState = TipaltiInfoViewState.ActionBarState(
                actionBarViewTitleResourceId = when (paymentType) {
                    PaymentType.BalanceDeposit -> R.string.depositing_funds_to_your_dm_account
                    PaymentType.BalanceWithdraw -> R.string.withdrawing_funds_from_your_dm_account
                },
                balance = "",
                paymentCountry = "",
            ),
            tokenizedScreenState = buildTokenizedState(),
            notTokenizedScreenState = buildNewPaymentMethodState(),
        )
        // The state is set before the observers are registered, because their callbacks copy the
        // current state and return early if it is unset.
        viewState.setValue(initialState)
        interactor.observePaymentCountries(viewModelScope, ::onCountrySelected)
        // Null payment data is ignored, so the previous balance stays on screen.
        interactor.observePaymentData(viewModelScope) { it?.let(::onBalanceChanged) }
    }

    /**
     * Used only when there is no saved value; the message combines the deposit or withdraw wording
     * with the title of the method passed in.
     */
    private fun buildNewPaymentMethodState(): TipaltiInfoViewState.NotTokenizedScreenState? =
        if (fieldValue == null) {
            TipaltiInfoViewState.NotTokenizedScreenState(
                messageTextState = TextState.StringResTemplate(
                    R.string.visit_category_with_region,
                    arrayOf<TextState>(
                        TextState.StringRes(
                            if (paymentType == PaymentType.BalanceDeposit) {
                                R.string.deposit_string
                            } else {
                                R.string.withdraw_string
                            }
                        ),
                        TextState.StringRes(R.string.you_are_required_to_add_country_specific_payment_method),
                    ),
                ),
                completeStepMessageStateTextState = TextState.StringResTemplate(
                    R.string.you_must_complete_1_of_available_steps,
                    arrayOf<TextState>(
                        TextState.StringRes(
                            if (paymentType == PaymentType.BalanceDeposit) {
                                R.string.following_steps_deposit
                            } else {
                                R.string.following_steps_withdraw
                            }
                        ),
                        TextState.CharSequenceText(paymentMethod.title),
                    ),
                ),
            )
        } else {
            null
        }

    /**
     * The proceed button is labelled with the saved value's title; messageNotAvailableTextState
     * starts null and is only set by onPaymentMethodsLoaded.
     */
    private fun buildTokenizedState(): TipaltiInfoViewState.TokenizedScreenState? =
        if (fieldValue != null) {
            TipaltiInfoViewState.TokenizedScreenState(
                messageTextState = TextState.StringResTemplate(
                    R.string.is_saved_for_purpose_string,
                    arrayOf<TextState>(
                        TextState.CharSequenceText(fieldValue.title),
                        TextState.StringRes(
                            if (paymentType == PaymentType.BalanceDeposit) {
                                R.string.deposit_string
                            } else {
                                R.string.withdraw_string
                            }
                        ),
                    ),
                ),
                messageNotAvailableTextState = null,
                proceedButtonTextState = TextState.StringResTemplate(
                    R.string.proceed_to_string,
                    arrayOf<TextState>(TextState.CharSequenceText(fieldValue.title)),
                ),
                changePaymentMethodButtonTextState = TextState.StringResTemplate(
                    R.string.choose_another_method_to_string,
                    arrayOf<TextState>(
                        TextState.StringRes(
                            if (paymentType == PaymentType.BalanceDeposit) {
                                R.string.deposit_string
                            } else {
                                R.string.withdraw_string
                            }
                        ),
                    ),
                ),
            )
        } else {
            null
        }

    /**
     * Returns the first method, in list order, that has any field whose typeValue equals the saved
     * value's fieldTypeValue ignoring case. For example, with methods A (no fields) and B (one
     * field of type "IBAN") and a saved value of type "iban", A is skipped and B is returned.
     */
    private fun findMatchingPaymentMethod(): PaymentMethod? {
        val fieldId: String? = fieldValue?.fieldTypeValue
        var result: PaymentMethod? = null
        outer@ for (method: PaymentMethod in paymentMethods) {
            val methodFields: List<PaymentMethodField> = method.fieldList
            if (methodFields.isEmpty()) {
                continue
            }

            for (field: PaymentMethodField in methodFields) {
                if (field.typeValue.equals(fieldId, ignoreCase = true)) {
                    result = method
                    // The labelled break leaves both loops at the first match, so later methods
                    // never override it.
                    break@outer
                }
            }
        }
        return result
    }

    /**
     * The reload runs first, setting progress, and the country code shown in the action bar is
     * updated afterwards; a null country shows an empty code.
     */
    private fun onCountrySelected(country: PaymentCountry?) {
        selectedCountry = country

        reloadPaymentMethods()

        val stateData = viewState
        val state: TipaltiInfoViewState = stateData.getValue() ?: return
        stateData.setValue(
            state.copy(
                actionBarState = state.actionBarState.copy(
                    paymentCountry = country?.twoLetterCode ?: "",
                )
            )
        )
    }

    private fun onBalanceChanged(balance: UserBalance) {
        val currencyType = CurrencyType.USD
        // Only the USD balance is shown; if the map has no USD entry, the action bar keeps its
        // previous balance.
        val moneyInCents = balance.balanceMap[currencyType] ?: return

        val stateData = viewState
        val state: TipaltiInfoViewState = stateData.getValue() ?: return
        stateData.setValue(
            state.copy(
                actionBarState = state.actionBarState.copy(
                    balance = currencyType.formatValueWithSign(moneyInCents)
                )
            )
        )
    }

    /**
     * fieldValue may be null here; the event carries the constructor values unchanged.
     */
    private fun submitTokenization() {
        events.setValue(
            PaymentFieldAction(
                paymentType = paymentType,
                paymentMethod = paymentMethod,
                fieldValue = fieldValue,
                amount = amount,
            )
        )
    }

    private fun reloadPaymentMethods() {
        val stateData = viewState
        val state = stateData.getValue()
        if (state != null) {
            // Progress is set before the request, and onLoadingFinished turns it off again.
            // Without a country no request is made, so progress is turned off.
            stateData.setValue(state.copy(isProgressEnabled = selectedCountry != null))
        }
        // Cancellation happens even when the country is null, so clearing the country also stops a
        // load in progress.
        pendingJob?.cancel()

        pendingJob = interactor.loadPaymentCountry(
            paymentType = paymentType,
            paymentCountry = selectedCountry ?: return,
            scope = viewModelScope,
            asyncHandler = ResultHandler(
                { onPaymentMethodsLoaded(it as List<PaymentMethod>) },
                ::onPaymentMethodsError,
                ::onLoadingFinished,
            ),
        )
    }

    /**
     * Turns progress off without touching any other part of the state.
     */
    private fun onLoadingFinished() {
        val stateData = viewState
        val state = stateData.getValue()
        if (state != null) {
            stateData.setValue(state.copy(isProgressEnabled = false))
        }
    }

    /**
     * Each successful load replaces the stored list used by findMatchingPaymentMethod.
     */
    private fun onPaymentMethodsLoaded(response: List<PaymentMethod>) {
        TelemetryController.instance.logger.d(
            "Got payment method list: %s", response
        )

        this.paymentMethods = response

        // Handles the case when supported payment methods were changed
        if (fieldValue != null && findMatchingPaymentMethod() == null) {
            val stateData = viewState
            val state = stateData.getValue()
            if (state != null) {
                stateData.setValue(
                    state.copy(
                        tokenizedScreenState = state.tokenizedScreenState?.copy(
                            messageNotAvailableTextState = TextState.StringResTemplate(
                                R.string.no_longer_available_country_please_change_method_to_string,
                                arrayOf<TextState>(
                                    state.tokenizedScreenState!!.changePaymentMethodButtonTextState,
                                ),
                            ),
                            proceedButtonTextState = null,
                        )
                    )
                )
            }
        }
    }

    /**
     * Failures are only logged; the stored method list keeps its previous contents.
     */
    private fun onPaymentMethodsError(throwable: Throwable) {
        TelemetryController.instance.logger.e(
            throwable, "Cannot get payment method list"
        )
    }

    fun onBackPressed() {
        events.setValue(PaymentBackAction)
    }

    fun onTokenizeClicked() {
        submitTokenization()
    }

    /**
     * Retry and tokenize both send the same PaymentFieldAction.
     */
    fun onRetryClicked() {
        submitTokenization()
    }

    /**
     * When no loaded method matches the saved field value (including before any load or without a
     * saved value), the user is sent back instead.
     */
    fun onContinueClicked() {
        val method = findMatchingPaymentMethod()
        if (method != null) {
            events.setValue(
                PaymentSelectionAction(
                    paymentType = paymentType,
                    paymentMethod = method,
                    amount = amount,
                )
            )
        } else {
            events.setValue(PaymentBackAction)
        }
    }
}
