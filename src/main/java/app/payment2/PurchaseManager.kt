/*
 * Implements BuyInteractor by turning repository and manager calls into coroutine work.
 * Request-style methods build a Deferred with one of the private CoroutineScope extensions, most
 * of them on Dispatchers.IO. They pass it with the caller's ResultHandler to asyncWithHandler and
 * return the Job it yields. Observe-style methods launch in the caller's scope and forward each
 * flow emission to a callback. The two Google Pay lookups run a fixed chain of gates: feature
 * flag, readiness check, amount range and KYC. They produce GooglePayData, or null at the first
 * failing gate. The class keeps no mutable state of its own; all shared state sits in the injected
 * collaborators.
 */
package app.payment2

import app.coroutines.ResultHandler
import app.currency3.CurrencyRateManager
import app.currency4.SplitPrice
import app.filter.FilterManager
import app.googlepay.GooglePayManager
import app.market.model.PaymentState
import app.market.model.User2
import app.market.model.UserBalance
import app.repository.MarketService
import app.scope.AppCoroutineScope
import app.selection.UserItemsRepository
import app.user.BalanceRepository
import app.user.UserRepository
import app.util.asyncWithHandler
import com.garvetor.dmarketmobile.model.Item
import com.google.android.gms.wallet.PaymentData
import domain.BuyInteractor
import com.garvetor.dmarketmobile.model.FilterHolderType
import com.garvetor.dmarketmobile.model.KycState
import com.garvetor.dmarketmobile.model.KycType
import com.garvetor.dmarketmobile.model.PaymentCountry
import com.garvetor.dmarketmobile.model.PaymentMethod
import com.garvetor.dmarketmobile.model.PaymentType
import com.garvetor.dmarketmobile.model.Source
import com.garvetor.dmarketmobile.model.UserKycState
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import paymentcountry2.PaymentCountryManager

/**
 * Several parameter names do not match their types: tradeManager is a UserItemsRepository and
 * onboardingManager is a BalanceRepository. Go by the type when tracing a call.
 */
