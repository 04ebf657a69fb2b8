/*
 * Sealed base for navigation commands, each of which is also a ViewEvent.
 */
package nav.destinations

import app.mvi2.ViewEvent

sealed class NavCommand: ViewEvent
