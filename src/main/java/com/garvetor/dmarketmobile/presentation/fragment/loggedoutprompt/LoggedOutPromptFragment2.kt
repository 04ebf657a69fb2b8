/*
 * Turns the logged-out prompt's callbacks into one-off navigation events for whoever observes this
 * view model. On construction it picks a message resource from the screen type and publishes it
 * once through the state channel. After that, each callback posts its own event on the event
 * channel. Callbacks that carry data pass the provider, email, hash or screen type into the event
 * unchanged.
 */
package com.garvetor.dmarketmobile.presentation.fragment.loggedoutprompt

import app.mvi2.BaseViewModel
import app.navigation.BackEvent
import app.navigation.CloseEvent
import app.navigation.ExploreEvent
import app.navigation.ExternalLoginCompletedEvent
import app.navigation.HomeEvent
import app.navigation.LearnMoreEvent
import app.navigation.LoginEvent
import app.navigation.NavigateToEmailVerificationEvent
import app.navigation.NavigateToTwoFAVerificationEvent
import app.navigation.RegisterEvent
import app.navigation.ShowMessageEvent
import app.navigation.SupportEvent
import app.resources3.ResourceIds2
import auth2.LoggedOutPromptListener
import com.garvetor.dmarketmobile.model.SignInProvider
import com.garvetor.dmarketmobile.presentation.fragment.emailverification.EmailVerificationScreenType
import com.garvetor.dmarketmobile.presentation.fragment.externallogin.ExternalLoginScreenType

class LoggedOutPromptFragment2(screenType: LoggedOutPromptScreenType): BaseViewModel(),
    LoggedOutPromptListener {
    init {
        // Variant, Action and Tab all share the general prompt message; only SignUp gets the
        // sign-up wording.
        val messageRes = when (screenType) {
            is LoggedOutPromptScreenType.Variant, LoggedOutPromptScreenType.Action, is LoggedOutPromptScreenType.Tab ->
                ResourceIds2.loggedOutPromptMessage
            LoggedOutPromptScreenType.SignUp -> ResourceIds2.loggedOutPromptSignUpMessage
        }
        // This runs once per instance, in the initializer, and uses the state channel rather than
        // the event channel that every callback below uses.
        stateChannel().setValue(ShowMessageEvent(messageRes))
    }

    override fun onCloseClicked() { eventChannel().setValue(CloseEvent) }
    override fun onHomeClicked() { eventChannel().setValue(HomeEvent) }
    override fun onExternalLoginCompleted(externalLoginType: ExternalLoginScreenType.ExternalLoginType?) {
        eventChannel().setValue(ExternalLoginCompletedEvent)
    }
    override fun onTwoFAVerificationRequested(
        provider: SignInProvider?,
        email: String,
        resultHash: String
    ) {
        // The provider may be null and is passed through as is; email and resultHash are forwarded
        // without checks.
        eventChannel().setValue(NavigateToTwoFAVerificationEvent(provider, email, resultHash))
    }

    override fun onLoginClicked() { eventChannel().setValue(LoginEvent) }
    override fun onEmailVerificationRequested(screenType: EmailVerificationScreenType, email: String) {
        eventChannel().setValue(NavigateToEmailVerificationEvent(screenType, email))
    }
    override fun onRegisterClicked() { eventChannel().setValue(RegisterEvent) }
    override fun onLearnMoreClicked() { eventChannel().setValue(LearnMoreEvent) }
    override fun onExploreClicked() { eventChannel().setValue(ExploreEvent) }
    /**
     * Unlike its neighbours this is not a listener override, so the screen must call it directly,
     * for example from its back handling.
     */
    fun onBackRequested() { eventChannel().setValue(BackEvent) }
    override fun onSupportClicked() { eventChannel().setValue(SupportEvent) }
}
