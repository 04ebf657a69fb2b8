package sellitem.batch.price

/**
 * The entered price, in minor units.
 */
class AmountEvent(val amount: Long) : AsyncHandler()
