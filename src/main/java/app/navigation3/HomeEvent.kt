/*
 * Data-free NavigationEvent; an object, so every use shares one instance.
 */
package app.navigation3

import app.navigation.events.NavigationEvent

object HomeEvent : NavigationEvent
