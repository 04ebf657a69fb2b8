package com.garvetor.dmarketmobile.presentation.fragment.loggedoutprompt

import android.content.Context
import app.mvi2.BaseViewModel
import app.navigation.NavigateToEmailVerificationEvent
import app.navigation.NavigateToTwoFAVerificationEvent
import app.navigation.events.NavigationEvent
import app.resources3.ResourceIds2
import auth2.LoggedOutActionListener
import com.garvetor.dmarketmobile.model.SignInProvider
import com.garvetor.dmarketmobile.presentation.fragment.emailverification.EmailVerificationScreenType
import com.garvetor.dmarketmobile.presentation.fragment.externallogin.ExternalLoginScreenType
import prompt.LoggedOutPromptState
import prompt.NavigateBack
import prompt.NavigateToDefaultDestination
import prompt.NavigateToExternalLogin
import prompt.NavigateToExternalSignUp
import prompt.NavigateToPrivacyPolicy
import prompt.NavigateToTermsOfUse

/**
 * The logged-out prompt screen. Its LoggedOutActionFragment reports here (as the enclosing
 * LoggedOutActionListener), and each call becomes the navigation event the screen handles.
 */
class LoggedOutPromptViewModel(
    screenType: LoggedOutPromptScreenType,
    context: Context,
) : BaseViewModel<LoggedOutPromptState, NavigationEvent>(), LoggedOutActionListener {

    init {
        // Only the sign-up prompt has its own message; every other prompt shares one.
        val titleRes = when (screenType) {
            LoggedOutPromptScreenType.SignUp -> ResourceIds2.loggedOutPromptSignUpMessage
            else -> ResourceIds2.loggedOutPromptMessage
        }
        viewState.value = LoggedOutPromptState(context.getString(titleRes))
    }

    fun onBackRequested() {
        viewEvent.value = NavigateBack
    }

    /** The prompt has no support route; the action fragment's support link leaves it as it is. */
    override fun openSupport() = Unit

    override fun openPrivacyPolicy() {
        viewEvent.value = NavigateToPrivacyPolicy
    }

    override fun openSteamSignIn(screenType: ExternalLoginScreenType?) {
        viewEvent.value = NavigateToExternalLogin
    }

    override fun retrySteamSignIn() {
        viewEvent.value = NavigateToExternalSignUp
    }

    override fun openTerms() {
        viewEvent.value = NavigateToTermsOfUse
    }

    /** The prompt has no password-recovery route; the e-mail form stays shown. */
    override fun openForgotPassword() = Unit

    override fun openEmailVerification(screenType: EmailVerificationScreenType, email: String) {
        viewEvent.value = NavigateToEmailVerificationEvent(screenType, email)
    }

    override fun openTwoFactorVerification(signInProvider: SignInProvider?, email: String, email2FASecurityHash: String) {
        viewEvent.value = NavigateToTwoFAVerificationEvent(signInProvider, email, email2FASecurityHash)
    }

    override fun openHome() {
        viewEvent.value = NavigateToDefaultDestination
    }

    override fun navigateBack() {
        viewEvent.value = NavigateBack
    }
}
