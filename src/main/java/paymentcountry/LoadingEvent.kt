package paymentcountry

/**
 * The countries are loading again: the error view is hidden.
 */
object LoadingEvent : PaymentCountryBase()
