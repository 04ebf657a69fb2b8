package app.payment2

import app.coroutines.CoroutineDispatchers
import app.coroutines.UnitCallbacks
import app.user.UserRepository
import app.util.launchWithHandler
import com.garvetor.dmarketmobile.model.PaymentCountry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import paymentcountry2.PaymentCountryManager

/**
 * [PaymentCountryController] manages the logic for handling payment country-related operations,
 * including observing country changes and removing a country.
 *
 * @property dispatchers Manages the coroutine dispatchers for background tasks.
 * @property userManager Manages the user's information and updates.
 * @property paymentCountryManager Manages the payment country information.
 */
class PaymentCountryController(
    private val dispatchers: CoroutineDispatchers,
    private val userManager: UserRepository,
    private val paymentCountryManager: PaymentCountryManager,
) {

    /**
     * Observes changes in payment country information.
     *
     * @param scope The coroutine scope in which the observation is launched.
     * @param listener The callback to invoke when the payment country information changes.
     */
    fun observeCountries(
        scope: CoroutineScope,
        listener: (PaymentCountry?) -> Unit,
    ) {
        // The collection runs for the lifetime of scope and the launched Job is not returned, so
        // observation stops only when scope is cancelled. The observer runs on the scope's own
        // dispatcher.
        scope.launch {
            paymentCountryManager.countryPairFlow.collect { country ->
                listener(country)
            }
        }
    }

    /**
     * Requests the removal of a country.
     *
     * @param scope The coroutine scope in which the operation is launched.
     * @param countryCode The code of the country to be removed.
     * @param reason The reason for removal.
     * @param handler The callback handler for the removal operation.
     * @return A [Job] representing the coroutine for the removal operation.
     */
    fun removeCountry(
        scope: CoroutineScope,
        countryCode: String,
        reason: String,
        handler: UnitCallbacks,
    ): Job {
        return scope.launchWithHandler(
            jobFunction = {
                async(dispatchers.background) {
                    // This call runs on the background dispatcher rather than the caller's
                    // dispatcher. The country code is passed as contactId.
                    val isRemoved = userManager.updateContact(
                        contactId = countryCode,
                        reason,
                    )
                    // A false result throws IllegalStateException here, so the async block fails
                    // instead of completing with Unit.
                    check(isRemoved) { "Removal request has not been succeed" }
                }
            },
            launchHandler = handler,
        )
    }
}
