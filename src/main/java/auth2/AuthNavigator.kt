package auth2

import com.garvetor.dmarketmobile.model.KycType
import com.garvetor.dmarketmobile.model.SignInProvider
import com.garvetor.dmarketmobile.presentation.fragment.emailverification.EmailVerificationScreenType
import com.garvetor.dmarketmobile.presentation.fragment.externallogin.ExternalLoginScreenType

/**
 * The sign-in and verification requests of the restricted screens, handled by the view model that
 * hosts them (app.navigation3.NavigationPresenter).
 */
interface AuthNavigator {
    fun openExternalLoginType(loginScreenType: ExternalLoginScreenType)
    fun openSignIn(signInProvider: SignInProvider)
    fun openRestriction()
    fun openTwoFaVerification(provider: SignInProvider?, email: String, resultHash: String)
    fun openExternalLogin(loginType: ExternalLoginScreenType?)
    fun openKyc(kycType: KycType)
    fun openEmailVerification(screenType: EmailVerificationScreenType, email: String)
}
