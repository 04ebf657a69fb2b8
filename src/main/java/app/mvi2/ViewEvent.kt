package app.mvi2

/**
 * Marker for the one-off events a [BaseViewModel] sends to its screen.
 */
interface ViewEvent
