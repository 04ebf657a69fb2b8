package paymentcountry

/**
 * Hides the keyboard and takes the focus off the search field.
 */
object BackEvent : PaymentCountryBase()
