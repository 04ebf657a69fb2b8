package app.sellprice

/** Opens the one-price editor with the current amount (null when the current type is not one price). */
class OpenOnePriceEvent(val itemId: Long?) : BatchPriceMenuEvent()
