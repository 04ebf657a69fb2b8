package home

import com.garvetor.dmarketmobile.presentation.fragment.externallogin.ExternalLoginScreenType

/**
 * Opens the external sign-in; without a screen type it signs in with Steam.
 */
class OpenSignIn(val screenType: ExternalLoginScreenType?) : Home2ViewEvent
