/*
 * Runs the login screen by validating email and password as the user types, showing or hiding
 * field errors by focus, and on submit sending the credentials through loginInteractor.loadOffers
 * on viewModelScope. The ResultHandler routes the outcome to handleLoginSuccess or
 * handleLoginError, which emit a LoginEvent and report to analytics. Field errors and the loading
 * flag live in LoginViewState. The two had-focus flags live outside it and survive recreation only
 * through saveState and restoreState.
 */
package app.login

import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.viewModelScope
import analytics.event.AnalyticsProvider
import analytics3.AnalyticsEvents
import app.analytics2.EventRouter
import app.coroutines.ResultHandler
import app.logging.TelemetryController
import app.market.model.AuthResult
import app.market.model.AuthResult.AuthErrorType
import app.mvi2.BaseViewModel
import app.payment2.OfferRepository
import app.resources3.ResourceIds
import app.util.TextUtils2
import com.garvetor.dmarketmobile.data.rest.entity.GarvetorHttpException

class LoginViewModel(
    private val loginInteractor: OfferRepository,
    private val analytics: EventRouter
) : BaseViewModel<LoginViewState, LoginEvent>() {

    /**
     * Set once the user types into that field, and until then updateValidation hides the field's
     * error.
     */
    private var emailHadFocus = false
    private var passwordHadFocus = false

    init {
        stateLiveData.setValue(LoginViewState(null, null, false))
    }

    /**
     * Recomputes the error of each field whose input is given and keeps the stored error for a
     * null input. It then blanks each error whose field is flagged not-focused or was never typed
     * into. The focus callbacks pass their flag inverted, so an error shows when its field loses
     * focus and hides while it has focus.
     */
    private fun updateValidation(
        emailInput: String?,
        passwordInput: String?,
        isEmailFocused: Boolean,
        isPasswordFocused: Boolean
    ) {
        // Emitted before the null check, so the view is told to clear even when there is no state.
        eventLiveData.setValue(ClearValidationEvent)
        val state = stateLiveData.value ?: return
        var emailResId = if (emailInput != null) getEmailErrorResId(emailInput) else state.emailErrorResourceId
        var passwordResId = if (passwordInput != null) getPasswordErrorResId(passwordInput) else state.passwordErrorResourceId

        if (!isEmailFocused || !emailHadFocus) {
            emailResId = null
        }
        if (!isPasswordFocused || !passwordHadFocus) {
            passwordResId = null
        }

        // Skips a redundant state emission when neither error changed.
        if (state.emailErrorResourceId == emailResId && state.passwordErrorResourceId == passwordResId) {
            return
        }

        stateLiveData.setValue(
            state.copy(
                emailErrorResourceId = emailResId,
                passwordErrorResourceId = passwordResId
            )
        )
    }

    /**
     * Hides loading and shows the generic error. For a GarvetorHttpException it reports the body's
     * error code, or the fixed fallback text; for anything else it reports the class name and
     * message.
     */
    private fun handleLoginError(throwable: Throwable) {
        TelemetryController.getLogger().reportError(throwable)
        stateLiveData.value?.let { currentState ->
            stateLiveData.setValue(currentState.copy(isLoadingShown = false))
        }
        eventLiveData.setValue(ShowLoginErrorEvent(ResourceIds.loginErrorGeneric, null))

        if (throwable is GarvetorHttpException) {
            val code = throwable.garvetorErrorBody?.code ?: "Unknown http exception"
            analytics.sendEvent(AnalyticsProvider.FIREBASE, AnalyticsEvents.INSTANCE.trackSignInConfirm(null, code, throwable.garvetorErrorBody?.message))
        } else {
            analytics.sendEvent(AnalyticsProvider.FIREBASE, AnalyticsEvents.INSTANCE.trackSignInConfirm(null, throwable.javaClass.name, throwable.message))
        }
    }

    private fun handleLoginSuccess(authResult: AuthResult): Unit {
        TelemetryController.getLogger().reportSuccess(null)
        // Success navigates away and leaves isLoadingShown true, which also stops onScreenResumed
        // from emitting ResetFormEvent; the other three branches hide loading first.
        when (authResult) {
            is AuthResult.Success -> {
                analytics.sendEvent(AnalyticsProvider.FIREBASE, AnalyticsEvents.INSTANCE.trackSignInLink(null))
                eventLiveData.setValue(NavigateToMainEvent)
            }

            is AuthResult.TwoFAVerify -> {
                stateLiveData.value?.let { currentState ->
                    stateLiveData.setValue(currentState.copy(isLoadingShown = false))
                }

                eventLiveData.setValue(
                    ShowLoginResultEvent(authResult.email, authResult.resultHash)
                )
            }

            is AuthResult.IpConfirmation -> {
                stateLiveData.value?.let { currentState ->
                    stateLiveData.setValue(currentState.copy(isLoadingShown = false))
                }
                eventLiveData.setValue(ShowEmailHintEvent(authResult.email))
                AnalyticsEvents.INSTANCE.trackSignInReset(null)
            }

            is AuthResult.Failure -> {

                stateLiveData.value?.let { currentState ->
                    stateLiveData.setValue(currentState.copy(isLoadingShown = false))
                }

                val email = authResult.email

                // EMAIL_NOT_VERIFIED without an email falls through to ShowLoginErrorEvent, where
                // getErrorResId maps it to the generic error.
                val event = if (authResult.errorType == AuthErrorType.EMAIL_NOT_VERIFIED && email != null) {
                    ShowEmailNotVerifiedEvent(email)
                } else {
                    ShowLoginErrorEvent(getErrorResId(authResult.errorType), getErrorMessage(authResult.errorType, authResult.errorMessage))
                }

                eventLiveData.setValue(event)
                analytics.sendEvent(AnalyticsProvider.FIREBASE, AnalyticsEvents.INSTANCE.trackSignInConfirm(null, authResult.errorType.label, authResult.errorMessage))
            }
        }
    }

    fun onCreateAccountClicked() {
        eventLiveData.setValue(ResetFormEvent)
    }

    fun onForgotPasswordClicked() {
        eventLiveData.setValue(HideKeyboardEvent)
    }

    /**
     * Losing focus makes the email flag true, so an invalid email shows emailInvalidError once
     * emailHadFocus is set, and gaining focus hides it. The password error is recomputed too,
     * gated only by passwordHadFocus.
     */
    fun onEmailFocusChanged(isFocused: Boolean, emailInput: String, passwordInput: String) {
        updateValidation(emailInput, passwordInput, !isFocused, true)
    }

    /**
     * Only the email is recomputed; the password keeps its stored error, still hidden while
     * passwordHadFocus is false.
     */
    fun onEmailInputChanged(input: String) {
        emailHadFocus = true
        updateValidation(input, null, true, true)
    }

    fun onBackClicked() {
        eventLiveData.setValue(NavigateBackEvent)
    }

    fun onPasswordFocusChanged(isFocused: Boolean, emailInput: String, passwordInput: String) {
        updateValidation(emailInput, passwordInput, true, !isFocused)
    }

    fun onPasswordInputChanged(input: String) {
        passwordHadFocus = true
        updateValidation(null, input, true, true)
    }

    /**
     * Unlike updateValidation, this checks both fields regardless of the focus flags. For example,
     * a valid email with an empty password gives passError = passwordEmptyError, so no request is
     * sent and only that error is set.
     */
    fun onLoginClicked(emailInput: String, passInput: String) {
        eventLiveData.setValue(HideKeyboardEvent)
        eventLiveData.setValue(ClearValidationEvent)

        val emailError = getEmailErrorResId(emailInput)
        val passError = getPasswordErrorResId(passInput)

        if (emailError == null && passError == null) {
            stateLiveData.value?.let { currentState ->
                stateLiveData.setValue(currentState.copy(isLoadingShown = true))
            }

            // The success value is cast to AuthResult before handling, and the handlers above are
            // responsible for clearing the loading flag.
            loginInteractor.loadOffers(
                emailInput,
                passInput,
                viewModelScope,
                ResultHandler(
                    onSuccess = { authResult ->
                        handleLoginSuccess(authResult as AuthResult)
                    },
                    onError = { throwable: Throwable ->
                        handleLoginError(throwable)
                    }
                )
            )
        } else {
            stateLiveData.value?.let { currentState ->
                stateLiveData.setValue(
                    currentState.copy(emailErrorResourceId = emailError, passwordErrorResourceId = passError)
                )
            }
        }
    }

    /**
     * Resets the form unless loading is shown, which holds during a request and after Success; a
     * null state also resets.
     */
    fun onScreenResumed() {
        val state = stateLiveData.value
        if (state == null || !state.isLoadingShown) {
            eventLiveData.setValue(ResetFormEvent)
        }
    }

    override fun restoreState(savedState: Parcelable?) {
        // A null or foreign Parcelable leaves both flags unchanged.
        val state = savedState as? State ?: return
        emailHadFocus = state.emailHadFocus
        passwordHadFocus = state.passwordHadFocus
    }

    override fun saveState(): Parcelable? {
        return State(
            emailHadFocus = emailHadFocus,
            passwordHadFocus = passwordHadFocus
        )
    }

    /**
     * Carries only the two had-focus flags; field errors and loading are not saved.
     */
    private data class State(
        val emailHadFocus: Boolean,
        val passwordHadFocus: Boolean
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Written as ints in email-then-password order, which createFromParcel must read back in
         * the same order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(if (emailHadFocus) 1 else 0)
            dest.writeInt(if (passwordHadFocus) 1 else 0)
        }

        class LoginSavedStateCreator : Parcelable.Creator<State> {
            override fun createFromParcel(source: Parcel): State {
                return State(source.readInt() != 0, source.readInt() != 0)
            }

            override fun newArray(size: Int): Array<State?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<State> = LoginSavedStateCreator()
        }
    }

    /**
     * Helpers where a null result means the field is valid.
     */
    companion object LoginValidator {
        private fun getEmailErrorResId(emailInput: String): Int? {
            if (TextUtils2.isValidEmail(emailInput)) return null
            return ResourceIds.emailInvalidError
        }

        private fun getPasswordErrorResId(passwordInput: String): Int? {
            // Any non-empty password passes, including whitespace only.
            if (passwordInput.isNotEmpty()) return null
            return ResourceIds.passwordEmptyError
        }

        /**
         * Unlisted types such as EMAIL_NOT_VERIFIED map to the generic login error.
         */
        private fun getErrorResId(errorType: AuthErrorType): Int {
            return when (errorType) {
                AuthErrorType.BAD_CREDENTIALS -> ResourceIds.loginErrorBadCredentials
                AuthErrorType.ACCOUNT_NOT_FOUND -> ResourceIds.loginErrorAccountNotFound
                AuthErrorType.NEED_RECAPCHA -> ResourceIds.loginErrorNeedRecaptcha
                AuthErrorType.ACCOUNT_IS_BANNED -> ResourceIds.loginErrorAccountBanned
                AuthErrorType.ATTEMPTS_LIMIT_EXCEEDED -> ResourceIds.loginErrorAttemptsLimitExceeded
                else -> ResourceIds.loginErrorGeneric
            }
        }

        /**
         * Only ATTEMPTS_LIMIT_EXCEEDED yields a message, reading extra as seconds; a null or
         * non-numeric extra gives null.
         */
        private fun getErrorMessage(errorType: AuthErrorType, extra: String?): String? {
            val extraMessage = when (errorType) {
                AuthErrorType.ATTEMPTS_LIMIT_EXCEEDED -> {
                    // Remaining lockout seconds as whole minutes, rounded up
                    val minutes = extra?.toLongOrNull()?.let { sec ->
                        val base = sec / 60
                        // For example, "125" gives base 2 and remainder 5, so 3, while "120" gives
                        // exactly 2.
                        if (sec % 60 > 0) base + 1 else base
                    }
                    minutes?.toString()
                }

                else -> null
            }

            return extraMessage
        }
    }
}
