package paymentcountry

import com.garvetor.dmarketmobile.model.PaymentCountry

/**
 * Event carrying the chosen country whose states are to be selected.
 * @property enabled the view model's isRequired flag
 * @property paymentCountry chosen country
 */
class CountrySelected(
    val enabled: Boolean,
    val paymentCountry: PaymentCountry
) : PaymentCountryBase()
