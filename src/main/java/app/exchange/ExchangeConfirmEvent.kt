package app.exchange

/**
 * Asks the host to go on with the exchange of the selected items.
 */
class ExchangeConfirmEvent : ExchangeItemsEvent()
