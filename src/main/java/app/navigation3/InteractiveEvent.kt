/*
 * NavigationEvent carrying a single interactive flag for its receiver to apply.
 */
package app.navigation3

import app.navigation.events.NavigationEvent

class InteractiveEvent(val interactive: Boolean) : NavigationEvent
