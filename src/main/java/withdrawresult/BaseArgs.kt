package withdrawresult

import app.mvi2.ViewEvent

/**
 * Sealed root for withdraw-result view events, so the set of its subclasses is closed.
 */
sealed class BaseArgs : ViewEvent
