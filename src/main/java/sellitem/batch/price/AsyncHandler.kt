package sellitem.batch.price

import app.mvi2.ViewEvent

/**
 * The one-off events of the one-price sheet.
 */
sealed class AsyncHandler : ViewEvent
