/*
 * Implements MarketService, MarketListingApi and PreferencesApi on top of one REST client, a CMS
 * client, remote config and a user repository. Most methods follow the same path: log the
 * arguments, load a token with loadSettings, build a request entity, call the REST API with
 * environmentVersion as the version argument, and map the response to a model. Many calls that
 * change offers, targets, trades or purchases then call refreshBalance, and only after the mapped
 * result is ready. Steam config, the API host and the payment return URLs are built lazily on
 * first use and reused by the instance. Terms of use, privacy policy and FAQ text come from the
 * CMS client under an uppercase language code, with a fallback to the first language it returns.
 */
package app.repository

import android.content.Context
import app.market.model.WithdrawUserItems
import kotlinx.coroutines.flow.first
import com.garvetor.dmarketmobile.cdn.filters.repository.api.model.PlacedFiltersEntity
import app.market.model.OfferOverpriceData
import app.market.model.AppraiseOffersDetails
import app.market.model.AppraiseTargetsDetails
import app.market.model.UserDeliveryRateAndTime
import app.market.model.PaymentMethodCreateTokenization
import com.garvetor.dmarketmobile.model.PaymentMethodItemFieldValue
import app.market.model.UserSubscription
import com.garvetor.dmarketmobile.model.PaymentMethodFieldValues
import app.market.model.ItemSale
import app.market.model.ItemSalesHistory
import app.market.model.TargetConstructor
import com.garvetor.dmarketmobile.model.PaymentWithdrawTransaction
import app.market.model.Fee
import app.market.model.ItemsTotal
import app.market.model.Sorting
import app.market.model.TargetTimeLimits
import app.market.model.TargetItem
import app.market.model.CountedList
import app.market.model.FilterSticker
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response
import app.market.model.ChangeOfferData
import app.market.model.InstantSaleResult
import app.market.model.SubscriptionResult
import com.garvetor.dmarketmobile.data.rest.entity.ErrorEntity
import com.garvetor.dmarketmobile.data.rest.entity.InstantSaleBodyEntity
import com.garvetor.dmarketmobile.data.rest.entity.BuySubscriptionBodyEntity
import com.garvetor.dmarketmobile.data.rest.entity.RedeemCodeBodyEntity
import com.garvetor.dmarketmobile.data.rest.entity.WithdrawUserItemsBodyEntity
import payments.Analytics
import app.fingerprint.SeonFingerprintProvider
import app.locale.Language2
import app.language.LanguageManager
import app.logging.TelemetryController
import app.market.model.MarketType
import app.market.model.SaleInfoFilter
import config.RemoteConfig
import config.RemoteConfigKey
import app.remote.FiltersClient
import app.remoteconfig.requests.SteamConfigRequest
import com.garvetor.dmarketmobile.remote.config.api.model.SteamConfig
import app.user.UserRepository
import analytics2.RemoteRequester
import com.garvetor.dmarketmobile.data.rest.GarvetorRestApi
import com.garvetor.dmarketmobile.data.rest.entity.AssetTargetEntity
import com.garvetor.dmarketmobile.data.rest.entity.CurrencyAmountEntity
import com.garvetor.dmarketmobile.data.rest.entity.LockBodyEntity
import com.garvetor.dmarketmobile.data.rest.entity.MarketplaceCurrencyAmountEntity
import com.garvetor.dmarketmobile.data.rest.entity.OfferEntity
import com.garvetor.dmarketmobile.data.rest.entity.PaymentMethodFieldValueEntity
import com.garvetor.dmarketmobile.data.rest.entity.PaymentTransactionBodyEntity
import com.garvetor.dmarketmobile.model.PaymentCountry
import com.garvetor.dmarketmobile.model.PaymentMethod
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import com.squareup.moshi.Moshi
import java.util.Locale
import com.garvetor.dmarketmobile.data.graphql.graphcms.query.fragment.FaqArticleContent
import com.garvetor.dmarketmobile.data.graphql.graphcms.query.fragment.FaqCategoryContent
import com.garvetor.dmarketmobile.model.PaymentType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import app.logging.TelemetryBootstrap
import app.market.model.TradePlace
import app.market.model.Transfer
import com.garvetor.dmarketmobile.data.rest.entity.GetTransfersBodyEntity
import com.garvetor.dmarketmobile.data.rest.entity.TargetConstructorAttributesEntity
import com.garvetor.dmarketmobile.data.rest.entity.TargetConstructorBodyEntity
import app.market.model.DeleteOfferData
import app.market.model.MarkdownArticle
import app.market.model.OffersActionResult
import app.market.model.PaymentFieldType
import app.coroutines.CoroutineDispatchers
import java.time.Instant
import graphcms.GraphCmsClient
import app.json.SerializationProvider
import com.garvetor.dmarketmobile.data.rest.entity.OfferBodyEntity
import com.garvetor.dmarketmobile.data.rest.entity.OffersBodyEntity
import kotlinx.coroutines.coroutineScope
import app.market.model.ChartPeriod
import app.market.model.ExchangeTradeResult
import com.garvetor.dmarketmobile.data.rest.entity.ExchangeTradeBodyEntity
import com.garvetor.dmarketmobile.data.rest.entity.GetBulkOverpriceRequestEntity
import com.garvetor.dmarketmobile.data.rest.entity.TargetTimeLimitsBodyEntity
import com.garvetor.dmarketmobile.data.rest.entity.UnlockBodyEntity
import com.garvetor.dmarketmobile.model.Item
import com.garvetor.dmarketmobile.model.Target
import com.garvetor.dmarketmobile.model.TargetProperty
import app.market.model.ItemsPage
import com.garvetor.dmarketmobile.model.PaymentDepositTransaction
import app.market.model.UpdateTargetListResult
import com.garvetor.dmarketmobile.data.rest.entity.AppraiseOffersRequestBodyEntity
import com.garvetor.dmarketmobile.data.rest.entity.CartIdsEntity
import com.garvetor.dmarketmobile.data.rest.entity.EqualizeBodyEntity
import com.garvetor.dmarketmobile.data.rest.entity.TargetEntity
import com.garvetor.dmarketmobile.data.rest.entity.TargetUpdateEntity
import com.garvetor.dmarketmobile.data.rest.entity.UpdateTargetListBodyEntity
import com.garvetor.dmarketmobile.model.ListOptions
import app.market.model.TargetListActionResult
import com.garvetor.dmarketmobile.data.rest.entity.TargetListForceActionBodyEntity
import com.garvetor.dmarketmobile.model.PaymentTransaction
import app.market.model.BuyResult
import app.market.model.BuyTransaction.BuyTransactionStatus
import app.market.model.CreateTargetListResult
import com.garvetor.dmarketmobile.data.rest.entity.BuyMarketOffersBodyEntity
import com.garvetor.dmarketmobile.data.rest.entity.BuyMarketOffersMetaEntity
import com.garvetor.dmarketmobile.data.rest.entity.CreateTargetListBodyEntity
import com.garvetor.dmarketmobile.data.rest.entity.PaymentMethodTokenizationBodyEntity
import android.net.Uri
import app.market.model.CreateOfferData
import com.garvetor.dmarketmobile.model.MarketSubscription
import com.garvetor.dmarketmobile.data.rest.entity.AppraiseTargetsRequestBodyEntity
import com.garvetor.dmarketmobile.data.rest.entity.DepositUserItemsBodyEntity
import com.garvetor.dmarketmobile.model.SignInProvider
import com.garvetor.dmarketmobile.data.rest.entity.UserIsUSPersonRequestBodyEntity
import com.garvetor.dmarketmobile.model.FaqCategory
import com.garvetor.dmarketmobile.model.HistoryEvent
import com.garvetor.dmarketmobile.model.HistoryOptions
import com.garvetor.dmarketmobile.data.rest.entity.CartEntity
import com.garvetor.dmarketmobile.data.rest.entity.SearchTargetBodyEntity
import com.garvetor.dmarketmobile.data.rest.entity.mapper.toModel
import app.util.orZero
import com.garvetor.dmarketmobile.data.rest.entity.ClaimPackEntity
import com.garvetor.dmarketmobile.data.rest.entity.RemoveFromFavoritesRequestBodyEntity
import com.garvetor.dmarketmobile.data.rest.entity.SelectedCartItemsEntity
import com.garvetor.dmarketmobile.data.rest.entity.TargetListActionBodyEntity
import com.garvetor.dmarketmobile.data.rest.entity.TargetListActionResultEntity
import com.garvetor.dmarketmobile.data.rest.entity.BlockchainExchangeTokenBodyEntity
import app.repository.MarketListingApi.ListingScope
import com.garvetor.dmarketmobile.data.rest.entity.FavoritesRequestBodyEntity
import com.garvetor.dmarketmobile.data.rest.entity.GetBulkFeeBodyEntity
import com.garvetor.dmarketmobile.data.rest.entity.GetBulkFeeRequestEntity
import com.garvetor.dmarketmobile.data.rest.entity.GetBulkFeesRequestEntity
import com.garvetor.dmarketmobile.data.rest.entity.PaymentMethodTokenizationSetBodyEntity

