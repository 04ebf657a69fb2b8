package auth2

import app.mvi2.ViewEvent

/**
 * The one-off events of the logged-out action screen.
 */
sealed interface MarketSource : ViewEvent
