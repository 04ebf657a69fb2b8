/*
 * Implements the market, listing and preferences service interfaces on top of the REST API, the
 * GraphCMS REST API and the user repository. The REST methods log their inputs, get a token from
 * the user repository's loadSettings, build request entities from domain models, call the API and
 * map the response entity back into a domain result. The instant sale and offer change methods
 * then ask the user repository to refresh the balance. Steam config, host and redirect URLs are
 * built lazily once per instance. The companion holds small lookup helpers and the Moshi error
 * body parser used by subscribe.
 */
package app.repository

import okhttp3.ResponseBody
import steam.SteamConfigRequest
import config.RemoteConfig
import checkout.Analytics
import language.LanguageManager
import graphcms.GraphCmsClient
import translations.SessionStore
import analytics2.RemoteRequester
import app.coroutines.CoroutineDispatchers
import app.json.SerializationProvider
import app.fingerprint.SeonFingerprintProvider
import app.logging.TelemetryBootstrap
import app.market.model.BuyTransactionStatus
import app.market.model.ChangeOfferData
import app.market.model.InstantSaleResult
import app.market.model.OffersActionResult
import app.market.model.SubscriptionResult
import app.user.UserRepository
import android.content.Context
import android.net.Uri
import com.garvetor.dmarketmobile.data.rest.GarvetorRestApi
import com.garvetor.dmarketmobile.data.rest.entity.AssetTargetEntity
import com.garvetor.dmarketmobile.data.rest.entity.CurrencyAmountEntity
import com.garvetor.dmarketmobile.data.rest.entity.ErrorEntity
import com.garvetor.dmarketmobile.data.rest.entity.HistoryEventEntity
import com.garvetor.dmarketmobile.data.rest.entity.InstantSaleBodyEntity
import com.garvetor.dmarketmobile.data.rest.entity.OfferBodyEntity
import com.garvetor.dmarketmobile.data.rest.entity.OffersBodyEntity
import com.garvetor.dmarketmobile.model.HistoryEvent
import com.garvetor.dmarketmobile.model.Item
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import com.garvetor.dmarketmobile.remote.config.api.model.SteamConfig
import com.squareup.moshi.Moshi
import retrofit2.HttpException
import retrofit2.Response
import com.garvetor.dmarketmobile.data.rest.entity.BuySubscriptionBodyEntity
import com.garvetor.dmarketmobile.data.rest.entity.RedeemCodeBodyEntity
import com.garvetor.dmarketmobile.data.rest.entity.WithdrawUserItemsBodyEntity
import com.garvetor.dmarketmobile.model.MarketSubscription
import app.market.model.MarkdownArticle
import app.market.model.MarketType

/**
 * Главный репозиторий приложения
 */
