/*
 * Home-screen action event pairing an email verification screen type with an email string.
 */
package app.home

import com.garvetor.dmarketmobile.presentation.fragment.emailverification.EmailVerificationScreenType

class EmailVerificationDestination(
    val screenType: EmailVerificationScreenType,
    val email: String
) : ActionDestination()
