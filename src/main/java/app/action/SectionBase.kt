package app.action

import app.mvi2.ViewEvent

/**
 * Sealed, so all subclasses must live in this package and module.
 */
sealed class SectionBase : ViewEvent
