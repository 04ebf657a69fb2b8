package elvolor

import app.mvi2.ViewEvent

/**
 * The one-off events of the link-email step.
 */
sealed interface ScreenEvent : ViewEvent
