/*
 * Wraps user, market, payment-country, remote config, preferences and Google Pay calls behind
 * CheckoutRepository so that callers receive results through coroutines. refreshCheckout and
 * refreshCheckoutItems launch a collector in the caller's scope and pass each non-null emission to
 * an observer. isCheckoutValid answers synchronously. Every other method builds a block that
 * starts an async task on a dispatcher from CoroutineDispatchers, hands that block and the
 * caller's ResultHandler to asyncWithHandler, and returns the resulting Job. The class keeps no
 * state of its own beyond the injected collaborators.
 */
package app.payment2

import config.RemoteConfig
import config.RemoteConfigKey
import app.coroutines.CoroutineDispatchers
import app.coroutines.ResultHandler
import app.filter.FilterManager
import app.googlepay.GooglePayManager
import com.google.android.gms.wallet.PaymentData
import app.market.model.OfferStatus
import app.market.model.UserBalance
import app.market.model.ItemsPage
import paymentcountry2.PaymentCountryManager
import app.repository.MarketService
import app.repository.PreferencesApi
import app.user.UserRepository
import app.util.asyncWithHandler
import app.util.orZero
import com.garvetor.dmarketmobile.model.ListOptions
import com.garvetor.dmarketmobile.model.PaymentCountry
import com.garvetor.dmarketmobile.model.PaymentMethod
import com.garvetor.dmarketmobile.model.PaymentType
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class PaymentFlowManager constructor(
    private val dispatchers: CoroutineDispatchers,
    private val userManager: UserRepository,
    private val repository: MarketService,
    private val filterManager: FilterManager,
    private val paymentCountryManager: PaymentCountryManager,
    private val remoteConfig: RemoteConfig,
    private val userRepository: PreferencesApi,
    private val googlePayManager: GooglePayManager,
) : CheckoutRepository {
    /**
     * The collector lives as long as the flow or the scope does, and null balances are dropped
     * before they reach the observer.
     */
    override fun refreshCheckout(scope: CoroutineScope, observer: (UserBalance) -> Unit) {
        scope.launch {
            userManager.observeUserUpdates().collect { info: UserBalance? ->
                info?.let { observer(it) }
            }
        }
    }

    override fun loadCheckoutInfo(
        scope: CoroutineScope,
        asyncHandler: ResultHandler
    ): Job = scope.asyncWithHandler({
        // The remote config read runs on the storage dispatcher, and the string becomes the result
        // of the async task passed to asyncWithHandler.
        async(context = dispatchers.storage) {
            remoteConfig.getString(RemoteConfigKey.G2A_GIFT_CARD_WEB_PAGE_URL)
        }
    }, asyncHandler)

    override fun refreshCheckoutItems(scope: CoroutineScope, observer: (PaymentCountry) -> Unit) {
        scope.launch {
            // Uses the same pattern as refreshCheckout, applied to the payment-country flow, with
            // null countries skipped.
            paymentCountryManager.countryPairFlow.collect { country ->
                country?.let { observer(it) }
            }
        }
    }

    override fun loadCheckoutTotals(
        scope: CoroutineScope,
        asyncHandler: ResultHandler
    ): Job = scope.asyncWithHandler({
        async(context = dispatchers.background) {
            // The profile fetch runs on the background dispatcher, and its return value is the
            // task's result.
            userManager.fetchProfile()
        }
    }, asyncHandler)

    override fun loadCheckoutOptions(
        scope: CoroutineScope,
        asyncHandler: ResultHandler
    ): Job = scope.asyncWithHandler({
        async(context = dispatchers.storage) {
            remoteConfig.getString(RemoteConfigKey.KINGUIN_GIFT_CARD_WEB_PAGE_URL)
        }
    }, asyncHandler)

    /**
     * Runs without a coroutine or dispatcher, so it executes on the calling thread.
     */
    override fun isCheckoutValid(gatewayId: String): Boolean =
        googlePayManager.isGatewayConfigured(gatewayId)

    override fun submitCheckoutAddress(
        scope: CoroutineScope,
        merchantName: String,
        gatewayId: String,
        countryCode: String,
        currencyCode: String,
        priceFormatted: String,
        asyncHandler: ResultHandler
    ): Job = scope.asyncWithHandler({
        async(context = dispatchers.background) {
            // The arguments go in as currencyCode, gatewayId, merchantName, countryCode,
            // priceFormatted, which is not this method's parameter order, so any change to either
            // signature must keep the positions matched.
            googlePayManager.loadPaymentData(
                currencyCode,
                gatewayId,
                merchantName,
                countryCode,
                priceFormatted
            )
        }
    }, asyncHandler)

    override fun submitCheckoutPayment(
        scope: CoroutineScope,
        paymentMethod: PaymentMethod,
        amount: Long,
        itemFieldValueMap: Map<String, Any>,
        extraFieldValueMap: Map<String, Any>?,
        extra: String?,
        asyncHandler: ResultHandler
    ): Job =
        scope.asyncWithHandler({
            async(context = dispatchers.background) {
                // The default payment country is looked up on every call rather than cached here,
                // and the currency is always USD.
                val name = paymentCountryManager.getDefaultPaymentCountry()
                repository.createPayment(
                    paymentMethod,
                    name,
                    CurrencyType.USD,
                    amount,
                    itemFieldValueMap,
                    extraFieldValueMap,
                    extra
                )
            }
        }, asyncHandler)

    override fun loadCheckoutStatus(
        scope: CoroutineScope,
        gatewayId: String,
        asyncHandler: ResultHandler
    ): Job =
        scope.asyncWithHandler({
            async(context = dispatchers.background) {
                // getOrThrow rethrows a failed readiness check, and a false result becomes an
                // IllegalStateException, so tokenization parameters are fetched only when the
                // check returns true.
                if (!googlePayManager.checkReadyToPayWithTimeout().getOrThrow()) {
                    throw IllegalStateException("GooglePay is not available")
                }
                googlePayManager.getTokenizationParameters(gatewayId)
            }
        }, asyncHandler)

    override fun submitCheckoutTypes(
        scope: CoroutineScope,
        paymentType: PaymentType,
        paymentMethodId: String,
        fieldTypeList: List<String>,
        asyncHandler: ResultHandler
    ): Job = scope.asyncWithHandler({
        async(context = dispatchers.background) {
            // Forwards the arguments unchanged and returns the repository's result.
            repository.getPaymentOptions(
                paymentType,
                paymentMethodId,
                fieldTypeList
            )
        }
    }, asyncHandler)

    override fun loadCheckoutLimits(
        scope: CoroutineScope,
        result: PaymentData,
        asyncHandler: ResultHandler
    ): Job = scope.asyncWithHandler({
        async(context = dispatchers.background) {
            // Takes the PaymentData the caller already holds and returns whatever
            // parseGooglePayToken extracts from it.
            googlePayManager.parseGooglePayToken(
                paymentData = result
            )
        }
    }, asyncHandler)

    override fun loadCheckoutFlag(
        scope: CoroutineScope,
        option: Boolean,
        asyncHandler: ResultHandler
    ): Job = scope.asyncWithHandler({
        async(context = dispatchers.network) {
            // Writes the flag on the network dispatcher rather than the storage one used for
            // remote config reads.
            userRepository.setAutoUpdate(option)
        }
    }, asyncHandler)

    // Highest USD price among active targets over all games, zero if there is none
    override fun loadCheckoutSummary(
        scope: CoroutineScope,
        asyncHandler: ResultHandler
    ): Job =
        scope.asyncWithHandler({
            // Starts one child async per game so the target lists load concurrently, then awaits
            // them all and keeps the largest per-game maximum. The cast to ItemsPage throws if the
            // repository returns another type, which fails the whole task. For example, if game A
            // has active targets at 500 and 1200 and an inactive one at 3000, and game B has no
            // active targets, the per-game values are 1200 and 0, and the result is 1200.
            async(context = dispatchers.background) {
                val result: Long? = filterManager.getGames().map { game ->
                    async(context = dispatchers.background) {
                        (repository.getUserTargets(
                            game.id,
                            CurrencyType.USD,
                            null,
                            ListOptions(), 100L, null
                        ) as ItemsPage).itemList
                            .filter { it.status == OfferStatus.ACTIVE }
                            .map { it.price?.get(CurrencyType.USD).orZero() }
                            .maxOrNull().orZero()
                    }
                }.map { it.await() }.maxOrNull()

                // With no games the awaited list is empty, so maxOrNull gives null, which is
                // turned into zero here.
                result.orZero()
            }
        }, asyncHandler)

    override fun submitCheckoutOrder(
        scope: CoroutineScope,
        paymentMethod: PaymentMethod,
        amount: Long,
        itemFieldValueMap: Map<String, Any>,
        extraFieldValueMap: Map<String, Any>?,
        extra: String?,
        asyncHandler: ResultHandler
    ): Job = scope.asyncWithHandler({
        async(context = dispatchers.background) {
            // Looks up the payment country the same way submitCheckoutPayment does, but passes it
            // to initPayment instead of createPayment.
            val paymentSource = paymentCountryManager.getDefaultPaymentCountry()

            repository.initPayment(
                paymentMethod,
                paymentSource,
                CurrencyType.USD,
                amount,
                itemFieldValueMap,
                extraFieldValueMap,
                null,
            )
        }
    }, asyncHandler)
}
