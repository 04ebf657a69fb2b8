/*
 * Data class, so two events with equal screen type and email compare equal.
 */
package app.navigation3

import app.navigation.events.NavigationEvent

import com.garvetor.dmarketmobile.presentation.fragment.emailverification.EmailVerificationScreenType

data class NavigateToEmailVerificationEvent(
    val screenType: EmailVerificationScreenType,
    val email: String
) : NavigationEvent
