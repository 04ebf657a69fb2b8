package app.forgotpassword

import androidx.lifecycle.viewModelScope
import app.coroutines.ResultHandler
import app.mvi2.BaseViewModel
import app.payment2.UserEmailLookup
import app.resources3.ResourceIds2
import app.util.TextUtils2
import forgotpassword.DismissErrorEvent
import forgotpassword.EmailInputDoneEvent
import forgotpassword.NavigateBackEvent
import forgotpassword.ShowErrorEvent

/**
 * Checks the e-mail's format and asks the backend to send the password reset link to it.
 */
class ForgotPasswordViewModel(
    private val interactor: UserEmailLookup,
) : BaseViewModel<ForgotPasswordViewState, ForgotPasswordEvent>() {

    init {
        viewStateLiveData().value = ForgotPasswordViewState(emailErrorResId = null, loadingShown = false)
    }

    private fun emailError(email: String) = if (TextUtils2.isValidEmail(email)) null else ResourceIds2.email_error_invalid

    /** The field lost focus or input ended: a malformed e-mail shows its error. */
    fun onEmailChanged(email: String) {
        viewStateLiveData().updateState { it.copy(emailErrorResId = emailError(email)) }
    }

    /** Typing clears the error; it comes back when the field is left. */
    fun onEmailFocusChanged(hasFocus: Boolean, input: String) {
        if (hasFocus) viewStateLiveData().updateState { it.copy(emailErrorResId = null) }
        else onEmailChanged(input)
    }

    fun onSubmitClicked(email: String) {
        eventLiveData().value = DismissErrorEvent
        val error = emailError(email)
        if (error != null) {
            viewStateLiveData().updateState { it.copy(emailErrorResId = error) }
            return
        }
        viewStateLiveData().updateState { it.copy(emailErrorResId = null, loadingShown = true) }
        interactor.launchLookup(
            email.trim(), viewModelScope,
            ResultHandler(
                onSuccess = {
                    viewStateLiveData().updateState { it.copy(loadingShown = false) }
                    eventLiveData().value = EmailSentEvent(email.trim())
                },
                onError = {
                    viewStateLiveData().updateState { it.copy(loadingShown = false) }
                    eventLiveData().value = ShowErrorEvent
                }
            )
        )
    }

    /** A touch outside the input ends it. */
    fun onHelpClicked() {
        eventLiveData().value = EmailInputDoneEvent
    }

    fun onCloseClicked() {
        if (viewStateLiveData().value?.loadingShown != true) eventLiveData().value = NavigateBackEvent
    }

    /** Back pressed. */
    fun onScreenShown() {
        eventLiveData().value = NavigateBackEvent
    }
}
