/*
 * Sealed base type for the one-off view events of the linked game account screen.
 */
package app.brilebex

import app.mvi2.ViewEvent

sealed class BrileBexEvent : ViewEvent
