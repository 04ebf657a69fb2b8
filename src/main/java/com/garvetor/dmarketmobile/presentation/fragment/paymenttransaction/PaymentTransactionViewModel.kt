/*
 * Drives a payment-transaction screen for a balance deposit or withdrawal by polling the
 * transaction's status and turning each reply into a view state or a navigation step. A reply
 * arrives through checkTransactionStatus. handleStateByType routes it to handleQrState or
 * handleUrlState by payment type and the reply's QR type. Each reply ends in another delayed poll,
 * a screen update, or a PaymentTypeStep event. For URL-based flows, a countdown kept in
 * finishTimeMs and refreshed every second by scheduleTimer and updateTimer runs alongside the
 * polling. finishTimeMs, redirectUrl and transactionType go into a Bundle, and restoreState
 * triggers a status check after reading them back.
 */
package com.garvetor.dmarketmobile.presentation.fragment.paymenttransaction

import android.os.Bundle
import android.os.Parcelable
import android.webkit.URLUtil

import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope

import com.garvetor.dmarketmobile.data.rest.entity.GarvetorHttpException
import com.garvetor.dmarketmobile.model.PaymentCountry
import com.garvetor.dmarketmobile.model.PaymentMethod
import com.garvetor.dmarketmobile.model.PaymentTransaction
import com.garvetor.dmarketmobile.model.PaymentType
import com.garvetor.dmarketmobile.model.QrCodeType
import com.garvetor.dmarketmobile.model.UserKycState
import com.garvetor.dmarketmobile.model.currency.CurrencyType

import app.mvi2.BaseViewModel
import app.resources3.ColorResources
import app.coroutines.CoroutineDispatchers
import app.coroutines.ResultHandler
import errors.ErrorCodes
import analytics3.AnalyticsEvents
import facebook.FacebookEvents
import app.resources3.FontResources
import app.payment2.ProductRepository
import kyc.convertToKycState
import timber.log.Timber
import payment.PaymentBack as PaymentCancelStep
import payment.PaymentClose as PaymentRetryStep
import payment.PaymentStep
import payment.PaymentTypeStep
import payment.PaymentUrlStep
import app.market.model.PaymentTransaction2
import app.market.model.PaymentTransactionState
import app.market.model.DeclineCode as PaymentTransactionStatusDetail
import app.market.model.UserBalance
import analytics.event.AnalyticsProvider
import app.resources3.DrawableRes
import app.resources3.ResourceIds2
import app.filter.label.TextState
import app.ui.textstyle.composeWith
import app.ui.textstyle.from
import app.ui.textstyle.fromId
import app.ui.textstyle.reduceAll
import org.threeten.bp.Instant
import org.threeten.bp.Duration
import app.analytics2.EventRouter
import app.scope.AppCoroutineScope
import ui.getEmptyMessageTextState as emptyMessageTextState
import app.util.formatHms

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Publishes PaymentTransactionViewState through stateHolder and one-off PaymentStep events through
 * eventHolder. Nothing in init polls the status: the first check comes from restoreState or from a
 * success deep link.
 */
