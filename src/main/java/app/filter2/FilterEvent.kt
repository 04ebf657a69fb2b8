package app.filter2

import app.mvi2.ViewEvent

/** One-off events of the sales-info filters sheet. */
sealed interface FilterEvent : ViewEvent

/** Closes the sheet. */
object DismissEvent : FilterEvent