class MarketRepository(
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
    private val cdnTranslationsRepository: SessionStore,
    private val cdnFiltersRepository: RemoteRequester,
    private val appSettings: ConfigStore,
    private val graphCmsRestApi: GraphCmsRestApi,
    private val cache: CartCache,
    private val currencyTypeMapper: CurrencyTypeMapper,
    private val rateMapper: RateMapper,
    private val timelineSettingsMapper: TimelineSettingsMapper,
    private val chartElementMapper: ChartElementMapper,
) : MarketService, MarketListingApi, PreferencesApi {
    /**
     * These aliases re-read the constructor values on each access: clientId is environmentUrl and
     * authToken is environmentVersion, so the calls that pass authToken send the same value the
     * other methods pass as version.
     */
    private val clientId get() = environmentUrl
    private val authToken get() = environmentVersion
    private val restApi get() = garvetorRestApi
    private val tokenProvider get() = userManager

    //<editor-fold defaultstate="collapsed" desc="Paths Config">
    private val steamConfigLazy = lazy { loadSteamConfig() }
    /**
     * Each of these lazies runs its builder on first access only and then reuses the value for the
     * life of the repository.
     */
    private val hostLazy = lazy { extractHost() }
    private val paymentSuccessUrlLazy = lazy { createPaymentSuccessUrl() }
    private val paymentFailUrlLazy = lazy { createPaymentFailUrl() }
    private val balanceFailUrlLazy = lazy { createBalanceFailUrl() }
    private val balanceSuccessUrlLazy = lazy { createBalanceSuccessUrl() }
    private fun createPaymentSuccessUrl() = "app://${context.packageName}/payment-transaction/success"
    private fun createPaymentFailUrl() = "app://${context.packageName}/payment-transaction/fail"
    /**
     * Balance redirects are built on the web environment URL and differ only in the success query
     * flag.
     */
    private fun createBalanceFailUrl() = "$environmentUrl/user-profile/me/balance?success=false"
    private fun createBalanceSuccessUrl() = "$environmentUrl/user-profile/me/balance?success=true"
    /**
     * Gives an empty string when the URL has no authority, so callers never get null.
     */
    private fun extractHost() = Uri.parse(environmentUrl).authority.orEmpty()
    /**
     * getOrThrow rethrows a failed remote config fetch. Because Kotlin lazy does not cache an
     * initializer that throws, the next getSteamConfig call tries the fetch again.
     */
    private fun loadSteamConfig() = remoteConfig.getConfig(SteamConfigRequest()).getOrThrow() as SteamConfig
    private fun getSteamConfig(): SteamConfig = steamConfigLazy.value
    private fun getHost(): String = hostLazy.value
    private fun getFailUrl(): String = paymentFailUrlLazy.value
    private fun getSuccessUrl(): String = paymentSuccessUrlLazy.value
    //</editor-fold>

    override suspend fun getUserBalance(currencyType: CurrencyType, itemInstantPriceMap: Map<String, Long>): InstantSaleResult {
        // Despite its name, this method runs an instant sale of the given items and returns the
        // sale result, not a balance.
        TelemetryBootstrap.getLogger().log("currencyType = %s, itemInstantPriceMap = %s", currencyType.name, itemInstantPriceMap)

        val token = userManager.loadSettings()

        // Each map entry becomes one target, with the price as a decimal string and the currency
        // as the enum name. For example, {"a1" to 250} with USD becomes AssetTargetEntity("a1",
        // CurrencyAmountEntity("250", "USD"), null).
        val requestRewardEntity = itemInstantPriceMap.map { AssetTargetEntity(it.key, CurrencyAmountEntity(it.value.toString(), currencyType.name), null) }
        val requestRewardResultEntity = garvetorRestApi.instantSale(environmentVersion, token, InstantSaleBodyEntity(requestRewardEntity))
        val result = requestRewardResultEntity.toInstantSaleResult()
        // The balance is refreshed only after the sale call and the mapping both return. If either
        // throws, no refresh happens.
        userManager.refreshBalance()
        return result
    }
    override suspend fun getItemPrices(
        items: List<Item>,
        changeOfferDataList: List<ChangeOfferData>
    ): OffersActionResult {
        TelemetryBootstrap.getLogger().log("changeOfferDataList = %s", changeOfferDataList)
        // Each ChangeOfferData becomes one OfferBodyEntity, with price and profit in the same
        // currency taken from that entry.
        val token = userManager.loadSettings()
        val offers =
            changeOfferDataList.map {
                OfferBodyEntity(
                    gameId = it.gameId,
                    classId = it.classId,
                    itemId = it.itemId,
                    type = it.offerMarketType,
                    offerId = it.offerId,
                    price = CurrencyAmountEntity(it.price.toString(), it.currencyType.name),
                    profit = CurrencyAmountEntity(it.profit.toString(), it.currencyType.name),
                    period = it.period,
                )
            }
        val resultEntity = garvetorRestApi.changeOffers(
            version = environmentVersion,
            token = token,
            body = OffersBodyEntity(
                true,
                offers,
            )
        )
        // The game ids are passed in the same order as changeOfferDataList, so the mapper can
        // match each result to its input offer.
        val result = resultEntity.toOffersActionResult(items, changeOfferDataList.map { it.gameId })
        userManager.refreshBalance()
        return result
    }

    private val itemsLazy: Lazy<Any> = categoriesLazy()
    private val assetsLazy: Lazy<Any> = categoriesLazy()
    private val gameTitles: Lazy<Any> = categoriesLazy()
    private val lazyCategories: Lazy<Any> = categoriesLazy()
    override suspend fun getOfferDetails(
        language: Language,
        categoryId: String,
    ): List<MarkdownArticle> {
        TelemetryBootstrap.log.info(
            "language = $language, categoryId = $categoryId"
        )
        // The language id is uppercased because the CMS response is keyed by uppercase language
        // ids.
        val langId = language.id.uppercase()
        val result =
            graphCmsRestApi.getCategoryFaqs(langId, categoryId)
        TelemetryBootstrap.log.info(
            "Received privacy policy: $result"
        )
        // Falls back to the first language in the response when the requested one is absent, and
        // throws only when the response map is empty.
        val data = result[langId] ?: result.entries.firstOrNull()?.value
        ?: throw Exception("Cannot get category markdown faq articles")

        // Articles are ordered by FaqArticleComparator. Every resulting article gets id 0, and a
        // missing description becomes empty content.
        return data.sortedWith(FaqArticleComparator()).map {
            MarkdownArticle(
                title = it.title,
                id = 0L,
                content = it.description ?: ""
            )
        }
    }
    override suspend fun withdrawUserItems(
        userId: String,
        itemsByGame: Map<String, List<Triple<String, String, String>>>
    ): UserItemFee {
        TelemetryBootstrap.log.info(
            "itemsDataList = %s", itemsByGame
        )
        return restApi.withdrawUserItems(
            authToken,
            tokenProvider.loadSettings(),
            WithdrawUserItemsBodyEntity(
                assets = itemsByGame.mapValues { (_, items) ->
                    items.map { (txId, part1, part2) ->
                        WithdrawUserItemsBodyEntity.Item(
                            txId = txId,
                            part1 = part1,
                            part2 = part2
                        )
                    }
                },
                fromId = userId
            )
        ).toModel()
    }
    override suspend fun useRedeemCode(code: String): List<Item> {
        // Only whether the code is blank is logged, so the code text itself never reaches the log.
        TelemetryBootstrap.log.info(
            "Redeem code is not blank: ${code.isNotBlank()}"
        )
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
        offerType: OfferType
    ): UserItemFee {
        TelemetryBootstrap.log.info(
            "gameId = $gameId, itemId = $itemId, currencyType = ${currencyType.name}, value = $value, isProfit = $isProfit"
        )
        // The value goes into exactly one of the two amount slots. For example, value 1500 with
        // isProfit true sends null as the first amount and "1500" as the second, and with isProfit
        // false it is the other way round.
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
                // SELL is sent as "offer". Every other offer type is sent as its own label.
                OfferType.SELL -> "offer"
                else -> offerType.label
            }
        ).toFee(currencyType)
    }
    override suspend fun subscribe(marketSubscription: MarketSubscription): SubscriptionResult {
        TelemetryBootstrap.log.info(
            "marketSubscription = $marketSubscription"
        )
        // Currency and amount both come from the discounted price when hasDiscount is set, so the
        // pair always describes the same price.
        val currencyType = if (marketSubscription.hasDiscount) {
            marketSubscription.priceWithDiscountCurrency
        } else {
            marketSubscription.priceCurrency
        }
        val amount = if (marketSubscription.hasDiscount) {
            marketSubscription.priceWithDiscountAmount
        } else {
            marketSubscription.priceAmount
        }
        // The balance is fetched with true as the argument. If the map has no entry for that
        // currency, the check is skipped and the server decides.
        val balance = tokenProvider.getBalance(true).balanceMap[currencyType]
        // For example, an amount of 500 against a balance of 300 fails locally with
        // NOT_ENOUGH_BALANCE and no purchase request is sent.
        if (balance != null && balance < amount) {
            return SubscriptionResult.Failure(SubscriptionResult.ErrorType.NOT_ENOUGH_BALANCE)
        }
        try {
            val token = tokenProvider.loadSettings()
            val response: Response<ResponseBody> = restApi.buySubscription(
                authToken,
                token,
                BuySubscriptionBodyEntity(marketSubscription.id)
            )
            return if (response.isSuccessful) {
                TelemetryBootstrap.log.info(
                    "Subscription was bought successfully: marketSubscription = $marketSubscription"
                )
                SubscriptionResult.Success(marketSubscription)
            } else {
                TelemetryBootstrap.log.warn(
                    "Subscription was not bought: marketSubscription = $marketSubscription"
                )
                // If there is no error body, or it parses to null, the HttpException thrown here
                // is caught by the catch below, which logs it and tries the parse again before
                // rethrowing.
                response.errorBody()?.let { parseErrorResponse(this, it) }
                    ?: throw (HttpException(response))
            }
        } catch (exception: HttpException) {
            TelemetryBootstrap.log.error(
                exception,
                "Subscription was not bought: marketSubscription = $marketSubscription"
            )
            // Returns a typed failure when the error body maps to an ErrorEntity. Otherwise the
            // original HttpException goes to the caller.
            return exception.response()?.errorBody()?.let { parseErrorResponse(this, it) }
                ?: throw exception
        }
    }

    companion object {
        /**
         * Builds a single-element list once and shares it across all instances through the
         * companion.
         */
        private val transactionPathsLazy = lazy(createTransactionPaths@{
            return@createTransactionPaths listOf("payment-transaction")
        })

        private val categories: List<String>
            get() = transactionPathsLazy.value

        //region Extensions
        private fun Item.hasLinkedItem() = extra.linkedItem != null

        /**
         * An entry counts as enabled or active when its transaction status has started. The
         * disabled and inactive checks below are the negation of this.
         */
        private fun Map.Entry<String, BuyTransactionStatus>.isEntryEnabled(): Boolean = value.started

        /**
         * These lookups return the item stored under the entry's key, or null if the map has no
         * such key.
         */
        private fun Map<String, Item>.findItemInMap(entry: Map.Entry<String, BuyTransactionStatus>): Item? =
            this[entry.key]

        private fun Map.Entry<String, BuyTransactionStatus>.isEntryActive(): Boolean = value.started

        private fun Map<String, Item>.findItemByEntry(entry: Map.Entry<String, BuyTransactionStatus>): Item? =
            this[entry.key]

        private fun Map.Entry<String, BuyTransactionStatus>.isEntryDisabled(): Boolean = !value.started

        private fun Map<String, Item>.findItemForKey(entry: Map.Entry<String, BuyTransactionStatus>): Item? =
            this[entry.key]

        private fun Map.Entry<String, BuyTransactionStatus>.isEntryInactive(): Boolean = !value.started

        private fun Map<String, Item>.findItemForEntryKey(entry: Map.Entry<String, BuyTransactionStatus>): Item? =
            this[entry.key]

        /**
         * Returns the currency, which is the first element of the entry's triple.
         */
        private fun Map.Entry<String, Triple<CurrencyType, List<String>, Map<String, BuyTransactionStatus>>>.getCurrencyFromTriple(): CurrencyType =
            value.first

        private fun mapToHistoryEvent(entity: HistoryEventEntity): HistoryEvent = entity.toHistoryEvent()

        /**
         * Reads the error body with the repository's Moshi adapter and turns its errorCode into an
         * ErrorType. It returns null when Moshi yields no entity.
         */
        private fun parseErrorResponse(repository: MarketRepository, responseBody: ResponseBody): SubscriptionResult.Failure? =
            repository.moshi.adapter(ErrorEntity::class.java)
                .fromJson(responseBody.source())
                ?.let { SubscriptionResult.Failure(SubscriptionResult.ErrorType.fromCode(it.errorCode)) }
        //endregion
    

        private fun getCategories(): List<Any> {
            return categoriesLazy().value as List<Any>
        }
    
    }
}
