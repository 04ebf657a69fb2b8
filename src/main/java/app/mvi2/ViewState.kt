package app.mvi2

/**
 * Marker for the state a [BaseViewModel] publishes to its screen.
 */
interface ViewState
