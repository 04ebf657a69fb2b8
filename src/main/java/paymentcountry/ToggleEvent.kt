package paymentcountry

/**
 * Leaves the country picker; with [isPopToRoot] every stacked country screen is left at once.
 */
class ToggleEvent(val isPopToRoot: Boolean) : PaymentCountryBase()
