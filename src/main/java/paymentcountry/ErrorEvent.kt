package paymentcountry

/**
 * Loading the countries failed; [hasData] tells whether a list is already shown.
 */
class ErrorEvent(val hasData: Boolean) : PaymentCountryBase()
