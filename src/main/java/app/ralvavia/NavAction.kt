/*
 * Sealed base for navigation events emitted by the settings view model.
 */
package app.ralvavia

import app.mvi2.ViewEvent

sealed class NavAction : ViewEvent
