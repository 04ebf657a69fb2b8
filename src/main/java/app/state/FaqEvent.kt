package app.state

import app.mvi2.ViewEvent

/**
 * Sealed base for one-off events sent by the FAQ categories screen.
 */
sealed class FaqEvent : ViewEvent
