package app.pricechange

import app.mvi2.ViewEvent

/**
 * Events of the [PriceChangedConfirmFragment] screen.
 */
sealed class PriceChangedConfirmEvent : ViewEvent

/**
 * Closes the dialog.
 */
object DismissEvent : PriceChangedConfirmEvent()

/**
 * The new price was confirmed: the screen under the dialog is told.
 */
object CacheResultFailure : PriceChangedConfirmEvent()
