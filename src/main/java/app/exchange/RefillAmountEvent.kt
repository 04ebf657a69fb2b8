package app.exchange

/**
 * Asks the host to open the USD refill for the amount the balance lacks, in USD cents.
 */
class RefillAmountEvent(val amount: Long) : ExchangeItemsEvent()
