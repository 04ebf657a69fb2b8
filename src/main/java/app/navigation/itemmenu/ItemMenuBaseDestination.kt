/*
 * Sealed base type for view events emitted by the item menu view model.
 */
package app.navigation.itemmenu

import app.mvi2.ViewEvent

sealed class ItemMenuBaseDestination : ViewEvent
