/*
 * Drives a USD deposit or withdrawal screen: it picks a payment country, loads that country's
 * payment methods and routes a tapped method to email, block, KYC or payment-flow screens. The
 * constructor seeds the view state and subscribes to balance, auth state and block status.
 * Deposits then wait for the upgrade flag before loading KYC; withdrawals load KYC first and then
 * follow the country. Each country change reloads the method list. The KYC state, held in an
 * observed property, redraws the status labels and method items on every write and keeps polling
 * until the statuses settle.
 */
package com.garvetor.dmarketmobile.presentation.fragment.usdaction

import app.market.model.AuthState
import app.market.model.User2
import app.market.model.UserBalance
import app.analytics2.EventRouter
import androidx.lifecycle.viewModelScope
import kyccard.KycCardState
import com.garvetor.dmarketmobile.model.KycState
import com.garvetor.dmarketmobile.model.KycType
import com.garvetor.dmarketmobile.model.PaymentCountry
import com.garvetor.dmarketmobile.model.PaymentMethod
import com.garvetor.dmarketmobile.model.UserKycState
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import app.coroutines.CoroutineDispatchers
import app.coroutines.ResultHandler
import analytics3.AnalyticsEvents
import app.payment2.PaymentOptionsRepository
import java.util.concurrent.TimeUnit
import kotlin.properties.Delegates
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.logging.TelemetryBootstrap.logger as L
import nav.destinations.AddEmailDestination
import nav.destinations.BackDestination
import nav.destinations.BannerDestination
import nav.destinations.BlockedDestination
import nav.destinations.EmailInput
import nav.destinations.KycScreenDestination
import nav.destinations.KycTypeDestination
import nav.destinations.LoadingDestination
import nav.destinations.NavCommand
import nav.destinations.PaymentFlowPrimary
import nav.destinations.PaymentFlowSecondary
import nav.destinations.PaymentFlowTertiary
import com.garvetor.dmarketmobile.R
import kyc.convertToKycState
import app.filter.label.TextState
import app.filter.label.TextState.CharSequenceText
import app.filter.label.TextState.StringResTemplate
import app.filter.label.TextState.StringRes as StringResText
import analytics.event.AnalyticsProvider
import ui.getKycStateLabelAndColor
import app.util.orZero
import app.util.toPlainString2 as toPlainString
import app.mvi2.BaseViewModel

