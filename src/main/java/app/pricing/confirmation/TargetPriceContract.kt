package app.pricing.confirmation

/** The screen that opened the price confirmation sheet and is told when the price is confirmed. */
interface TargetPriceContract {
    fun onConfirmed()
}
