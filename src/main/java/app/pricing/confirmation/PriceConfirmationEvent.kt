package app.pricing.confirmation

import app.mvi2.ViewEvent

/** One-off events of the price confirmation sheet. */
sealed class PriceConfirmationEvent : ViewEvent

/** The price was confirmed. */
object ConfirmEvent : PriceConfirmationEvent()

/** The confirmation was cancelled. */
object CancelEvent : PriceConfirmationEvent()
