package app.repository

import app.analytics.Analytics
import app.config.RemoteConfig
import app.fingerprint.SeonFingerprintProvider
import app.json.SerializationProvider
import app.locale.LanguageManager
import app.logging.Logger
import app.market.model.AppraisedOffers
import app.market.model.ItemsPage
import app.market.model.MarketType
import app.market.model.PaymentDepositTransaction
import app.market.model.UpdateTargetListResult
import app.session.SessionStore
import app.user.UserRepository
import analytics2.RemoteRequester
import com.garvetor.dmarketmobile.data.rest.GarvetorRestApi
import com.garvetor.dmarketmobile.data.rest.entity.AppraiseOffersRequestBodyEntity
import com.garvetor.dmarketmobile.data.rest.entity.CartIdsEntity
import com.garvetor.dmarketmobile.data.rest.entity.CurrencyAmountEntity
import com.garvetor.dmarketmobile.data.rest.entity.EqualizeBodyEntity
import com.garvetor.dmarketmobile.data.rest.entity.TargetEntity
import com.garvetor.dmarketmobile.data.rest.entity.TargetUpdateEntity
import com.garvetor.dmarketmobile.data.rest.entity.UpdateTargetListBodyEntity
import com.garvetor.dmarketmobile.model.Item
import com.garvetor.dmarketmobile.model.ListOptions
import com.garvetor.dmarketmobile.model.Target
import com.garvetor.dmarketmobile.model.TargetProperty
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import com.squareup.moshi.Moshi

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
    private val itemsLazy: Lazy<ItemsApi>,
    private val assetsLazy: Lazy<AssetsApi>,
    private val gameTitles: Lazy<GameTitleService>,
    private val lazyCategories: Lazy<List<Category>>,
    private val balanceSuccessUrlLazy: Lazy<BalanceSuccessUrl>
) : MarketService,
    MarketListingApi,
    PreferencesApi {

    companion object {
        private fun loadCategories(): List<Category> {
            return getTransactionPathsLazy().value as List<Category>
        }
    }

    override suspend fun getEqualizedItems(itemId: String, targetId: String): List<Item> {
        // A token is loaded on each call rather than kept in a field, so each request uses the
        // value current at that moment.
        val token = tokenProvider.loadSettings()
        val body = EqualizeBodyEntity(itemId, targetId)
        return restApi
            .equalize(authToken, token, body)
            .toItemList()
    }

    override suspend fun getDepositTransactionState(transactionId: String): PaymentDepositTransaction {
        // This is logged before the token load and the request, so the id is recorded even when
        // either fails.
        Logger.collectLogInfo(
            "transactionId = $transactionId"
        )
        val token = tokenProvider.loadSettings()
        return restApi
            .getPaymentDepositTransactionState(authToken, token, transactionId)
            .toPaymentDepositTransaction()
    }

    override suspend fun addSelectedCartItems(
        scope: MarketListingApi.ListingScope,
        cartId: String,
        itemIds: List<String>
    ) {
        val scopeName = scope.label
        val token = tokenProvider.loadSettings()
        val body = CartIdsEntity(cartId, itemIds)
        restApi.removeSelectedCartItems(authToken, scopeName, token, body)
    }

    override suspend fun appraiseOffers(
        itemSource: MarketService.ItemSource,
        items: List<Item>,
        currency: CurrencyType,
        assetIds: Map<String, MarketType>
    ): AppraisedOffers {
        val token = tokenProvider.loadSettings()
        // items.first() throws NoSuchElementException on an empty list, so at least one item is
        // required. The first item's game id is sent for the whole request, so the items are
        // expected to share one game.
        val gameId = items.first().gameId
        val source = itemSource.label
        val body = AppraiseOffersRequestBodyEntity(
            gameId,
            source,
            items.map {
                // Every item id needs an entry in assetIds. A missing one throws
                // IllegalStateException while the body is being built, so no request is sent for
                // any of the items.
                AppraiseOffersRequestBodyEntity.AssetEntity(
                    assetId = it.itemId,
                    assetType = assetIds[it.itemId]?.code ?: throw IllegalStateException(),
                    offerTitle = it.title
                )
            }
        )
        return restApi
            .appraiseOffers(authToken, token, body)
            .toModel(currency)
    }

    override suspend fun updateTargetList(targetList: List<Target>): UpdateTargetListResult {
        Logger.collectLogInfo(
            "targetList = %s",
            targetList
        )
        val token = tokenProvider.loadSettings()
        // isTeamTargets is always sent as true. Each price goes out as its toString() text, paired
        // with the currency enum name.
        val body = UpdateTargetListBodyEntity(
            isTeamTargets = true,
            targets = targetList.map {
                TargetUpdateEntity(
                    targetId = it.itemId,
                    target = TargetEntity(
                        gameId = it.getProperty(TargetProperty.GAME_ID),
                        attrs = it.parsedValues,
                        amount = it.amount,
                        price = CurrencyAmountEntity(
                            amount = it.price.toString(),
                            currency = it.currency.name
                        )
                    )
                )
            }
        )

        // requestKycReview runs only after updateTargets returns and its result is mapped. If
        // either step throws, the call is skipped.
        return restApi
            .updateTargets(authToken, token, body)
            .toUpdateTargetListResult()
            .also { tokenProvider.requestKycReview() }
    }

    override suspend fun getUserItems(
        gameId: String,
        currency: CurrencyType,
        title: String,
        listOptions: ListOptions,
        limit: Long,
        cursor: String?
    ): ItemsPage {
        Logger.collectLogInfo(
            "gameId = $gameId, currency = ${currency.name}, title = $title, " +
                "listOptions = $listOptions, limit = $limit, cursor = $cursor"
        )
        val token = tokenProvider.loadSettings()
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
            // clearSession runs only after the page has been fetched and mapped, so a first-page
            // request that throws leaves it uncalled.
            tokenProvider.clearSession()
        }
        return items
    }
}