// Suspending calls for similar offers, cashback withdrawal, withdraw transactions,
// blockchain tokens, targets, cart items and payment tokenizations.
// Repository for market offers, favorites, bulk fees, payment tokenization and storefront details.
class GarvetorRepository(
    private val environmentUrl: String,
    private val environmentVersion: String,
    private val context: Context,
    private val dispatchers: CoroutineDispatchers,
    private val remoteConfig: RemoteConfig,
    private val moshi: Moshi,
    private val kotlinxSerializationProvider: SerializationProvider,
    private val garvetorRestApi: GarvetorRestApi,
    private val graphCmsClient: GraphCmsClient,
    private val userManager: UserRepository,
    private val seonManager: SeonFingerprintProvider,
    private val checkoutRiskManager: Analytics,
    private val languageManager: LanguageManager,
    private val cdnTranslationsRepository: FiltersClient,
    private val cdnFiltersRepository: RemoteRequester,
) : MarketService, MarketListingApi, PreferencesApi {
    /**
     * Read-only aliases that are evaluated again on each access. authToken, appName, authHeader
     * and apiVersion all resolve to environmentVersion, which every REST call receives as its
     * version argument; clientId resolves to environmentUrl.
     */
    private val clientId get() = environmentUrl
    private val authToken get() = environmentVersion
    /**
     * restApi and api both reach garvetorRestApi. tokenProvider, userRepository and accountData
     * all reach userManager, so token loads and balance refreshes go to the same object whichever
     * alias a method uses.
     */
    private val restApi get() = garvetorRestApi
    private val tokenProvider get() = userManager
    private val api get() = restApi
    private val userRepository get() = tokenProvider
    /**
     * cache is the fingerprint provider and analytics the device-registration provider used by
     * both payment calls; analytics2 is the language manager whose current language picks the
     * filter translations.
     */
    private val cache get() = seonManager
    private val analytics get() = checkoutRiskManager
    private val analytics2 get() = languageManager
    /**
     * accountStore is the client queried by fetchFilters for translated titles, tracker the client
     * whose request feeds updateSettings, and urlProvider the remote config that holds the KYC
     * page URLs.
     */
    private val accountStore get() = cdnTranslationsRepository
    private val tracker get() = cdnFiltersRepository
    private val urlProvider get() = remoteConfig
    private val appName get() = authToken
    private val authHeader get() = authToken
    private val apiVersion get() = authToken
    /**
     * appSettings supplies the serialization handed to the payment-field and tokenization mappers,
     * and faqRepository is the CMS client for terms, privacy policy and FAQ content.
     */
    private val appSettings get() = kotlinxSerializationProvider
    private val faqRepository get() = graphCmsClient
    private val accountData get() = userManager

    //<editor-fold defaultstate="collapsed" desc="Paths Config">
    private val steamConfigLazy = lazy { loadSteamConfig() }
    /**
     * Each of these lazies, like the steam config lazy above, uses Kotlin's default synchronized
     * mode, so its value is computed once per repository on first read and then reused. If an
     * initializer throws, that lazy stays uninitialized and the next read runs it again.
     */
    private val hostLazy = lazy { extractHost() }
    private val paymentSuccessUrlLazy = lazy { createPaymentSuccessUrl() }
    private val paymentFailUrlLazy = lazy { createPaymentFailUrl() }
    private val balanceFailUrlLazy = lazy { createBalanceFailUrl() }
    private val balanceSuccessUrlLazy = lazy { createBalanceSuccessUrl() }
    /**
     * The payment return URLs use a custom app scheme with the application package name as
     * authority; their path segment is the same one kept in transactionPaths.
     */
    private fun createPaymentSuccessUrl() = "app://${context.packageName}/payment-transaction/success"
    private fun createPaymentFailUrl() = "app://${context.packageName}/payment-transaction/fail"
    /**
     * The balance return URLs are built on environmentUrl as given, with success=false or
     * success=true as the only query parameter.
     */
    private fun createBalanceFailUrl() = "$environmentUrl/user-profile/me/balance?success=false"
    private fun createBalanceSuccessUrl() = "$environmentUrl/user-profile/me/balance?success=true"
    /**
     * Keeps only the authority of environmentUrl, which includes a port when one is present. A URL
     * with no authority gives an empty host, and signIn then builds its link with that empty
     * authority.
     */
    private fun extractHost() = Uri.parse(environmentUrl).authority.orEmpty()
    /**
     * getOrThrow rethrows the remote config failure, so whichever caller first needs the trade
     * timer, the API key URL or the trade URL template receives that exception.
     */
    private fun loadSteamConfig() = remoteConfig.getConfig(SteamConfigRequest()).getOrThrow()
    private fun getSteamConfig(): SteamConfig = steamConfigLazy.value
    private fun getApiHost(): String = hostLazy.value
    /**
     * failUrl and successUrl are the app-scheme URLs; both payment methods send them to the
     * provider as return targets.
     */
    private val failUrl: String get() = paymentFailUrlLazy.value
    private val successUrl: String get() = paymentSuccessUrlLazy.value
    //</editor-fold>

    override suspend fun getMarketStats(
        currencyType: CurrencyType,
        offerIds: List<*>,
        instantPricesById: Map<*, *>,
        offerPricesById: Map<*, *>
    ): Any {
        // Casts to a generic type only check the erased type (List or Map). Wrong element types go
        // unnoticed here and surface later as ClassCastException wherever an element is used; the
        // same holds for the casts in the methods below.
        offerIds as List<String>
        instantPricesById as Map<String, Long>
        offerPricesById as Map<String, Long>
        TelemetryController.instance.logger("currencyType = %s, offerIdList = %s, instantPriceMap = %s", currencyType.name, offerIds, instantPricesById)
        // A token failure propagates before any request body is built.
        val token = tokenProvider.loadSettings()
        val offers = offerIds.map { OfferEntity(it) }
        // The two key sets are merged as a Set, so an asset in both maps yields one entity that
        // carries both prices. Example: instant {a=100} and offer {a=150, b=200} give a with
        // instant 100 and exchange 150, and b with only exchange 200.
        val targets = (instantPricesById.keys + offerPricesById.keys).map { assetId ->
            AssetTargetEntity(
                assetId = assetId,
                instantPrice = instantPricesById[assetId]?.let {
                    // Prices travel as the decimal string of the Long amount together with the
                    // currency enum's name, so 100 in USD becomes amount "100" and currency "USD".
                    CurrencyAmountEntity(amount = it.toString(), currency = currencyType.name)
                },
                exchangePrice = offerPricesById[assetId]?.let {
                    CurrencyAmountEntity(amount = it.toString(), currency = currencyType.name)
                }
            )
        }
        val body = LockBodyEntity(offerList = offers, assetTargetList = targets)
        // Sends the offers and asset targets to the lock endpoint; the mapped lock result is
        // returned typed as Any.
        return restApi.lock(authToken, token, body).toLockResult()
    }
    /**
     * Creates a deposit transaction; initPayment builds the same body but sends it to the
     * withdrawal endpoint.
     */
    override suspend fun createPayment(
        paymentMethod: PaymentMethod,
        paymentCountry: PaymentCountry,
        currencyType: CurrencyType,
        amount: Long,
        paymentFields: Map<*, *>,
        tpdFields: Map<*, *>?,
        eventName: String
    ): Any {
        // A null tpdFields passes this cast and leaves tokenizationValueList null in the body.
        paymentFields as Map<String, String>
        tpdFields as Map<String, String>?
        TelemetryController.instance.logger("paymentMethodId = %s, paymentCountry = %s, currencyType = %s, amount = %s, itemFieldValueMap = %s, tokenizationValueMap = %s",
            paymentMethod.id,
            paymentCountry,
            currencyType,
            amount,
            paymentFields,
            tpdFields)

        // A fingerprint failure is swallowed, so sessionId and fingerprint go out as null instead
        // of stopping the payment.
        val seon = cache.resolveFingerprint().getOrNull()
        // Unlike the fingerprint, a token failure is not caught and aborts the call before the
        // request.
        val token = tokenProvider.loadSettings()
        // additionalProperties is not a nested object but a JSON string that Moshi produces from
        // AdditionalProperties.
        val body = PaymentTransactionBodyEntity(
            paymentMethod = paymentMethod.id,
            currencyAmount = MarketplaceCurrencyAmountEntity(
                currency = currencyType.name,
                amount = amount.toString()
            ),
            successReturnUrl = successUrl,
            failReturnUrl = failUrl,
            countryCode = paymentCountry.twoLetterCode,
            fieldValueList = paymentFields.map { PaymentMethodFieldValueEntity(name = it.key, value = it.value) },
            tokenizationValueList = tpdFields?.map { PaymentMethodFieldValueEntity(name = it.key, value = it.value) },
            additionalProperties = moshi.adapter(PaymentTransactionBodyEntity.AdditionalProperties::class.java)
                .toJson(
                    PaymentTransactionBodyEntity.AdditionalProperties(
                        sessionId = seon?.sessionId,
                        fingerprint = seon?.base64Fingerprint,
                        providerDeviceSessionId = if (paymentMethod.isSpecialCheckout) {
                            // A device session is registered only for special-checkout methods,
                            // keyed by eventName; a failed registration becomes null.
                            analytics.registerDevice(eventName).getOrNull()
                        } else {
                            null
                        }
                    )
                )
        )
        // Deposit endpoint; the body carries the app-scheme success and fail URLs built above.
        val response = restApi.createPaymentDepositTransaction(authToken, token, body)
        // The response is mapped with the shared transactionPaths list and the literal segments
        // success and fail, which match the ends of successUrl and failUrl.
        return response.toPaymentTransaction(transactionPaths, "success", "fail")
    }
    /**
     * Requests items similar to a title in a game for the market type code, without any token, and
     * maps the response to items.
     */
    override suspend fun updateProfile(title: String, gameId: String, category: MarketType): Any {
        TelemetryController.instance.logger("title = " + title + ", gameId = " + gameId + ", type = " + category.code)
        val response = restApi.getSimilarItems(authToken, title, gameId, category.code)
        return response.toItems()
    }
    override suspend fun getItemLastSalesFilters(gameId: String, title: String): List<SaleInfoFilter> {
        val token = tokenProvider.loadSettings()
        // A token failure propagates here, whereas getItemMarketDepthFilters falls back to a null
        // token.
        val response = restApi.getItemLastSalesFilters(authToken, token, gameId, title)
        val localizedTitles = response.toModel()
        // Translations are looked up for the language manager's current language, not for a
        // parameter.
        val titleMap = accountStore.fetchFilters(analytics2.language.code)
        // An empty translation map returns the server titles untouched and skips the copy step.
        return if (titleMap.isEmpty()) {
            localizedTitles
        } else {
            localizedTitles.map { filter ->
                val translated = titleMap[filter.title] ?: filter.title
                filter.copy(title = translated)
            }
        }
    }
    override suspend fun getAccountInfo(language: Language2): String {
        TelemetryController.instance.logger("language = " + language)
        // The base URL is read from remote config on every call and is not cached.
        val base = urlProvider.getString(RemoteConfigKey.KYC_TIN_WEB_PAGE_URL)
        // Locale.ROOT keeps the lowercasing independent of the device locale.
        val code = language.code.lowercase(Locale.ROOT)
        // Example: a base B and language code EN give B/?lang=en.
        return base + "/?lang=" + code
    }

    /**
     * Orders FAQ articles by their order field; compareValues places a null order before any
     * non-null one.
     */
    class FaqArticleComparator : Comparator<FaqArticleContent> {
        override fun compare(a: FaqArticleContent, b: FaqArticleContent) =
            compareValues(a.order, b.order)
    }
    /**
     * Same ordering for FAQ categories, applied by getPreferences before mapping.
     */
    class FaqCategoryComparator : Comparator<FaqCategoryContent> {
        override fun compare(a: FaqCategoryContent, b: FaqCategoryContent) =
            compareValues(a.order, b.order)
    }
    /**
     * Holds the arguments of one field-values request. As a nested class it can read the
     * repository's private client, version and user repository through the instance passed in.
     */
    class PaymentFieldValuesAsync(
        private val repository: GarvetorRepository,
        private val paymentType: PaymentType,
        private val methodId: String,
        private val fieldId: String
    ) {

        /**
         * Starts at once on the network dispatcher. loadSettings runs inside the block, so its failure
         * surfaces from await() like a request error, and in a non-supervisor scope also cancels
         * the given scope.
         */
        operator fun invoke(coroutineScope: CoroutineScope) = coroutineScope.async(repository.dispatchers.network) {
            // environmentVersion goes in as the version, and a token is loaded anew on each
            // invocation.
            repository.garvetorRestApi.getPaymentMethodFieldValues(
                repository.environmentVersion,
                repository.userManager.loadSettings(),
                paymentType.value,
                methodId,
                fieldId,
            )
        }
    }

    /**
     * Loads the game's sortings for every trade place, with titles localized where a translation exists.
     */
    override suspend fun getGameSorting(gameId: String, language: Language2): Map<TradePlace, List<Sorting>> {
        TelemetryBootstrap.getLogger().log("gameId = $gameId")

        // runCatching turns any token failure into null, so the sorting request still goes out
        // without a token.
        val settings = runCatching { tokenProvider.loadSettings() }.getOrNull()
        val gameSorting = restApi.getGameSorting(authToken, gameId, settings)

        // Translations use the language argument, unlike the sale filter methods that read the
        // language manager.
        val localizedTitles = accountStore.fetchFilters(language.code)

        // associateWith visits every TradePlace and the exhaustive when gives each one a list, so
        // the map holds one entry per trade place; MARKET_OFFERS takes its entries from
        // productCart.
        return TradePlace.entries.associateWith { tradePlace ->
            when (tradePlace) {
                // Each sorting keeps its server title when the translation map has no entry for
                // it.
                TradePlace.MY_ITEMS -> gameSorting.myItems.map { it.toModel(localizedTitles[it.title] ?: it.title) }
                TradePlace.MY_OFFERS -> gameSorting.myOffers.map { it.toModel(localizedTitles[it.title] ?: it.title) }
                TradePlace.MY_TARGETS -> gameSorting.myTargets.map { it.toModel(localizedTitles[it.title] ?: it.title) }
                TradePlace.MARKET_OFFERS -> gameSorting.productCart.map {
                    it.toModel(localizedTitles[it.title] ?: it.title)
                }
            }
        }
    }
    override suspend fun getWallet(language: Language2): String {
        TelemetryBootstrap.getLogger().log("language = $language")
        // Same URL shape as getAccountInfo but read from the onboarding key. Kotlin's lowercase()
        // is locale-invariant, so the code is lowercased the same way as with Locale.ROOT.
        val url = urlProvider.getString(RemoteConfigKey.KYC_ONBOARDING_WEB_PAGE_URL)
        return url + "/?lang=${language.code.lowercase()}"
    }
    override suspend fun getTargetConstructor(
        gameId: String,
        categoryPath: String,
        name: String,
        category: String,
        title: String,
        exterior: String,
        tree: String,
        img: String,
        text: String,
        number: String
    ): TargetConstructor {
        TelemetryBootstrap.getLogger()
            .log(
                "gameId = $gameId, categoryPath = $categoryPath, name = $name, category = $category, title = $title, exterior = $exterior"
            )

        // Unlike getGameSorting, a failure to load settings propagates here and no target request
        // is sent.
        val settings = tokenProvider.loadSettings()
        // The last four parameters map positionally: tree to floatPartValue, img to paintSeed,
        // text to paintIndex and number to phase.
        val body = TargetConstructorBodyEntity(
            attributes = TargetConstructorAttributesEntity(
                gameId = gameId,
                categoryPath = categoryPath,
                name = name,
                category = category,
                title = title,
                exterior = exterior,
                floatPartValue = tree,
                paintSeed = img,
                paintIndex = text,
                phase = number
            )
        )

        return restApi.getTargetConstructor(authToken, settings, body).toTargetConstructor()
    }
    override suspend fun getDepositTransfer(transferId: String): Transfer {
        TelemetryBootstrap.getLogger().log("transferId = $transferId")
        // The mapper needs the steam config's trade timer, which is read after the transfer is
        // fetched, so a remote config failure fails the call at that point.
        val settings = tokenProvider.loadSettings()
        return restApi.getDepositTransfer(authToken, settings, transferId)
            .toTransfer(getSteamConfig().tradeTimerDurationMs)
    }
    override suspend fun getOfferByLinkId(linkId: String): Item {
        TelemetryBootstrap.getLogger().log("linkId = $linkId")
        // No token is sent; the offer found by link id is mapped to an Item.
        return restApi.getOfferByLinkId(authToken, linkId).offer.toItem()
    }
    override suspend fun getTransfers(transferIdList: List<*>): Map<String, Transfer?> {
        transferIdList as List<String>
        TelemetryBootstrap.getLogger().log("transferIdList = %s", transferIdList)
        val settings = tokenProvider.loadSettings()
        // All ids go out in a single request.
        val body = GetTransfersBodyEntity(transferIdList)
        // Each response pair is destructured into id and response. A null response gives a null
        // Transfer in the map, and a repeated id keeps its last pair. The steam config is read per
        // entry, but the lazy loads it only once.
        return restApi.getTransfers(authToken, settings, body).responses
            .associate { (transferId, response) ->
                transferId to response?.toTransfer(getSteamConfig().tradeTimerDurationMs)
            }
    }

    override suspend fun getPaymentLimits(
        paymentType: PaymentType,
        paymentCountry: PaymentCountry,
        currencyType: CurrencyType
    ): List<PaymentMethod> {
        TelemetryBootstrap.debug(
            "paymentType = $paymentType, paymentCountry = $paymentCountry, currencyType = ${currencyType.name}"
        )

        val loginSettingsBody = tokenProvider.loadSettings()
        // The country goes out as its two-letter code and the currency as the enum name; the same
        // currency is passed to the mapper.
        val paymentMethods = restApi.getPaymentMethods(
            authToken,
            loginSettingsBody,
            paymentType.value,
            paymentCountry.twoLetterCode,
            currencyType.name
        )

        return paymentMethods.toPaymentMethodList(currencyType)
    }
    override suspend fun getUserSubscriptions(): List<UserSubscription> {
        TelemetryBootstrap.debug()

        val loginSettingsBody = tokenProvider.loadSettings()
        // Each subscription entity maps one-to-one; an empty list gives an empty result.
        val userSubscriptions = restApi.getUserSubscriptions(authToken, loginSettingsBody)

        return userSubscriptions.userSubscriptionList.map{ userSubscriptionEntity ->
            userSubscriptionEntity.toUserSubscription()
        }
    }
    /**
     * Field types that PaymentFieldType.fromFieldName cannot match become STRING. If two strings map to
     * the same PaymentFieldType, toMap keeps only the last one. An empty list gives an empty map
     * without any request.
     */
    override suspend fun getPaymentOptions(
        paymentType: PaymentType,
        paymentMethodId: String,
        fieldTypeList: List<*>
    ): Map<PaymentFieldType, PaymentMethodFieldValues> {
        fieldTypeList as List<String>
        TelemetryBootstrap.debug(
            "paymentType = %s, paymentMethodId = %s, fieldTypeList = %s",
            paymentType,
            paymentMethodId,
            fieldTypeList
        )

        // Each field name is paired with its PaymentFieldType, while the original string is kept
        // as the value sent in that field's request.
        return fieldTypeList.mapNotNull { fieldType ->
            PaymentFieldType.fromFieldName(fieldType).let { paymentFieldType ->
                return@mapNotNull paymentFieldType to fieldType
            }

            return@mapNotNull null
        }.toMap().mapValues { (_, stringFieldType) ->
            coroutineScope {
                // coroutineScope returns only once its async has finished, so each request
                // completes before mapValues moves on to the next field, and the Deferred stored
                // in the map is already done when awaited.
                return@coroutineScope async {
                    // A token is loaded for each field; a failure in any of them propagates out of
                    // coroutineScope and ends the whole call.
                    restApi.getPaymentMethodFieldValues(
                        version = authToken,
                        token = tokenProvider.loadSettings(),
                        paymentType = paymentType.value,
                        paymentMethod = paymentMethodId,
                        fieldType = stringFieldType
                    )
                }
            }

        }.mapValues {
            // await hands back the finished response, which is converted with the shared
            // serialization.
            it.value.await().toPaymentMethodFieldValues(
                appSettings.serialization
            )
        }
    }
    override suspend fun deleteOffers(
        itemStates: List<*>,
        deleteOfferDataList: List<*>
    ): OffersActionResult {
        itemStates as List<Item>
        deleteOfferDataList as List<DeleteOfferData>
        TelemetryBootstrap.debug(
            "deleteOfferDataList = %s",
            deleteOfferDataList
        )

        val loginSettingsBody = tokenProvider.loadSettings()
        // The leading true flag is also sent by getItemPrices, while getOffersBatch sends null in
        // that place.
        val request = OffersBodyEntity(
            true,
            deleteOfferDataList.map {
                // Positionally: gameId, classId, itemId, offerId, then null for the market type,
                // the price, and null for profit and period. Unlike creation, the offerId is
                // filled and the market type left empty.
                OfferBodyEntity(
                    it.gameId,
                    it.classId,
                    it.itemId,
                    it.offerId,
                    null,
                    CurrencyAmountEntity(it.price.toString(), it.currencyType.name),
                    null,
                    null
                )
            }
        )

        val entity = restApi.deleteOffers(
            authToken,
            loginSettingsBody,
            request
        )

        // The deleted offer ids, in request order, go to the mapper together with the caller's
        // item states.
        val itemStatesResult = entity.toOffersActionResult(
            itemStates,
            deleteOfferDataList.map { deleteOfferData ->
                return@map deleteOfferData.offerId
            }
        )

        // The balance refresh runs only after the delete request and its mapping succeed.
        tokenProvider.refreshBalance()
        return itemStatesResult
    }
    override suspend fun getSession(
        language: Language2
    ): MarkdownArticle {
        TelemetryBootstrap.debug(
            "language = $language"
        )

        // The uppercase code is both sent to the CMS and used as the lookup key in its result.
        val languageTwoLetterCode = language.code.uppercase()
        val termsOfUseMap = faqRepository.getTermsOfUseContent(
            languageTwoLetterCode
        )

        TelemetryBootstrap.debug(
            "Received terms of use content: $termsOfUseMap"
        )

        // When the requested language is missing, the first entry the map yields is used; only an
        // empty map leads to the exception below.
        val termsOfUseContent = termsOfUseMap[languageTwoLetterCode] ?: termsOfUseMap.entries.firstOrNull()?.value
        if (termsOfUseContent == null) {
            throw Exception("Cannot get terms of use markdown agreement")
        }

        // updatedAt counts only if it is a String that Instant.parse accepts, an ISO-8601 instant
        // with a zone such as Z. Any other type or an unparsable string makes the timestamp the
        // current time. A missing title or description becomes an empty string.
        return MarkdownArticle(
            title = termsOfUseContent.titlePage.orEmpty(),
            updatedAtMs = (termsOfUseContent.updatedAt as? String)?.let { updatedAtString ->
                return@let runCatching {
                    Instant.parse(
                        updatedAtString
                    ).toEpochMilli()
                }.getOrNull()
            } ?: Instant.now().toEpochMilli(),
            markdownContent = termsOfUseContent.descriptionText.orEmpty()
        )
    }

    override suspend fun getSettings(): Map<String, String> {
        TelemetryController.instance.getLogger().logEntry(null)
        // Builds name-to-address pairs; wallets sharing a name keep the last address.
        return restApi.getUserDepositWallets(authToken, tokenProvider.loadSettings())
            .depositWalletList
            .associate { it.name to it.address }
            .also { TelemetryController.instance.getLogger().log("User's deposit wallet addresses: %s", it) }
    }
    override suspend fun getMarketItems(
        currencyType: CurrencyType,
        instantPriceMap: Map<*, *>,
        offerPriceMap: Map<*, *>,
        offerIdList: List<*>
    ): ExchangeTradeResult {
        instantPriceMap as Map<String, Long>
        offerPriceMap as Map<String, Long>
        offerIdList as List<String>
        TelemetryController.instance.getLogger().log(
            "currencyType = %s, userItemInstantPriceMap = %s, marketItemOfferIdList = %s",
            currencyType, instantPriceMap, offerIdList
        )
        val tokenRequest = tokenProvider.loadSettings()
        // Same offer and asset-target construction as getMarketStats, here sent to the
        // exchange-trade endpoint.
        val entity = ExchangeTradeBodyEntity(
            offerList = offerIdList.map { OfferEntity(it) },
            assetTargetList = (instantPriceMap.keys + offerPriceMap.keys).map { assetId ->
                AssetTargetEntity(
                    assetId = assetId,
                    instantPrice = instantPriceMap[assetId]?.let { priceCents ->
                        CurrencyAmountEntity(priceCents.toString(), currencyType.name)
                    },
                    exchangePrice = offerPriceMap[assetId]?.let { priceCents ->
                        CurrencyAmountEntity(priceCents.toString(), currencyType.name)
                    }
                )
            }
        )
        return restApi.exchangeTrade(authToken, tokenRequest, entity)
            .toExchangeTradeResult()
            .also {
                // refreshBalance runs inside also, after the trade result is mapped; a failed
                // request or mapping skips it.
                tokenProvider.refreshBalance()
            }
    }
    override suspend fun getLastItemSaleList(
        gameId: String,
        title: String,
        filter: ChartPeriod?,
        assetIds: List<*>,
        tokenRequest: String,
        fromTime: Long,
        toTime: Long
    ): List<ItemSale?> {
        assetIds as List<String>
        TelemetryController.instance.getLogger().log("gameId = $gameId, title = $title}")
        // assetIds go out as the operation types, tokenRequest as the filters, and fromTime/toTime
        // as limit/offset. The request token itself comes fresh from tokenProvider.
        return restApi.getItemLastSales(
            version = authToken,
            token = tokenProvider.loadSettings(),
            title = title,
            gameId = gameId,
            period = filter?.code,
            txOperationTypes = assetIds,
            filters = tokenRequest,
            limit = fromTime,
            offset = toTime
        ).toItemSaleList()
    }
    override suspend fun targetTimeLimits(target: Target): TargetTimeLimits {
        // Title and game id are read from the target's properties, and all of its parsed attribute
        // values go in the attribute map.
        return restApi.targetTimeLimits(
            version = authToken,
            token = tokenProvider.loadSettings(),
            body = TargetTimeLimitsBodyEntity(
                itemTitle = target.getProperty(TargetProperty.TITLE),
                attributeMap = target.parsedValues(),
                gameId = target.getProperty(TargetProperty.GAME_ID)
            )
        ).toModel()
    }
    override suspend fun getOverpriceBulkInfo(itemPrices: List<*>): Map<String, OfferOverpriceData> {
        itemPrices as List<Pair<Item, Long>>
        val tokenRequest = tokenProvider.loadSettings()
        // Each (item, price) pair becomes one price object with the price as a decimal string; the
        // mapper returns the result as a map keyed by String.
        val entity = GetBulkOverpriceRequestEntity(
            objects = itemPrices.map { (item, priceCents) ->
                GetBulkOverpriceRequestEntity.ObjectPriceData(
                    gameId = item.gameId,
                    id = item.itemId,
                    price = priceCents.toString(),
                    title = item.title
                )
            }
        )
        return restApi.getOverpriceBulkInfo(
            version = authToken,
            token = tokenRequest,
            body = entity
        ).toModel()
    }
    override suspend fun getOfferPrices(assetIds: List<*>, offerIds: List<*>) {
        assetIds as List<String>
        offerIds as List<String>
        TelemetryController.instance.getLogger().log(
            "assetIdList = %s, offerIdList = %s",
            assetIds, offerIds
        )
        val tokenRequest = tokenProvider.loadSettings()
        // Sends the asset ids and the wrapped offer ids to the unlock endpoint; the response is
        // not read and nothing is returned.
        val entity = UnlockBodyEntity(
            assetIdList = assetIds,
            offerList = offerIds.map { UnlockBodyEntity.OfferEntity(it) }
        )
        restApi.unlock(
            version = authToken,
            token = tokenRequest,
            unlockBodyEntity = entity
        )
    }

    /**
     * Sends the item and target id pair to the equalize endpoint and maps the response to items.
     */
    override suspend fun verifyCode(itemId: String, targetId: String): List<Item> {
        val token = tokenProvider.loadSettings()
        val body = EqualizeBodyEntity(itemId, targetId)
        return restApi
            .equalize(authToken, token, body)
            .toItemList()
    }
    override suspend fun getOffers(transactionId: String): PaymentDepositTransaction {
        TelemetryBootstrap.log(
            "transactionId = $transactionId"
        )
        // Fetches the current state of one deposit transaction by its id; a token failure aborts
        // first.
        val token = tokenProvider.loadSettings()
        return restApi
            .getPaymentDepositTransactionState(authToken, token, transactionId)
            .toPaymentDepositTransaction()
    }
    override suspend fun fetchListingsByRange(
        scope: MarketListingApi.ListingScope,
        cartId: String,
        itemIds: List<*>
    ) {
        itemIds as List<String>
        val scopeName = scope.label
        val token = tokenProvider.loadSettings()
        val body = CartIdsEntity(cartId, itemIds)
        // Removes the given item ids from the cart identified by cartId, in the listing chosen by
        // the scope's label; nothing is returned.
        restApi.removeSelectedCartItems(authToken, scopeName, token, body)
    }
    override suspend fun getItemsByType(
        itemSource: MarketService.ItemSource,
        items: List<*>,
        currency: CurrencyType,
        assetIds: Map<*, *>
    ): AppraiseOffersDetails {
        items as List<Item>
        assetIds as Map<String, MarketType>
        val token = tokenProvider.loadSettings()
        // The first item's game id is used for the whole request; an empty items list throws
        // NoSuchElementException from first().
        val gameId = items.first().gameId
        val source = itemSource.label
        val body = AppraiseOffersRequestBodyEntity(
            gameId,
            source,
            items.map {
                // Each item needs a market type in assetIds under its itemId; otherwise an
                // IllegalStateException aborts before any request is sent.
                AppraiseOffersRequestBodyEntity.AssetEntity(
                    itemId = it.itemId,
                    offerType = assetIds[it.itemId]?.code ?: throw IllegalStateException(),
                    title = it.title
                )
            }
        )
        // The caller's currency is only used by the mapper and is not sent.
        return restApi
            .appraiseOffers(authToken, token, body)
            .toModel(currency)
    }
    override suspend fun cancelOffers(targetList: List<*>): UpdateTargetListResult {
        targetList as List<Target>
        TelemetryBootstrap.log(
            "targetList = %s",
            targetList
        )
        val token = tokenProvider.loadSettings()
        // isForce is true, and each target is keyed by its itemId, with game id, attributes,
        // amount and price rebuilt from the target.
        val body = UpdateTargetListBodyEntity(
            isForce = true,
            targetList = targetList.map {
                TargetUpdateEntity(
                    id = it.itemId,
                    body = TargetEntity(
                        gameId = it.getProperty(TargetProperty.GAME_ID),
                        attributeMap = it.parsedValues(),
                        amount = it.amount,
                        price = CurrencyAmountEntity(
                            amount = it.price.toString(),
                            currency = it.currency.name
                        )
                    )
                )
            }
        )

        // refreshBalance runs only after updateTargets returns and its result is mapped. If
        // either step throws, the call is skipped.
        return restApi
            .updateTargets(authToken, token, body)
            .toUpdateTargetListResult()
            .also { tokenProvider.refreshBalance() }
    }
    override suspend fun getUserItems(
        gameId: String,
        currency: CurrencyType,
        title: String,
        listOptions: ListOptions,
        limit: Long,
        cursor: String?
    ): ItemsPage {
        TelemetryBootstrap.log(
            "gameId = $gameId, currency = ${currency.name}, title = $title, " +
                "listOptions = $listOptions, limit = $limit, cursor = $cursor"
        )
        val token = tokenProvider.loadSettings()
        // Prices are sent in their string forms, and the other list options pass through
        // unchanged.
        val response = restApi.getUserItems(
            authToken,
            token,
            gameId,
            currency.name,
            title,
            listOptions.priceFrom.toString(),
            listOptions.priceTo.toString(),
            listOptions.treeFilterString,
            listOptions.queryParams,
            listOptions.orderBy,
            listOptions.orderDir,
            limit,
            cursor
        )
        val items = response.toItems(gameId = gameId)
        // Only a request without a cursor (the first page) triggers this
        if (cursor == null) {
            // The user is refreshed only after the page has been fetched and mapped, so a first-page
            // request that throws leaves it uncalled.
            tokenProvider.loadDocuments()
        }
        return items
    }

    override suspend fun initPayment(
        paymentMethod: PaymentMethod,
        paymentCountry: PaymentCountry,
        currencyType: CurrencyType,
        amount: Long,
        itemFieldValueMap: Map<*, *>,
        tokenizationValueMap: Map<*, *>?,
        analyticsKey: String,
    ): PaymentTransaction {
        itemFieldValueMap as Map<String, String>
        tokenizationValueMap as Map<String, String>?
        TelemetryController.log(
            "paymentMethodId = %s, paymentCountry = %s, currencyType = %s, amount = %s, itemFieldValueMap = %s, tokenizationValueMap = %s",
            paymentMethod.id,
            paymentCountry,
            currencyType,
            amount,
            itemFieldValueMap,
            tokenizationValueMap
        )

        // As in createPayment, a fingerprint failure leaves null fields instead of raising an
        // error.
        val seonData = cache.resolveFingerprint().getOrNull()
        // Unlike getItemMarketDepthFilters, a CSRF failure here propagates and aborts the payment before any
        // request is made.
        val csrfToken = tokenProvider.loadSettings()

        // Withdrawal endpoint; the body is built just as in createPayment, including the
        // app-scheme return URLs.
        return restApi.createPaymentWithdrawTransaction(
            version = authToken,
            token = csrfToken,
            paymentTransactionBodyEntity = PaymentTransactionBodyEntity(
                paymentMethod = paymentMethod.id,
                currencyAmount = MarketplaceCurrencyAmountEntity(
                    currency = currencyType.name,
                    amount = amount.toString(),
                ),
                successReturnUrl = successUrl,
                failReturnUrl = failUrl,
                countryCode = paymentCountry.twoLetterCode,
                fieldValueList = itemFieldValueMap.map { item ->
                    PaymentMethodFieldValueEntity(item.key, item.value)
                },
                tokenizationValueList = tokenizationValueMap?.map { item ->
                    PaymentMethodFieldValueEntity(item.key, item.value)
                },
                additionalProperties = moshi.adapter(PaymentTransactionBodyEntity.AdditionalProperties::class.java)
                    .toJson(
                        PaymentTransactionBodyEntity.AdditionalProperties(
                            sessionId = seonData?.sessionId,
                            fingerprint = seonData?.base64Fingerprint,
                            providerDeviceSessionId = if (paymentMethod.isSpecialCheckout) {
                                // Device registration is keyed by analyticsKey and runs only for
                                // special-checkout methods.
                                analytics.registerDevice(analyticsKey).getOrNull()
                            } else {
                                null
                            },
                        )
                    ),
            )
        ).toPaymentTransaction(transactionPaths, "success", "fail")
    }
    /**
     * A token failure is swallowed and the request goes out with a null token.
     */
    override suspend fun getItemMarketDepthFilters(gameId: String, title: String): List<SaleInfoFilter> =
        restApi.getItemMarketDepthFilters(
            version = authToken,
            token = runCatching { tokenProvider.loadSettings() }.getOrNull(),
            gameId = gameId,
            title = title,
        ).toModel().let { saleInfoList ->
            val localizedNameMap = accountStore.fetchFilters(analytics2.language.code)
            if (localizedNameMap.isEmpty()) {
                // This return exits getItemMarketDepthFilters itself, not just the let block, so an empty
                // localized-name map hands back the unlocalized list unchanged.
                return saleInfoList
            }
            // Titles without a localized entry keep their original title.
            saleInfoList.map { saleInfo ->
                saleInfo.copy(
                    title = localizedNameMap.getOrElse(saleInfo.title, saleInfo::title),
                )
            }
        }
    override suspend fun getFees(): List<PaymentCountry> {
        TelemetryController.log()

        // Returns the payment country list, fetched without a token.
        return restApi.getPaymentCountryList(authToken).itemList.map { countryItemEntity ->
            countryItemEntity.toPaymentCountry()
        }
    }
    override suspend fun deleteTargets(
        targetIdList: List<*>
    ): TargetListActionResult {
        targetIdList as List<String>
        TelemetryController.log("targetIdList = %s", targetIdList)

        return restApi.deleteTargets(
            version = authToken,
            token = tokenProvider.loadSettings(),
            targetListForceActionBodyEntity = TargetListForceActionBodyEntity(
                targetIdList = targetIdList,
            ),
        ).toTargetListActionResult().also {
            // Runs only after deleteTargets and the result conversion both succeed; any exception
            // skips the balance refresh.
            tokenProvider.refreshBalance()
        }
    }

    override suspend fun createTargets(
        targets: List<*>,
    ): CreateTargetListResult {
        targets as List<Target>
        TelemetryController.instance.logger.log("targetList = %s", targets)

        // Each target becomes a TargetEntity with game id, attributes, amount and price; unlike
        // cancelOffers no target id is sent.
        val entity =
            CreateTargetListBodyEntity(
                targets.map { target ->
                    TargetEntity(
                        gameId = target.getProperty(TargetProperty.GAME_ID),
                        attributeMap = target.parsedValues(),
                        amount = target.amount,
                        price =
                            CurrencyAmountEntity(
                                target.price.toString(),
                                target.currency.name,
                            ),
                    )
                },
            )

        val response =
            restApi.createTargets(
                authToken,
                tokenProvider.loadSettings(),
                entity,
            )
        // apply runs after the result is mapped, so refreshBalance is skipped if createTargets
        // or the mapping throws.
        return response.toCreateTargetListResult().apply {
            tokenProvider.refreshBalance()
        }
    }
    /**
     * Buys the offers in offerMap and then sorts the started and not-started offers back into the
     * caller's items. Any status other than SUCCESS or UNKNOWN, or a purchase in which nothing
     * started, gives BuyResult.Empty.
     */
    override suspend fun buyMarketOffers(
        items: List<*>,
        offerMap: Map<*, *>,
        meta: String?,
    ): BuyResult {
        items as List<Item>
        // Each entry maps an offer key to its currency, price and market type.
        offerMap as Map<String, Triple<CurrencyType, Long, MarketType>>
        TelemetryController.instance.logger.log("offerMap = %s", offerMap)

        // A non-null meta is attached to every offer; a null meta leaves every offer without one.
        val offers =
            offerMap.map { (itemKey, triple) ->
                val (currencyType, price, marketType) = triple
                BuyMarketOffersBodyEntity.OfferEntity(
                    meta?.let { BuyMarketOffersMetaEntity(it) },
                    itemKey,
                    CurrencyAmountEntity(price.toString(), currencyType.name),
                    marketType.code,
                )
            }

        val response =
            restApi.buyMarketOffers(
                authToken,
                tokenProvider.loadSettings(),
                BuyMarketOffersBodyEntity(offers),
            )

        // The balance is refreshed as soon as the purchase call returns and before the status is
        // checked, so it also runs for failure statuses.
        tokenProvider.refreshBalance()
        val transaction = response.toBuyTransaction()
        if (transaction.status == BuyTransactionStatus.SUCCESS ||
            transaction.status == BuyTransactionStatus.UNKNOWN
        ) {
            // Only items with a non-empty offerId can be matched, keyed by that id; two items with
            // the same offerId keep the last one.
            val itemKeyToItemMap: Map<String, Item> =
                items
                    .asSequence()
                    .filter { it.hasLinkedItem() }
                    .associateBy { it.itemKeyToBuy() }

            // Started dm entries whose key matches an item become successes; keys with no matching
            // item are dropped.
            val dmSuccessItemList =
                transaction.dmOffersStatus
                    .asSequence()
                    .filter { it.isEntryEnabled() }
                    .mapNotNull { itemKeyToItemMap.findItemInMap(it) }
                    .toList()
            // The same selection for p2p entries.
            val p2pSuccessItemList =
                transaction.p2pOffersStatus
                    .asSequence()
                    .filter { it.isEntryActive() }
                    .mapNotNull { itemKeyToItemMap.findItemByEntry(it) }
                    .toList()

            // The error lists are not built yet, so a purchase in which nothing started returns
            // Empty even when failed entries exist.
            if (dmSuccessItemList.isEmpty() && p2pSuccessItemList.isEmpty()) {
                return BuyResult.Empty
            }

            // Entries that did not start, matched to items the same way, become the error lists.
            val dmErrorItemList =
                transaction.dmOffersStatus
                    .asSequence()
                    .filter { it.isEntryDisabled() }
                    .mapNotNull { itemKeyToItemMap.findItemForKey(it) }
                    .toList()
            val p2pErrorItemList =
                transaction.p2pOffersStatus
                    .asSequence()
                    .filter { it.isEntryInactive() }
                    .mapNotNull { itemKeyToItemMap.findItemForEntryKey(it) }
                    .toList()
            // The main currency is that of the first entry the map yields, or USD for an empty
            // map. The total adds only prices in that currency: (USD,100), (USD,250) and (EUR,70)
            // with USD first give 350, and no matching price gives 0.
            val mainCurrency =
                offerMap
                    .asSequence()
                    .map { it.getCurrencyFromTriple() }
                    .firstOrNull() ?: CurrencyType.USD
            // Sum of the offer prices paid in the main currency
            val totalAmount =
                offerMap.values
                    .filter { it.first == mainCurrency }
                    .map { it.second }
                    .let { if (it.isEmpty()) 0L else it.reduce { acc, l -> acc + l } }
            // No opened metapacks are reported by this method.
            val openedMetapacks = emptyList<String>()
            return BuyResult.Success(
                transaction,
                mainCurrency,
                totalAmount,
                dmSuccessItemList,
                dmErrorItemList,
                p2pSuccessItemList,
                p2pErrorItemList,
                openedMetapacks,
            )
        } else {
            return BuyResult.Empty
        }
    }
    /**
     * Delivery rate and time statistics for the given user id.
     */
    override suspend fun getUserSales(userId: String): UserDeliveryRateAndTime =
        restApi
            .getUserStatsDelivery(
                version = authToken,
                token = tokenProvider.loadSettings(),
                userId = userId,
            ).toModel()
    override suspend fun getAvatar(paymentMethodId: String): PaymentMethodCreateTokenization {
        TelemetryController.instance.logger.log("paymentMethodId = $paymentMethodId")
        // Starts a tokenization for the payment method id and maps the created tokenization.
        return restApi
            .createPaymentTransactionTokenization(
                version = authToken,
                token = tokenProvider.loadSettings(),
                paymentMethod =
                    PaymentMethodTokenizationBodyEntity(
                        paymentMethodId = paymentMethodId,
                    ),
            ).toModel()
    }
    /**
     * Fetches the W9 form URL for the current token.
     */
    override suspend fun getCurrentUserAccount() =
        restApi
            .getW9FormUrl(
                version = authToken,
                token = tokenProvider.loadSettings(),
            ).toModel()

    override suspend fun getSubscriptions(): List<MarketSubscription> {
        TelemetryBootstrap.d(null)
        // The token is optional here: a failed lookup still requests the subscriptions.
        val accessToken = try {
            userRepository.loadSettings()
        } catch (e: Throwable) {
            null
        }

        return restApi.getSubscriptions(
            apiVersion,
            accessToken
        ).subscriptionList.map { it.toMarketSubscription() }
    }
    override suspend fun appraiseTargets(appId: String, listOfInGameId: List<*>, currency: CurrencyType): AppraiseTargetsDetails {
        listOfInGameId as List<String>
        val accessToken = userRepository.loadSettings()
        // Each in-game id becomes one appraise entity under appId; the currency is used only by
        // the mapper.
        val instantPriceResponse = restApi.appraiseTargets(
            apiVersion,
            accessToken,
            AppraiseTargetsRequestBodyEntity(
                appId,
                listOfInGameId.map {
                    AppraiseTargetsRequestBodyEntity.AppraiseTargetEntity(
                        it
                    )
                }
            )
        )
        return instantPriceResponse.toModel(currency)
    }
    // Each draft's gameId is passed next to the caller's items so the response can be matched
    // back to the requested items.
    override suspend fun getOffersBatch(itemIds: List<*>, offerDraft: List<*>): OffersActionResult {
        itemIds as List<Item>
        offerDraft as List<CreateOfferData>
        TelemetryBootstrap.d("createOfferDataList = %s", offerDraft)
        val accessToken = userRepository.loadSettings()
        // The leading null flag differs from the true sent by delete and change. Each draft sends
        // no offerId, its market type code, price and profit in the draft's currency, and its
        // period.
        val createOfferResponse = restApi.createOffers(
            apiVersion,
            accessToken,
            OffersBodyEntity(
                null,
                offerDraft.map { offerData ->
                    OfferBodyEntity(
                        offerData.gameId,
                        offerData.classId,
                        offerData.itemId,
                        null,
                        offerData.offerMarketType.code,
                        CurrencyAmountEntity(
                            offerData.price.toString(),
                            offerData.currencyType.name
                        ),
                        CurrencyAmountEntity(
                            offerData.profit.toString(),
                            offerData.currencyType.name
                        ),
                        offerData.period
                    )
                }
            )
        )

        return createOfferResponse.toOffersActionResult(itemIds, offerDraft.map { it.gameId }).also {
            // The balance refresh follows only a successfully mapped result.
            userRepository.refreshBalance()
        }
    }
    // Each filter's values are joined with commas, so {"a": ["x", "y"]} becomes a=x,y. Limit and
    // offset are sent as decimal strings.
    override suspend fun getStickerFilterList(
        title: String,
        gameType: MarketService.GameType,
        limit: Long,
        offset: Long,
        filtersMap: Map<*, *>,
    ): List<FilterSticker> {
        filtersMap as Map<String, List<String>>
        return restApi.getStickerFilterList(
            apiVersion,
            gameType.label,
            // The token is optional here: a failed lookup still requests the list.
            try {
                userRepository.loadSettings()
            } catch (e: Throwable) {
                null
            },
            limit.toString(),
            offset.toString(),
            title,
            filtersMap
                .mapValues { it.value.joinToString(",") },
        ).toModel().stickersList
    }
    override suspend fun depositUserItems(itemsList: List<*>): String {
        itemsList as List<Triple<String, String, String>>
        TelemetryBootstrap.d("itemsDataList = %s", itemsList)
        // Each triple maps positionally onto the three item fields, in order.
        val body = DepositUserItemsBodyEntity(
            itemsList.map { dataList ->
                DepositUserItemsBodyEntity.Item(
                    dataList.first,
                    dataList.second,
                    dataList.third,
                )
            }
        )
        // The token is loaded after the body is built; a failure still aborts before the request.
        val accessToken = userRepository.loadSettings()
        val transferIdResponse = restApi.depositUserItems(
            apiVersion,
            accessToken,
            body
        )

        // A blank transfer id counts as a failure and throws instead of being returned.
        return transferIdResponse.transferId.takeIf { it.isNotBlank() } ?: throw Exception("Received transfer ID is incorrect")
    }
    override suspend fun signIn(provider: SignInProvider, qrValue: String?): String {
        TelemetryBootstrap.d("signInProvider = ${provider.id}")

        // Builds, without sending any request, an https URL on the environment host with the path
        // /marketplace-api/<apiVersion>/sign-in/link/<provider id>.
        return Uri.Builder()
            .scheme("https")
            .authority(getApiHost())
            .path("/marketplace-api/{version}/sign-in/link/".replace("{version}", apiVersion) + provider.id)
            .also { uriBuilder ->
                qrValue
                    ?.takeIf { it.isNotEmpty() }
                    ?.also {
                        // A null or empty qrValue adds no Hash parameter; otherwise the builder
                        // encodes the value as the Hash query parameter.
                        uriBuilder.appendQueryParameter("Hash", it)
                    }
            }.build().toString()
    }

    /**
     * Sends the flag as the US-person request body and maps the response.
     */
    override suspend fun setAutoUpdate(autoUpdate: Boolean) =
        restApi.usPerson(
            authToken,
            tokenProvider.loadSettings(),
            UserIsUSPersonRequestBodyEntity(autoUpdate)
        ).toModel()
    override suspend fun setNotifications(language: Language2, showKycResult: Boolean): String {
        TelemetryBootstrap.instance.getLogger().log("language = $language")
        // showKycResult picks the full KYC page URL, otherwise the short one; the language suffix
        // is appended as in getAccountInfo.
        val baseUrl = when {
            showKycResult -> urlProvider.getString(RemoteConfigKey.KYC_WEB_PAGE_URL)
            else -> urlProvider.getString(RemoteConfigKey.KYC_SHORT_WEB_PAGE_URL)
        }
        val languageCode = language.code.lowercase(Locale.ROOT)
        return "$baseUrl/?lang=$languageCode"
    }
    override suspend fun getHistoryPage(
        options: HistoryOptions,
        limit: Long,
        offset: Long
    ): CountedList {
        TelemetryBootstrap.instance.getLogger()
            .log("options = %s, limit = %s, offset = %s", options, limit, offset)

        // The type, status and date filters from options go out with limit and offset;
        // toCountedList maps each event with toHistoryEvent.
        return restApi.getHistoryEvents(
            authToken,
            tokenProvider.loadSettings(),
            options.typeQuery,
            options.statusQuery,
            options.fromDate,
            options.toDate,
            limit,
            offset
        ).toCountedList {
            it.toHistoryEvent()
        }
    }
    override suspend fun getOffersPage(
        gameId: String,
        title: String,
        period: ChartPeriod?,
        currency: List<*>,
        edgeLabel: String
    ): ItemSalesHistory {
        currency as List<String>
        TelemetryBootstrap.instance.getLogger().log(
            "gameId = $gameId, title = $title, period = ${period?.code}"
        )
        // No token is sent; a null period sends no period code, and the currency list passes
        // through.
        return restApi.getItemAvgSalesGraph(
            authToken,
            title,
            gameId,
            period?.code,
            currency,
            edgeLabel
        ).toItemSalesHistory()
    }
    /**
     * Loads the KYC application history and maps it with the flag false, while getUserStatus uses
     * the data-request endpoint with true.
     */
    override suspend fun clearSession() =
        restApi.getKycHistoryApplications(
            authToken,
            tokenProvider.loadSettings()
        ).toModel(false)
    override suspend fun getPreferences(language: Language2): List<FaqCategory> {
        TelemetryBootstrap.instance.getLogger().log("language = $language")
        val languageCode = language.code.uppercase()
        val data: Map<String, List<FaqCategoryContent>> =
            faqRepository.fetchFaqCategories(languageCode)
        TelemetryBootstrap.instance.getLogger().log("Received privacy policy: $data")
        // Same language fallback as the other CMS methods: the requested code, then the first
        // entry, then an exception.
        val categories = data[languageCode] ?: data.values.firstOrNull()
        ?: throw Exception("Cannot get markdown faq categories")

        // Categories without a title or id are dropped first, so the !! assertions below hold; the
        // rest are ordered by their order field.
        return categories
            .filter { it.title != null && it.categoryId != null }
            .sortedWith(FaqCategoryComparator())
            .map { FaqCategory(it.categoryId!!, it.title!!) }
    }
    override suspend fun saveSettings(language: Language2): MarkdownArticle {
        TelemetryBootstrap.instance.getLogger().log("language = $language")
        val languageCode = language.code.uppercase()
        val data = faqRepository.fetchPrivacyPolicy(languageCode)
        TelemetryBootstrap.instance.getLogger().log("Received privacy policy: $data")
        // Same fallback as above; the article is then built like the terms of use, including the
        // current time when updatedAt is missing or unparsable.
        val content = data[languageCode] ?: data.values.firstOrNull()
        ?: throw Exception("Cannot get privacy policy markdown agreement")

        return MarkdownArticle(
            content.titlePage.orEmpty(),
            (content.updatedAt as? String)
                ?.let { runCatching { Instant.parse(it).toEpochMilli() }.getOrNull() }
                ?: Instant.now().toEpochMilli(),
            content.descriptionText.orEmpty()
        )
    }
    override suspend fun getNotifications(): String {
        TelemetryBootstrap.instance.getLogger().trace(null)
        // A null steamId is logged and thrown as IllegalStateException before the steam config is
        // read.
        val steamId = tokenProvider.getUser(false).steamId ?: run {
            TelemetryBootstrap.instance.getLogger().error("Cannot get Steam user ID")
            throw IllegalStateException("Cannot get Steam user ID")
        }
        val steamConfig = getSteamConfig()
        // The steam config's trade URL template is filled in with the Steam id.
        return steamConfig.tradeUrlTemplate.getUrlFromTemplate(steamId)
    }

    override suspend fun getMarketTargets(
        marketType: MarketType,
        gameId: String,
        currency: CurrencyType,
        title: String,
        listOptions: ListOptions,
        limit: Long,
        cursor: String?,
    ): ItemsPage? {
        TelemetryController.i(
            "gameId = $gameId, currency = ${currency.name}, title = $title, " +
                "listOptions = $listOptions, limit = $limit, cursor = $cursor",
        )

        // The listing is requested without a token when none can be obtained.
        val token = runCatching { tokenProvider.loadSettings() }.getOrNull()

        // A null response gives a null page instead of an exception.
        return restApi.getMarketItems(
            authToken,
            token,
            marketType.code,
            gameId,
            currency.name,
            title,
            listOptions.priceFrom.toString(),
            listOptions.priceTo.toString(),
            listOptions.treeFilterString,
            listOptions.queryParams,
            listOptions.orderBy,
            listOptions.orderDir,
            limit,
            cursor,
        )?.toItems(gameId = gameId)
    }
    override suspend fun getProfile(tokenizationId: String): PaymentMethodItemFieldValue {
        TelemetryController.i("tokenizationId = $tokenizationId")
        // Fetches one tokenization by id and maps it with the shared serialization.
        return restApi.getPaymentTransactionTokenization(
            authToken,
            tokenProvider.loadSettings(),
            tokenizationId,
        ).toModel(appSettings.serialization)
    }
    /**
     * The scope's label selects the listing on the server. A token failure propagates and
     * nothing is sent.
     */
    override suspend fun fetchListingsPage(listing: MarketListingApi.ListingScope, target: String, terminalName: List<*>) {
        terminalName as List<String>
        restApi.setSelectedCartItems(
            authToken,
            listing.label,
            tokenProvider.loadSettings(),
            CartEntity(target, terminalName),
        )
    }
    /**
     * The tracker's result is cast to PlacedFiltersEntity, so any other type throws
     * ClassCastException; appId also goes to the mapper.
     */
    override suspend fun updateSettings(appId: String, gameId: String, language: Language2) = run {
        TelemetryController.i("gameId = $gameId")
        (tracker.request(gameId, language.code, appId) as PlacedFiltersEntity).toModel(appId, "2.1.39")
    }
    override suspend fun searchTargets(keyword: String): List<TargetItem> {
        TelemetryController.i("keyword = %s", keyword)
        // Searches targets by keyword, with a token.
        return restApi.searchTargets(
            authToken,
            tokenProvider.loadSettings(),
            SearchTargetBodyEntity(keyword),
        ).toTargetItemList()
    }
    override suspend fun getUserTotal(gameId: String): ItemsTotal {
        TelemetryController.i("gameId = $gameId")
        // Totals of the user's items in one game.
        return restApi.getUserTotal(
            authToken,
            tokenProvider.loadSettings(),
            gameId,
        ).toTotal()
    }

    // Targets

    override suspend fun getUserTargets(
        gameId: String,
        currency: CurrencyType,
        title: String?,
        listOptions: ListOptions,
        limit: Long,
        cursor: String?
    ) = run {
        TelemetryController.d("gameId = $gameId, currency = ${currency.name}, title = $title, listOptions = $listOptions, limit = $limit, cursor = $cursor")
        // title may be null here, unlike getUserItems; the response is mapped with the first flag
        // true and the game id.
        api.getUserTargets(
            version = appName,
            token = userRepository.loadSettings(),
            gameId = gameId,
            currency = currency.name,
            title = title,
            priceFrom = listOptions.priceFrom.toString(),
            priceTo = listOptions.priceTo.toString(),
            treeFilters = listOptions.treeFilterString,
            queryFilters = listOptions.queryParams,
            orderBy = listOptions.orderBy,
            orderDir = listOptions.orderDir,
            limit = limit,
            cursor = cursor
        ).toItems(true, gameId)
    }
    override suspend fun submitOrder(
        gameId: String,
        itemTitle: String,
        itemType: String
    ) = run {
        TelemetryController.d("gameId = $gameId, title = $itemTitle")
        // No token is sent; itemType goes out as the filters value.
        api.getItemMarketDepth(
            version = appName,
            title = itemTitle,
            gameId = gameId,
            filters = itemType
        ).toModel()
    }
    override suspend fun cancelOrder(orderId: String) {
        // orderId is sent as the asset id of the pack to open.
        val response = api.openPack(
            version = appName,
            token = userRepository.loadSettings(),
            claimPackEntity = ClaimPackEntity(
                assetId = orderId
            )
        )
        // Only the HTTP status is checked; a non-2xx response throws an IllegalStateException
        // without a message.
        if (!response.isSuccessful) {
            throw IllegalStateException()
        }
    }
    /**
     * Fetches the W8 form URL for the current token.
     */
    override suspend fun getPaymentMethods() =
        api.getW8FormUrl(
            version = appName,
            token = userRepository.loadSettings()
        ).toModel()
    override suspend fun deletePaymentMethod(paymentMethodId: String): Int {
        // The id is wrapped in a one-element offer id list.
        val response = api.removeItemFromFavorites(
            version = appName,
            token = userRepository.loadSettings(),
            body = RemoveFromFavoritesRequestBodyEntity(
                offerId = listOf(paymentMethodId),
            )
        )

        // The count comes from the first entry only. If the response has no entries, it is 0.
        return response.count.firstOrNull()?.count ?: 0
    }
    /**
     * Not part of the interfaces; returns the jwt field of the live-chat response.
     */
    suspend fun getZendeskLivechatJwt(): String {
        return api.zendeskLivechat(
            version = appName,
            token = userRepository.loadSettings()
        ).jwt
    }
    override suspend fun getWalletBalance(transactionId: String) = run {
        TelemetryController.d("transactionId = $transactionId")
        // The transaction id serves both as the tokenization id argument and in the body.
        api.updatePaymentTransactionTokenization(
            version = appName,
            token = userRepository.loadSettings(),
            tokenizationId = transactionId,
            paymentMethod = PaymentMethodTokenizationBodyEntity(
                tokenizationId = transactionId
            )
        ).toModel()
    }
    override suspend fun getUserStatus() =
        api.getKycHistoryDataRequest(
            version = appName,
            token = userRepository.loadSettings()
        ).toModel(isAdditionalData = true)

    override suspend fun fetchListingCount(
        listingScope: MarketListingApi.ListingScope,
        selectedCartItemsJson: String
    ): List<Item> {

        // selectedCartItemsJson is passed through as received, and each returned item entity maps
        // to an Item.
        val marketListingScope: String = listingScope.label
        val userSettings: String = accountData.loadSettings()

        /** REST API call. */
        val selectedCartItemsEntity: SelectedCartItemsEntity = garvetorRestApi.getSelectedCartItems(
            authHeader,
            marketListingScope,
            userSettings,
            selectedCartItemsJson
        )

        return selectedCartItemsEntity.items.map { itemEntity -> itemEntity.toItem() }
    }
    override suspend fun getStickerItems(targetIdList: List<*>): TargetListActionResult {
        targetIdList as List<String>

        TelemetryController.get().debug("targetIdList = %s", targetIdList)

        // Activates the listed targets, maps the result and then refreshes the balance; a failure
        // in any earlier step skips the refresh.
        val userSettings: String = accountData.loadSettings()
        val targetListActionBodyEntity = TargetListActionBodyEntity(targetIdList)

        /** REST API call. */
        val targetListActionResultEntity: TargetListActionResultEntity = garvetorRestApi.activateTargets(
            authHeader,
            userSettings,
            targetListActionBodyEntity
        )

        val targetListActionResult = targetListActionResultEntity.toTargetListActionResult()

        accountData.refreshBalance()

        return targetListActionResult
    }




    override suspend fun getSimilarOffersByLinkId(linkId: String): String? {
        TelemetryController.instance.getLogger().log("linkId = $linkId")
        // No token is sent, and the mapped result may be null.
        return restApi.getSimilarOffersByLinkId(authToken, linkId).toModel()
    }

    override suspend fun getCurrentUser(): String? {
        TelemetryController.instance.getLogger().log(null)
        // Reads the API key URL from the lazily loaded steam config without calling the REST API.
        return getSteamConfig().apiKeyUrl
    }

    suspend fun withdrawCashback() {
        TelemetryController.instance.getLogger().log(null)
        // Only the HTTP status decides the outcome.
        val response = restApi.withdrawCashback(authToken, tokenProvider.loadSettings())
        if (response.isSuccessful) {
            // Refreshes the cashback balance, then the balance.
            tokenProvider.refreshCashbackBalance(true)
            tokenProvider.refreshBalance()
        } else {
            // error() throws IllegalStateException with this message, and no balance is refreshed.
            error("Cannot withdraw cashback")
        }
    }

    override suspend fun getPaymentWithdrawTransactionState(transactionId: String): PaymentWithdrawTransaction {
        TelemetryController.instance.getLogger().log("transactionId = $transactionId")
        // Fetches the current state of one withdrawal transaction by its id.
        return restApi.getPaymentWithdrawTransactionState(
            authToken,
            tokenProvider.loadSettings(),
            transactionId
        ).toPaymentWithdrawTransaction()
    }

    /**
     * Exchanges a signature and public address for a token; no user token is sent.
     */
    override suspend fun blockchainExchangeToken(
        signature: String,
        publicAddress: String
    ): String =
        restApi.blockchainExchangeToken(
            authToken,
            BlockchainExchangeTokenBodyEntity(signature, publicAddress)
        ).token

    override suspend fun deactivateTargets(targetIds: List<*>): TargetListActionResult {
        targetIds as List<String>
        TelemetryController.instance.getLogger().log("targetIdList = %s", targetIds)
        val result = restApi.deactivateTargets(
            authToken,
            tokenProvider.loadSettings(),
            TargetListForceActionBodyEntity(targetIds)
        ).toTargetListActionResult()
        // The balance refresh runs only after the deactivation result is mapped.
        tokenProvider.refreshBalance()
        return result
    }

    override suspend fun fetchListings(scope: ListingScope, itemId: String, items: List<*>) {
        // Adds the ids to the cart in the scope's listing; arguments are evaluated left to right,
        // so items is cast only after the token is loaded.
        restApi.addSelectedCartItems(
            authToken,
            scope.label,
            tokenProvider.loadSettings(),
            CartEntity(itemId, items as List<String>)
        )
    }

    override suspend fun setFavorite(transactionId: String, value: Boolean): Boolean {
        TelemetryController.instance.getLogger().log("transactionId = $transactionId")
        // isSaved carries value, and the transaction id doubles as the tokenization id.
        return restApi.savePaymentTransactionTokenization(
            authToken,
            tokenProvider.loadSettings(),
            transactionId,
            PaymentMethodTokenizationBodyEntity(tokenizationId = transactionId, isSaved = value)
        ).toModel()
    }

    /**
     * Deletes the tokenization with the given id and returns the mapped Boolean.
     */
    override suspend fun getHistory(tokenId: String): Boolean =
        restApi.deletePaymentTransactionTokenization(authToken, tokenProvider.loadSettings(), tokenId).toModel()


    override suspend fun getMarketOffers(
        gameId: String,
        currency: CurrencyType,
        title: String,
        listOptions: ListOptions,
        limit: Long,
        cursor: String?
    ): ItemsPage {
        TelemetryController.instance.log(
            "gameId = $gameId, currency = ${currency.name}, title = $title, listOptions = $listOptions, limit = $limit, cursor = $cursor"
        )
        // Mapped with supportsLockStatus true, as user targets are.
        return restApi.getUserOffers(
            authToken,
            token = tokenProvider.loadSettings(),
            gameId = gameId,
            currency = currency.name,
            title = title,
            priceFrom = listOptions.priceFrom.toString(),
            priceTo = listOptions.priceTo.toString(),
            treeFilters = listOptions.treeFilterString,
            queryFilters = listOptions.queryParams,
            orderBy = listOptions.orderBy,
            orderDir = listOptions.orderDir,
            limit = limit,
            cursor = cursor,
        ).toItems(supportsLockStatus = true, gameId = gameId)
    }

    override suspend fun addItemToFavorites(itemId: String): Int {
        // Returns the count field of the response.
        return restApi.addItemToFavorites(
            authToken,
            tokenProvider.loadSettings(),
            FavoritesRequestBodyEntity(itemId = itemId)
        ).count
    }

    /**
     * The result is keyed by each item's id.
     */
    override suspend fun getOffersByType(
        items: List<*>,
        currencyType: CurrencyType,
        isProfit: Boolean,
        offerType: MarketService.OfferType,
    ): Map<String, Fee> {
        items as List<Triple<Item, Long?, MarketType>>
        // Each entry's list index becomes its request id, so responses can be matched back by
        // position. With isProfit false the price goes in sellingPrice, otherwise in youWillGet,
        // and a null price sends neither. Example: [(A, 500, m)] with isProfit false sends id 0
        // with sellingPrice "500". Items sharing an itemId keep the last fee.
        val request = items.mapIndexed { index, entry ->
            val (item, price, marketType) = entry
            GetBulkFeeRequestEntity(
                id = index,
                body = GetBulkFeeBodyEntity(
                    gameId = item.gameId,
                    itemTitle = item.title,
                    offerType = marketType.code,
                    operationType = offerType.label,
                    sellingPrice = if (isProfit) null else price?.toString(),
                    youWillGet = if (isProfit) price?.toString() else null
                )
            )
        }.let { requests ->
            GetBulkFeesRequestEntity(requests = requests)
        }
        // Responses whose id does not match a requested item are skipped.
        return restApi.getBulkFees(authToken, tokenProvider.loadSettings(), request).responses.mapNotNull { response ->
            runCatching { items[response.id] }.getOrNull()?.let { (item) ->
                item.itemId to response.fee.toFee(currencyType = currencyType)
            }
        }.toMap()
    }

    /**
     * Sends the key as token and the value as mask; the mapper also receives methodId.
     */
    override suspend fun createOffer(
        methodId: String,
        tokenizationKey: String,
        tokenizationValue: String
    ) = restApi.setPaymentTransactionTokenization(
        authToken,
        tokenProvider.loadSettings(),
        methodId,
        PaymentMethodTokenizationSetBodyEntity(
            token = tokenizationKey,
            mask = tokenizationValue
        )
    ).toModel(appSettings.serialization, methodId)

    // Falls back to a request without an access token when it cannot be loaded.
    override suspend fun getStorefrontInfo(itemId: String) = restApi.getStorefrontInfo(
        authToken,
        token = runCatching { tokenProvider.loadSettings() }.getOrNull(),
        walletId = itemId
    ).toModel(itemId)

    override suspend fun getUserBalance(currencyType: CurrencyType, itemInstantPriceMap: Map<*, *>): InstantSaleResult {
        itemInstantPriceMap as Map<String, Long>
        TelemetryBootstrap.getLogger().log("currencyType = %s, itemInstantPriceMap = %s", currencyType.name, itemInstantPriceMap)

        // A token failure propagates before the body is built.
        val token = userManager.loadSettings()

        // Each entry becomes an asset target carrying only the instant price; the exchange price
        // is null.
        val requestRewardEntity = itemInstantPriceMap.map { AssetTargetEntity(it.key, CurrencyAmountEntity(it.value.toString(), currencyType.name), null) }
        val requestRewardResultEntity = garvetorRestApi.instantSale(environmentVersion, token, InstantSaleBodyEntity(requestRewardEntity))
        val result = requestRewardResultEntity.toInstantSaleResult()
        // The balance refresh follows the mapped instant-sale result.
        userManager.refreshBalance()
        return result
    }
    override suspend fun getItemPrices(
        items: List<*>,
        changeOfferDataList: List<*>
    ): OffersActionResult {
        items as List<Item>
        changeOfferDataList as List<ChangeOfferData>
        TelemetryBootstrap.getLogger().log("changeOfferDataList = %s", changeOfferDataList)
        val token = userManager.loadSettings()
        val offers =
            changeOfferDataList.map {
                // Unlike deleteOffers, every field is filled: offerId, market type, price, profit
                // and period, with both amounts in the offer's currency.
                OfferBodyEntity(
                    gameId = it.gameId,
                    classId = it.classId,
                    itemId = it.itemId,
                    offerMarketType = it.offerMarketType,
                    offerId = it.offerId,
                    price = CurrencyAmountEntity(it.price.toString(), it.currencyType.name),
                    profit = CurrencyAmountEntity(it.profit.toString(), it.currencyType.name),
                    chosenPeriod = it.period,
                )
            }
        val resultEntity = garvetorRestApi.changeOffers(
            version = environmentVersion,
            token = token,
            offersBodyEntity = OffersBodyEntity(
                true,
                offers,
            )
        )
        // The game ids of the changes go to the mapper with the caller's items, and the balance
        // refresh follows.
        val result = resultEntity.toOffersActionResult(items, changeOfferDataList.map { it.gameId })
        userManager.refreshBalance()
        return result
    }

    override suspend fun getOfferDetails(
        language: Language2,
        categoryId: String,
    ): List<MarkdownArticle> {
        TelemetryBootstrap.log.info(
            "language = $language, categoryId = $categoryId"
        )
        // Same uppercase language key and first-entry fallback as the other CMS methods.
        val langId = language.code.uppercase()
        val result =
            graphCmsClient.getCategoryFaqs(langId, categoryId)
        TelemetryBootstrap.log.info(
            "Received privacy policy: $result"
        )
        val data = result[langId] ?: result.entries.firstOrNull()?.value
        ?: throw Exception("Cannot get category markdown faq articles")

        // Every article gets update time 0, and a null description becomes empty content.
        return data.sortedWith(FaqArticleComparator()).map {
            MarkdownArticle(
                title = it.title,
                updatedAtMs = 0L,
                markdownContent = it.description ?: ""
            )
        }
    }
    override suspend fun withdrawUserItems(
        userId: String,
        itemsByGame: Map<*, *>
    ): WithdrawUserItems {
        itemsByGame as Map<String, List<Triple<String, String, String>>>
        TelemetryBootstrap.log.info(
            "itemsDataList = %s", itemsByGame
        )
        // Each triple maps positionally to id, classId and gameId, and the transfer keys are kept as
        // given.
        return restApi.withdrawUserItems(
            authToken,
            tokenProvider.loadSettings(),
            WithdrawUserItemsBodyEntity(
                assetsByTrades = itemsByGame.mapValues { (_, items) ->
                    items.map { (id, classId, gameId) ->
                        WithdrawUserItemsBodyEntity.Item(
                            id = id,
                            classId = classId,
                            gameId = gameId
                        )
                    }
                },
                requestId = userId
            )
        ).toModel()
    }
    override suspend fun useRedeemCode(code: String): List<Item> {
        TelemetryBootstrap.log.info(
            "Redeem code is not blank: ${code.isNotBlank()}"
        )
        // Redeems the code and maps the response to items; a token failure aborts first.
        return restApi.useRedeemCode(
            authToken,
            tokenProvider.loadSettings(),
            RedeemCodeBodyEntity(code)
        ).toItemList()
    }
    override suspend fun getFee(
        gameId: String,
        itemId: String,
        currencyType: CurrencyType,
        value: Long,
        isProfit: Boolean,
        marketType: MarketType,
        offerType: MarketService.OfferType
    ): Fee {
        TelemetryBootstrap.log.info(
            "gameId = $gameId, itemId = $itemId, currencyType = ${currencyType.name}, value = $value, isProfit = $isProfit"
        )
        // With isProfit the first of the two price slots is null and the second carries value;
        // otherwise the reverse. SELL is sent as offer, other types as their label. Example: value
        // 1000 with isProfit false puts "1000" in the first slot.
        return restApi.getFee(
            authToken,
            tokenProvider.loadSettings(),
            gameId,
            itemId,
            currencyType.name,
            if (isProfit) null else value.toString(),
            if (isProfit) value.toString() else null,
            marketType.code,
            when (offerType) {
                MarketService.OfferType.SELL -> "offer"
                else -> offerType.label
            }
        ).toFee(currencyType)
    }
    override suspend fun subscribe(marketSubscription: MarketSubscription): SubscriptionResult {
        TelemetryBootstrap.log.info(
            "marketSubscription = $marketSubscription"
        )
        // Discounted subscriptions use the discount currency and amount; the balance check below
        // uses this pair.
        val currencyType = if (marketSubscription.hasDiscount) {
            marketSubscription.priceWithDiscountCurrencyType
        } else {
            marketSubscription.priceCurrencyType
        }
        val amount = if (marketSubscription.hasDiscount) {
            marketSubscription.priceWithDiscountAmount
        } else {
            marketSubscription.priceAmount
        }
        // The balance is refreshed first, then the first value from observeUserUpdates is read. A
        // missing user or currency skips the check. Example: a balance of 500 against an amount of
        // 800 returns NOT_ENOUGH_BALANCE without calling buySubscription.
        tokenProvider.refreshBalance()
        val balance = tokenProvider.observeUserUpdates().first()?.balanceMap?.get(currencyType)
        if (balance != null && balance < amount) {
            return SubscriptionResult.Failure(SubscriptionResult.ErrorType.NOT_ENOUGH_BALANCE)
        }
        try {
            // A token failure is not an HttpException, so it escapes this try uncaught.
            val token = tokenProvider.loadSettings()
            val response: Response<ResponseBody> = restApi.buySubscription(
                authToken,
                token,
                BuySubscriptionBodyEntity(marketSubscription.id)
            )
            // Success depends only on the HTTP status.
            return if (response.isSuccessful) {
                TelemetryBootstrap.log.info(
                    "Subscription was bought successfully: marketSubscription = $marketSubscription"
                )
                SubscriptionResult.Success(marketSubscription)
            } else {
                TelemetryBootstrap.log.warn(
                    "Subscription was not bought: marketSubscription = $marketSubscription"
                )
                // An error body that parses gives a typed Failure; otherwise an HttpException is
                // thrown, which the catch below receives.
                response.errorBody()?.let { parseErrorResponse(this, it) }
                    ?: throw (HttpException(response))
            }
        } catch (exception: HttpException) {
            TelemetryBootstrap.log.error(
                exception,
                "Subscription was not bought: marketSubscription = $marketSubscription"
            )
            // A parsed error body gives a typed Failure; without one the exception is rethrown.
            return exception.response()?.errorBody()?.let { parseErrorResponse(this, it) }
                ?: throw exception
        }
    }

    companion object {
        /**
         * The list is built on first access and holds a single path segment, the same one used in
         * the payment callback URLs. Built once and shared by every repository instance.
         */
        private val transactionPathsLazy = lazy(createTransactionPaths@{
            return@createTransactionPaths listOf("payment-transaction")
        })

        private val transactionPaths: List<String>
            get() = transactionPathsLazy.value

        /**
         * Reads the error body as ErrorEntity and converts its errorCode. A JSON null gives null,
         * and Moshi throws on malformed JSON.
         */
        private fun parseErrorResponse(repository: GarvetorRepository, responseBody: ResponseBody): SubscriptionResult.Failure? =
            repository.moshi.adapter(ErrorEntity::class.java)
                .fromJson(responseBody.source())
                ?.let { SubscriptionResult.Failure(SubscriptionResult.ErrorType.fromValue(it.errorCode)) }
    }
}

