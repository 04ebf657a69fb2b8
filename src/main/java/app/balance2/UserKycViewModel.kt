/*
 * Backs a USD balance screen that also shows the user's identity and address KYC statuses. The
 * init block subscribes to five interactor streams: one stores a user flag, and the other four
 * store their values and call updateViewState to rebuild the balance fields. KYC status comes from
 * loadSubscriptionInfo and is written to the observable userKycState. Its observer refreshes the
 * two labels and polls again after a timeout while the state is missing, undetermined or in
 * review. Click handlers post one-off events to eventLiveData, and two of them also send analytics
 * events first.
 */
package app.balance2

import analytics.event.AnalyticsProvider
import analytics3.AnalyticsEvents
import app.analytics2.EventRouter
import app.coroutines.CoroutineDispatchers
import app.coroutines.ResultHandler
import app.currency4.ConvertibleCurrency
import app.logging.TelemetryBootstrap
import app.market.model.User2
import app.market.model.UserBalance
import app.market.model.UserBlockedBalance
import app.mvi2.BaseViewModel
import app.payment2.SubscriptionRepository
import app.resources3.ResourceIds2
import ui.getKycStateLabelAndColor
import android.view.View
import androidx.lifecycle.viewModelScope
import com.garvetor.dmarketmobile.model.KycState
import com.garvetor.dmarketmobile.model.UserKycState
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import kyc.convertToKycState
import config.RemoteConfig
import config.RemoteConfigKey
import app.filter.label.TextState
import kyccard.KycCardState
import java.util.concurrent.TimeUnit
import kotlin.properties.Delegates
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UserKycViewModel(
    private val interactor: SubscriptionRepository,
    private val remoteConfig: RemoteConfig,
    private val analytics: EventRouter,
    private val dispatchers: CoroutineDispatchers
) : BaseViewModel<BalanceUsdViewState, BalanceUsdEvent>() {

    companion object {
        /**
         * Each placeholder label is built only on first use and then reused, so later comparisons
         * are against one shared instance.
         */
        private val loadingStateLazy = lazy { loadingState() }
        private val notDefinedStateLazy = lazy { notDefinedState() }

        private fun loadingState(): KycCardState.ColoredText {
            return createStateFor(KycState.LOADING)
        }

        private fun notDefinedState(): KycCardState.ColoredText {
            return createStateFor(KycState.NOT_DEFINED)
        }

        /**
         * Maps a KycState to its label and colour through getKycStateLabelAndColor and wraps the
         * label as a string-resource text.
         */
        private fun createStateFor(state: KycState): KycCardState.ColoredText {
            val (title, color) = state.getKycStateLabelAndColor()
            return KycCardState.ColoredText(
                colorResId = color,
                text = TextState.StringRes(title)
            )
        }

        private fun loadingStateOf() = loadingStateLazy.value

        private fun notDefinedStateOf() = notDefinedStateLazy.value

    }

    /**
     * Tracks the KYC load in flight so that reloadKycState can cancel it before starting another
     * one.
     */
    private var kycStateJob: Job? = null
    private var scheduledUpdateJob: Job? = null
    /**
     * The observer runs on every assignment, including when the same value is assigned again,
     * which onKycStateError relies on.
     */
    private var userKycState: UserKycState? by Delegates.observable(null) { _, oldKycState, newKycState ->
        // Refresh the KYC labels when the state changed or they still show the loading placeholder
        val shouldUpdateViewState = (oldKycState != newKycState) ||
                viewState.value?.kycIdentityStatusTextViewState == loadingStateOf() ||
                viewState.value?.kycAddressStatusTextViewState == loadingStateOf()

        if (shouldUpdateViewState) {
            viewState.value?.let { currentViewState ->
                viewState.value =
                    currentViewState.copy(
                        kycIdentityStatusTextViewState = newKycState?.identityStatus?.let(::createStateFor)
                            ?: notDefinedStateOf(),
                        kycAddressStatusTextViewState = newKycState?.addressStatus?.let(::createStateFor)
                            ?: notDefinedStateOf()
                    )
            }
        }

        // Polling continues while either status is NOT_DEFINED or IN_REVIEW, or nothing has loaded
        // yet. Once both statuses are final, any pending poll is cancelled.
        if (newKycState == null ||
            newKycState.identityStatus == KycState.NOT_DEFINED ||
            newKycState.identityStatus == KycState.IN_REVIEW ||
            newKycState.addressStatus == KycState.NOT_DEFINED ||
            newKycState.addressStatus == KycState.IN_REVIEW
        ) {
            scheduleKycUpdate()
        } else {
            scheduledUpdateJob?.cancel()
            scheduledUpdateJob = null
        }
    }

    /**
     * Copied from the latest User2 as true only when isSoftBanned is true. onDepositClick and
     * onVerifyKycClick branch on this flag.
     */
    private var isAccountVerified: Boolean = false
    private var balances: UserBalance? = null
    private var lastFiatRate: Pair<CurrencyType, Long>? = null
    private var summaries: UserBlockedBalance? = null
    /**
     * DEFAULT means no conversion currency is chosen, and it hides the converted total.
     */
    private var balanceAmount = ConvertibleCurrency.DEFAULT

    /**
     * The view state must exist before any stream callback fires, because every update copies
     * viewState.value and does nothing while it is null.
     */
    init {
        // Set initial state
        viewState.value =
            BalanceUsdViewState(
                totalBalance = "",
                totalBalanceConverted = null,
                pendingWithdrawals = "",
                reservedBalance = "",
                availableForWithdrawBalance = "",
                cashbackBalance = "",
                selectedCurrencyTextViewState = TextState.getPlaceholder(),
                kycIdentityStatusTextViewState = notDefinedStateOf(),
                kycAddressStatusTextViewState = notDefinedStateOf()
            )
        // Start getting values changes
        interactor.loadSubscription(viewModelScope) { onVerifiedChanged(it) }
        interactor.refreshSubscription(viewModelScope) { onBalanceChanged(it) }
        interactor.cancelSubscription(viewModelScope) { onSummaryChanged(it) }
        interactor.refreshSubscriptionStatus(viewModelScope) { onRateChanged(it) }
        interactor.refreshSubscriptionPlans(viewModelScope) { onAmountChanged(it) }

        // The first load always shows the loading placeholder on both labels.
        reloadKycState(true)
    }

    private fun onRateChanged(rate: Pair<CurrencyType, Long>) {
        lastFiatRate = rate
        updateViewState()
    }

    private fun onAmountChanged(amount: ConvertibleCurrency) {
        balanceAmount = amount
        updateViewState()
    }

    /**
     * Cancels the pending poll and any earlier load first, so only one KYC request runs at a time.
     */
    private fun reloadKycState(showLoading: Boolean) {
        TelemetryBootstrap.logger.d("showLoading = $showLoading")
        scheduledUpdateJob?.cancel()
        kycStateJob?.cancel()
        // Scheduled reloads pass false, so the labels only change to loading when the current
        // state is missing or undetermined.
        if (showLoading || userKycState == null ||
            userKycState?.addressStatus == KycState.NOT_DEFINED ||
            userKycState?.identityStatus == KycState.NOT_DEFINED
        ) {
            viewState.value?.let { currentViewState ->
                viewState.value =
                    currentViewState.copy(
                        kycIdentityStatusTextViewState = loadingStateOf(),
                        kycAddressStatusTextViewState = loadingStateOf()
                    )
            }
        }

        // The success value is cast to UserKycState and stored, and the observer decides what
        // happens next.
        kycStateJob = interactor.loadSubscriptionInfo(
            viewModelScope,
            ResultHandler(
                onSuccess = { onKycStateLoaded(it as UserKycState) },
                onError = ::onKycStateError
            )
        )
    }

    private fun onKycStateLoaded(kycState: UserKycState) {
        TelemetryBootstrap.logger.d("Got user KYC state: %s", kycState)
        userKycState = kycState
    }

    private fun onKycStateError(error: Throwable) {
        TelemetryBootstrap.logger.e(error, "Cannot get user KYC state")
        // Assigning triggers the observer, which schedules another attempt
        userKycState = userKycState
    }

    /**
     * getSubscriptionTimeout is in milliseconds, for example 30000 logs as 30 seconds.
     */
    private fun scheduleKycUpdate() {
        TelemetryBootstrap.logger.d("KYC update scheduled in ${TimeUnit.MILLISECONDS.toSeconds(interactor.getSubscriptionTimeout())} seconds")
        scheduledUpdateJob?.cancel()
        scheduledUpdateJob = viewModelScope.launch {
            // The wait runs on the background dispatcher, and the reload then continues in
            // viewModelScope.
            withContext(dispatchers.background) {
                delay(interactor.getSubscriptionTimeout())
            }
            reloadKycState(false)
            scheduledUpdateJob = null
        }
    }

    /**
     * Rebuilds every balance field from the cached stream values and leaves the KYC labels
     * untouched. A field whose source has not arrived yet becomes an empty string.
     */
    private fun updateViewState() {
        viewState.value?.let { currentViewState ->
            viewState.value =
                currentViewState.copy(
                    totalBalance = balances?.balanceMap?.get(CurrencyType.USD)?.let { CurrencyType.USD.formatValueWithSign(it) }
                        ?: "",
                    totalBalanceConverted = balances
                        ?.balanceMap
                        ?.get(CurrencyType.USD)
                        .takeIf { balanceAmount != ConvertibleCurrency.DEFAULT }
                        ?.let { balance -> balanceAmount.formatLongWithSign(balance, sign = "≈") },
                    pendingWithdrawals = summaries?.pendingWithdrawalsMap?.let { balanceMap ->
                        balanceMap[CurrencyType.USD]
                            ?.takeIf { it > 0 }
                            ?.let { CurrencyType.USD.formatValueWithSign(it) }
                    }.orEmpty(),
                    reservedBalance = summaries?.reservedMap?.let { balanceMap ->
                        balanceMap[CurrencyType.USD]
                            ?.takeIf { it > 0 }
                            ?.let { CurrencyType.USD.formatValueWithSign(it) }
                    }.orEmpty(),
                    availableForWithdrawBalance = balances?.withdrawableBalanceMap?.get(CurrencyType.USD)
                        ?.let { CurrencyType.USD.formatValueWithSign(it) }
                        ?: "",
                    cashbackBalance = lastFiatRate?.let { (type, amount) ->
                        if (type == CurrencyType.USD) type.formatValueWithSign(amount) else null
                    }.orEmpty(),
                    selectedCurrencyTextViewState = when {
                        // Shows the chosen conversion currency's code, or falls back to the
                        // default USD label resource when none is chosen.
                        balanceAmount != ConvertibleCurrency.DEFAULT -> TextState.CharSequenceText(balanceAmount.type.code)
                        else -> TextState.StringRes(ResourceIds2.balanceUsdCurrency)
                    }
                )
        }
    }

    private fun onVerifiedChanged(user: User2?) {
        isAccountVerified = user?.isSoftBanned == true
    }

    private fun onBalanceChanged(balance: UserBalance) {
        balances = balance
        updateViewState()
    }

    private fun onSummaryChanged(summary: UserBlockedBalance) {
        summaries = summary
        updateViewState()
    }

    fun onInfoViewClick(view: View) {
        eventLiveData.value =
            ShowPopupEvent(
                anchorView = view,
                popupTextState = TextState.StringRes(ResourceIds2.balanceInfo)
            )
    }

    fun onCloseClick() {
        eventLiveData.value = CloseEffect
    }

    fun onCurrencyRatesClick() {
        // The URL is read from remote config on every click, so config changes apply without
        // rebuilding the view model.
        val url = remoteConfig.getString(RemoteConfigKey.CURRENCY_RATES_URL)
        eventLiveData.value = OpenUrlEvent(url)
    }

    /**
     * When the flag is false, two analytics events are sent before the effect. The second event
     * carries the current KYC state, which may still be null.
     */
    fun onDepositClick() {
        if (isAccountVerified) {
            eventLiveData.value = OpenDepositEffect
        } else {
            analytics.sendEvent(AnalyticsProvider.FIREBASE, AnalyticsEvents.INSTANCE.trackFeedbackStart(CurrencyType.USD.code))
            analytics.sendEvent(
                AnalyticsProvider.FIREBASE,
                AnalyticsEvents.INSTANCE.trackListingStart(userKycState.convertToKycState())
            )
            eventLiveData.value = OpenWithdrawEffect
        }
    }

    fun onTopUpClick(view: View) {
        eventLiveData.value =
            ShowPopupEvent(
                anchorView = view,
                popupTextState = TextState.StringRes(ResourceIds2.topUpInfo)
            )
    }

    fun onWithdrawClick(view: View) {
        eventLiveData.value =
            ShowPopupEvent(
                anchorView = view,
                popupTextState = TextState.StringRes(ResourceIds2.withdrawInfo)
            )
    }

    fun onHelpClick() {
        eventLiveData.value = OpenHelpEffect
    }

    /**
     * Sends the analytics event only on the path that opens verification.
     */
    fun onVerifyKycClick() {
        if (isAccountVerified) {
            eventLiveData.value = OpenDepositEffect
        } else {
            analytics.sendEvent(AnalyticsProvider.FIREBASE, AnalyticsEvents.INSTANCE.trackSearchQuery(CurrencyType.USD.code))
            eventLiveData.value = OpenVerificationEffect
        }
    }
}
