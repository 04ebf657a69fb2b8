/*
 * Event asking the screen to open verification for this address and type.
 */
package app.email

import com.garvetor.dmarketmobile.presentation.fragment.emailverification.EmailVerificationScreenType

class OpenEmailVerification(val screenType: EmailVerificationScreenType, val email: String) : EmailSideEffect()
