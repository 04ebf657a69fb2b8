package app.mvp

/**
 * Marks a view model that is closed together with the screen that owns it, rather than shared
 * with the screens around it.
 */
interface AutoClosableViewModel
