package app.navigation

import app.navigation.events.NavigationEvent

import com.garvetor.dmarketmobile.model.SignInProvider

/**
 * Navigates to two-factor authentication code verification.
 *
 * @param signInProvider sign in provider, if any.
 * @param email user's login.
 * @param resultHash result hash of the two-factor authentication challenge.
 */
data class NavigateToTwoFAVerificationEvent(
    val signInProvider: SignInProvider?,
    val email: String,
    val resultHash: String
) : NavigationEvent
