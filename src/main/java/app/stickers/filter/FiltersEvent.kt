package app.stickers.filter

import app.mvi2.ViewEvent

/**
 * Sealed root for filter events, so a when over it can be exhaustive.
 */
sealed class FiltersEvent: ViewEvent {
    /** A load failed: the screen shows the filter error snackbar. */
    object Error : FiltersEvent()

    /** A load started: a shown error snackbar is dismissed. */
    object Loading : FiltersEvent()

    /** The first page of a new search came: the list goes back to its top. */
    object Loaded : FiltersEvent()

    /** The by-slot tips are shown once. */
    object ShowOnboarding : FiltersEvent()

    /** The screen closes. */
    object CacheResultFailure : FiltersEvent()
}
