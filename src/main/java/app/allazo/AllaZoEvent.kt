package app.allazo

import app.mvi2.ViewEvent

/** One-off events of the quick target sheet. */
sealed class AllaZoEvent : ViewEvent

/** Done was pressed or a price submitted: focus leaves the inputs and the keyboard hides. */
object ResetEvent : AllaZoEvent()

/** Prices to write into the inputs; a null one leaves its input as it is. */
data class PriceUpdate(val ownerGets: String?, val payPrice: String?) : AllaZoEvent()

/** The sheet is done; the host is told, with the screen to open next when there is one. */
data class CacheResultFailure(val error: String?) : AllaZoEvent()

/** The balance is short of the target price by [filter] minor units: the host opens the deposit. */
data class OpenFilterEvent(val filter: Long) : AllaZoEvent()
