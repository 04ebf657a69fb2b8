package app.mvi2

/**
 * Marker for the objects a screen resolves as its view model (see ViewModelScreen); it declares
 * no members.
 */
interface Analytics
