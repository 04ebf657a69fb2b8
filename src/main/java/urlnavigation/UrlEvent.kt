package urlnavigation

import app.mvi2.ViewEvent

/**
 * The events of the link-open sheet.
 */
sealed interface UrlEvent : ViewEvent
