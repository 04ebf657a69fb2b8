package app.repository

import app.environment.Environment
import app.language.LanguageManager
import app.locale.Language2
import app.market.model.MarketType
import app.preferences.Preferences
import analytics2.RemoteRequester
import app.fingerprint.SeonFingerprintProvider
import app.json.SerializationProvider
import app.session.SessionStore
import app.logging.TelemetryController
import app.user.UserRepository
import com.garvetor.dmarketmobile.data.rest.GarvetorRestApi
import com.garvetor.dmarketmobile.data.rest.entity.CartEntity
import com.garvetor.dmarketmobile.data.rest.entity.SearchTargetBodyEntity
import com.garvetor.dmarketmobile.data.rest.entity.mapper.toModel
import com.garvetor.dmarketmobile.model.ListOptions
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import com.squareup.moshi.Moshi

/**
 * Every REST call sends clientId first. The value from tokenProvider is passed in the token
 * position.
 */
class GarvetorRepository(
    private val baseUrl: String,
    override val clientId: String,
    private val environment: Environment,
    private val moshi: Moshi,
    private val appSettings: SerializationProvider,
    private val restApi: GarvetorRestApi,
    private val tokenProvider: UserRepository,
    private val cache: SeonFingerprintProvider,
    private val analytics: LanguageManager,
    private val accountStore: SessionStore,
    private val preferences: Preferences,
    private val tracker: RemoteRequester,
) : MarketSource, MarketListingApi, FeeSource {

    private val itemsLazy = lazy { getItemsImpl() }
    private val assetsLazy = lazy { getAssetsImpl() }
    private val gameTitles = lazy { getTransactionPathsLazy() }
    private val lazyCategories = lazy { getCategories() }

    private val balanceFailUrlLazy = lazy { BuildConfig.balanceFailUrl }
    private val balanceSuccessUrlLazy = lazy { BuildConfig.balanceSuccessUrl }

    override suspend fun getMarketTargets(
        marketType: MarketType,
        gameId: String,
        currency: CurrencyType,
        title: String,
        listOptions: ListOptions,
        limit: Long,
        cursor: String,
    ): Page<List<Item>> {
        // Logs the full query before the call, so a failing request can be matched to its
        // parameters.
        TelemetryController.i(
            "gameId = $gameId, currency = ${currency.name}, title = $title, " +
                "listOptions = $listOptions, limit = $limit, cursor = $cursor",
        )

        // The listing is requested without a token when none can be obtained.
        val token = runCatching { tokenProvider.getSelectedCategories() }.getOrNull()

        // Price bounds are sent as their toString() text. gameId is passed on so the mapped items
        // carry the game they were listed under.
        return restApi.getMarketItems(
            clientId,
            token,
            marketType.type,
            gameId,
            currency.name,
            title,
            listOptions.priceFrom.toString(),
            listOptions.priceTo.toString(),
            listOptions.treeFilters,
            listOptions.queryFilters,
            listOptions.orderDirection,
            listOptions.orderByType,
            limit,
            cursor,
        ).toItems(gameId = gameId)
    }

    /**
     * Unlike the market listing, a failure to get the token here is not caught, so it reaches the
     * caller before any request is sent.
     */
    override suspend fun getProfile(tokenizationId: String): GameLocation {
        TelemetryController.i("tokenizationId = $tokenizationId")
        return restApi.getPaymentTransactionTokenization(
            clientId,
            tokenProvider.getSelectedCategories(),
            tokenizationId,
        ).toModel(appSettings.provide())
    }

    /**
     * The scope's enum name selects the listing on the server. A token failure propagates and
     * nothing is sent.
     */
    override suspend fun setSelectedCart(listing: MarketListingApi.ListingScope, target: String, terminalName: List<String>) {
        restApi.setSelectedCartItems(
            clientId,
            listing.name,
            tokenProvider.getSelectedCategories(),
            CartEntity(target, terminalName),
        )
    }

    /**
     * This goes through the remote requester rather than the REST API. appId is passed both to the
     * request and to the model mapping.
     */
    override suspend fun updateSettings(appId: String, gameId: String, language: Language2) = run {
        TelemetryController.i("gameId = $gameId")
        tracker.request(gameId, language.code, appId).toModel(appId, "2.1.39").build()
    }

    /**
     * The keyword is wrapped in a search body, and the matching targets come back as the result
     * list.
     */
    override suspend fun removeFromCart(keyword: String): List<Device> {
        TelemetryController.i("keyword = %s", keyword)
        return restApi.searchTargets(
            clientId,
            tokenProvider.getSelectedCategories(),
            SearchTargetBodyEntity(keyword),
        ).toTargetItemList()
    }

    override suspend fun getCart(gameId: String): Total {
        TelemetryController.i("gameId = $gameId")
        return restApi.getUserTotal(
            clientId,
            tokenProvider.getSelectedCategories(),
            gameId,
        ).toTotal()
    }

    companion object {
        private val categories: List<String> by lazy { emptyList() }
    }
}
