/*
 * Sealed base for the navigation events below, each delivered as a ViewEvent.
 */
package navigation3

import app.mvi2.ViewEvent

sealed class NavigationAction : ViewEvent
