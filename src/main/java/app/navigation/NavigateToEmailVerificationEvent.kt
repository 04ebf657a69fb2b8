package app.navigation

import app.navigation.events.NavigationEvent

import com.garvetor.dmarketmobile.presentation.fragment.emailverification.EmailVerificationScreenType

/**
 * Navigates to email verification.
 *
 * @param screenType type of the email verification screen to show.
 * @param email email to verify.
 */
data class NavigateToEmailVerificationEvent(
    val screenType: EmailVerificationScreenType,
    val email: String
) : NavigationEvent
