package app.repository

import analytics.Analytics
import com.garvetor.dmarketmobile.data.rest.GarvetorRestApi
import com.garvetor.dmarketmobile.data.rest.entity.FavoritesRequestBodyEntity
import com.garvetor.dmarketmobile.data.rest.entity.GetBulkFeeBodyEntity
import com.garvetor.dmarketmobile.data.rest.entity.GetBulkFeeRequestEntity
import com.garvetor.dmarketmobile.data.rest.entity.GetBulkFeesRequestEntity
import com.garvetor.dmarketmobile.data.rest.entity.PaymentMethodTokenizationSetBodyEntity
import com.garvetor.dmarketmobile.model.Item
import com.garvetor.dmarketmobile.model.ListOptions
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import com.squareup.moshi.Moshi
import config.RemoteConfig
import app.fingerprint.SeonFingerprintProvider
import app.json.SerializationProvider
import language.LanguageManager
import app.logging.TelemetryController
import app.market.model.MarketType
import analytics2.RemoteRequester
import session.SessionStore
import app.user.UserRepository

// Repository for market offers, favorites, bulk fees, payment tokenization and storefront details.
class GarvetorRepository(
    private val clientId: String,
    private val authToken: String,
    private val urlProvider: RemoteConfig,
    private val moshi: Moshi,
    private val appSettings: SerializationProvider,
    private val restApi: GarvetorRestApi,
    private val tokenProvider: UserRepository,
    private val cache: SeonFingerprintProvider,
    private val analytics: Analytics,
    private val analytics2: LanguageManager,
    private val accountStore: SessionStore,
    private val tracker: RemoteRequester,
    private val itemsLazy: Lazy<Any>,
    private val assetsLazy: Lazy<Any>,
    private val gameTitles: Lazy<Any>,
    private val lazyCategories: Lazy<Any>,
    private val balanceFailUrlLazy: Lazy<Any>,

) : MarketService, MarketListingApi, FeeSource {

    override suspend fun getMarketOffers(
        gameId: String,
        currency: CurrencyType,
        title: String,
        listOptions: ListOptions,
        limit: Long,
        cursor: String
    ): List<Item> {
        // Every argument, including the cursor, is logged before the request goes out.
        TelemetryController.instance.log(
            "gameId = $gameId, currency = ${currency.name}, title = $title, listOptions = $listOptions, limit = $limit, cursor = $cursor"
        )
        // Price bounds are sent as their toString text, and the access token is loaded again on
        // every call rather than kept.
        return restApi.getUserOffers(
            authToken,
            accessToken = tokenProvider.loadSettings(),
            gameId = gameId,
            currency = currency.name,
            title = title,
            priceFrom = listOptions.priceFrom.toString(),
            priceTo = listOptions.priceTo.toString(),
            treeFilters = listOptions.treeFilterString,
            gunType = listOptions.queryParams,
            sort = listOptions.orderBy,
            orderDir = listOptions.orderDir,
            limit = limit,
            cursor = cursor,
        ).toItems(returnOffers = true, gameId = gameId)
    }

    /**
     * Sends itemId as a favorites addition and returns the count field from that response.
     */
    override suspend fun getUserCountry(itemId: String): Int {
        return restApi.addItemToFavorites(
            authToken,
            tokenProvider.loadSettings(),
            FavoritesRequestBodyEntity(itemId = itemId)
        ).count
    }

    /**
     * The result is keyed by each item's price, so items with equal prices keep only the later
     * response's fee, and items without a price share the null key.
     */
    override suspend fun getOffersByType(
        items: List<Triple<Item, Long?, MarketType>>,
        currencyType: CurrencyType,
        isProfit: Boolean,
        offerType: MarketService.OfferType,
    ): Map<Money?, FeeSource.Fee> {
        // Each request's idx is the item's position in items; the response id is read back as that
        // position to find the item again.
        val request = items.mapIndexed { index, entry ->
            val (item, price, marketType) = entry
            // isProfit decides which field carries the price. The other field is always null, and
            // a null price leaves both empty.
            GetBulkFeeRequestEntity(
                idx = index,
                body = GetBulkFeeBodyEntity(
                    gameId = item.gameId,
                    title = item.title,
                    currency = marketType.code,
                    offerType = offerType.label,
                    price = if (isProfit) null else price?.toString(),
                    profit = if (isProfit) price?.toString() else null
                )
            )
        }.let { requests ->
            GetBulkFeesRequestEntity(requests = requests)
        }
        // Responses whose id does not match a requested item are skipped.
        return restApi.getBulkFees(authToken, tokenProvider.loadSettings(), request).responses.mapNotNull { response ->
            runCatching { items[response.id] }.getOrNull()?.let { (item) ->
                item.price to response.fee.toFee(currency = currencyType)
            }
        }.toMap()
    }

    /**
     * methodId goes into the request and is passed again to toModel when building the result.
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
            tokenizationKey = tokenizationKey,
            tokenizationValue = tokenizationValue
        )
    ).toModel(appSettings.json(), methodId)

    // Falls back to a request without an access token when it cannot be loaded.
    override suspend fun getItemDetails(itemId: String) = restApi.getStorefrontInfo(
        authToken,
        accessToken = runCatching { tokenProvider.loadSettings() }.getOrNull(),
        assetId = itemId
    ).toModel(itemId)
}
