/*
 * Navigation event naming a LoginRestrictionScreen with optional Bundle arguments.
 */
package app.navigation3

import app.navigation.events.NavigationEvent

import android.os.Bundle

class ScreenNavigation(
    val screen: LoginRestrictionScreen,
    val arguments: Bundle?,
) : NavigationEvent
