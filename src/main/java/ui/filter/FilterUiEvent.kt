/*
 * Sealed base type for filter screen events sent as ViewEvent.
 */
package ui.filter

import app.mvi2.ViewEvent

sealed class FilterUiEvent : ViewEvent