class PaymentTransactionViewModel(
    private val flowName: String,
    private val paymentMethod: PaymentMethod,
    private val paymentType: PaymentType,
    private val amount: Long,
    private val transaction: PaymentTransaction,
    private val paymentTransactionInteractor: ProductRepository,
    private val dispatchers: CoroutineDispatchers,
    // The app-wide scope: the balance reload after a completed payment outlives this screen, which its result replaces at once.
    private val applicationScope: AppCoroutineScope,
    private val analytics: EventRouter
) : BaseViewModel<PaymentTransactionViewState, PaymentStep>() {

    /**
     * Epoch milliseconds at which the countdown ends. 0 means no deadline has been set yet.
     * handleUrlState sets it only while it is 0, and saveState keeps it, so a restored screen
     * keeps the same deadline.
     */
    private var finishTimeMs = 0L
    /**
     * The first valid redirect URL opened. Once it is set, later replies do not open a URL again,
     * the timer shows the redirect messages and the reopen button, and onRedirectRetry can reuse
     * it.
     */
    private var redirectUrl: String? = null
    /**
     * Taken from each status reply and written into the saved Bundle.
     */
    private var transactionType: QrCodeType? = null
    /**
     * Cancelled at the start of every checkTransactionStatus, so only the latest request started
     * there can deliver its result.
     */
    private var statusJob: Job? = null
    /**
     * The pending delayed poll. A success deep link cancels it and checks at once instead of
     * waiting for the delay.
     */
    private var pollJob: Job? = null
    /**
     * The pending one-second tick. Terminal states cancel it so the countdown stops overwriting
     * the screen.
     */
    private var timerJob: Job? = null

    /**
     * Both payment types share one handler: a successful result is cast to PaymentTransaction2,
     * and any failure goes to onStatusError.
     */
    private fun checkTransactionStatus() {
        statusJob?.cancel()
        val handler = ResultHandler({ onStatusReceived(it as PaymentTransaction2) }, ::onStatusError)
        // This when has no else, so its two branches cover every PaymentType. Each branch returns
        // the Job that is stored for later cancellation.
        statusJob = when (paymentType) {
            PaymentType.BalanceDeposit -> {
                paymentTransactionInteractor.loadProductDetails(
                    viewModelScope,
                    transaction.transactionId,
                    handler
                )
            }
            PaymentType.BalanceWithdraw -> {
                paymentTransactionInteractor.loadProductImages(
                    viewModelScope,
                    transaction.transactionId,
                    handler
                )
            }
        }
    }

    /**
     * Logs the failure, then lets handleError choose between ending the flow and polling again.
     */
    private fun onStatusError(throwable: Throwable) {
        Timber.e(throwable, "Cannot get payment transaction status")
        handleError(throwable)
    }

    /**
     * Stores the type before dispatching, so a saveState made after this reply includes it.
     */
    private fun onStatusReceived(transaction2: PaymentTransaction2) {
        Timber.d("Payment transaction status: $transaction2")
        transactionType = transaction2.type
        handleStateByType(transaction2)
    }

    /**
     * Waits productMaxAge on the background dispatcher, then runs the check back in
     * viewModelScope's context. Because the job lives in viewModelScope, clearing the view model
     * stops it.
     */
    private fun schedulePollCoroutine() {
        pollJob = viewModelScope.launch {
            withContext(dispatchers.background) {
                delay(
                    paymentTransactionInteractor.productMaxAge
                )
            }
            checkTransactionStatus()
        }
    }

    /**
     * A single one-second tick. updateTimer calls this again at its end, which forms a
     * once-per-second loop that lasts until timerJob is cancelled.
     */
    private fun scheduleTimer() {
        timerJob = viewModelScope.launch {
            withContext(dispatchers.background) {
                delay(1000)
            }
            updateTimer()
        }
    }

    /**
     * Example: if finishTimeMs is now + 90000, timeLeft is 90000, so the screen shows the TIMER
     * state with 90 seconds passed to formatHms. When timeLeft reaches 0 or less, the MESSAGE
     * state shows the gate-timeout text instead. The tick is rescheduled in both cases.
     */
    private fun updateTimer() {
        val now = Instant.now().toEpochMilli()
        val timeLeft = finishTimeMs - now
        // With no current state nothing is written, but the loop is still rescheduled below.
        stateHolder.getValue()?.let {
            val newState = when {
                timeLeft > 0 -> {
                    val timerValue = Duration.ofMillis(timeLeft).formatHms()

                    // Once a redirect URL is known, the time messages are used, with the zone
                    // variant for deposits. Without one, the same progress text as the PROGRESS
                    // screen is used.
                    val messageResId = if (redirectUrl != null) {
                        if (paymentType == PaymentType.BalanceDeposit) {
                            ResourceIds2.PaymentTransactionZoneTimeMessage
                        } else {
                            ResourceIds2.PaymentTransactionTimeMessage
                        }
                    } else {
                        if (paymentType == PaymentType.BalanceDeposit) {
                            ResourceIds2.ProgressMessageDeposit
                        } else {
                            ResourceIds2.ProgressMessageWithdraw
                        }
                    }

                    // The progress message is cleared while the TIMER screen is shown.
                    it.copy(
                        screenState = PaymentTransactionViewState.ScreenState.TIMER,
                        progressViewState = it.progressViewState.copy(messageResId = null),
                        timerViewState = it.timerViewState.copy(
                            timerValue = timerValue,
                            messageResourceId = messageResId,
                            isReopenButtonShown = redirectUrl != null
                        )
                    )
                }
                else -> {
                    it.copy(
                        screenState = PaymentTransactionViewState.ScreenState.MESSAGE,
                        progressViewState = it.progressViewState.copy(messageResId = null),
                        messageViewState = it.messageViewState.copy(
                            messageResourceId = if (paymentType == PaymentType.BalanceDeposit) {
                                ResourceIds2.PaymentErrorGateTimeoutDepositError
                            } else {
                                ResourceIds2.PaymentErrorGateTimeoutWithdrawalError
                            }
                        )
                    )
                }
            }
            stateHolder.setValue(newState)
        }
        scheduleTimer()
    }

    /**
     * Handles deposit replies of QR type. These never touch finishTimeMs, so no countdown is
     * started from here.
     */
    private fun handleQrState(transaction2: PaymentTransaction2) {
        when (val state = transaction2.state) {
            is PaymentTransactionState.Initiated -> {
                // The next poll is scheduled before the QR code is shown, so the QR screen keeps
                // checking for payment. A null or blank QR URL instead leads straight to the
                // result with a null state.
                schedulePollCoroutine()
                transaction2.qrCodeUrl?.takeIf { it.isNotBlank() }?.let { qrCodeUrl ->
                    showQrCode(transaction2, qrCodeUrl)
                } ?: navigateToResult(null)
            }
            is PaymentTransactionState.Processing -> {
                schedulePollCoroutine()
                updateProgressState(state)
            }
            is PaymentTransactionState.Completed -> {
                // Completed, failure, Unknown and ApproveRequired replies cancel the tick and
                // schedule no further poll.
                timerJob?.cancel()
                handleSuccess(state)
            }
            is PaymentTransactionState.Failed,
            is PaymentTransactionState.DepositLimitExceeded,
            is PaymentTransactionState.DepositTemporarilyRestricted,
            is PaymentTransactionState.CreditCardRejected -> {
                timerJob?.cancel()
                navigateToResult(state)
            }
            is PaymentTransactionState.Unknown -> {
                timerJob?.cancel()
                showMessage()
            }
            is PaymentTransactionState.ApproveRequired -> {
                timerJob?.cancel()
                showErrorState(state)
            }
        }
    }

    /**
     * Routes by payment type first. Deposits are then split by the reply's QR type: QR replies go
     * to the QR handling, URL and NO_URL replies to the URL handling, and UNKNOWN_TYPE is handled
     * inline.
     */
    private fun handleStateByType(transaction2: PaymentTransaction2) {
        when (paymentType) {
            PaymentType.BalanceDeposit -> {
                when (transaction2.type) {
                    QrCodeType.QR -> {
                        handleQrState(transaction2)
                    }
                    QrCodeType.URL,
                    QrCodeType.NO_URL -> {
                        handleUrlState(transaction2)
                    }
                    // An UNKNOWN_TYPE reply changes no screen and starts no timer. Completed and
                    // the three listed failures end the flow, and every other state,
                    // CreditCardRejected included, only polls again.
                    QrCodeType.UNKNOWN_TYPE -> {
                        when (val state = transaction2.state) {
                            is PaymentTransactionState.Completed -> {
                                handleSuccess(state)
                            }
                            is PaymentTransactionState.Failed,
                            is PaymentTransactionState.DepositLimitExceeded,
                            is PaymentTransactionState.DepositTemporarilyRestricted -> {
                                navigateToResult(state)
                            }
                            else -> {
                                schedulePollCoroutine()
                            }
                        }
                    }
                }
            }
            // Withdrawals always take the URL handling, whatever type the reply reports.
            PaymentType.BalanceWithdraw -> {
                handleUrlState(transaction2)
            }
        }
    }

    /**
     * Only the two deposit-threshold codes end the flow, going to the result with a null state.
     * Every other failure, including ones that are not GarvetorHttpException, is retried by the
     * next poll.
     */
    private fun handleError(error: Throwable) {
        val httpApiException = error as? GarvetorHttpException
        val errorBody = httpApiException?.garvetorErrorBody
        // The comparison is an exact string match on the body's code. A null body or code falls
        // through to another poll.
        val errorCode = errorBody?.code
        if (errorCode == "AccountDepositThresholdError" ||
            errorCode == "AccountDepositThresholdLimitExceeded"
        ) {
            navigateToResult(null)
        } else {
            schedulePollCoroutine()
        }
    }

    /**
     * On the first URL-type reply the deadline becomes now + productTimeout. For example, with a
     * timeout of 600000 the countdown starts at 10 minutes. A restored nonzero finishTimeMs is
     * left as it is.
     */
    private fun handleUrlState(transaction2: PaymentTransaction2) {
        val needToUpdateTimer = finishTimeMs == 0L
        if (needToUpdateTimer) {
            finishTimeMs = Instant.now().toEpochMilli() +
                paymentTransactionInteractor.productTimeout
        }
        when (val state = transaction2.state) {
            is PaymentTransactionState.Initiated,
            is PaymentTransactionState.Processing -> {
                schedulePollCoroutine()
            }
            is PaymentTransactionState.Completed -> {
                timerJob?.cancel()
                handleSuccess(state)
            }
            is PaymentTransactionState.Failed,
            is PaymentTransactionState.DepositLimitExceeded,
            is PaymentTransactionState.DepositTemporarilyRestricted,
            is PaymentTransactionState.CreditCardRejected -> {
                timerJob?.cancel()
                navigateToResult(state)
            }
            is PaymentTransactionState.Unknown -> {
                timerJob?.cancel()
                showMessage()
            }
            is PaymentTransactionState.ApproveRequired -> {
                timerJob?.cancel()
                showErrorState(state)
            }
        }
        // Opening the redirect URL for the first time also refreshes the timer view
        val isTimerUpdateNeeded = transaction2.redirectUrl.takeIf {
            redirectUrl == null && it.isNotBlank() && URLUtil.isValidUrl(it)
        }?.let {
            redirectUrl = it
            openRedirectUrl(it)
            timerJob?.cancel()
            true
        } ?: needToUpdateTimer
        // Only states that keep polling restart the countdown. On later replies both conditions
        // are false, so the running loop simply continues.
        if (isTimerUpdateNeeded && (transaction2.state is PaymentTransactionState.Initiated ||
                transaction2.state is PaymentTransactionState.Processing)) {
            updateTimer()
        }
    }

    /**
     * A null country leaves an empty code in the action bar.
     */
    private fun onCountryLoaded(paymentCountry: PaymentCountry?) {
        stateHolder.getValue()?.let {
            stateHolder.setValue(
                it.copy(
                    actionBarViewState = it.actionBarViewState.copy(
                        paymentCountry = paymentCountry?.twoLetterCode.orEmpty()
                    )
                )
            )
        }
    }

    /**
     * Only the USD entry is shown. Without one, the action bar keeps its previous balance.
     */
    private fun onBalanceLoaded(balance: UserBalance) {
        balance.balanceMap[CurrencyType.USD]?.let { balanceValue ->
            stateHolder.getValue()?.let {
                stateHolder.setValue(
                    it.copy(
                        actionBarViewState = it.actionBarViewState.copy(
                            balance = CurrencyType.USD.formatValueWithSign(
                                balanceValue
                            )
                        )
                    )
                )
            }
        }
    }

    /**
     * Only the transaction's two return paths are handled, and any other path is ignored. A
     * success path skips the pending delay and checks at once. A fail path ends with a null state
     * and no further check.
     */
    private fun onDeepLink(path: String) {
        Timber.d("Received deep link with path: $path")
        when (path) {
            transaction.successReturnUrlPath -> {
                Timber.d("Received payment success deep link")
                pollJob?.cancel()
                checkTransactionStatus()
            }
            transaction.failReturnUrlPath -> {
                Timber.d("Received payment fail deep link")
                navigateToResult(null)
            }
        }
    }

    /**
     * Both outcomes emit PaymentUrlStep. On success the step carries the returned string, and on
     * error it carries the original URL, so the page is opened either way.
     */
    private fun openRedirectUrl(redirectUrl: String) {
        paymentTransactionInteractor.loadProductPrice(
            viewModelScope,
            redirectUrl,
            ResultHandler(
                { openUrlSuccess(it as String) },
                { openUrlError(redirectUrl, it) }
            )
        )
    }

    /**
     * Builds the initial PROGRESS state with an empty country and balance, then registers three
     * interactor callbacks. These fill in the action bar and listen for return deep links.
     */
    init {
        val actionBarTitleResourceId = when (paymentType) {
            PaymentType.BalanceDeposit -> ResourceIds2.DepositBar
            PaymentType.BalanceWithdraw -> ResourceIds2.WithdrawalBar
        }
        val messageResId = if (paymentType == PaymentType.BalanceDeposit) {
            ResourceIds2.ProgressMessageDeposit
        } else {
            ResourceIds2.ProgressMessageWithdraw
        }
        stateHolder.setValue(
            PaymentTransactionViewState(
                screenState = PaymentTransactionViewState.ScreenState.PROGRESS,
                actionBarViewState = PaymentTransactionViewState.ActionBarViewState(
                    actionBarTitleResourceId,
                    "",
                    ""
                ),
                progressViewState =
                PaymentTransactionViewState.ProgressViewState(messageResId),
                timerViewState =
                PaymentTransactionViewState.TimerViewState("", null, false),
                messageViewState =
                PaymentTransactionViewState.MessageViewState(null),
                qrCodeMessageViewState = PaymentTransactionViewState.QrCodeMessageViewState(
                    emptyMessageTextState(),
                    emptyMessageTextState(),
                    ""
                )
            )
        )
        // Feeds onCountryLoaded.
        paymentTransactionInteractor.refreshProductList(viewModelScope, ::onCountryLoaded)
        // Feeds onBalanceLoaded.
        paymentTransactionInteractor.refreshProducts(viewModelScope, ::onBalanceLoaded)
        // Passes the transaction's return path segments, and matching deep links reach onDeepLink.
        paymentTransactionInteractor.loadProductsByIds(
            transaction.returnUrlPathSegmentList,
            viewModelScope,
            ::onDeepLink
        )
    }

    /**
     * A null or non-Bundle state leaves the fields at their defaults. Bundle.getLong returns 0 for
     * a missing key, which keeps the "no deadline yet" meaning. The status check runs in every
     * case.
     */
    override fun restoreState(state: Parcelable?) {
        (state as? Bundle)?.let {
            finishTimeMs = it.getLong(FINISH_TIME_KEY)
            redirectUrl = it.getString(REDIRECT_URL_KEY)
            transactionType = it.getParcelable(TRANSACTION_TYPE_KEY)
        }
        checkTransactionStatus()
    }

    /**
     * Keys must match the ones read in restoreState.
     */
    override fun saveState(): Parcelable {
        return bundleOf(
            FINISH_TIME_KEY to finishTimeMs,
            REDIRECT_URL_KEY to redirectUrl,
            TRANSACTION_TYPE_KEY to transactionType
        )
    }

    /**
     * Emitted as a one-off event. No state is changed.
     */
    fun onCancelClick() {
        eventHolder.setValue(
            PaymentCancelStep
        )
    }

    fun onRetryClick() {
        eventHolder.setValue(
            PaymentRetryStep
        )
    }

    /**
     * Does nothing until a redirect URL has been stored.
     */
    fun onRedirectRetry() {
        redirectUrl?.let(::openRedirectUrl)
    }

    /**
     * enabled = false marks a result that is not a success, and handleSuccess sends true. The
     * state is null when no transaction state applies: a fail deep link, a deposit-threshold error
     * or a missing QR URL.
     */
    private fun navigateToResult(state: PaymentTransactionState?) {
        eventHolder.setValue(
            PaymentTypeStep(
                paymentType,
                state,
                enabled = false
            )
        )
    }

    /**
     * Maps the decline code to a message shown under the progress indicator. UNKNOWN and null fall
     * back to the generic progress text for the payment type.
     */
    private fun updateProgressState(state: PaymentTransactionState.Processing) {
        stateHolder.getValue()?.let {
            val messageResId = when (state.statusDetail) {
                PaymentTransactionStatusDetail.NSF -> ErrorCodes.PAYMENT_ERROR_CANCEL_NSF_DEPOSIT
                PaymentTransactionStatusDetail.DNH -> ErrorCodes.PAYMENT_ERROR_CANCEL_DNH_DEPOSIT
                PaymentTransactionStatusDetail.TNP -> ErrorCodes.PAYMENT_ERROR_CANCEL_TNP_DEPOSIT
                PaymentTransactionStatusDetail.CND -> ErrorCodes.PAYMENT_ERROR_CANCEL_CARD_NOT_DEPOSIT
                PaymentTransactionStatusDetail.CAU -> ErrorCodes.PAYMENT_ERROR_CANCEL_CARD_AUTH_DEPOSIT
                PaymentTransactionStatusDetail.DBS -> ErrorCodes.PAYMENT_ERROR_CANCEL_BANK_DEPOSIT
                PaymentTransactionStatusDetail.ISF -> ErrorCodes.PAYMENT_ERROR_CANCEL_ISF_DEPOSIT
                PaymentTransactionStatusDetail.UNKNOWN,
                null -> {
                    if (paymentType == PaymentType.BalanceDeposit) {
                        ResourceIds2.ProgressMessageDeposit
                    } else {
                        ResourceIds2.ProgressMessageWithdraw
                    }
                }
            }
            stateHolder.setValue(
                it.copy(
                    screenState = PaymentTransactionViewState.ScreenState.PROGRESS,
                    progressViewState = it.progressViewState.copy(
                        messageResId = messageResId
                    )
                )
            )
        }
    }

    /**
     * Runs clearProducts in the application scope first, then sends analytics, then emits the
     * success step with enabled = true. Deposits also send a second Firebase event after
     * loadProduct returns a UserKycState, which is converted to a KYC state for that event.
     */
    private fun handleSuccess(state: PaymentTransactionState.Completed) {
        paymentTransactionInteractor.clearProducts(applicationScope)
        when (paymentType) {
            PaymentType.BalanceDeposit -> {
                analytics.trackEvent(
                    AnalyticsProvider.FIREBASE,
                    AnalyticsEvents.INSTANCE.trackPriceSet(
                        transaction.transactionId,
                        CurrencyType.USD.code,
                        CurrencyType.USD.formatValueToDouble(amount)
                    )
                )
                paymentTransactionInteractor.loadProduct(
                    viewModelScope,
                    ResultHandler.create { state ->
                        val kycStatus = (state as UserKycState).convertToKycState()
                        analytics.trackEvent(
                            AnalyticsProvider.FIREBASE,
                            AnalyticsEvents.INSTANCE.trackVerificationSubmit(
                                flowName,
                                paymentMethod.title,
                                kycStatus,
                                CurrencyType.USD.formatValueToString(amount),
                                CurrencyType.USD.code
                            )
                        )
                    }
                )
            }
            PaymentType.BalanceWithdraw -> {
                analytics.trackEvent(
                    AnalyticsProvider.FIREBASE,
                    AnalyticsEvents.INSTANCE.trackPurchaseStart(
                        transaction.transactionId,
                        CurrencyType.USD.code,
                        CurrencyType.USD.formatValueToDouble(amount)
                    )
                )
            }
        }
        // Sent for both payment types, after the Firebase events.
        analytics.sendEvent(
            AnalyticsProvider.FACEBOOK,
            when (paymentType) {
                PaymentType.BalanceDeposit -> FacebookEvents.depositEvent()
                PaymentType.BalanceWithdraw -> FacebookEvents.withdrawEvent()
            }
        )
        eventHolder.setValue(
            PaymentTypeStep(
                paymentType,
                state,
                enabled = true
            )
        )
    }

    /**
     * The generic message for a reply whose state is Unknown.
     */
    private fun showMessage() {
        stateHolder.getValue()?.let {
            stateHolder.setValue(
                it.copy(
                    screenState = PaymentTransactionViewState.ScreenState.MESSAGE,
                    messageViewState = it.messageViewState.copy(
                        messageResourceId = ErrorCodes.PAYMENT_ERROR_MESSAGE
                    )
                )
            )
        }
    }

    /**
     * Uses the same decline-code mapping as updateProgressState, but null and UNKNOWN fall back to
     * an error text that depends on the payment type.
     */
    private fun showErrorState(state: PaymentTransactionState.ApproveRequired) {
        stateHolder.getValue()?.let {
            val messageResId = when (state.statusDetail) {
                null,
                PaymentTransactionStatusDetail.UNKNOWN -> {
                    if (paymentType == PaymentType.BalanceDeposit) {
                        ErrorCodes.PAYMENT_ERROR_MESSAGE_DEPOSIT
                    } else {
                        ResourceIds2.PaymentErrorGateTimeoutWithdrawalError
                    }
                }
                PaymentTransactionStatusDetail.NSF -> ErrorCodes.PAYMENT_ERROR_CANCEL_NSF_DEPOSIT
                PaymentTransactionStatusDetail.DNH -> ErrorCodes.PAYMENT_ERROR_CANCEL_DNH_DEPOSIT
                PaymentTransactionStatusDetail.TNP -> ErrorCodes.PAYMENT_ERROR_CANCEL_TNP_DEPOSIT
                PaymentTransactionStatusDetail.CND -> ErrorCodes.PAYMENT_ERROR_CANCEL_CARD_NOT_DEPOSIT
                PaymentTransactionStatusDetail.CAU -> ErrorCodes.PAYMENT_ERROR_CANCEL_CARD_AUTH_DEPOSIT
                PaymentTransactionStatusDetail.DBS -> ErrorCodes.PAYMENT_ERROR_CANCEL_BANK_DEPOSIT
                PaymentTransactionStatusDetail.ISF -> ErrorCodes.PAYMENT_ERROR_CANCEL_ISF_DEPOSIT
            }
            stateHolder.setValue(
                it.copy(
                    screenState = PaymentTransactionViewState.ScreenState.MESSAGE,
                    messageViewState = it.messageViewState.copy(
                        messageResourceId = messageResId
                    )
                )
            )
        }
    }

    /**
     * The message template takes three arguments, and each gets the shared span color and font at
     * the same index.
     */
    private fun showQrCode(transaction2: PaymentTransaction2, qrCodeImageUrl: String) {
        val title = ResourceIds2.PaymentTitleSmsDeposit.composeWith(
            ResourceIds2.PaymentTitleSms.fromId()
        )
        val message = TextState.StringResSpannableTemplate(
            ResourceIds2.PaymentMessageSmsDeposit,
            arrayOf<TextState>(
                ResourceIds2.PaymentMessageIconSmsDeposit.fromId(),
                ResourceIds2.PaymentMessageSms.composeWith(
                    reduceAll(from(DrawableRes.PAYMENT_ICON_BANK), TextState.getNewline(),
                        ResourceIds2.PaymentTitleSms.fromId())
                ),
                ResourceIds2.PaymentMessageSms.composeWith(
                    reduceAll(from(DrawableRes.PAYMENT_ICON_BANK), TextState.getNewline(),
                        ResourceIds2.PaymentTitleSms.fromId())
                )
            ),
            intArrayOf(ColorResources.spanColor, ColorResources.spanColor, ColorResources.spanColor),
            intArrayOf(FontResources.spanFont, FontResources.spanFont, FontResources.spanFont)
        )
        // Switches to the QR_CODE screen with the built texts and the image URL.
        stateHolder.getValue()?.let {
            stateHolder.setValue(
                it.copy(
                    screenState = PaymentTransactionViewState.ScreenState.QR_CODE,
                    qrCodeMessageViewState = it.qrCodeMessageViewState.copy(
                        titleTextState = title,
                        messageTextState = message,
                        qrCodeImageUrl = qrCodeImageUrl
                    )
                )
            )
        }
    }

    private fun openUrlSuccess(redirectUrl: String) {
        Timber.d("openurl: $redirectUrl")
        eventHolder.setValue(PaymentUrlStep(redirectUrl))
    }

    /**
     * Emits the same step as a success, using the URL that was requested.
     */
    private fun openUrlError(redirectUrl: String, error: Throwable) {
        Timber.d("openurl: $redirectUrl")
        eventHolder.setValue(PaymentUrlStep(redirectUrl))
    }

    /**
     * Bundle keys shared by saveState and restoreState.
     */
    companion object {
        private const val FINISH_TIME_KEY = "finish_time_ms"
        private const val REDIRECT_URL_KEY = "redirect_url"
        private const val TRANSACTION_TYPE_KEY = "transaction_type"
    }
}
