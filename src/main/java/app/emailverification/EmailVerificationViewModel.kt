package app.emailverification

import app.email.link.EmailLinkType
import app.email.link.EmailVerificationActions
import app.mvi2.BaseViewModel
import app.resources3.ResourceIds
import com.garvetor.dmarketmobile.presentation.fragment.email.EmailScreenType
import com.garvetor.dmarketmobile.presentation.fragment.emailverification.EmailVerificationScreenType

/**
 * Both the screen state and the link type come from the screen type, and creating the view model
 * starts the verification send.
 */
class EmailVerificationViewModel(
    type: EmailVerificationScreenType,
    email: String
) : BaseViewModel(), EmailVerificationActions {

    private val screenType = type

    init {
        // Only SIGN_UP makes this false, and that decides what Continue does below.
        val isNotSignUp = type != EmailVerificationScreenType.SIGN_UP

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

        // Sent from init, so each new instance makes exactly one request; later sends go through
        // ResendEmailEvent.
        eventLiveData.setValue(SubmitEmailVerificationEvent(linkType, email))
    }

    override fun onChangeEmailClicked() {
        eventLiveData.setValue(ChangeEmailEvent)
    }

    override fun onResendEmailClicked() {
        eventLiveData.setValue(ResendEmailEvent)
    }

    override fun onContactSupportClicked() {
        eventLiveData.setValue(ContactSupportEvent)
    }

    fun onVerifyEmail() {
        eventLiveData.setValue(CloseScreenEvent)
    }

    fun onContinueClicked() {
        // Non-sign-up types close the screen and SIGN_UP opens sign in. With no state and a type
        // other than SIGN_UP, nothing is emitted.
        val state = stateLiveData.value as EmailVerificationState?
        if (state?.isNotSignUp == true) {
            eventLiveData.setValue(CloseScreenEvent)
        } else if (screenType == EmailVerificationScreenType.SIGN_UP) {
            eventLiveData.setValue(OpenSignInEvent)
        }
    }

    override fun showEmailScreen(emailScreenType: EmailScreenType) {
        eventLiveData.setValue(ShowEmailScreenEvent(emailScreenType))
    }

    override fun onCloseClicked() {
        eventLiveData.setValue(CloseScreenEvent)
    }

    override fun onHelpClicked() {
        eventLiveData.setValue(OpenHelpEvent)
    }
}
