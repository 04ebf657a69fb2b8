package auth2

import androidx.lifecycle.viewModelScope
import app.logging.TelemetryController
import app.market.model.AuthResult.AuthErrorType
import app.mvi2.BaseViewModel
import app.resources3.ResourceIds
import app.resources3.ResourceIds2
import app.user.UserRepository
import app.util.TextUtils2
import com.garvetor.dmarketmobile.R
import com.garvetor.dmarketmobile.presentation.fragment.emailverification.EmailVerificationScreenType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds
import app.market.model.AuthResult as SignInResult

/**
 * The logged-out prompt: the sign-in (or, for [AuthResult.SignUp], sign-up) form with e-mail and
 * password, the Steam button and the agreement links. Field errors show once a field was typed
 * in and lost its focus, or on submit.
 */
class LoggedOutActionViewModel(
    private val type: AuthResult,
    private val userRepository: UserRepository,
) : BaseViewModel<LoggedOutActionViewState, MarketSource>() {

    private var emailHadInput = false
    private var passwordHadInput = false

    /** The id of the error snackbar shown last, cleared when it is hidden. */
    private var shownErrorResId: Int? = null

    init {
        viewState.value = if (type is AuthResult.SignUp) {
            LoggedOutActionViewState.signUpState
        } else {
            LoggedOutActionViewState.signInState
        }
        when (type) {
            // The prompt opened from the e-mail confirmation link.
            is AuthResult.ConfirmResult.EmailConfirm -> if (type.isSuccess) {
                // An earlier link's failure band would rank above this notification and drop it.
                eventLiveData.setValue(ClearErrorsEvent)
                eventLiveData.setValue(ShowSuccessEvent(R.string.loggedOutActionEmailConfirmed))
                eventLiveData.setValue(HideSuccessEvent(SUCCESS_DURATION))
            } else {
                showError(R.string.loggedOutActionEmailNotConfirmed)
                eventLiveData.setValue(HideSuccessEvent(SUCCESS_DURATION))
            }
            // The prompt opened from the IP confirmation link: the hash confirms the sign-in.
            is AuthResult.ConfirmResult.IpConfirm -> authorize(null) {
                userRepository.requestPasswordReset(type.resultHash)
            }
            else -> Unit
        }
    }

    private val isSignUp: Boolean
        get() = viewState.value?.isSignUp == true

    fun onSteamClicked() {
        eventLiveData.setValue(if (isSignUp) ShowSteamRetryEvent else ShowSteamEvent)
    }

    /** Each edit of the e-mail: an error already shown is re-checked against the new text. */
    fun onEmailFocusChanged(hasFocus: Boolean, email: String) {
        emailHadInput = true
        if (!hasFocus || viewState.value?.emailErrorResourceId != null) {
            updateErrors(emailError = getEmailErrorResId(email))
        }
    }

    /** The e-mail field lost its focus. */
    fun onEmailFocused(email: String) {
        if (emailHadInput) updateErrors(emailError = getEmailErrorResId(email))
    }

    fun onPasswordFocusChanged(hasFocus: Boolean, password: String) {
        passwordHadInput = true
        if (!hasFocus || viewState.value?.passwordErrorResourceId != null) {
            updateErrors(passwordError = getPasswordErrorResId(password))
        }
    }

    fun onPasswordFocused(password: String) {
        if (passwordHadInput) updateErrors(passwordError = getPasswordErrorResId(password))
    }

    fun onForgotPasswordClicked() {
        eventLiveData.setValue(ShowForgotPasswordEvent)
    }

    /** The sign-in text's "sign_up" link turns the form into the sign-up form (its preset state). */
    fun onTermsClicked() {
        if (!isSignUp) {
            viewState.value = LoggedOutActionViewState.signUpState
            return
        }
        eventLiveData.setValue(ShowTermsEvent)
    }

    /** The sign-up text's "sign_in" link turns the form back into the sign-in form. */
    fun onPrivacyClicked() {
        if (isSignUp) {
            viewState.value = LoggedOutActionViewState.signInState
            return
        }
        eventLiveData.setValue(ShowPrivacyEvent)
    }

    fun onSupportClicked() {
        eventLiveData.setValue(ShowSupportEvent)
    }

    fun onPrivacyPolicyClicked() {
        eventLiveData.setValue(ShowPrivacyEvent)
    }

    /** Checking the agreement hides the error that asked for it. */
    fun clearErrorIfMatches(isChecked: Boolean) {
        if (isChecked && shownErrorResId == AGREEMENT_ERROR) {
            shownErrorResId = null
            eventLiveData.setValue(ClearErrorsEvent)
        }
    }

    /**
     * Validates both fields, and for the sign-up the agreement, then signs in with the e-mail and
     * password, or hands the new address to the sign-up's e-mail verification.
     */
    fun submit(email: String, password: String, rememberToken: Boolean, isTermsChecked: Boolean) {
        eventLiveData.setValue(ClearFormErrorsEvent)
        clearError()
        val emailError = getEmailErrorResId(email)
        val passwordError = getPasswordErrorResId(password)
        viewState.updateState {
            it.copy(emailErrorResourceId = emailError, passwordErrorResourceId = passwordError)
        }
        if (emailError != null || passwordError != null) return
        if (isSignUp) {
            if (!isTermsChecked) {
                showError(AGREEMENT_ERROR)
            } else {
                // The new account's e-mail is not verified yet: the sign-up's e-mail verification step follows.
                authorize(email) {
                    val signUp = userRepository.signUp(email, password, rememberToken)
                    SignInResult.Failure(if (signUp is app.market.model.SignInResult.Success) AuthErrorType.EMAIL_NOT_VERIFIED else AuthErrorType.UNKNOWN, null, email)
                }
            }
            return
        }
        authorize(email) { userRepository.updateProfile(email, password, rememberToken) }
    }

    private fun authorize(email: String?, call: suspend () -> SignInResult) {
        viewState.updateState { it.copy(isLoadingShown = true) }
        viewModelScope.launch {
            val result = try {
                call()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                TelemetryController.getLogger().reportError(e)
                viewState.updateState { it.copy(isLoadingShown = false) }
                showError(ResourceIds.loginErrorGeneric)
                return@launch
            }
            onAuthResult(result, email)
        }
    }

    private fun onAuthResult(result: SignInResult, email: String?) {
        // Success leaves the screen with the loading still shown.
        if (result !is SignInResult.Success) {
            viewState.updateState { it.copy(isLoadingShown = false) }
        }
        when (result) {
            is SignInResult.Success -> eventLiveData.setValue(NavigateToHomeEvent)
            is SignInResult.TwoFAVerify -> eventLiveData.setValue(
                NavigateToTwoFAVerificationEvent(null, result.email, result.resultHash)
            )
            is SignInResult.IpConfirmation -> eventLiveData.setValue(
                NavigateToEmailVerificationEvent(EmailVerificationScreenType.CONFIRM_LOGIN, result.email)
            )
            is SignInResult.Failure -> {
                val address = result.email ?: email
                if (result.errorType == AuthErrorType.EMAIL_NOT_VERIFIED && address != null) {
                    eventLiveData.setValue(
                        NavigateToEmailVerificationEvent(EmailVerificationScreenType.SIGN_UP, address)
                    )
                } else {
                    showError(getErrorResId(result.errorType), getErrorArgument(result.errorType, result.errorMessage))
                }
            }
        }
    }

    private fun updateErrors(
        emailError: Int? = viewState.value?.emailErrorResourceId,
        passwordError: Int? = viewState.value?.passwordErrorResourceId,
    ) {
        val state = viewState.value ?: return
        if (state.emailErrorResourceId == emailError && state.passwordErrorResourceId == passwordError) return
        viewState.value = state.copy(emailErrorResourceId = emailError, passwordErrorResourceId = passwordError)
    }

    private fun showError(errorResId: Int, argument: String? = null) {
        shownErrorResId = errorResId
        eventLiveData.setValue(ShowErrorEvent(errorResId, argument))
    }

    private fun clearError() {
        if (shownErrorResId != null) {
            shownErrorResId = null
            eventLiveData.setValue(ClearErrorsEvent)
        }
    }

    private companion object {
        val SUCCESS_DURATION = 3.seconds
        val AGREEMENT_ERROR = ResourceIds2.email_error_confirmation

        fun getEmailErrorResId(email: String): Int? =
            if (TextUtils2.isValidEmail(email)) null else ResourceIds.emailInvalidError

        fun getPasswordErrorResId(password: String): Int? =
            if (password.isNotEmpty()) null else ResourceIds.passwordEmptyError

        fun getErrorResId(errorType: AuthErrorType): Int = when (errorType) {
            AuthErrorType.BAD_CREDENTIALS -> ResourceIds.loginErrorBadCredentials
            AuthErrorType.ACCOUNT_NOT_FOUND -> ResourceIds.loginErrorAccountNotFound
            AuthErrorType.NEED_RECAPCHA -> ResourceIds.loginErrorNeedRecaptcha
            AuthErrorType.ACCOUNT_IS_BANNED -> ResourceIds.loginErrorAccountBanned
            AuthErrorType.ATTEMPTS_LIMIT_EXCEEDED -> ResourceIds.loginErrorAttemptsLimitExceeded
            else -> ResourceIds.loginErrorGeneric
        }

        /** The lockout's remaining seconds, as whole minutes rounded up, for the attempts-limit error. */
        fun getErrorArgument(errorType: AuthErrorType, message: String?): String? =
            if (errorType == AuthErrorType.ATTEMPTS_LIMIT_EXCEEDED) {
                message?.toLongOrNull()?.let { seconds -> (seconds + 59) / 60 }?.toString()
            } else {
                null
            }
    }
}
