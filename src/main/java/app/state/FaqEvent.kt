package app.state

import app.mvi2.ViewEvent

/**
 * Base for one-off events sent by the FAQ categories screen.
 */
abstract class FaqEvent : ViewEvent
