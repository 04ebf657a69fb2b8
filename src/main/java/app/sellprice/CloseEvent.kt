package app.sellprice

/** Closes the batch price menu. */
class CloseEvent : BatchPriceMenuEvent()
