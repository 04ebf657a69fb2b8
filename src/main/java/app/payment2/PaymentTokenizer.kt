/*
 * Starts repository requests on the background dispatcher and forwards flow updates to callbacks,
 * all tied to a scope that the caller supplies. Each public fetch method passes a private starter
 * and the caller's ResultHandler to asyncWithHandler, then returns the resulting Job. The starter
 * runs one MarketService call inside scope.async, so the request lives in the scope it is given.
 * The two observe methods collect a flow in the given scope until that scope is cancelled.
 */
package app.payment2

import app.coroutines.CoroutineDispatchers
import app.coroutines.ResultHandler
import app.market.model.UserBalance
import paymentcountry2.PaymentCountryManager
import app.repository.MarketService
import app.user.UserRepository
import app.util.asyncWithHandler
import com.garvetor.dmarketmobile.model.PaymentCountry
import deeplink.DeepLinkManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class PaymentTokenizer(
    val tokenizationTimeMillis: Long,
    val tokenTimeoutMillis: Long,
    private val dispatchers: CoroutineDispatchers,
    private val userManager: UserRepository,
    private val deepLinkManager: DeepLinkManager,
    private val repository: MarketService,
    private val paymentCountryManager: PaymentCountryManager
) {

    /**
     * Calls getAvatar with the id. The Deferred<*> type hides that call's result type from the
     * code that receives it.
     */
    private fun startFetchPaymentMethod(paymentMethodId: String, scope: CoroutineScope): Deferred<*> {
        return scope.async(dispatchers.background) {
            repository.getAvatar(paymentMethodId)
        }
    }

    /**
     * Runs getProfile with the tokenization id as its argument.
     */
    private fun startFetchTokenization(tokenizationId: String, scope: CoroutineScope): Deferred<*> {
        return scope.async(dispatchers.background) {
            repository.getProfile(tokenizationId)
        }
    }

    private fun startTokenStatusFetch(tokenizationId: String, scope: CoroutineScope): Deferred<*> {
        return scope.async(dispatchers.background) {
            repository.getWalletBalance(tokenizationId)
        }
    }

    /**
     * The lambda takes the scope supplied by asyncWithHandler as its receiver, so this refers to
     * that scope and not to the scope parameter.
     */
    fun fetchPaymentMethod(scope: CoroutineScope, methodId: String, result: ResultHandler): Job {
        return scope.asyncWithHandler({ startFetchPaymentMethod(methodId, this) }, result)
    }

    fun fetchTokenization(scope: CoroutineScope,tokenizationId: String, result: ResultHandler): Job {
        return scope.asyncWithHandler({ startFetchTokenization(tokenizationId, this) }, result)
    }

    /**
     * Every emission reaches the observer, including null. Each call launches a separate
     * collector.
     */
    fun observePaymentCountries (scope: CoroutineScope, observer: (PaymentCountry?) -> Unit){
        paymentCountryManager.countryPairFlow.onEach { newCurrencies ->
            observer(newCurrencies)
        }.launchIn(scope)
    }

    /**
     * Null updates are dropped, so the observer only ever receives non-null UserBalance values.
     */
    fun observeUser (scope: CoroutineScope, observer: (UserBalance) ->Unit){
        userManager.observeUserUpdates().onEach {
            it?.let { newUser ->
                observer(newUser)
            }
        }.launchIn(scope)
    }

    /**
     * Runs getWalletBalance with the tokenization id, through the same asyncWithHandler path as
     * the other fetch methods.
     */
    fun checkTokenStatus(scope: CoroutineScope, tokenizationId: String, result: ResultHandler): Job {
        return scope.asyncWithHandler({ startTokenStatusFetch(tokenizationId, this) }, result)
    }
}
