/*
 * Two-factor verification navigation event with value equality; the sign-in provider may be null.
 */
package app.navigation3

import app.navigation.events.NavigationEvent

import com.garvetor.dmarketmobile.model.SignInProvider

data class NavigateToTwoFAVerificationEvent(
    val signInProvider: SignInProvider?,
    val email: String,
    val resultHash: String,
) : NavigationEvent
