package app.exchange

/**
 * Sends the user back to choose items, as one side has no item that can be exchanged.
 */
class FilterScreenState : ExchangeItemsEvent()