class UsdActionViewModel(
    private val type: UsdActionScreenType,
    private val usdActionInteractor: PaymentOptionsRepository,
    private val dispatchers: CoroutineDispatchers,
    private val analytics: EventRouter,
) : BaseViewModel<UsdActionViewState, NavCommand>() {
    /**
     * Stays null until the auth-state callback fires; until then a click skips the email checks.
     */
    private var interactorState: AuthState? = null
    private var isBlocked: Boolean = false
    private var selectedCountry: PaymentCountry? = null
    private var kycJob: Job? = null
    private var paymentMethodsJob: Job? = null
    private var kycUpdateJob: Job? = null
    /**
     * Counts resumes so that the first one, which comes right after init has started loading,
     * triggers no reload.
     */
    private var visitCount = 0
    /**
     * Keyed by method id and refilled on each load; a later duplicate id replaces the earlier one.
     * Its iteration order fixes the order of the items shown.
     */
    private val paymentMethods = mutableMapOf<String, PaymentMethod>()
    /**
     * Delegates.observable fires on every assignment, even when the same value is written again.
     * The error handler relies on this to refresh labels and keep polling.
     */
    private var userKycState: UserKycState? by Delegates.observable(null) { _, oldValue, newValue ->
        if (oldValue != newValue || viewState.value?.kycIdentityStatusTextViewState == loadingStateItem || viewState.value?.kycAddressStatusTextViewState == loadingStateItem) {
            viewState.value?.run {
                viewState.value = copy(
                    kycIdentityStatusTextViewState = newValue?.identityStatus?.toStateItem() ?: notDefinedStateItem,
                    kycAddressStatusTextViewState = newValue?.addressStatus?.toStateItem() ?: notDefinedStateItem,
                    elementList = paymentMethods.values.map { it.toPaymentMethodItem() },
                )
            }
        }
        // Polling stops only when the state is known, neither identity nor address is NOT_DEFINED
        // or IN_REVIEW, neither W8 nor W9 form is IN_REVIEW, and isKycRequired is false. For
        // example, identity APPROVED with address IN_REVIEW schedules another poll.
        if (newValue != null &&
            newValue.identityStatus !in listOf(
                KycState.NOT_DEFINED, KycState.IN_REVIEW
            ) && newValue.addressStatus !in listOf(KycState.NOT_DEFINED, KycState.IN_REVIEW)
            && newValue.w8FormState.status !in listOf(KycState.IN_REVIEW)
            && newValue.w9FormState.status !in listOf(KycState.IN_REVIEW)
            && !newValue.isKycRequired()
        ) {
            kycUpdateJob?.cancel()
            kycUpdateJob = null
        } else {
            scheduleKycUpdate()
        }
    }

    init {
        viewState.value = UsdActionViewState(
            emptyMethodListTextResourceId = when (type) {
                is UsdActionScreenType.Deposit -> R.string.no_available_cards_yet_deposit
                is UsdActionScreenType.Withdraw -> R.string.no_available_cards_yet_withdraw
            },
            errorMethodListTextResourceId = when (type) {
                is UsdActionScreenType.Deposit -> R.string.card_list_error_text_deposit
                is UsdActionScreenType.Withdraw -> R.string.card_list_error_text_withdraw
            },
            balance = "",
            paymentCountry = "",
            isDepositAvailable = false,
            kycIdentityStatusTextViewState = notDefinedStateItem,
            kycAddressStatusTextViewState = notDefinedStateItem,
            selectLabelResourceId = null,
            elementList = null,
            isLoadingShown = true,
            isWithdraw = type is UsdActionScreenType.Withdraw
        )
        // Balance, auth state and block status arrive through these callbacks on the view model
        // scope, so they may arrive after the user can already tap a method.
        usdActionInteractor.refreshOptions(viewModelScope, ::onUserBalanceChanged)
        usdActionInteractor.refreshTypes(viewModelScope, ::onInteractorStateChanged)
        usdActionInteractor.refreshLimits(viewModelScope, ::onBlockedChanged)
        // For a deposit, the KYC load waits for the upgrade flag in onUpgradeSwitched. For a
        // withdrawal it starts now with resetPaymentOptions false, so the spinner stays until the
        // method list arrives.
        when (type) {
            is UsdActionScreenType.Deposit -> usdActionInteractor.refreshCountries(viewModelScope, ::onUpgradeSwitched)
            else -> loadUserKycState(
                forceRefresh = true, showLoading = true, resetPaymentOptions = false
            ) {
                observeCountry()
            }
        }
    }

    /**
     * Always false for deposits. For a withdrawal it is true only when the TIN is neither filled
     * nor required and identity is not APPROVED.
     */
    private fun UserKycState.isKycRequired() = when (type) {
        is UsdActionScreenType.Withdraw ->
            tinState.isFilled.not() && tinState.isRequired.not() && identityStatus != KycState.APPROVED

        else -> false
    }

    /**
     * Returns true after it navigates to add or confirm an email, which tells the click handler to
     * stop. Any other auth state lets the click go on.
     */
    private fun AuthState.handleInteractorState(): Boolean = when (this) {
        is AuthState.EmailNotAdded -> {
            viewEvent.value = AddEmailDestination()
            true
        }

        is AuthState.EmailNotConfirmed -> {
            viewEvent.value = EmailInput(email)
            true
        }

        else -> false
    }

    /**
     * A null KYC state counts as not approved for both identity and address, so methods that need
     * KYC show their prompts until the state loads.
     */
    private fun PaymentMethod.toPaymentMethodItem(): UsdActionViewState.Element {
        val kycType = kycType
        val kycState = userKycState
        val needKycIdentity = kycState?.identityStatus != KycState.APPROVED
        val needKycAddress = kycState?.addressStatus != KycState.APPROVED
        // SHORT methods need only identity; FULL methods need identity and address. Any other KYC
        // type never shows a prompt.
        val showKycCta = when {
            kycType == KycType.SHORT -> needKycIdentity
            kycType == KycType.FULL -> needKycIdentity || needKycAddress
            else -> false
        }
        val showKycIdentityCta = showKycCta && needKycIdentity
        val showKycAddressCta = showKycCta && kycType == KycType.FULL && needKycAddress
        val showGreenChannel = showKycCta && (kycLight.isKycLight && kycLight.usdAvailableAmount > 0L && kycLight.isKycLight && kycLight.usdLimitAmount > 0L)
        // When the green-channel banner is shown, it hides the passport and address prompts.
        return UsdActionViewState.Element(
            id = id,
            roundedImageUrl = roundedImageUrl,
            title = title,
            maximalTxAmountTextState = StringResTemplate(
                R.string.max_text, arrayOf(CharSequenceText(CurrencyType.USD.formatWithSign(maximalAmountPerTx, true)))
            ),
            feeTextState = when {
                // The fee text is chosen by which fees are set. A static fee above zero and a
                // percent above zero give the combined template, and a static fee alone gives the
                // plain USD amount. Any other case, including both fees zero, gives the percent
                // template.
                feeStatic > 0 && feePercent > 0.0 -> StringResTemplate(
                    R.string.fee_with_both_rates_usd
                    , arrayOf(CharSequenceText(feePercent.toPlainString())
                    , CharSequenceText(CurrencyType.USD.formatWithSign(feeStatic, true)))
                )

                feeStatic > 0 -> CharSequenceText(CurrencyType.USD.formatWithSign(feeStatic, true))

                else -> StringResTemplate(
                    R.string.withdraw_rate
                    , arrayOf(CharSequenceText(feePercent.toPlainString()))
                )
            },
            isGreenChannelShown = showGreenChannel,
            isPassportControlShown = showKycIdentityCta.and(showGreenChannel.not()),
            isAddressVerificationShown = showKycAddressCta.and(showGreenChannel.not()),
            isTemporaryUnavailable = isKycRequired && (kycState == null || kycState.identityStatus == KycState.NOT_DEFINED || kycState.addressStatus == KycState.NOT_DEFINED),
        )
    }

    private fun observeCountry() {
        // Each country reported by this subscription goes to onCountryChanged, which reloads the
        // payment methods.
        usdActionInteractor.refreshFees(viewModelScope, ::onCountryChanged)
    }

    private fun onCountryChanged(paymentCountry: PaymentCountry?) {
        selectedCountry = paymentCountry
        viewState.value?.run {
            viewState.value = copy(paymentCountry = paymentCountry?.twoLetterCode.orEmpty())
        }
        // The list is reloaded even when the country is null; loadPaymentMethods then leaves the
        // view state as it is.
        loadPaymentMethods()
    }

    /**
     * The amount is passed on only when the method needs one and the screen is a deposit; every
     * other case gives 0L.
     */
    private fun PaymentMethod.resolveAmount(screenType: UsdActionScreenType) = takeIf(PaymentMethod::isAmountRequired)
        ?.run { (screenType as? UsdActionScreenType.Deposit)?.amount.orZero() } ?: 0L

    private fun onUserBalanceChanged(userBalance: UserBalance) {
        // Balances without a USD entry leave the shown balance unchanged.
        userBalance.balanceMap[CurrencyType.USD]?.let {
            viewState.value?.run {
                viewState.value = copy(balance = CurrencyType.USD.formatWithSign(it))
            }
        }
    }

    private fun onInteractorStateChanged(state: AuthState) {
        interactorState = state
    }

    private fun onBlockedChanged(user: User2?) {
        isBlocked = user?.isSoftBanned == true
    }

    /**
     * Returns true in all cases, since every path ends in a navigation event. The KYC gate applies
     * only to methods that require KYC and are not KYC-light with a USD limit.
     */
    private fun processPaymentMethod(paymentMethod: PaymentMethod): Boolean {
        val kycType = paymentMethod.kycType
        val kycState = userKycState
        val identityStatus = kycState?.identityStatus
        val addressStatus = kycState?.addressStatus
        if (paymentMethod.isKycRequired) when {
            !paymentMethod.kycLight.isKycLight || !paymentMethod.kycLight.hasUsdLimit -> {
                val isKycApproved = when {
                    kycType == KycType.SHORT && identityStatus == KycState.APPROVED -> true
                    kycType == KycType.FULL && (identityStatus == KycState.APPROVED && addressStatus == KycState.APPROVED) -> true
                    else -> false
                }
                // When KYC is not approved, a status in review opens the KYC type screen;
                // otherwise the KYC screen opens to start verification. Example: a FULL method
                // with identity APPROVED and address IN_REVIEW goes to KycTypeDestination(FULL).
                if (isKycApproved.not()) when {
                    kycType == KycType.SHORT && identityStatus == KycState.IN_REVIEW -> true
                    kycType == KycType.FULL && (identityStatus == KycState.IN_REVIEW || addressStatus == KycState.IN_REVIEW) -> true
                    else -> false
                }.let { showKycTypeScreen ->
                    viewEvent.value = if (showKycTypeScreen) KycTypeDestination(kycType)
                    else KycScreenDestination(type.toKycScreenType(), kycType)
                    return true
                }
            }
        }
        // For withdrawals, a W8 form in review wins over a W9 form in review. Both checks come
        // only after the identity and address gate.
        val isWithdraw = type is UsdActionScreenType.Withdraw
        if (isWithdraw) when {
            kycState?.w8FormState?.status == KycState.IN_REVIEW -> true
            else -> false
        }.let { showKycIn8Screen ->
            if (showKycIn8Screen) {
                viewEvent.value = KycTypeDestination(KycType.W8_FORM)
                return true
            }
        }
        if (isWithdraw) when {
            kycState?.w9FormState?.status == KycState.IN_REVIEW -> true
            else -> false
        }.let { showKycIn9Screen ->
            if (showKycIn9Screen) {
                viewEvent.value = KycTypeDestination(KycType.W9_FORM)
                return true
            }
        }
        // Only methods that are tokenizable and support the tokenization type use the primary
        // flow; all others use the secondary one.
        viewEvent.value = when {
            paymentMethod.isTokenizable && paymentMethod.supportsTokenizationType -> PaymentFlowPrimary(
                flowName = type.flowName,
                paymentType = type.paymentType,
                paymentMethod = paymentMethod,
                amount = paymentMethod.resolveAmount(type),
            )

            else -> PaymentFlowSecondary(
                flowName = type.flowName,
                paymentType = type.paymentType,
                paymentMethod = paymentMethod,
                amount = paymentMethod.resolveAmount(type),
            )
        }
        return true
    }

    /**
     * Only redirect methods whose note matches this marker are handled, with an analytics event
     * and the tertiary flow. Any other redirect method returns false, and the click does nothing.
     */
    private fun handlePseudoQiwi(paymentMethod: PaymentMethod): Boolean {
        when {
            paymentMethod.note == "PseudoQiwi" -> true
            else -> false
        }.let { handle ->
            if (handle) {
                analytics.sendEvent(
                    AnalyticsProvider.FIREBASE, AnalyticsEvents.INSTANCE.trackBalanceView()
                )
                viewEvent.value = PaymentFlowTertiary(
                    flowName = type.flowName,
                    paymentType = type.paymentType,
                    paymentMethod = paymentMethod,
                    amount = paymentMethod.resolveAmount(type),
                )
                return true
            }
        }
        return false
    }

    private fun loadPaymentMethods() {
        // The previous load is cancelled first, so a late result from an earlier country cannot
        // overwrite the list for the current one.
        paymentMethodsJob?.cancel()
        // Without a selected country, nothing loads and the current list and spinner are left as
        // they are.
        selectedCountry?.let { paymentCountry ->
            viewState.value?.run {
                viewState.value = copy(isLoadingShown = true, selectLabelResourceId = null, elementList = null)
            }
            // The map is cleared before the new load. Clicks made while loading find no method and
            // are ignored.
            paymentMethods.clear()
            paymentMethodsJob = usdActionInteractor.loadPaymentOption(
                type.paymentType,
                paymentCountry,
                viewModelScope,
                ResultHandler(
                    onSuccess = { onPaymentMethodsLoaded(it as List<PaymentMethod>) },
                    onError = ::onPaymentMethodsError,
                    onCompletion = { paymentMethodsJob = null }
                )
            )
        } ?: run {
            paymentMethodsJob = null
        }
    }

    /**
     * Clears the spinner that KYC loading may have left on screen and shows the select label.
     * Items are built with whatever KYC state is current at this point.
     */
    private fun onPaymentMethodsLoaded(paymentMethodList: List<PaymentMethod>) {
        L.debug("Got payment method list: %s", paymentMethodList)
        paymentMethodList.forEach {
            paymentMethods[it.id] = it
        }
        viewState.value?.run {
            viewState.value = copy(
                isLoadingShown = false, selectLabelResourceId = type.titleResId, elementList = paymentMethods.values.map {
                    it.toPaymentMethodItem()
                }
            )
        }
    }

    private fun onPaymentMethodsError(throwable: Throwable) {
        L.error(throwable, "Cannot get payment method list")
        viewState.value?.run {
            // A failed load clears the list and select label and hides the spinner.
            viewState.value = copy(isLoadingShown = false, selectLabelResourceId = null, elementList = null)
        }
    }

    private fun loadUserKycState(
        forceRefresh: Boolean, showLoading: Boolean, resetPaymentOptions: Boolean = true, onLoaded: (() -> Unit)? = null
    ) {
        L.debug("showLoading = $showLoading")
        // The loading event is sent on every KYC load, including background polls.
        viewEvent.value = LoadingDestination
        // Both the pending poll and any running KYC load are cancelled, so only the newest request
        // writes the state.
        kycUpdateJob?.cancel()
        kycJob?.cancel()
        // A full load shows the spinner and loading labels. A quiet reload shows loading labels
        // only when the current state is null or has NOT_DEFINED identity or address.
        if (showLoading) {
            viewState.value?.run {
                viewState.value = copy(
                    isLoadingShown = true, kycIdentityStatusTextViewState = loadingStateItem, kycAddressStatusTextViewState = loadingStateItem
                )
            }
        } else if (userKycState?.run { addressStatus != KycState.NOT_DEFINED && identityStatus != KycState.NOT_DEFINED } != true) {
            viewState.value?.run {
                viewState.value = copy(
                    kycIdentityStatusTextViewState = loadingStateItem, kycAddressStatusTextViewState = loadingStateItem
                )
            }
        }
        kycJob = usdActionInteractor.loadPaymentSummary(viewModelScope, forceRefresh, ResultHandler(onSuccess = { onKycStateLoaded(it as UserKycState) },
            onError = ::onKycStateError,
            onCompletion = { onKycLoadFinished(showLoading, resetPaymentOptions, onLoaded) })
        )
    }

    private fun onKycStateLoaded(kycState: UserKycState) {
        L.debug("Got user KYC state: %s", kycState)
        userKycState = kycState
    }

    private fun onKycStateError(throwable: Throwable) {
        L.error(throwable, "Cannot get user KYC state")
        // Reassigning the current state still fires the observer. That swaps loading labels for
        // the current ones and schedules another poll. An already loaded state is kept on error.
        userKycState = userKycState
    }

    /**
     * The spinner is hidden here only when payment options are not going to be reloaded after this
     * load; otherwise onPaymentMethodsLoaded or onPaymentMethodsError hides it.
     */
    private fun onKycLoadFinished(
        showLoading: Boolean, resetPaymentOptions: Boolean, onLoaded: (() -> Unit)?
    ) {
        if (showLoading && resetPaymentOptions) {
            viewState.value?.run {
                viewState.value = copy(isLoadingShown = false)
            }
        }
        onLoaded?.invoke()
    }

    /**
     * The delay is in milliseconds and runs on the background dispatcher; the reload itself starts
     * back on the view model scope.
     */
    private fun scheduleKycUpdate() {
        L.debug("KYC update scheduled in ${TimeUnit.MILLISECONDS.toSeconds(usdActionInteractor.optionsTimeout)} seconds")
        kycUpdateJob?.cancel()
        kycUpdateJob = viewModelScope.launch {
            withContext(dispatchers.background) {
                delay(usdActionInteractor.optionsTimeout)
            }
            // loadUserKycState cancels kycUpdateJob, which is this same job, but nothing after it
            // suspends, so the job still clears its own reference.
            loadUserKycState(
                forceRefresh = true, showLoading = false
            )
            kycUpdateJob = null
        }
    }

    fun onCloseClicked() {
        viewEvent.value = BackDestination
    }

    fun onBackClicked() {
        viewEvent.value = BackDestination
    }

    /**
     * A refresh reloads only the payment methods for the current country; it does not reload the
     * KYC state.
     */
    fun onRefreshRequested() {
        loadPaymentMethods()
    }

    /**
     * Checks run in a fixed order: missing or unconfirmed email first, then the block flag, then
     * the method lookup. Unknown ids are ignored.
     */
    fun onPaymentMethodClicked(itemId: String) {
        if (interactorState?.handleInteractorState() == true) return
        if (isBlocked == true) {
            viewEvent.value = BlockedDestination
            return
        }
        paymentMethods[itemId]?.let { paymentMethod ->
            when (type) {
                is UsdActionScreenType.Deposit -> analytics.sendEvent(
                    AnalyticsProvider.FIREBASE, AnalyticsEvents.INSTANCE.trackSupportSubmit(
                        type.flowName,
                        userKycState.convertToKycState(),
                        paymentMethod.title,
                    )
                )

                is UsdActionScreenType.Withdraw -> {}
            }
            // Redirect methods never reach the KYC gate in processPaymentMethod.
            if (paymentMethod.hasRedirect) handlePseudoQiwi(paymentMethod)
            else processPaymentMethod(paymentMethod)
        }
    }

    fun onKycRetryClicked() {
        loadUserKycState(
            forceRefresh = true, showLoading = true
        )
    }

    fun onBannerClicked() {
        viewEvent.value = BannerDestination
    }

    /**
     * Hides the spinner only when the upgrade is disabled, since no method list will load in that
     * case. When the upgrade is enabled, the country subscription starts after KYC loads, and the
     * method load then hides the spinner.
     */
    private fun onUpgradeSwitched(upgradeEnabled: Boolean) {
        viewState.value?.run {
            viewState.value = copy(isDepositAvailable = upgradeEnabled)
        }
        loadUserKycState(
            forceRefresh = true, showLoading = true, resetPaymentOptions = upgradeEnabled.not()
        ) {
            if (upgradeEnabled) observeCountry()
        }
    }

    override fun onResume() {
        super.onResume()
        // The pre-increment skips the first resume. Later resumes reload KYC from cache without
        // the spinner unless identity and address are both APPROVED; a null state counts as not
        // approved.
        if (++visitCount > 1) {
            when (userKycState?.run { identityStatus == KycState.APPROVED && addressStatus == KycState.APPROVED }) {
                true -> return
                else -> Unit
            }
            // A pending poll is dropped; the observer schedules a new one if the reloaded state is
            // still not settled.
            kycUpdateJob?.cancel()
            loadUserKycState(
                forceRefresh = false, showLoading = false
            )
        }
    }

    companion object {
        /**
         * The lazy values are created once on first use and shared by all instances, so the
         * loading and not-defined labels compare equal in the observer's checks.
         */
        private val loadingStateLazy = lazy { KycState.LOADING.toStateItem() }
        private val notDefinedStateLazy = lazy { KycState.NOT_DEFINED.toStateItem() }
        private val loadingStateItem
            get() = loadingStateLazy.value
        private val notDefinedStateItem
            get() = notDefinedStateLazy.value

        /**
         * Turns a KYC state into a colored label, using the label and color resources that
         * getKycStateLabelAndColor returns.
         */
        private fun KycState.toStateItem(): KycCardState.ColoredText {
            val (labelResId, colorResId) = getKycStateLabelAndColor()
            return KycCardState.ColoredText(colorResId, StringResText(labelResId))
        }
    }
}
