/*
 * Holds state for a QIWI pseudo widget: a stored don't-show-again flag, payment country and user
 * updates forwarded to callbacks, and a background KYC state fetch. startAsync passes
 * loadUserAsync and the caller's handler to asyncWithHandler. Each observe method launches a
 * collector in the given scope, which runs until the flow ends or the scope is cancelled.
 */
package app.payment2

import app.coroutines.CoroutineDispatchers
import app.coroutines.ResultHandler
import app.market.model.UserBalance
import app.storage.KeyValueStorage
import app.user.UserRepository
import app.util.asyncWithHandler
import com.garvetor.dmarketmobile.model.PaymentCountry
import paymentcountry2.PaymentCountryManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class PseudoWidgetStore(
    private val dispatchers: CoroutineDispatchers,
    private val paymentCountryManager: PaymentCountryManager,
    private val userManager: UserRepository,
    private val keyValueStorage: KeyValueStorage
) {

    fun startAsync(scope: CoroutineScope, asyncHandler: ResultHandler): Job = scope.asyncWithHandler(
        { loadUserAsync(this) },
        asyncHandler
    )

    /**
     * Returns false when the flag was never stored, and setDontShowAgain's value after that.
     */
    fun isDontShowAgain(): Boolean = keyValueStorage.getBoolean(QIWI_PSEUDO_WIDGET_DONT_SHOW_KEY, false)

    fun observePaymentCountry(scope: CoroutineScope, observer: (PaymentCountry?) -> Unit) {
        scope.launch {
            paymentCountryManager.countryPairFlow.collect { country -> observer.invoke(country) }
        }
    }

    fun observeUser(scope: CoroutineScope, observer: (UserBalance) -> Unit) {
        scope.launch {
            // Null updates are skipped, so the observer only receives non-null users.
            userManager.observeUserUpdates().collect { user ->
                user?.run(observer::invoke)
            }
        }
    }

    fun setDontShowAgain(dontShowAgain: Boolean) {
        keyValueStorage.putBoolean(QIWI_PSEUDO_WIDGET_DONT_SHOW_KEY, dontShowAgain)
    }

    private fun loadUserAsync(scope: CoroutineScope) = scope.async(dispatchers.background) {
        userManager.getKycState()
    }

    companion object {

        private const val QIWI_PSEUDO_WIDGET_DONT_SHOW_KEY = "key_qiwi_pseudo_widget_dont_show_again"

    }

}
