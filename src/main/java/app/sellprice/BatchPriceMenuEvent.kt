/*
 * Base type for the one-shot events the batch price menu view model emits.
 */
package app.sellprice

import app.mvi2.ViewEvent

sealed class BatchPriceMenuEvent : ViewEvent
