package sellitem.batch.price

/**
 * The host of the one-price sheet; it gets the price entered for the whole batch, in minor units.
 */
interface CustomPriceListener {
    fun onCustomPriceChanged(price: Long)
}
