package app.repository

import Fh.E_2
import android.content.Context
import app.user.UserRepository
import bj.F_2
import bj.r_2
import com.garvetor.dmarketmobile.data.rest.GarvetorRestApi
import com.garvetor.dmarketmobile.data.rest.entity.BuySubscriptionBodyEntity
import com.garvetor.dmarketmobile.data.rest.entity.RedeemCodeBodyEntity
import com.garvetor.dmarketmobile.data.rest.entity.WithdrawUserItemsBodyEntity
import com.garvetor.dmarketmobile.model.Item
import com.garvetor.dmarketmobile.model.MarketSubscription
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import com.squareup.moshi.Moshi
import app.market.model.MarkdownArticle
import app.market.model.MarketType
import app.market.model.SubscriptionResult

class MarketRepository(
    private val clientId: String,
    private val authToken: String,
    private val context: Context,
    private val dispatchers: CoroutineDispatchers,
    private val remoteConfig: RemoteConfig,
    private val moshi: Moshi,
    private val appSettings: ConfigStore,
    private val restApi: GarvetorRestApi,
    private val graphCmsRestApi: GraphCmsRestApi,
    private val tokenProvider: UserRepository,
    private val cache: CartCache,
    private val currencyTypeMapper: CurrencyTypeMapper,
    private val rateMapper: RateMapper,
    private val timelineSettingsMapper: TimelineSettingsMapper,
    private val chartElementMapper: ChartElementMapper,
) : MarketSource, MarketListingApi, FeeSource {

    private val itemsLazy: Lazy<Any> = categoriesLazy()

    private val assetsLazy: Lazy<Any> = categoriesLazy()

    private val gameTitles: Lazy<Any> = categoriesLazy()

    private val lazyCategories: Lazy<Any> = categoriesLazy()

    private val balanceSuccessUrlLazy: Lazy<Any> = categoriesLazy()

    override suspend fun getOfferDetails(
        language: Language,
        categoryId: String,
    ): List<MarkdownArticle> {
        TelemetryBootstrap.log.info(
            "language = $language, categoryId = $categoryId"
        )
        // The uppercased id is used both for the request and as the key looked up in the response.
        val langId = language.id.uppercase()
        val result =
            graphCmsRestApi.getCategoryFaqs(langId, categoryId)
        TelemetryBootstrap.log.info(
            "Received privacy policy: $result"
        )
        // Falls back to the first language entry when the requested one is absent, so an empty map
        // is the only case that throws.
        val data = result[langId] ?: result.entries.firstOrNull()?.value
        ?: throw Exception("Cannot get category markdown faq articles")

        // Every article gets id 0, and a null description becomes empty content.
        return data.sortedWith(FaqArticleComparator()).map {
            MarkdownArticle(
                title = it.title,
                id = 0L,
                content = it.description ?: ""
            )
        }
    }

    override suspend fun postFeedback(
        userId: String,
        itemsByGame: Map<String, List<Triple<String, String, String>>>
    ): UserItemFee {
        TelemetryBootstrap.log.info(
            "itemsDataList = %s", itemsByGame
        )
        // Each triple maps positionally to txId, part1 and part2, and the game keys are kept as
        // given.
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

    override suspend fun getTradeHistory(code: String): List<Item> {
        // Only whether the code is blank is logged, so the code itself never reaches the log.
        TelemetryBootstrap.log.info(
            "Redeem code is not blank: ${code.isNotBlank()}"
        )
        return restApi.useRedeemCode(
            authToken,
            tokenProvider.loadSettings(),
            RedeemCodeBodyEntity(code)
        ).toItemList()
    }

    override suspend fun searchItems(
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
        // Exactly one of the two value arguments is non-null: a profit request sends the value in
        // the second slot, any other request in the first.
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
                // SELL is sent as "offer" instead of its own label; every other offer type sends
                // its label unchanged.
                OfferType.SELL -> "offer"
                else -> offerType.label
            }
        ).toFee(currencyType)
    }

    override suspend fun subscribe(marketSubscription: MarketSubscription): SubscriptionResult {
        TelemetryBootstrap.log.info(
            "marketSubscription = $marketSubscription"
        )
        // Currency and amount must come from the same branch, so a discounted price is never
        // compared in the full-price currency.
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
        // The balance check runs only when the balance map has an entry for this currency; with no
        // entry the purchase is still attempted and the server response decides.
        val balance = tokenProvider.getBalance(true).balanceMap[currencyType]
        if (balance != null && balance < amount) {
            return SubscriptionResult.Failure(SubscriptionResult.ErrorType.NOT_ENOUGH_BALANCE)
        }
        try {
            val token = tokenProvider.loadSettings()
            val response: F_2<E_2> = restApi.buySubscription(
                authToken,
                token,
                BuySubscriptionBodyEntity(marketSubscription.id)
            )
            return if (response.f()) {
                TelemetryBootstrap.log.info(
                    "Subscription was bought successfully: marketSubscription = $marketSubscription"
                )
                SubscriptionResult.Success(marketSubscription)
            } else {
                TelemetryBootstrap.log.warn(
                    "Subscription was not bought: marketSubscription = $marketSubscription"
                )
                // When the error body yields no failure result, the exception thrown here is
                // caught by the catch below, which tries the same mapping on it once more and
                // otherwise rethrows.
                response.a()?.toFailureResult()
                    ?: throw (r_2(response))
            }
        } catch (exception: r_2) {
            TelemetryBootstrap.log.error(
                exception,
                "Subscription was not bought: marketSubscription = $marketSubscription"
            )
            return exception.response()?.e()?.toFailureResult()
                ?: throw exception
        }
    }

    companion object {
        private fun getCategories(): List<Any> {
            return categoriesLazy().value as List<Any>
        }
    }
}
