/*
 * Sealed base type for the events ItemViewModel posts through eventChannel.
 */
package app.item.event

import app.mvi2.ViewEvent

sealed class ScreenEvent : ViewEvent
