/*
 * Sealed root of the one-shot events the batch sell fragment handles.
 */
package app.sell.action

import app.mvi2.ViewEvent

sealed class ScreenEvent : ViewEvent
