/*
 * A MarketSource event that holds an email address and the EmailVerificationScreenType to open it
 * with.
 */
package auth2

import com.garvetor.dmarketmobile.presentation.fragment.emailverification.EmailVerificationScreenType

data class NavigateToEmailVerificationEvent(
    val screenType: EmailVerificationScreenType,
    val email: String
) : MarketSource