/**
 * A missing offerId yields an empty key; buyMarketOffers first drops such items with
 * hasLinkedItem.
 */
private fun Item.itemKeyToBuy(): String = extra.offerId.orEmpty()

private fun Item.hasLinkedItem(): Boolean = !extra.offerId.isNullOrEmpty()

/**
 * Enabled and active both mean value.started, for dm and p2p entries.
 */
private fun Map.Entry<String, app.market.model.BuyTransactionStatus>.isEntryEnabled(): Boolean = value.started

private fun Map.Entry<String, app.market.model.BuyTransactionStatus>.isEntryActive(): Boolean = value.started

/**
 * Disabled and inactive are the negation of started.
 */
private fun Map.Entry<String, app.market.model.BuyTransactionStatus>.isEntryDisabled(): Boolean = !value.started

private fun Map.Entry<String, app.market.model.BuyTransactionStatus>.isEntryInactive(): Boolean = !value.started

/**
 * All four lookups fetch the item stored under the entry's key.
 */
private fun Map<String, Item>.findItemInMap(entry: Map.Entry<String, app.market.model.BuyTransactionStatus>): Item? = this[entry.key]

private fun Map<String, Item>.findItemByEntry(entry: Map.Entry<String, app.market.model.BuyTransactionStatus>): Item? = this[entry.key]

private fun Map<String, Item>.findItemForKey(entry: Map.Entry<String, app.market.model.BuyTransactionStatus>): Item? = this[entry.key]

private fun Map<String, Item>.findItemForEntryKey(entry: Map.Entry<String, app.market.model.BuyTransactionStatus>): Item? = this[entry.key]

/**
 * The currency part of an offerMap entry.
 */
private fun Map.Entry<String, Triple<CurrencyType, Long, MarketType>>.getCurrencyFromTriple(): CurrencyType =
    value.first
