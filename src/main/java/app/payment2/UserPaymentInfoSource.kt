/*
 * Implements the package's own UserRepository interface by delegating to the app-level
 * UserRepository and PaymentCountryManager. KYC state is available in two ways. getUserKycState
 * reads the cached value synchronously, while loadUserInfo fetches it on the background dispatcher
 * and reports through the caller's handler. The refresh methods subscribe an observer for as long
 * as the given scope is active.
 */
package app.payment2

import app.coroutines.CoroutineDispatchers
import app.coroutines.ResultHandler
import app.market.model.UserBalance
import paymentcountry2.PaymentCountryManager
import app.user.UserRepository
import app.util.asyncWithHandler
import com.garvetor.dmarketmobile.model.PaymentCountry
import com.garvetor.dmarketmobile.model.UserKycState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class UserPaymentInfoSource(
    private val timeoutMillis: Long,
    private val dispatchers: CoroutineDispatchers,
    private val userManager: UserRepository,
    private val paymentCountryManager: PaymentCountryManager
) : app.payment2.UserRepository {

    private fun startAsyncRefresh(scope: CoroutineScope): Deferred<*> {
        return scope.async(dispatchers.background) {
            userManager.getKycState()
        }
    }


    /**
     * Returns only the cached value and starts no fetch.
     */
    override fun getUserKycState(): UserKycState? = userManager.getCachedKycState()

    override fun getUserTimeout(): Long = timeoutMillis

    /**
     * Each call launches a new collector, so calling it twice delivers every non-null update
     * twice.
     */
    override fun refreshUser(scope: CoroutineScope, observer: (user: UserBalance) -> Unit) {
        userManager.observeUserUpdates().onEach {
            it?.let { newUser ->
                observer(newUser)
            }
        }.launchIn(scope)
    }

    override fun refreshUserState(scope: CoroutineScope, observer: (PaymentCountry?) -> Unit){
        paymentCountryManager.countryPairFlow.onEach { newCurrencies ->
                observer(newCurrencies)
        }.launchIn(scope)
    }


    override fun loadUserInfo(scope: CoroutineScope, asyncHandler: ResultHandler): Job {
        // The function reference fills the receiver lambda, so the scope that asyncWithHandler
        // supplies becomes startAsyncRefresh's scope argument.
        return scope.asyncWithHandler(::startAsyncRefresh, asyncHandler)
    }
}
