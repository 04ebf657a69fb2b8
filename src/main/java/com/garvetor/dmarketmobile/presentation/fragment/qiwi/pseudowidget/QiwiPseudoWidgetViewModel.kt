/*
 * Drives a deposit or withdraw screen that shows a title, the payment country, the USD balance and
 * a proceed button, and decides where the user goes next. On creation it first builds the initial
 * view state and then subscribes to country and balance updates from PseudoWidgetStore. After that
 * it starts the store's async load, whose result is kept as the user's KYC state. Proceeding looks
 * at the payment method's redirect method and that KYC state, and emits one of four navigation
 * events: back, payment, KYC review type or KYC screen. Every view state update copies the current
 * state and replaces it.
 */
package com.garvetor.dmarketmobile.presentation.fragment.qiwi.pseudowidget

import analytics.event.AnalyticsProvider
import analytics3.AnalyticsEvents
import androidx.lifecycle.viewModelScope
import app.analytics2.EventRouter
import app.coroutines.ResultHandler
import app.filter.label.TextState
import app.mvi2.BaseViewModel
import app.navigation.destinations.Destination
import app.navigation.destinations.KycScreenDestination
import app.navigation.destinations.KycTypeDestination
import app.navigation.destinations.NavigateBackEvent
import app.navigation.destinations.PaymentDestination
import app.navigation.destinations.UrlDestination
import app.payment2.PseudoWidgetStore
import com.garvetor.dmarketmobile.model.KycState
import com.garvetor.dmarketmobile.model.KycType
import com.garvetor.dmarketmobile.model.PaymentCountry
import com.garvetor.dmarketmobile.model.PaymentMethod
import com.garvetor.dmarketmobile.model.PaymentType
import app.market.model.UserBalance
import com.garvetor.dmarketmobile.model.UserKycState
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import com.garvetor.dmarketmobile.presentation.fragment.kyc.KycScreenType
import com.garvetor.dmarketmobile.presentation.fragment.qiwi.pseudowidget.QiwiPseudoWidgetViewState.ActionBarState
import app.resources3.ResourceIds2

