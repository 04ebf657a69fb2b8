/*
 * NavigationEvent carrying the external login screen type, which may be null.
 */
package app.navigation3

import app.navigation.events.NavigationEvent
import com.garvetor.dmarketmobile.presentation.fragment.externallogin.ExternalLoginScreenType

class ExternalLoginEvent(val loginType: ExternalLoginScreenType?) : NavigationEvent
