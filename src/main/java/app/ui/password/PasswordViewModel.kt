/*
 * Runs the password step of sign-up. It validates the password and re-entry fields, shows a
 * field's error only after the user has typed into it, and sends the sign-up request through
 * passwordInteractor. Screen data (two error ids and a loading flag) lives in viewState, while
 * one-off actions go through viewEvents. Two "had focus" flags gate which errors appear; saveState
 * exports them and restoreState reads them back through the private SavedState parcel.
 * submitSignUp validates before any request, and its ResultHandler routes success to
 * handleSignUpResult, errors to handleSignUpError and completion to onSignUpCancelled, which
 * clears the loading flag.
 */
package app.ui.password

import analytics.event.AnalyticsProvider
import analytics3.AnalyticsEvents
import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.viewModelScope
import app.analytics2.EventRouter
import app.coroutines.ResultHandler
import app.logging.TelemetryController
import app.market.model.SignInResult
import app.mvi2.BaseViewModel
import app.mvi2.ViewEvent
import app.payment2.NotificationToggleRepository
import app.resources3.ResourceIds2
import com.garvetor.dmarketmobile.data.rest.entity.GarvetorHttpException

class PasswordViewModel(
    private val email: String,
    private val subscribeToNewsletters: Boolean,
    private val passwordInteractor: NotificationToggleRepository,
    private val analytics: EventRouter
) : BaseViewModel<PasswordViewState, ViewEvent>() {

    init {
        // Seeds the state with no errors and no spinner. Every later update goes through
        // viewState().value?.also, so without this seed those updates would be skipped.
        viewState().setValue(PasswordViewState(null, null, false))
    }

    /**
     * Becomes true once the user types into the field. Until then updateErrors masks that field's
     * error to null, so an untouched field is never flagged.
     */
    private var passwordHadFocus = false
    private var reenterPasswordHadFocus = false

    override fun restoreState(state: Parcelable?) {
        // Null or any other Parcelable leaves both flags unchanged.
        if (state !is SavedState) return

        passwordHadFocus = state.passwordHadFocus
        reenterPasswordHadFocus = state.reenterPasswordHadFocus
    }

    override fun saveState(): Parcelable {
        return SavedState(
                passwordHadFocus = passwordHadFocus,
                reenterPasswordHadFocus = reenterPasswordHadFocus
        )
    }

    fun onInfoClicked() {
        viewEvents().setValue(NavigateBackEvent)
    }

    fun onTermsClicked() {
        viewEvents().setValue(ValidationResetEvent)
    }

    fun submitSignUp(password: String, reenterPassword: String) {
        viewEvents().apply {
            // Both events go out before validation, so earlier feedback is cleared before this
            // attempt's errors or loading state arrive.
            setValue(ValidationResetEvent)
            setValue(ErrorsClearedEvent)
        }

        // Unlike updateErrors, submission ignores the focus flags. An empty password with re-entry
        // "x" yields error_password_empty and error_passwords_do_not_match.
        val passwordErrorResourceId = checkPasswordEmpty(password)
        val reenterPasswordErrorResourceId = checkReenterPassword(password, reenterPassword)

        // If either check fails, both ids are written, so a field that passed gets null and drops
        // its old error, and no request is sent.
        if (passwordErrorResourceId == null && reenterPasswordErrorResourceId == null) {
            // no errors, proceed with the sign up

            // update the loading status
            viewState().value?.also { current -> viewState().setValue(current.copy(isLoadingShown = true)) }

            // The request runs in viewModelScope. The success value is cast to SignInResult, so a
            // result of any other type throws inside the handler.
            passwordInteractor.setNotificationEnabled(
                email,
                password,
                subscribeToNewsletters,
                viewModelScope,
                ResultHandler(
                    onSuccess = { handleSignUpResult(it as SignInResult) },
                    onError = ::handleSignUpError,
                    onCompletion = ::onSignUpCancelled
                )
            )

        } else {
            // some/all errors present, stay on the screen
            viewState().value?.also { current ->
                viewState().setValue(
                    current.copy(
                        passwordErrorResourceId = passwordErrorResourceId,
                        reenterPasswordErrorResourceId = reenterPasswordErrorResourceId
                    )
                )
            }

        }
    }

    /**
     * Gaining focus passes passwordFocusLost false, which hides the password error; losing focus
     * shows it if the field was typed in. The re-entry error is recomputed either way.
     */
    fun onPasswordFocusChanged(focused: Boolean, password: String, reenterPassword: String) {
        updateErrors(password, reenterPassword, !focused, true)
    }

    fun onPasswordTextChanged(password: String) {
        passwordHadFocus = true
        // A null re-entry makes updateErrors keep the current re-entry error rather than recompute
        // it.
        updateErrors(password, null, true, true)
    }

    fun onReenterPasswordFocusChanged(focused: Boolean, password: String, reenterPassword: String) {
        // Mirror of the password case: gaining focus hides the re-entry error, losing it may show
        // it.
        updateErrors(password, reenterPassword, true, !focused)
    }

    fun onReenterPasswordTextChanged(password: String, reenterPassword: String) {
        reenterPasswordHadFocus = true
        updateErrors(password, reenterPassword, true, true)
    }

    fun onNavigateBackRequested() {
        // Back is ignored while a request is loading; a null state counts as not loading.
        if (viewState().value?.isLoadingShown == true) return

        viewEvents().setValue(NavigateBackEvent)
    }

    /**
     * Recomputes both errors, then masks each to null unless its focus-lost argument and had-focus
     * flag are both true. Example: passwordHadFocus true, password "" and focus lost gives
     * error_password_empty; the same input with focus held gives null.
     */
    private fun updateErrors(password: String?, reenterPassword: String?, passwordFocusLost: Boolean,
                             reenterPasswordFocusLost: Boolean) {
        // Sent on every call, even when the state ends up unchanged.
        viewEvents().setValue(ErrorsClearedEvent)

        viewState().value?.also { current ->
            val newPasswordErrorResourceId = if (password != null) {
                checkPasswordEmpty(password)
            } else {
                current.passwordErrorResourceId
            }
            // The re-entry check needs both strings; with either one null, the previous error
            // carries over.
            val newReenterPasswordErrorResourceId = if (password == null || reenterPassword == null) {
                current.reenterPasswordErrorResourceId
            } else {
                checkReenterPassword(password, reenterPassword)
            }
            // check whether focus has been there before
            val errorForValidatedPassword = if (passwordFocusLost && passwordHadFocus) {
                newPasswordErrorResourceId
            } else {
                null
            }
            val errorForValidatedReenterPassword = if (reenterPasswordFocusLost && reenterPasswordHadFocus) {
                newReenterPasswordErrorResourceId
            } else {
                null
            }

            // only update the state when the errors changed
            val shouldUpdateErrors = (current.passwordErrorResourceId != errorForValidatedPassword ||
                    current.reenterPasswordErrorResourceId != errorForValidatedReenterPassword)
            // Writes state only when a masked error differs from the current one, so an unchanged
            // result triggers no state update.
            if (shouldUpdateErrors) {
                viewState().setValue(
                    current.copy(
                        passwordErrorResourceId = errorForValidatedPassword,
                        reenterPasswordErrorResourceId = errorForValidatedReenterPassword
                    )
                )
            }
        }
    }

    private fun handleSignUpResult(result: SignInResult) {
        when (result) {
            is SignInResult.Success -> {

                // A blank id is not sent to setUserId, but the sign-up event below is still sent.
                if (result.userId.isNotBlank()) {
                    analytics.setUserId(AnalyticsProvider.ALL, result.userId)
                }

                analytics.sendEvent(AnalyticsProvider.FIREBASE, AnalyticsEvents.INSTANCE.signInSignup(null))

                // The loading flag is not reset here; clearing it is left to the completion
                // callback.
                viewEvents().setValue(ConfirmEmailDirection(email))
            }

            is SignInResult.Failure -> {
                // The error type's value goes to analytics, and the message comes from
                // errorCodeResourceId.
                AnalyticsEvents.INSTANCE.trackSignInError(null, result.errorType.getValue(), null)

                viewEvents().setValue(
                    ShowErrorEvent(
                        errorCodeResourceId(result.errorType)
                    )
                )
            }
        }
    }

    private fun handleSignUpError(throwable: Throwable) {
        // The generic error is shown for every throwable; only the analytics payload depends on
        // its type.
        TelemetryController.instance.logger.d(throwable)
        viewEvents().setValue(ShowErrorEvent(ResourceIds2.error_generic))

        when (throwable) {
            is GarvetorHttpException -> {
                // An HTTP error without a parsed body reports a fixed label as its code and a null
                // message.
                val errorCode = throwable.garvetorErrorBody?.code ?: "Unknown http exception"
                val errorMessage = throwable.garvetorErrorBody?.message

                AnalyticsEvents.INSTANCE.trackSignInError(null, errorCode, errorMessage)
            }
            else -> {
                // Any other throwable reports its class name as the error code.
                val errorCode = throwable.javaClass.name
                val errorMessage = throwable.message

                AnalyticsEvents.INSTANCE.trackSignInError(null, errorCode, errorMessage)
            }
        }
    }

    private fun onSignUpCancelled() {
        viewState().value?.also { current ->
            viewState().setValue(current.copy(isLoadingShown = false))
        }
    }

    /**
     * Parcels the two focus flags as ints in field order; createFromParcel must read them in that
     * same order, and any nonzero value means true.
     */
    private class SavedState(
        val passwordHadFocus: Boolean,
        val reenterPasswordHadFocus: Boolean
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Example: (true, false) writes 1 then 0.
            dest.writeInt(if (passwordHadFocus) 1 else 0)
            dest.writeInt(if (reenterPasswordHadFocus) 1 else 0)
        }

        override fun toString(): String {
            return "State(passwordHadFocus=$passwordHadFocus, reenterPasswordHadFocus=$reenterPasswordHadFocus)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as SavedState

            if (passwordHadFocus != other.passwordHadFocus) return false
            if (reenterPasswordHadFocus != other.reenterPasswordHadFocus) return false

            return true
        }

        override fun hashCode(): Int {
            var result = passwordHadFocus.hashCode()
            result = 31 * result + reenterPasswordHadFocus.hashCode()
            return result
        }

        companion object CREATOR : Parcelable.Creator<SavedState> {
            override fun createFromParcel(parcel: Parcel): SavedState {
                return SavedState(
                    passwordHadFocus = parcel.readInt() != 0,
                    reenterPasswordHadFocus = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<SavedState?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object Factory {
        /**
         * Any error type not listed here maps to the generic message.
         */
        private fun errorCodeResourceId(errorType: SignInResult.ErrorType) = when (errorType) {
            SignInResult.ErrorType.CREDENTIALS_ALREADY_EXISTS -> ResourceIds2.error_credentials_already_exist
            SignInResult.ErrorType.INVALID_EMAIL -> ResourceIds2.error_invalid_email
            SignInResult.ErrorType.PASSWORD_NOT_STRONG_ENOUGH -> ResourceIds2.error_password_not_strong_enough
            else -> ResourceIds2.error_generic
        }

        private fun checkPasswordEmpty(password: String) =
            if (password.isEmpty()) ResourceIds2.error_password_empty else null

        /**
         * An empty re-entry is reported before a mismatch: "abc" with "" gives
         * error_reenter_password_empty, and "abc" with "abd" gives error_passwords_do_not_match.
         */
        private fun checkReenterPassword(password: String, reenterPassword: String) = when {
            reenterPassword.isEmpty() -> ResourceIds2.error_reenter_password_empty
            password != reenterPassword -> ResourceIds2.error_passwords_do_not_match
            else -> null
        }
    }
}
