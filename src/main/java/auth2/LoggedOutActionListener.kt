package auth2

import com.garvetor.dmarketmobile.model.SignInProvider
import com.garvetor.dmarketmobile.presentation.fragment.emailverification.EmailVerificationScreenType
import com.garvetor.dmarketmobile.presentation.fragment.externallogin.ExternalLoginScreenType

/**
 * The enclosing host of LoggedOutActionFragment (resolved through its listenerClass): it opens the
 * screens the logged-out prompt leads to.
 */
interface LoggedOutActionListener {
    fun openSupport()
    fun openPrivacyPolicy()

    /** A null screen type signs in with Steam. */
    fun openSteamSignIn(screenType: ExternalLoginScreenType?)

    /** The sign-up with Steam. */
    fun retrySteamSignIn()
    fun openTerms()
    fun openForgotPassword()
    fun openEmailVerification(screenType: EmailVerificationScreenType, email: String)
    fun openTwoFactorVerification(signInProvider: SignInProvider?, email: String, email2FASecurityHash: String)
    fun openHome()
    fun navigateBack()
}
