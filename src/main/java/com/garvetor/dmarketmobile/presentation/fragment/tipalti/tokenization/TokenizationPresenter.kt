/*
 * Runs a payment-method tokenization screen with a countdown. The screen either creates a new
 * tokenization or checks an existing token, sends the user to a web URL, and then polls the status
 * until the returned title matches the payment method's title. The init block fills the action bar
 * from country and user-balance streams. restoreState must be called to start the flow: it sets
 * the deadline, picks between resuming a poll and loading details, and starts the once-a-second
 * timer. If the deadline passes first, it navigates to the field-value direction instead of the
 * success direction.
 */
package com.garvetor.dmarketmobile.presentation.fragment.tipalti.tokenization

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import com.garvetor.dmarketmobile.model.PaymentMethod
import app.market.model.PaymentMethodCreateTokenization
import com.garvetor.dmarketmobile.model.PaymentMethodItemFieldValue
import app.market.model.PaymentMethodUpdateTokenization
import com.garvetor.dmarketmobile.model.PaymentType
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import app.coroutines.CoroutineDispatchers
import app.coroutines.ResultHandler
import app.payment2.PaymentTokenizer
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.mvi2.BaseViewModel
import app.payment.nav.NavigateBackDirection
import app.payment.nav.PaymentDirection
import app.payment.nav.PaymentFieldValueDirection
import app.payment.nav.PaymentMethodDirection
import app.payment.nav.WebUrlDirection
import app.resources3.ResourceIds2
import org.threeten.bp.Duration
import org.threeten.bp.Instant
import app.util.formatHms

/**
 * All constructor values except the interactor and dispatchers are passed unchanged into the two
 * exit directions.
 */
