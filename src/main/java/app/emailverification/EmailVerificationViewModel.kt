/*
 * Drives the email verification screen without making any request itself. The constructor's screen
 * type picks the title resource and whether the screen counts as sign-up, stores both in the
 * initial state, then emits one SubmitEmailVerificationEvent with the matching link type and the
 * email. After that, the button handlers and the EmailLinkListener callbacks each just emit an
 * EmailVerificationEvent for the view to act on. The type is also kept in screenType because
 * onContinueClicked needs it after construction.
 */
package app.emailverification

import app.email.link.EmailLinkType
import app.email.link.EmailLinkListener
import app.mvi2.BaseViewModel
import app.resources3.ResourceIds
import com.garvetor.dmarketmobile.presentation.fragment.email.EmailScreenType
import com.garvetor.dmarketmobile.presentation.fragment.emailverification.EmailVerificationScreenType

class EmailVerificationViewModel(
    type: EmailVerificationScreenType,
    email: String
) : BaseViewModel<EmailVerificationState, EmailVerificationEvent>(), EmailLinkListener {

    private val screenType = type

    init {
        // False only for SIGN_UP; onContinueClicked reads it back from the state to choose the
        // continue action.
        val isNotSignUp = type != EmailVerificationScreenType.SIGN_UP

        // ADD_EMAIL and SIGN_UP share one title, and neither when has an else, so a new screen
        // type needs a branch in both.
        val titleResId = when (type) {
            EmailVerificationScreenType.ADD_EMAIL -> ResourceIds.emailVerificationTitle
            EmailVerificationScreenType.SIGN_UP -> ResourceIds.emailVerificationTitle
            EmailVerificationScreenType.PASSWORD_RESET -> ResourceIds.emailVerificationPasswordResetTitle
            EmailVerificationScreenType.CONFIRM_LOGIN -> ResourceIds.emailVerificationConfirmLoginTitle
        }

        stateLiveData.setValue(EmailVerificationState(isNotSignUp, titleResId))

        val linkType = when(type) {
            EmailVerificationScreenType.ADD_EMAIL -> EmailLinkType.ADD_EMAIL
            EmailVerificationScreenType.SIGN_UP -> EmailLinkType.SIGN_UP
            EmailVerificationScreenType.PASSWORD_RESET -> EmailLinkType.PASSWORD_RESET
            EmailVerificationScreenType.CONFIRM_LOGIN -> EmailLinkType.CONFIRM_YOUR_LOGIN
        }

        eventLiveData.setValue(SubmitEmailVerificationEvent(linkType, email))
    }

    fun onChangeEmailClicked() {
        eventLiveData.setValue(NavigateBackEvent)
    }

    fun onResendEmailClicked() {
        eventLiveData.setValue(ShowMessageEvent)
    }

    fun onContactSupportClicked() {
        eventLiveData.setValue(ShowMessageEvent)
    }

    fun onVerifyEmail() {
        eventLiveData.setValue(NavigateToNoArgsEvent)
    }

    fun onContinueClicked() {
        val state = stateLiveData.value
        // With the state set in init, the first branch covers every type except SIGN_UP and the
        // second covers SIGN_UP; with a null state, only SIGN_UP would get a response.
        if (state?.isNotSignUp == true) {
            eventLiveData.setValue(NavigateToNoArgsEvent)
        } else if (screenType == EmailVerificationScreenType.SIGN_UP) {
            eventLiveData.setValue(ShowLoggedOutPromptEvent)
        }
    }

    override fun navigate(destination: EmailScreenType) {
        eventLiveData.setValue(ShowEmailScreenEvent(destination))
    }

    override fun close() {
        eventLiveData.setValue(NavigateToNoArgsEvent)
    }

    override fun openLogin() {
        eventLiveData.setValue(ShowLoggedOutPromptEvent)
    }

    override fun goBack() {
        eventLiveData.setValue(NavigateBackEvent)
    }

    override fun openSignUp() {
        eventLiveData.setValue(NavigateToItemsEvent)
    }

    fun onHelpClicked() {
        eventLiveData.setValue(ShowMessageEvent)
    }
}
