/*
 * Closed base for navigation targets, which are also delivered as view events.
 */
package navigation4

import app.mvi2.ViewEvent

sealed class NavigationDestination : ViewEvent
