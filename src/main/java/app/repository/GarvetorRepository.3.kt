package app.repository

import app.analytics.Analytics
import app.config.RemoteConfig
import app.config.RemoteConfigKey
import app.language.LanguageManager
import app.locale.Language2
import app.logging.TelemetryBootstrap
import app.market.model.TradePlace
import analytics2.RemoteRequester
import app.fingerprint.SeonFingerprintProvider
import app.session.SessionStore
import app.user.UserRepository
import com.garvetor.dmarketmobile.data.rest.GarvetorRestApi
import com.garvetor.dmarketmobile.data.rest.entity.GetTransfersBodyEntity
import com.garvetor.dmarketmobile.data.rest.entity.TargetConstructorAttributesEntity
import com.garvetor.dmarketmobile.data.rest.entity.TargetConstructorBodyEntity

class GarvetorRepository(
    private val clientId: String,
    private val authToken: String,
    private val urlProvider: RemoteConfig,
    private val restApi: GarvetorRestApi,
    private val lastTimeSyncDao: LastTimeSyncDao,
    private val tokenProvider: UserRepository,
    private val cache: SeonFingerprintProvider,
    private val analytics: Analytics,
    private val analytics2: LanguageManager,
    private val accountStore: SessionStore,
    private val tracker: RemoteRequester,
    private val itemsLazy: Lazy<Any>,
    private val assetsLazy: Lazy<Any>,
    private val gameTitles: Lazy<GamesList>,
    private val lazyCategories: Lazy<GamesList>,
    private val balanceFailUrlLazy: Lazy<Any>,
    private val balanceSuccessUrlLazy: Lazy<Any>
) : MarketSource, MarketListingApi, FeeSource {

    /**
     * Loads the game's sortings for every trade place, with titles localized where a translation exists.
     */
    override suspend fun updateAccount(gameId: String, language: Language2): Map<TradePlace, List<Item>> {
        TelemetryBootstrap.getLogger().log("gameId = $gameId")

        // A failure to load settings is swallowed here, and the sorting request then goes out with
        // null settings instead of aborting.
        val settings = runCatching { tokenProvider.loadSettings() }.getOrNull()
        val gameSorting = restApi.getGameSorting(authToken, gameId, settings)

        val localizedTitles = accountStore.getLocalizedTitles(language.code)

        // Every TradePlace entry gets a key in the result, and the exhaustive when means a new
        // entry will not compile until it is mapped here.
        return TradePlace.entries.associateWith { tradePlace ->
            when (tradePlace) {
                // A title with no entry in the localized map keeps its untranslated value, so a
                // missing translation never drops an item.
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
        val url = urlProvider.getString(RemoteConfigKey.KYC_ONBOARDING_WEB_PAGE_URL)
        // The language code is lowercased before it is appended, so a code of "EN" yields the
        // suffix "/?lang=en".
        return url + "/?lang=${language.code.lowercase()}"
    }

    override suspend fun registerUser(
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
    ): RegisterUser {
        TelemetryBootstrap.getLogger()
            .log(
                "gameId = $gameId, categoryPath = $categoryPath, name = $name, category = $category, title = $title, exterior = $exterior"
            )

        // Unlike updateAccount, a failure to load settings propagates here and no target request
        // is sent.
        val settings = tokenProvider.loadSettings()
        val body = TargetConstructorBodyEntity(
            attributes = TargetConstructorAttributesEntity(
                gameId = gameId,
                categoryPath = categoryPath,
                name = name,
                category = category,
                title = title,
                exterior = exterior,
                tree = tree,
                img = img,
                text = text,
                number = number
            )
        )

        return restApi.getTargetConstructor(authToken, settings, body).toTargetConstructor()
    }

    override suspend fun getItem(transferId: String): Transfer {
        TelemetryBootstrap.getLogger().log("transferId = $transferId")
        val settings = tokenProvider.loadSettings()
        return restApi.getDepositTransfer(authToken, settings, transferId)
            .toTransfer(getSteamConfig().tradeTimerDurationMs)
    }

    override suspend fun deleteItem(linkId: String): Item {
        TelemetryBootstrap.getLogger().log("linkId = $linkId")
        // This request takes only the token and link id, with no settings.
        return restApi.getOfferByLinkId(authToken, linkId).offer.toItem()
    }

    override suspend fun getItemsByIds(transferIdList: List<String>): Map<String, Transfer?> {
        TelemetryBootstrap.getLogger().log("transferIdList = %s", transferIdList)
        val settings = tokenProvider.loadSettings()
        val body = GetTransfersBodyEntity(transferIdList)
        // A null response keeps its transfer id as a key with a null value. If an id repeats in
        // the response list, associate keeps the last entry for it.
        return restApi.getTransfers(authToken, settings, body).responses
            .associate { (transferId, response) ->
                transferId to response?.toTransfer(getSteamConfig().tradeTimerDurationMs)
            }
    }

    companion object {
        private val categories: List<Any> by lazy { emptyList<Any>() }
    }
}
