/*
 * Adapts user, deep-link, payment-country and market repositories to the ProductRepository
 * contract for a payment flow. The observer methods launch collectors in the caller's scope and
 * forward each emission to a callback. The one-shot loaders hand a private helper to
 * CoroutineLaunchers.asyncWithHandler together with the caller's AsyncHandler and return the
 * resulting Job. Repository and user calls run on the background dispatcher, and URL parsing runs
 * on the computation dispatcher.
 */
package app.payment2

import app.coroutines.AsyncHandler
import app.coroutines.CoroutineDispatchers
import app.market.model.PaymentTransaction2
import app.market.model.UserBalance
import app.repository.MarketService
import app.user.UserRepository
import app.util.CoroutineLaunchers
import app.util.TextUtils2
import com.garvetor.dmarketmobile.model.PaymentCountry
import com.garvetor.dmarketmobile.model.PaymentDepositTransaction
import com.garvetor.dmarketmobile.model.PaymentWithdrawTransaction
import com.garvetor.dmarketmobile.model.UserKycState
import deeplink.DeepLinkManager
import url.UrlResolver
import paymentcountry2.PaymentCountryManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * The two poll values are never used internally; they are only returned unchanged by the two
 * getters near the end.
 */
class PaymentFlowImpl(
    private val pollIntervalMillis: Long,
    private val pollTimeoutMillis: Long,
    private val dispatchers: CoroutineDispatchers,
    private val userManager: UserRepository,
    private val deepLinkManager: DeepLinkManager,
    private val repository: MarketService,
    private val paymentCountryManager: PaymentCountryManager,
    private val urlUtils: UrlResolver,
) : ProductRepository {

    private fun loadTransaction(transactionId: String, scope: CoroutineScope): Deferred<PaymentTransaction2> {
        // If the repository returns anything other than a PaymentDepositTransaction, the cast
        // throws ClassCastException inside async, so the Deferred completes exceptionally instead
        // of yielding a transaction.
        return scope.async(context = dispatchers.background) {
            (repository.getOffers(transactionId) as PaymentDepositTransaction)
                .toTransaction()
        }
    }

    private fun loadTransactionDetails(
        transactionId: String,
        scope: CoroutineScope,
    ): Deferred<PaymentTransaction2> {
        // Same pattern as loadTransaction, but it casts to PaymentWithdrawTransaction, so a
        // deposit-typed result here also fails the Deferred.
        return scope.async(context = dispatchers.background) {
            (repository.getPaymentWithdrawTransactionState(transactionId) as PaymentWithdrawTransaction)
                .toTransaction()
        }
    }

    private fun refreshUser(scope: CoroutineScope): Deferred<UserKycState> {
        return scope.async(context = dispatchers.background) {
            userManager.getKycState(false)
        }
    }

    // Falls back to the raw URL when it cannot be parsed.
    private fun resolveRedirect(redirectUrl: String, scope: CoroutineScope): Deferred<String> {
        return scope.async(context = dispatchers.computation) {
            // For example, when parseUri returns null for the input, the Deferred yields that
            // exact input string; otherwise it yields the resolver's result converted with
            // toString.
            TextUtils2.parseUri(redirectUrl)?.let {
                urlUtils.resolve(it)
                    .toString()
            } ?: redirectUrl
        }
    }

    override fun refreshProducts(scope: CoroutineScope, observer: (UserBalance) -> Unit) {
        // Collection lasts until the given scope is cancelled; no Job is returned, so cancelling
        // the scope is the only way to stop it.
        scope.launch {
            userManager.observeUserUpdates()
                .collect {
                    // Null user updates are skipped, so the observer only receives non-null
                    // balances.
                    it?.let(observer)
                }
        }
    }

    override fun loadProductsByIds(
        pathSegmentList: List<String>,
        scope: CoroutineScope,
        observer: (String) -> Unit,
    ) {
        scope.launch {
            deepLinkManager.observePathSegments(pathSegmentList)
                .collect { observer(it) }
        }
    }

    override fun refreshProductList(scope: CoroutineScope, observer: (PaymentCountry?) -> Unit) {
        scope.launch {
            // Unlike refreshProducts, null countries are passed through to the observer.
            paymentCountryManager.countryPairFlow
                .collect { observer(it) }
        }
    }

    override fun loadProduct(scope: CoroutineScope, asyncHandler: AsyncHandler): Job {
        // refreshUser already has the (CoroutineScope) -> Deferred shape, so it is passed as a
        // reference; the returned Job lets the caller cancel the KYC load.
        return CoroutineLaunchers.asyncWithHandler(
            scope = scope,
            asyncHandler = asyncHandler,
            asyncBlock = ::refreshUser
        )
    }

    override fun loadProductDetails(
        scope: CoroutineScope,
        transactionId: String,
        asyncHandler: AsyncHandler,
    ): Job {
        return CoroutineLaunchers.asyncWithHandler(
            scope = scope,
            asyncHandler = asyncHandler,
            asyncBlock = { loadTransaction(transactionId, it) }
        )
    }

    override fun loadProductPrice(
        scope: CoroutineScope,
        redirectUrl: String,
        asyncHandler: AsyncHandler,
    ): Job {
        return CoroutineLaunchers.asyncWithHandler(
            scope = scope,
            asyncHandler = asyncHandler,
            asyncBlock = { resolveRedirect(redirectUrl, it) }
        )
    }

    override fun loadProductImages(
        scope: CoroutineScope,
        transactionId: String,
        asyncHandler: AsyncHandler,
    ): Job {
        return CoroutineLaunchers.asyncWithHandler(
            scope = scope,
            asyncHandler = asyncHandler,
            asyncBlock = { loadTransactionDetails(transactionId, it) }
        )
    }

    /**
     * Returns the poll interval, not the poll timeout.
     */
    override fun getProductTimeout(): Long = pollIntervalMillis

    override fun getProductMaxAge(): Long = pollTimeoutMillis

    override fun clearProducts(scope: CoroutineScope) {
        // Only triggers a balance refresh in the background and discards the Job, so callers
        // cannot await it; a failure there propagates to the scope.
        scope.launch(context = dispatchers.background) { userManager.refreshBalance() }
    }
}
