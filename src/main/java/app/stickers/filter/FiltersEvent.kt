package app.stickers.filter

import app.mvi2.ViewEvent

/**
 * Sealed root for filter events, so a when over it can be exhaustive.
 */
sealed class FiltersEvent: ViewEvent
