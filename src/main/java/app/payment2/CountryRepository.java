/*
 * Declares country lookup and selection: listing and lookup by code take a ResultHandler, while
 * selecting and verifying a PaymentCountry take UnitCallbacks.
 */
package app.payment2;

import app.coroutines.ResultHandler;
import app.coroutines.UnitCallbacks;
import app.market.model.PaymentState;

import com.garvetor.dmarketmobile.model.PaymentCountry;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public interface CountryRepository {
    Job loadCountries(CoroutineScope coroutineScope, ResultHandler resultHandler);
    Job loadCountryByCode(String code, CoroutineScope coroutineScope, ResultHandler resultHandler);
    Job selectPaymentCountry(PaymentCountry country, CoroutineScope coroutineScope, UnitCallbacks unitCallbacks);
    /**
     * Also needs the current PaymentState alongside the country.
     */
    Job verifyCountry(PaymentCountry country, PaymentState paymentState, CoroutineScope coroutineScope, UnitCallbacks unitCallbacks);
}