class PurchaseManager(
    private val applicationScope: AppCoroutineScope,
    private val userManager: UserRepository,
    private val tradeManager: UserItemsRepository,
    private val filterManager: FilterManager,
    private val repository: MarketService,
    private val onboardingManager: BalanceRepository,
    private val paymentCountryManager: PaymentCountryManager,
    private val currencyConverterManager: CurrencyRateManager,
    private val googlePayManager: GooglePayManager,
) : BuyInteractor {

    private fun CoroutineScope.asyncLoadCountryMethods(paymentState: PaymentState?, paymentCountry: PaymentCountry?, isByCategory: Boolean) =
        async(Dispatchers.IO) {
            // The state code wins over the country code. A non-null paymentState with a code is
            // used even when paymentCountry is given. Only when that is null does the country's
            // two-letter code apply, and if both are null the fetch receives null.
            val twoLetterCode = paymentState?.countryAndStateCode ?: paymentCountry?.twoLetterCode
            if (isByCategory) {
                tradeManager.fetchByCategory(twoLetterCode)
            } else {
                tradeManager.fetchById(twoLetterCode)
            }
        }

    /**
     * No dispatcher is given, so this runs on the caller scope's dispatcher, unlike the IO-bound
     * siblings.
     */
    private fun CoroutineScope.asyncShouldShowP2pBuyOnboarding() = async {
        onboardingManager.shouldShowP2pBuyOnboarding()
    }

    private fun CoroutineScope.asyncCreatePurchase(paymentMethod: PaymentMethod,
                                           amount: Long,
                                           itemFieldValueMap: Map<String, String>,
                                           attributeMap: Map<String, String>?,
                                           note: String?) = async(Dispatchers.IO) {
        // The country and currency come from here, not from the caller: always the default payment
        // country and USD. The amount and both optional maps are forwarded unchanged.
        repository.createPayment(
            paymentMethod,
            paymentCountryManager.getDefaultPaymentCountry(),
            CurrencyType.USD,
            amount,
            itemFieldValueMap,
            attributeMap,
            note,
        )
    }

    private fun CoroutineScope.asyncLoadListOptions() = async(Dispatchers.IO) {
        val filterOptions = filterManager.refreshHolder(FilterHolderType.MARKET_ALL_ITEMS)
        // The name is read after the refresh has returned, so it reflects the refreshed holder.
        val filterTitle = filterManager.getHolderName(FilterHolderType.MARKET_ALL_ITEMS)
        BuyInteractor.FilterData(
            listOptions = filterOptions,
            searchTitle = filterTitle,
        )
    }

    private fun CoroutineScope.asyncFindAvailableMethod(paymentCountry: PaymentCountry, currencyType: CurrencyType, amount: Long) = async(Dispatchers.IO) {
        // Each gate below returns null for the whole deferred, so a null result only means no
        // quick Google Pay option. It does not say which check failed.
        if (!googlePayManager.isQuickPurchaseEnabled) {
            return@async null
        }
        // A failed or timed-out readiness check counts as not ready through getOrDefault(false).
        if (googlePayManager.checkReadyToPayWithTimeout().getOrDefault(false).not()) {
            return@async null
        }
        // The first method in list order that has a variantKey and a configured gateway is picked.
        // Methods without a variantKey are skipped, not treated as errors.
        val paymentMethod = (repository
            .getPaymentLimits(
                PaymentType.BalanceDeposit,
                paymentCountry,
                currencyType
            ) as List<PaymentMethod>)
            .firstOrNull { paymentMethod ->
                val variantKey = paymentMethod.variantKey ?: return@firstOrNull false
                googlePayManager.isGatewayConfigured(variantKey)
            } ?: return@async null

        val kycState = userManager.getKycState(false)

        // The range check runs first. A method is rejected if the amount lies outside its
        // per-transaction limits or if KYC blocks it for this amount.
        if (paymentMethod.amountNotInRange(amount) || paymentMethod.isKycBlocked(kycState, amount)) {
            return@async null
        }

        // The non-null assertion holds because the firstOrNull filter above only accepted methods
        // with a non-null variantKey.
        val variantKey = paymentMethod.variantKey!!
        val allowedPaymentMethods = googlePayManager.getTokenizationParameters(variantKey)

        BuyInteractor.GooglePayData(
            variantKey = variantKey,
            paymentMethod = paymentMethod,
            allowedPaymentMethods = allowedPaymentMethods,
            amount = amount,
        )
    }

    private fun CoroutineScope.asyncFindGooglePayOption(googlePayPaymentMethod: PaymentMethod, amount: Long) = async(Dispatchers.IO) {
        // These are the same gates as asyncFindAvailableMethod, minus the limit lookup, because
        // the caller supplies the method.
        if (!googlePayManager.isQuickPurchaseEnabled) {
            return@async null
        }
        if (googlePayManager.checkReadyToPayWithTimeout().getOrDefault(false).not()) {
            return@async null
        }
        val kycState = userManager.getKycState(false)

        if (googlePayPaymentMethod.amountNotInRange(amount) || googlePayPaymentMethod.isKycBlocked(kycState, amount)) {
            return@async null
        }

        // The caller must pass a method whose variantKey is non-null; otherwise this assertion
        // throws inside the deferred.
        val variantKey = googlePayPaymentMethod.variantKey!!
        val allowedPaymentMethods = googlePayManager.getTokenizationParameters(variantKey)

        BuyInteractor.GooglePayData(
            variantKey = variantKey,
            paymentMethod = googlePayPaymentMethod,
            allowedPaymentMethods = allowedPaymentMethods,
            amount = amount,
        )
    }

    private fun CoroutineScope.asyncCreateGooglePayTransaction(merchantName: String,
                                                       gatewayId: String,
                                                       countryCode: String,
                                                       currencyCode: String,
                                                       priceFormatted: String) = async(Dispatchers.IO) {
        // merchantName is forwarded as transactionId; the other arguments keep their own names.
        googlePayManager.loadPaymentData(
            transactionId = merchantName,
            gatewayId = gatewayId,
            countryCode = countryCode,
            currencyCode = currencyCode,
            price = priceFormatted,
        )
    }

    /**
     * Unlike the other Google Pay steps, token parsing runs on Dispatchers.Main.
     */
    private fun CoroutineScope.asyncProcessGooglePayResult(result: PaymentData) = async(Dispatchers.Main) {
        googlePayManager.parseGooglePayToken(result)
    }

    private fun CoroutineScope.asyncRefreshCurrencyRates() = async(Dispatchers.IO) {
        currencyConverterManager.getCurrentRate()
    }

    private fun CoroutineScope.asyncLoadItems(isFirstOnly: Boolean, source: Source) = async(Dispatchers.IO) {
        // isFirstOnly wins over source. A missing selected item yields an empty list, not null.
        if (isFirstOnly) {
            tradeManager
                .selectedMarketItem
                ?.let { listOf(it) }
                .orEmpty()
        } else if (source == Source.FavoriteItems) {
            // Only FavoriteItems reads visibleItems. Every other source reads selectedMarketItems.
            tradeManager.visibleItems
        } else {
            tradeManager.selectedMarketItems
        }
    }

    private fun CoroutineScope.asyncLoadUserSettings(userId: String) = async(Dispatchers.IO) {
        repository.getUserSales(userId)
    }

    private fun CoroutineScope.asyncRefreshUserProfile() = async(Dispatchers.IO) {
        // This is the same call as the KYC lookup in the Google Pay gates. Its result goes
        // straight to the handler.
        userManager.getKycState(false)
    }

    private fun PaymentMethod.amountNotInRange(amount: Long): Boolean {
        // Both bounds are inclusive. With limits 1000..50000, amounts 1000 and 50000 pass and 999
        // is out of range. If the minimum exceeds the maximum, every amount is out of range.
        return amount !in minimalAmountPerTx..maximalAmountPerTx
    }

    // With KYC light enabled, an unverified user may only pay within the remaining USD limit
    private fun PaymentMethod.isKycRestricted(kycState: UserKycState, amount: Long): Boolean {
        // && binds tighter than ||, so the branch matches SHORT with identity unapproved, or FULL
        // with identity or address unapproved. Example: light on, SHORT, identity pending,
        // usdAvailableAmount 300. An amount of 500 is restricted; 200 is not. A zero limit or zero
        // available amount restricts every amount. Approved users and other KYC types fall to else
        // and are never restricted.
        return kycLight.isKycLight && when {
            kycType == KycType.SHORT && kycState.identityStatus != KycState.APPROVED ||
                kycType == KycType.FULL && (kycState.identityStatus != KycState.APPROVED || kycState.addressStatus != KycState.APPROVED) ->
                kycLight.usdLimitAmount == 0L || kycLight.usdAvailableAmount == 0L || kycLight.usdAvailableAmount < amount
            else -> false
        }
    }

    private fun PaymentMethod.isKycBlocked(kycState: UserKycState, amount: Long): Boolean {
        val fullKycPassed = kycType == KycType.FULL && kycState.identityStatus == KycState.APPROVED && kycState.addressStatus == KycState.APPROVED
        val simpleKycPassed = kycType == KycType.SHORT && kycState.identityStatus == KycState.APPROVED

        // A user who passed the KYC matching the method's type is never blocked. Otherwise the
        // method is blocked when KYC light is off, or when it is on and the remaining limit does
        // not cover the amount. Example: FULL, address pending, light on, 1000 available. 400
        // passes and 1500 is blocked. Other KYC types are blocked only when light is off.
        return !fullKycPassed && !simpleKycPassed && (!kycLight.isKycLight || isKycRestricted(kycState, amount))
    }

    override fun observeUserBalance(scope: CoroutineScope, observer: (UserBalance) -> Unit) {
        // Collection lives as long as the caller's scope. Null emissions are dropped, so the
        // observer only sees non-null values.
        scope.launch {
            userManager
                .observeUserUpdates()
                .collect { user ->
                    user?.let { observer(it) }
                }
        }
    }

    override fun startObserving(scope: CoroutineScope, observer: (User2) -> Unit) {
        // As with the balance observer, null KYC emissions are skipped and collection ends when
        // the caller's scope is cancelled.
        scope.launch {
            userManager
                .observeKycState()
                .collect { state ->
                    state?.let { observer(it) }
                }
        }
    }

    override fun loadTrades(
        scope: CoroutineScope,
        asyncHandler: ResultHandler,
    ): Job {
        // The handler receives the current currency rate result, not trades.
        return scope.asyncWithHandler(
            deferredFunction = { asyncRefreshCurrencyRates() },
            asyncHandler = asyncHandler,
        )
    }

    override fun loadKycState(
        scope: CoroutineScope,
        asyncHandler: ResultHandler,
    ): Job {
        // The handler receives the KYC state fetched through asyncRefreshUserProfile.
        return scope.asyncWithHandler(
            deferredFunction = { asyncRefreshUserProfile() },
            asyncHandler = asyncHandler,
        )
    }

    override fun loadCountries(
        scope: CoroutineScope,
        asyncHandler: ResultHandler,
    ): Job {
        // The handler receives FilterData for the market-all-items holder, not a country list.
        return scope.asyncWithHandler(
            deferredFunction = { asyncLoadListOptions() },
            asyncHandler = asyncHandler,
        )
    }

    override fun loadAvatar(
        userId: String,
        scope: CoroutineScope,
        asyncHandler: ResultHandler,
    ): Job {
        // The handler receives the user's sales for userId.
        return scope.asyncWithHandler(
            deferredFunction = { asyncLoadUserSettings(userId) },
            asyncHandler = asyncHandler,
        )
    }

    override fun loadPaymentDataTask(
        scope: CoroutineScope,
        merchantName: String,
        gatewayId: String,
        countryCode: String,
        currencyCode: String,
        priceFormatted: String,
        asyncHandler: ResultHandler,
    ): Job {
        return scope.asyncWithHandler(
            deferredFunction = {
                asyncCreateGooglePayTransaction(
                    merchantName = merchantName,
                    gatewayId = gatewayId,
                    countryCode = countryCode,
                    currencyCode = currencyCode,
                    priceFormatted = priceFormatted,
                )
            },
            asyncHandler = asyncHandler,
        )
    }

    override fun makePayment(
        scope: CoroutineScope,
        paymentMethod: PaymentMethod,
        amount: Long,
        itemFieldValueMap: Map<String, String>,
        browserDataMap: Map<String, String>?,
        verve: String?,
        asyncHandler: ResultHandler,
    ): Job {
        // browserDataMap travels on as attributeMap and verve as note to createPayment.
        return scope.asyncWithHandler(
            deferredFunction = { asyncCreatePurchase(
                paymentMethod = paymentMethod,
                amount = amount,
                itemFieldValueMap = itemFieldValueMap,
                attributeMap = browserDataMap,
                note = verve,
            ) },
            asyncHandler = asyncHandler,
        )
    }

    override fun clearSession(scope: CoroutineScope) {
        // This is fire-and-forget: no Job is returned, so callers cannot await the balance refresh
        // or see its failure. It is tied to the caller's scope.
        scope.launch(Dispatchers.IO) {
            userManager.refreshBalance()
        }
    }

    override fun loadWallet(
        coroutineScope: CoroutineScope,
        asyncHandler: ResultHandler,
    ): Job {
        // The handler receives whether the P2P buy onboarding should be shown.
        return coroutineScope.asyncWithHandler(
            deferredFunction = { asyncShouldShowP2pBuyOnboarding() },
            asyncHandler = asyncHandler,
        )
    }

    override fun parseGooglePayToken(
        scope: CoroutineScope,
        result: PaymentData,
        asyncHandler: ResultHandler,
    ): Job {
        return scope.asyncWithHandler(
            deferredFunction = { asyncProcessGooglePayResult(result) },
            asyncHandler = asyncHandler,
        )
    }

    override fun reset() {
        // It runs synchronously on the calling thread and only resets filters.
        tradeManager.resetFilters()
    }

    override fun loadListings(
        isFirstOnly: Boolean,
        source: Source,
        scope: CoroutineScope,
        asyncHandler: ResultHandler,
    ): Job {
        // isFirstOnly takes priority over source when picking the list; see asyncLoadItems.
        return scope.asyncWithHandler(
            deferredFunction = { asyncLoadItems(isFirstOnly, source) },
            asyncHandler = asyncHandler,
        )
    }

    override fun withdrawFunds(
        scope: CoroutineScope,
        googlePayPaymentMethod: PaymentMethod,
        currencyType: CurrencyType,
        amount: Long,
        asyncHandler: ResultHandler,
    ): Job {
        // This uses the caller-supplied method with the same gates as sendFunds. The handler may
        // receive null when a gate fails.
        return scope.asyncWithHandler(
            deferredFunction = { asyncFindGooglePayOption(googlePayPaymentMethod, amount) },
            asyncHandler = asyncHandler,
        )
    }

    override fun depositFunds(
        isByCategory: Boolean,
        source: Source,
        paymentCountry: PaymentCountry?,
        paymentState: PaymentState?,
        scope: CoroutineScope,
        asyncHandler: ResultHandler,
    ): Job {
        // Country and state choice follows asyncLoadCountryMethods: the state code first, then the
        // country code.
        return scope.asyncWithHandler(
            deferredFunction = { asyncLoadCountryMethods(paymentState, paymentCountry, isByCategory) },
            asyncHandler = asyncHandler,
        )
    }

    override fun observeListings(isReload: Boolean, source: Source, scope: CoroutineScope) {
        // The reload or next step is only triggered here; resulting items must be read from the
        // repository's flows, as nothing is delivered back.
        scope.launch(Dispatchers.IO) {
            if (isReload) {
                tradeManager.refreshItems()
            } else {
                tradeManager.loadTotal()
            }
        }
    }

    override fun observeBalance(scope: CoroutineScope, observer: (PaymentCountry?, PaymentState?) -> Unit) {
        scope.launch {
            // Each emission is destructured into country and state, and both may be null when
            // passed to the observer.
            paymentCountryManager
                .userStateFlow
                .collect { (first, second) ->
                    observer(first, second)
                }
        }
    }

    override fun setSource(isReset: Boolean, source: Source) {
        // It launches in applicationScope rather than a caller scope, so the load keeps running
        // after the caller's screen scope is cancelled. isReset chooses a full load over the next
        // page.
        applicationScope.launch(Dispatchers.IO) {
            if (isReset) {
                tradeManager.loadAll()
            } else {
                tradeManager.loadNextPage()
            }
        }
    }

    override fun sendFunds(
        scope: CoroutineScope,
        paymentCountry: PaymentCountry,
        currencyType: CurrencyType,
        amount: Long,
        asyncHandler: ResultHandler,
    ): Job {
        // The handler receives GooglePayData for the first usable BalanceDeposit method, or null
        // when any gate fails.
        return scope.asyncWithHandler(
            deferredFunction = { asyncFindAvailableMethod(paymentCountry, currencyType, amount) },
            asyncHandler = asyncHandler,
        )
    }

    override fun observeItemsPrice(
        isSingleItem: Boolean,
        source: Source,
        scope: CoroutineScope,
        observer: (Map<CurrencyType, SplitPrice>) -> Unit,
    ) {
        scope.launch {
            if (isSingleItem) {
                tradeManager.sourceFlow
                    .collect { sourceItem ->
                        val marketItem = sourceItem as Item?
                        val priceMap = marketItem?.price?.let { price ->
                            price.mapValues { (currency, value) ->
                                val amount = value
                                when {
                                    // isInMarket is checked before isSteam, so an item with both
                                    // flags gets the first form. For a price of 1200 the three
                                    // branches give SplitPrice(1200, 1200, 0), (1200, 0, 1200) and
                                    // (1200, 0, 0).
                                    marketItem.isInMarket -> SplitPrice(amount, amount, 0L)
                                    marketItem.isSteam -> SplitPrice(amount, 0L, amount)
                                    else -> SplitPrice(amount, 0L, 0L)
                                }
                            }
                        } ?: mapOf(CurrencyType.USD to SplitPrice.EMPTY)
                        // The observer fires on every source emission. A null item or missing
                        // price map yields a single USD entry with SplitPrice.EMPTY, never an
                        // empty map.
                        observer(priceMap)
                    }
            } else {
                tradeManager
                    .countFlow
                    .collect { count -> observer(count as Map<CurrencyType, SplitPrice>) }
            }
        }
    }
}
