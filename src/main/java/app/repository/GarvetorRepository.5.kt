package app.repository

import analytics2.RemoteRequester
import app.repository.CartCache
import app.repository.CurrencyFormatter
import app.logging.TelemetryController
import app.market.model.ChartPeriod
import app.market.model.ExchangeTradeResult
import app.repository.PriceFormatter
import app.repository.UserSession
import app.user.UserRepository
import com.garvetor.dmarketmobile.data.rest.GarvetorRestApi
import com.garvetor.dmarketmobile.data.rest.entity.AssetTargetEntity
import com.garvetor.dmarketmobile.data.rest.entity.CurrencyAmountEntity
import com.garvetor.dmarketmobile.data.rest.entity.ExchangeTradeBodyEntity
import com.garvetor.dmarketmobile.data.rest.entity.GetBulkOverpriceRequestEntity
import com.garvetor.dmarketmobile.data.rest.entity.OfferEntity
import com.garvetor.dmarketmobile.data.rest.entity.TargetTimeLimitsBodyEntity
import com.garvetor.dmarketmobile.data.rest.entity.UnlockBodyEntity
import com.garvetor.dmarketmobile.model.Item
import com.garvetor.dmarketmobile.model.Target
import com.garvetor.dmarketmobile.model.TargetProperty
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import com.squareup.moshi.Moshi

// Suspend calls that read deposit wallets, run exchange trades, fetch last sales,
// target time limits and bulk overprice info, and unlock offers.
class GarvetorRepository(
    private val clientId: String,
    private val authToken: String,
    private val moshi: Moshi,
    private val restApi: GarvetorRestApi,
    private val tokenProvider: UserRepository,
    private val accountStore: CurrencyFormatter,
    private val analytics2: UserSession,
    private val cache: CartCache,
    private val analytics: PriceFormatter,
    private val tracker: RemoteRequester
) : MarketSource, MarketListingApi, FeeSource {

    companion object {
        private val categories: List<Any?> by lazy { emptyList<Any?>() }
    }

    override suspend fun getSettings(): Map<String, String> {
        TelemetryController.instance.getLogger().logEntry(null)
        // If two deposit wallets share a name, the later one's address overwrites the earlier one
        // in the map.
        return restApi.getUserDepositWallets(authToken, tokenProvider.loadSettings())
            .depositWalletList
            .associate { it.name to it.address }
            .also { TelemetryController.instance.getLogger().log("User's deposit wallet addresses: %s", it) }
    }

    override suspend fun getMarketItems(
        currencyType: CurrencyType,
        instantPriceMap: Map<String, Long>,
        offerPriceMap: Map<String, Long>,
        offerIdList: List<String>
    ): ExchangeTradeResult {
        TelemetryController.instance.getLogger().log(
            "currencyType = %s, userItemInstantPriceMap = %s, marketItemOfferIdList = %s",
            currencyType, instantPriceMap, offerIdList
        )
        // The token is loaded before the body is built, once per call.
        val tokenRequest = tokenProvider.loadSettings()
        // Each asset in either price map becomes one target, and the key union merges duplicates.
        // Instant {a=100} and offer {a=150, b=200} give target a (instant 100, price 150) and
        // target b (no instant, price 200). A price missing from a map is sent as null.
        val entity = ExchangeTradeBodyEntity(
            offerList = offerIdList.map { OfferEntity(it) },
            targetList = (instantPriceMap.keys + offerPriceMap.keys).map { assetId ->
                AssetTargetEntity(
                    assetId = assetId,
                    instantPrice = instantPriceMap[assetId]?.let { priceCents ->
                        CurrencyAmountEntity(priceCents.toString(), currencyType.name)
                    },
                    price = offerPriceMap[assetId]?.let { priceCents ->
                        CurrencyAmountEntity(priceCents.toString(), currencyType.name)
                    }
                )
            }
        )
        return restApi.exchangeTrade(authToken, tokenRequest, entity)
            .toExchangeTradeResult()
            .also {
                // Runs only after the trade call and its conversion both succeed. If either
                // throws, it is skipped.
                tokenProvider.requestKycReview()
            }
    }

    override suspend fun getLastItemSaleList(
        gameId: String,
        title: String,
        filter: ChartPeriod?,
        assetIds: List<String>,
        tokenRequest: String,
        fromTime: Long,
        toTime: Long
    ): List<ItemSale> {
        TelemetryController.instance.getLogger().log("gameId = $gameId, title = $title}")
        // The tokenRequest argument is sent as user_offers, and fromTime/toTime as
        // offerPriceFrom/offerPriceTo. The request token itself comes fresh from tokenProvider.
        return restApi.getItemLastSales(
            authToken = authToken,
            tokenRequest = tokenProvider.loadSettings(),
            title = title,
            gameId = gameId,
            status = filter?.code,
            assetId = assetIds,
            user_offers = tokenRequest,
            offerPriceFrom = fromTime,
            offerPriceTo = toTime
        ).toItemSaleList()
    }

    override suspend fun getTransaction(target: Target): TargetTimeLimits {
        // Title and game id are read from the target's properties, and its parsed values become
        // the orders.
        return restApi.targetTimeLimits(
            authToken = authToken,
            tokenRequest = tokenProvider.loadSettings(),
            body = TargetTimeLimitsBodyEntity(
                title = target.getProperty(TargetProperty.TITLE),
                orders = target.parsedValues,
                gameId = target.getProperty(TargetProperty.GAME_ID)
            )
        ).toModel()
    }

    override suspend fun getCurrencyRates(itemPrices: List<Pair<Item, Long>>): Overprice {
        val tokenRequest = tokenProvider.loadSettings()
        // Prices go out as decimal strings of cents, in the same order as itemPrices. An empty
        // list sends an empty objectsPrices.
        val entity = GetBulkOverpriceRequestEntity(
            objectsPrices = itemPrices.map { (item, priceCents) ->
                GetBulkOverpriceRequestEntity.ObjectPriceData(
                    gameId = item.gameId,
                    ids = item.itemId,
                    price = priceCents.toString(),
                    title = item.title
                )
            }
        )
        return restApi.getOverpriceBulkInfo(
            authToken = authToken,
            tokenRequest = tokenRequest,
            body = entity
        ).toModel()
    }

    override suspend fun getOfferPrices(assetIds: List<String>, offerIds: List<String>) {
        TelemetryController.instance.getLogger().log(
            "assetIdList = %s, offerIdList = %s",
            assetIds, offerIds
        )
        val tokenRequest = tokenProvider.loadSettings()
        val entity = UnlockBodyEntity(
            locks = assetIds,
            offers = offerIds.map { UnlockBodyEntity.OfferEntity(it) }
        )
        // The response is discarded, so success is only the absence of an exception. A failure
        // from unlock reaches the caller.
        restApi.unlock(
            authToken = authToken,
            tokenRequest = tokenRequest,
            body = entity
        )
    }
}
