/*
 * Runs a two-factor code entry screen. submitCode validates the typed code, and verifyCode sends
 * it together with resultHash to the interactor's saveAddress. onVerifyResult then maps each
 * AuthResult to navigation, the email step, an inline error or the generic error event. Back,
 * close and retry clicks all go through onResumeCheck, which starts abortLogin through loadAddress
 * only while no request is loading.
 */
package twofa2

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import app.analytics2.EventRouter
import analytics.event.AnalyticsProvider
import analytics3.AnalyticsEvents
import app.coroutines.ResultHandler
import app.coroutines.UnitCallbacks
import app.logging.TelemetryController
import app.market.model.AuthResult
import app.market.model.AuthResult.AuthErrorType
import app.mvi2.BaseViewModel
import app.payment2.AddressRepository
import app.resources3.ResourceIds2
import com.garvetor.dmarketmobile.data.rest.entity.GarvetorHttpException
import com.garvetor.dmarketmobile.model.SignInProvider

class TwoFAVerificationViewModel(
    private val signInProvider: SignInProvider?,
    private val email: String?,
    private val resultHash: String,
    private val twoFAVerificationInteractor: AddressRepository,
    private val analytics: EventRouter,
) : BaseViewModel<TwoFAVerificationViewState, TwoFAState>() {

    init {
        stateLiveData().value = TwoFAVerificationViewState(false, null)
    }

    /**
     * A null state or a false loading flag leads to abortLogin. While loading is shown, for
     * example during verifyCode, the click is ignored.
     */
    private fun onResumeCheck() {
        val stateValue = stateLiveData().value
        if (stateValue == null || !stateValue.isLoadingShown) {
            abortLogin()
        }
    }

    /**
     * Shared end for failures that have no inline message: clears loading and emits the generic
     * error event.
     */
    private fun onVerificationStopped() {
        stateLiveData().updateState { it.copy(isLoadingShown = false) }
        eventLiveData().value = EventShowError
    }

    /**
     * Setting loading before the call also turns further back, close or retry clicks into no-ops
     * until onAbortCancelled clears the flag.
     */
    private fun abortLogin() {
        eventLiveData().value = EventNavigateBack
        stateLiveData().updateState { it.copy(isLoadingShown = true) }
        twoFAVerificationInteractor.loadAddress(
            viewModelScope,
            UnitCallbacks(
                onSuccess = ::onAbortSuccess,
                onError = ::onAbortFailure,
                onCompletion = ::onAbortCancelled
            )
        )
    }

    /**
     * Does not clear loading; only the completion callback does that.
     */
    private fun onAbortSuccess() {
        TelemetryController.instance.logger.i("Login was aborted successfully")
        eventLiveData().value = EventNavigateUp
    }

    private fun onAbortFailure(error: Throwable) {
        TelemetryController.instance.logger.e(error, "Login abort has failed")
        eventLiveData().value = EventShowError
    }

    private fun onAbortCancelled() {
        stateLiveData().updateState { it.copy(isLoadingShown = false) }
    }

    private fun verifyCode(code: String) {
        eventLiveData().value = EventNavigateBack
        stateLiveData().updateState { it.copy(isLoadingShown = true) }
        // The success value is cast to AuthResult, so any other type throws ClassCastException
        // inside the lambda.
        twoFAVerificationInteractor.saveAddress(resultHash, code, viewModelScope, ResultHandler({ onVerifyResult(it as AuthResult) }, ::onVerifyError))
    }

    private fun onVerifyResult(authResult: AuthResult) {
        TelemetryController.instance.logger.i("loginResult = $authResult")
        // Success reports the sign-in link event with signInProvider, which may be null, and goes
        // home. IpConfirmation stops loading and emits the email step, with a null email turned
        // into an empty string.
        when (authResult) {
            is AuthResult.Success -> {
                analytics.sendEvent(AnalyticsProvider.FIREBASE, AnalyticsEvents.INSTANCE.trackSignInLink(signInProvider))
                eventLiveData().value = EventNavigateHome
            }
            is AuthResult.IpConfirmation -> {
                stateLiveData().updateState { it.copy(isLoadingShown = false) }
                eventLiveData().value = TwoFAEmailState(email.orEmpty())
            }
            is AuthResult.Failure -> {
                // The two known OTP errors replace the state with an inline message and send no
                // analytics. Any other error type is reported with its label and message, then
                // shown as the generic error.
                when (authResult.errorType) {
                    AuthErrorType.INVALID_OTP_CODE -> {
                        stateLiveData().value = TwoFAVerificationViewState(false, ResourceIds2.twoFACodeInvalidError)
                    }
                    AuthErrorType.OTP_SESSION_EXPIRED -> {
                        stateLiveData().value = TwoFAVerificationViewState(false, ResourceIds2.twoFASessionExpiredError)
                    }
                    else -> {
                        analytics.sendEvent(AnalyticsProvider.FIREBASE, AnalyticsEvents.INSTANCE.trackSignInConfirm(null, authResult.errorType.label, authResult.errorMessage))
                        onVerificationStopped()
                    }
                }
            }
            else -> {
                analytics.sendEvent(AnalyticsProvider.FIREBASE, AnalyticsEvents.INSTANCE.trackSignInConfirm(null, authResult::class.java.name, null))
                onVerificationStopped()
            }
        }
    }

    private fun onVerifyError(error: Throwable) {
        TelemetryController.instance.logger.e(error, "Code verification has failed")
        onVerificationStopped()
        // For HTTP errors, the error body's code and message are reported, with a fixed label when
        // the body or its code is null. All other errors report their class name and message.
        if (error is GarvetorHttpException) {
            analytics.sendEvent(AnalyticsProvider.FIREBASE, AnalyticsEvents.INSTANCE.trackSignInConfirm(null, error.garvetorErrorBody?.code ?: "Unknown http exception", error.garvetorErrorBody?.message))
        } else {
            analytics.sendEvent(AnalyticsProvider.FIREBASE, AnalyticsEvents.INSTANCE.trackSignInConfirm(null, error::class.java.name, error.message))
        }
    }

    /**
     * Back, close and retry all share the single rule in onResumeCheck.
     */
    fun onBackClick() {
        onResumeCheck()
    }

    fun onCloseClick() {
        onResumeCheck()
    }

    /**
     * Clears a shown error once the user edits. When there is no error, the state is left
     * untouched, so an identical value is never set again.
     */
    fun onCodeChanged(code: String) {
        stateLiveData().value?.let { stateValue ->
            if (stateValue.errorMessageResourceId != null) {
                stateLiveData().value = stateValue.copy(errorMessageResourceId = null)
            }
        }
    }

    fun resetEvent() {
        eventLiveData().value = EventNavigateBack
    }

    /**
     * Checks run in order. Blank input such as three spaces gets the empty-code error. Next,
     * 12a456 or the five-digit 12345 get the invalid error. Only a code like 123456 reaches
     * verifyCode.
     */
    fun submitCode(code: String) {
        eventLiveData().value = EventNavigateBack
        if (code.isBlank()) {
            stateLiveData().updateState { it.copy(errorMessageResourceId = ResourceIds2.twoFACodeEmptyError) }
        } else if (!TextUtils.isDigitsOnly(code) || (code.length < 6 || code.length > 8)) {
            // Only numeric codes of 6 to 8 digits are accepted
            stateLiveData().updateState { it.copy(errorMessageResourceId = ResourceIds2.twoFACodeInvalidError) }
        } else {
            verifyCode(code)
        }
    }

    fun onRetryClick() {
        onResumeCheck()
    }
}