class TokenizationPresenter(
    private val paymentType: PaymentType,
    private val paymentMethod: PaymentMethod,
    private val paymentFieldValue: PaymentMethodItemFieldValue?,
    private val amount: Long,
    private val interactor: PaymentTokenizer,
    private val dispatchers: CoroutineDispatchers
) : BaseViewModel<TipaltiTokenizationViewState, PaymentDirection>() {

    companion object {
        private const val FINISH_TIME_KEY = "finish_time_ms"
        private const val REDIRECT_URL_KEY = "redirect_url"
        private const val TOKENIZATION_ID_KEY = "tokenization_id"
        /**
         * This is the timer tick interval; status polling and error retries wait
         * interactor.tokenTimeoutMillis instead.
         */
        private const val STATUS_DELAY_MS = 1_000L
    }

    /**
     * Zero means no deadline has been set yet, and restoreState replaces it with one.
     */
    private var finishTimeMs = 0L
    private var timerJob: Job? = null
    private var redirectUrl: String? = null
    /**
     * When this holds a non-empty id at restore, the flow polls that id instead of creating a new
     * tokenization.
     */
    private var tokenizationId: String? = null
    /**
     * This is cancelled at the start of each pollTokenizationStatus, so only one status request
     * stays active.
     */
    private var statusJob: Job? = null
    private var retryJob: Job? = null

    init {
        // Country and balance start as empty strings until the observers below report values.
        state.value = TipaltiTokenizationViewState(
            actionBarState = TipaltiTokenizationViewState.ActionBarState(
                if (paymentType == PaymentType.BalanceDeposit) ResourceIds2.depositTitle else ResourceIds2.withdrawTitle, "", ""
            ),
            timerValue = ""
        )

        // A null country is shown as an empty string.
        interactor.observePaymentCountries(viewModelScope) { paymentCountry ->
            state.updateState {
                it.copy(
                    actionBarState = it.actionBarState.copy(
                        paymentCountry = paymentCountry?.twoLetterCode.orEmpty()
                    )
                )
            }
        }

        interactor.observeUser(viewModelScope) { userBalance ->
            val balance = userBalance.balanceMap[CurrencyType.USD] ?: return@observeUser

            state.updateState {
                it.copy(
                    actionBarState = it.actionBarState.copy(
                        balance = CurrencyType.USD.formatValueWithSign(balance.toLong())
                    )
                )
            }
        }
    }

    override fun restoreState(parcelable: Parcelable?) {
        (parcelable as? Bundle)?.run {
            // getLong returns 0 for a missing key, which triggers the fresh-deadline branch below.
            finishTimeMs = getLong(FINISH_TIME_KEY)
            redirectUrl = getString(REDIRECT_URL_KEY)
            tokenizationId = getString(TOKENIZATION_ID_KEY)
        }

        // For example, if now is 1,000,000 ms and tokenizationTimeMillis is 600,000, the deadline
        // becomes 1,600,000.
        if (finishTimeMs == 0L) {
            finishTimeMs = Instant.now().toEpochMilli() + interactor.tokenizationTimeMillis
        }

        // A null or empty saved id falls through the elvis to loadPaymentMethodDetails. The let
        // returns Unit, so a valid id never falls through.
        tokenizationId?.takeIf { it.isNotEmpty() }
            ?.let(::pollTokenizationStatus)
            ?: loadPaymentMethodDetails()

        // The timer starts after the flow choice and keeps rescheduling itself.
        tickTimer()
    }

    override fun saveState(): Parcelable {
        // The keys mirror the ones read in restoreState, so the deadline and id survive
        // recreation.
        return bundleOf(
            FINISH_TIME_KEY to finishTimeMs,
            REDIRECT_URL_KEY to redirectUrl,
            TOKENIZATION_ID_KEY to tokenizationId
        )
    }

    fun navigateBack() {
        navigationEvents.value = NavigateBackDirection
    }

    private fun scheduleStatusCheck(tokenizationId: String) {
        // This waits tokenTimeoutMillis off the main dispatcher, then polls the same id again.
        retryJob = viewModelScope.launch {
            withContext(dispatchers.background) {
                delay(interactor.tokenTimeoutMillis)
            }
            pollTokenizationStatus(tokenizationId)
        }
    }

    /**
     * Обновляет данные на экране каждую секунду
     */
    private fun scheduleTimerTick() {
        // Each tick launches the next one, forming a chain of one-second jobs.
        timerJob = viewModelScope.launch {
            withContext(dispatchers.background) {
                delay(STATUS_DELAY_MS)
            }
            tickTimer()
        }
    }

    private fun tickTimer() {
        // For example, a finish of 1,600,000 and now of 1,599,500 gives a delta of 500, so the
        // timer shows that duration and schedules another tick.
        val delta = finishTimeMs - Instant.now().toEpochMilli()

        // A delta of exactly 0 still updates the text and schedules one more tick before expiry.
        if (delta >= 0L) {
            state.updateState {
                it.copy(timerValue = Duration.ofMillis(delta).formatHms())
            }

            scheduleTimerTick()
        } else {
            // если времени больше нет
            navigateToExpiredScreen()
        }
    }

    private fun proceedCreateTokenizationSucceed(createTokenization: PaymentMethodCreateTokenization) {
        // The id is stored before navigating, so saveState captures it and a restore resumes
        // polling.
        tokenizationId = createTokenization.tokenizationId
        navigationEvents.value = WebUrlDirection(createTokenization.redirectUrl)
        pollTokenizationStatus(createTokenization.tokenizationId)
    }

    private fun proceedTokenizationError(error: Throwable) {
        // Any pending retry is cancelled so that only one delayed reload is queued. The error
        // itself is not inspected.
        retryJob?.cancel()

        retryJob = viewModelScope.launch {
            withContext(dispatchers.background) {
                delay(interactor.tokenTimeoutMillis)
            }

            // After the delay, the whole load is retried, taking the same create-or-check branch
            // as before.
            loadPaymentMethodDetails()
        }
    }

    private fun handleTokenizationAccepted(
        updateTokenization: PaymentMethodUpdateTokenization,
        tokenizationId: String
    ) {
        // Here tokenizationId is the existing field value's id, which is then polled like a newly
        // created one.
        navigationEvents.value = WebUrlDirection(updateTokenization.redirectUrl)
        pollTokenizationStatus(tokenizationId)
    }

    private fun navigateToSuccessScreen() {
        navigationEvents.value = PaymentMethodDirection(
            paymentType = paymentType,
            paymentMethod = paymentMethod,
            amount = amount
        )
    }

    private fun navigateToExpiredScreen() {
        navigationEvents.value = PaymentFieldValueDirection(
            paymentType = paymentType,
            paymentMethod = paymentMethod,
            fieldValue = paymentFieldValue,
            amount = amount
        )
    }

    private fun loadPaymentMethodDetails() {
        // Without a saved field value, a new tokenization is created. Otherwise, the existing
        // token's status is checked.
        if (paymentFieldValue == null) {
            interactor.fetchPaymentMethod(
                scope = viewModelScope,
                methodId = paymentMethod.id,
                result = ResultHandler(
                    onSuccess = { proceedCreateTokenizationSucceed(it as PaymentMethodCreateTokenization) },
                    onError = ::proceedTokenizationError
                )
            )
        } else {
            interactor.checkTokenStatus(
                scope = viewModelScope,
                tokenizationId = paymentFieldValue.id,
                result = ResultHandler(
                    onSuccess = { handleTokenizationAccepted(it as PaymentMethodUpdateTokenization, paymentFieldValue.id) },
                    onError = ::proceedTokenizationError
                )
            )
        }
    }

    private fun pollTokenizationStatus(tokenizationId: String) {
        statusJob?.cancel()
        // The title comparison ignores case, so "Visa" matches "VISA" and leads to the success
        // direction.
        statusJob = interactor.fetchTokenization(
            scope = viewModelScope,
            tokenizationId = tokenizationId,
            result = ResultHandler(
                onSuccess = { tokenization ->
                    if ((tokenization as PaymentMethodItemFieldValue).title.equals(paymentMethod.title, true)) {
                        navigateToSuccessScreen()
                    } else {
                        // A non-matching title re-polls after tokenTimeoutMillis.
                        scheduleStatusCheck(tokenizationId)
                    }
                },
                onError = {
                    scheduleStatusCheck(tokenizationId)
                }
            )
        )
    }
}
