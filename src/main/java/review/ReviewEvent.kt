package review

import app.mvi2.ViewEvent

/**
 * The one-off events of the review sheets.
 */
internal sealed interface ReviewEvent : ViewEvent