class QiwiPseudoWidgetViewModel(
    private val paymentType: PaymentType,
    private val paymentMethod: PaymentMethod,
    private val amount: Long,
    private val interactor: PseudoWidgetStore,
    private val analytics: EventRouter
) : BaseViewModel<QiwiPseudoWidgetViewState, Destination>() {

    /**
     * Stays null until the startAsync handler runs. If the user proceeds before then, each status
     * comparison below fails, so a method that needs KYC leads to the KYC screen.
     */
    private var userKycState: UserKycState? = null

    init {
        // The KYC requirement is checked once startAsync has loaded userKycState.
        // This must come before the observers. Their handlers only copy an existing state, and an
        // update that arrives while the state is null is dropped.
        initViewState()

        interactor.observePaymentCountry(viewModelScope, ::handlePaymentCountry)
        interactor.observeUser(viewModelScope, ::handleUserBalance)
        interactor.startAsync(viewModelScope, ResultHandler.create {
            // The result is cast, so a non-null value of another type would throw here instead of
            // being ignored.
            userKycState = it as UserKycState?
            checkKycRequirement()
        })
    }

    private fun checkKycRequirement() {
        // Only proceeds on its own when the stored flag is set; otherwise the user must press
        // proceed, which calls the same method.
        if (interactor.isDontShowAgain()) {
            proceedWithPayment()
        }
    }

    private fun handlePaymentCountry(paymentCountry: PaymentCountry?) {
        viewState.value?.let { state ->
            val actionBarState = state.actionBarState
            // A null country becomes an empty code rather than leaving the previous value.
            val newPaymentCountryCode = paymentCountry?.twoLetterCode.orEmpty()
            val newActionBarState =
                actionBarState.copy(paymentCountry = newPaymentCountryCode)

            viewState.value = state.copy(actionBarState = newActionBarState)
        }
    }

    private fun handleUserBalance(userBalance: UserBalance) {
        val balanceMap = userBalance.balanceMap
        // With no USD entry the update is ignored and the last shown balance remains.
        val balance = balanceMap[CurrencyType.USD]?.toLong() ?: return

        viewState.value?.let { state ->
            val balanceString = CurrencyType.USD.formatValueWithSign(balance)
            val actionBarState = state.actionBarState
            val newActionBarState = actionBarState.copy(balance = balanceString)

            viewState.value = state.copy(actionBarState = newActionBarState)
        }
    }

    private fun initViewState() {
        // As an expression this when must cover every PaymentType, so a new type needs a title
        // branch here and in the two other whens below.
        val titleResId = when (paymentType) {
            PaymentType.BalanceDeposit -> ResourceIds2.deposit_title
            PaymentType.BalanceWithdraw -> ResourceIds2.withdraw_title
        }
        // Country and balance start as empty strings until the observers fill them.
        val actionBarState = ActionBarState(titleResId, "", "")

        val proceedTemplateResId = ResourceIds2.proceed_template

        val proceedActionTextResId = when (paymentType) {
            PaymentType.BalanceDeposit -> ResourceIds2.deposit_proceed
            PaymentType.BalanceWithdraw -> ResourceIds2.withdraw_proceed
        }

        val proceedActionTextState = TextState.StringRes(proceedActionTextResId)
        // The button text is the shared template with the deposit or withdraw action text filled
        // in.
        val proceedButtonTextState = TextState.StringResTemplate(
            proceedTemplateResId, arrayOf(proceedActionTextState)
        )

        viewState.value = QiwiPseudoWidgetViewState(actionBarState, proceedButtonTextState)
    }

    private fun proceedWithPayment() {
        // The analytics event is sent only on this path, right before the payment navigation.
        fun redirection(redirectPaymentMethod: PaymentMethod) {
            analytics.sendEvent(
                AnalyticsProvider.FIREBASE, AnalyticsEvents.INSTANCE.trackBalanceRefresh()
            )

            navigationEvents.value = PaymentDestination(
                paymentType, redirectPaymentMethod, amount
            )
        }

        val redirectPaymentMethod = paymentMethod.redirectPaymentMethod
        // A method with no redirect target closes the screen instead of navigating on.
        if (redirectPaymentMethod == null) {
            navigationEvents.value = NavigateBackEvent()
            return
        }

        // Cases are tried in order. Example: a FULL method with identity APPROVED and address
        // IN_REVIEW matches none and falls to else, which leads to the review check below.
        val shouldRedirect = when {
            !redirectPaymentMethod.isKycRequired -> true
            // A light KYC method with a USD limit skips all KYC status checks.
            redirectPaymentMethod.kycLight.isKycLight && redirectPaymentMethod.kycLight.hasUsdLimit -> true

            redirectPaymentMethod.kycType == KycType.SHORT &&
                    userKycState?.identityStatus == KycState.APPROVED -> true

            redirectPaymentMethod.kycType == KycType.FULL &&
                    userKycState?.identityStatus == KycState.APPROVED &&
                    userKycState?.addressStatus == KycState.APPROVED -> true

            else -> false
        }
        if (shouldRedirect) {
            redirection(redirectPaymentMethod)
            return
        }

        // Only a deposit carries the amount into the KYC screen type.
        val kycScreenType = when (paymentType) {
            PaymentType.BalanceDeposit -> KycScreenType.Deposit(amount)
            PaymentType.BalanceWithdraw -> KycScreenType.Withdraw
        }

        // Since && binds tighter than ||, this is true when any of the three status pairs matches.
        // Continuing the example above, the third pair (FULL with address IN_REVIEW) makes it
        // true.
        val shouldInRviewRedirect =
            redirectPaymentMethod.kycType == KycType.SHORT &&
                    userKycState?.identityStatus == KycState.IN_REVIEW ||
                    redirectPaymentMethod.kycType == KycType.FULL &&
                    userKycState?.identityStatus == KycState.IN_REVIEW ||
                    redirectPaymentMethod.kycType == KycType.FULL &&
                    userKycState?.addressStatus == KycState.IN_REVIEW

        // A review in progress opens the KYC type destination; any other case, including a null
        // KYC state, opens the KYC screen.
        if (shouldInRviewRedirect) {
            navigationEvents.value = KycTypeDestination(redirectPaymentMethod.kycType)
        } else {
            navigationEvents.value = KycScreenDestination(
                kycScreenType, redirectPaymentMethod.kycType
            )
        }
    }

    fun onBackClicked() {
        navigationEvents.value = NavigateBackEvent()
    }

    /**
     * Only stores the flag; it is read once, when the async load finishes, and does not navigate.
     */
    fun setTermsAccepted(value: Boolean) {
        interactor.setDontShowAgain(value)
    }

    fun onCardsLinkClicked() {
        val url = "https://qiwi.com/cards"
        navigationEvents.value = UrlDestination(url)
    }

    /**
     * Runs the same decision as the auto-proceed after loading, using whatever KYC state has
     * loaded so far.
     */
    fun onProceedClicked() {
        proceedWithPayment()
    }
}
