/*
 * A MarketSource event that carries an email, a result hash and a nullable sign-in provider.
 */
package auth2

import com.garvetor.dmarketmobile.model.SignInProvider

data class NavigateToTwoFAVerificationEvent(
    val signInProvider: SignInProvider?,
    val email: String,
    val resultHash: String
) : MarketSource
