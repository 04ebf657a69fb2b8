/*
 * Runs a screen shown after an email link is sent, and its behaviour is set by the EmailLinkType
 * given at construction. The init block builds the first EmailLinkViewState. For ADD_EMAIL and
 * SIGN_UP it also registers a callback that stores each User2 and fires an event once the email is
 * verified. The click handlers emit events on viewEvent and start resend requests. All resend
 * requests report to one lazily built handler, and the resend button stays disabled until its
 * timer callback re-enables it.
 */
package app.email.link

import analytics.event.AnalyticsProvider
import analytics3.AnalyticsEvents
import androidx.lifecycle.viewModelScope
import app.analytics2.EventRouter
import app.coroutines.UnitCallbacks
import app.logging.TelemetryController
import app.market.model.User2
import app.mvi2.BaseViewModel
import app.payment2.AuthTokenRepository
import com.garvetor.dmarketmobile.R
import com.garvetor.dmarketmobile.data.rest.entity.GarvetorHttpException
import com.garvetor.dmarketmobile.presentation.fragment.email.EmailScreenType
import kotlin.time.Duration.Companion.seconds

class EmailLinkViewModel(
    private val type: EmailLinkType,
    private val email: String,
    private val emailLinkInteractor: AuthTokenRepository,
    private val analytics: EventRouter
) : BaseViewModel<EmailLinkViewState, EmailLinkEvent>() {

    /**
     * This field is written only by the two link callbacks, so it stays null for PASSWORD_RESET
     * and CONFIRM_YOUR_LOGIN, and for the other types until a status arrives.
     */
    private var linkStatus: User2? = null

    /**
     * The handler is built on the first resend and reused by every later request, so all of them
     * report to the same success, error and timer callbacks.
     */
    private val resendHandler by lazy {
        createResendHandler()
    }

    init {
        val title: Int
        val navigateButton: Int?
        when (type) {
            EmailLinkType.ADD_EMAIL,
            EmailLinkType.SIGN_UP -> {
                title = R.string.verify_your_email_title
                navigateButton = R.string.color_blue_button
            }
            EmailLinkType.PASSWORD_RESET -> {
                title = R.string.password_reset_sent_mail_title
                navigateButton = R.string.password_reset_login_button
            }
            EmailLinkType.CONFIRM_YOUR_LOGIN -> {
                title = R.string.confirm_login_title
                navigateButton = null
            }
        }
        // isGoToLoginVisible is read from hasToken once here and is never refreshed later in this
        // class.
        viewState.value = EmailLinkViewState(
            titleResourceId = title,
            email = email,
            navigateButtonResourceId = navigateButton,
            isResendEnabled = true,
            isChangeVisible = true,
            isGoToLoginVisible = emailLinkInteractor.hasToken()
        )
        when (type) {
            EmailLinkType.ADD_EMAIL -> {
                emailLinkInteractor.refreshTokens(viewModelScope, ::onEmailLinkChanged)
            }
            EmailLinkType.SIGN_UP -> {
                emailLinkInteractor.refreshTokens(viewModelScope, ::onSignUpLinkChanged)
            }
            EmailLinkType.PASSWORD_RESET -> {
                // Hides the change-email option for this type by replacing the state set above
                // with a copy.
                with(viewState) {
                    value?.let {
                        value = it.copy(
                            isChangeVisible = false
                        )
                    }
                }
            }
            EmailLinkType.CONFIRM_YOUR_LOGIN -> {
                // Sends a Firebase analytics event as soon as a CONFIRM_YOUR_LOGIN view model is
                // created.
                analytics.sendEvent(AnalyticsProvider.FIREBASE,
                    AnalyticsEvents.INSTANCE.trackFavoritesView())
                with(viewState) {
                    value?.let {
                        value = it.copy(
                            isChangeVisible = false
                        )
                    }
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()

        // Only a SIGN_UP flow clears the auth token when the view model is destroyed.
        if (type == EmailLinkType.SIGN_UP) {
            emailLinkInteractor.clearAuthToken(viewModelScope)
        }
    }

    fun onChangeEmailClicked() {
        // With no link status yet the target is REGISTRATION, which is always the case for
        // PASSWORD_RESET. Otherwise the target is ADD_EMAIL for that type and SIGN_UP for the
        // rest.
        viewEvent.value = ShowScreenType(
            when {
                linkStatus == null -> EmailScreenType.REGISTRATION
                type == EmailLinkType.ADD_EMAIL -> EmailScreenType.ADD_EMAIL
                else -> EmailScreenType.SIGN_UP
            }
        )
    }

    fun onLoginConfirmed() {
        if (type == EmailLinkType.CONFIRM_YOUR_LOGIN) {
            analytics.sendEvent(AnalyticsProvider.FIREBASE,
                AnalyticsEvents.INSTANCE.trackExchangeView())
        }
        // The two events go out in this order, so any message is cleared before the confirmation.
        viewEvent.value = ClearMessage
        viewEvent.value = LoginConfirmed
    }

    fun onBackClicked() {
        viewEvent.value = ClearMessage
        // CONFIRM_YOUR_LOGIN has no back action and ends up in the else branch, which throws
        // IllegalStateException.
        when (type) {
            EmailLinkType.ADD_EMAIL -> viewEvent.value = CloseScreen
            EmailLinkType.SIGN_UP -> {
                // logoutAll is started in viewModelScope before GoToLogin is emitted.
                emailLinkInteractor.logoutAll(viewModelScope)
                viewEvent.value = GoToLogin
            }
            EmailLinkType.PASSWORD_RESET -> viewEvent.value = BackToPasswordReset
            else -> throw IllegalStateException()
        }
    }

    fun onResendClicked() {
        viewEvent.value = ClearMessage
        // Resend stays disabled until onResendTimerFinished runs. onResendError does not re-enable
        // it.
        with(viewState) {
            value?.let {
                value = it.copy(
                    isResendEnabled = false
                )
            }
        }
        // Each type calls a different repository method, but all pass the same email and the
        // shared resendHandler.
        when (type) {
            EmailLinkType.ADD_EMAIL,
            EmailLinkType.SIGN_UP -> {
                emailLinkInteractor.loadAuthStatus(
                    email,
                    viewModelScope,
                    resendHandler
                )
            }
            EmailLinkType.PASSWORD_RESET -> {
                emailLinkInteractor.loadAuthToken(
                    email,
                    viewModelScope,
                    resendHandler
                )
            }
            EmailLinkType.CONFIRM_YOUR_LOGIN -> {
                emailLinkInteractor.loadAuthInfo(
                    email,
                    viewModelScope,
                    resendHandler
                )
            }
        }
    }

    private fun createResendHandler() = UnitCallbacks(
        ::onResendSuccess,
        ::onResendError,
        ::onResendTimerFinished
    )

    private fun onEmailLinkChanged(status: User2?) {
        linkStatus = status
        // A null status or an unverified email only updates linkStatus; CloseScreen fires only
        // when isEmailVerified is true.
        if (status?.isEmailVerified == true) {
            viewEvent.value = CloseScreen
        }
    }

    private fun onSignUpLinkChanged(status: User2?) {
        linkStatus = status
        // This follows the same rule as onEmailLinkChanged, but the flow ends with SignUpConfirmed
        // instead.
        if (status?.isEmailVerified == true) {
            viewEvent.value = SignUpConfirmed
        }
    }

    private fun onResendSuccess() {
        TelemetryController.logger.log("Email was resent successfully")
        viewEvent.value = ShowResendSuccess
        // The success message is shown and, right away, asked to hide after three seconds.
        viewEvent.value = HideResendSuccess(3.seconds)
    }

    private fun onResendError(error: Throwable) {
        TelemetryController.logger.log(error, "Cannot resend email")
        // Only a GarvetorHttpException whose error body code is IPConfirmationExpired gets the
        // resend_email_error text. A missing body or any other error gets the default
        // ErrorMessageEvent.
        val event = if (error is GarvetorHttpException
            && error.garvetorErrorBody?.code == "IPConfirmationExpired") {
            ErrorMessageEvent(R.string.resend_email_error)
        } else {
            ErrorMessageEvent()
        }
        viewEvent.value = event
    }

    private fun onResendTimerFinished() {
        // Runs through resendHandler when the timer ends and is the only path that re-enables
        // resend.
        with(viewState) {
            value?.let {
                value = it.copy(
                    isResendEnabled = true
                )
            }
        }
    }

    companion object {}
}
