package app.repository

import okhttp3.ResponseBody
import steam.SteamConfigRequest
import remoteconfig.RemoteConfig
import checkout.Analytics
import language.LanguageManager
import graphcms.GraphCmsClient
import translations.SessionStore
import analytics2.RemoteRequester
import util.LazyFactory
import app.coroutines.CoroutineDispatchers
import app.json.SerializationProvider
import app.fingerprint.SeonFingerprintProvider
import app.logging.TelemetryBootstrap
import app.market.model.BuyTransactionStatus
import app.market.model.ChangeOfferData
import app.market.model.InstantSaleResult
import app.market.model.OffersActionResult
import app.market.model.SubscriptionResult
import app.user.UserManager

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
    private val userManager: UserManager,
    private val seonManager: SeonFingerprintProvider,
    private val checkoutRiskManager: Analytics,
    private val languageManager: LanguageManager,
    private val cdnTranslationsRepository: SessionStore,
    private val cdnFiltersRepository: RemoteRequester
) : MarketService,
    MarketListingApi,
    PreferencesApi {

    companion object {
        /**
         * The list is built on first access and holds a single path segment, the same one used in
         * the payment callback URLs.
         */
        private val transactionPathsLazy = LazyFactory.create(createTransactionPaths@{
            return@createTransactionPaths listOf("payment-transaction")
        })

        private val categories: List<String>
            get() = transactionPathsLazy.value

        //region Extensions
        private fun Item.hasLinkedItem() = extra.linkedItem != null

        /**
         * Enabled and active mean the same thing here, both true once the transaction has started.
         */
        private fun Map.Entry<String, BuyTransactionStatus>.isEntryEnabled(): Boolean = value.started

        private fun Map<String, Item>.findItemInMap(entry: Map.Entry<String, BuyTransactionStatus>): Item? =
            this[entry.key]

        private fun Map.Entry<String, BuyTransactionStatus>.isEntryActive(): Boolean = value.started

        private fun Map<String, Item>.findItemByEntry(entry: Map.Entry<String, BuyTransactionStatus>): Item? =
            this[entry.key]

        /**
         * Disabled and inactive are both the negation of started.
         */
        private fun Map.Entry<String, BuyTransactionStatus>.isEntryDisabled(): Boolean = !value.started

        private fun Map<String, Item>.findItemForKey(entry: Map.Entry<String, BuyTransactionStatus>): Item? =
            this[entry.key]

        private fun Map.Entry<String, BuyTransactionStatus>.isEntryInactive(): Boolean = !value.started

        private fun Map<String, Item>.findItemForEntryKey(entry: Map.Entry<String, BuyTransactionStatus>): Item? =
            this[entry.key]

        private fun Map.Entry<String, Triple<CurrencyType, List<String>, Map<String, BuyTransactionStatus>>>.getCurrencyFromTriple(): CurrencyType =
            value.first

        private fun mapToHistoryEvent(entity: HistoryEventEntity): HistoryEvent = entity.toHistoryEvent()

        /**
         * Moshi needs the instance, so the repository is passed in. Returns null when the body
         * decodes to JSON null; malformed JSON makes fromJson throw instead of returning null.
         */
        private fun parseErrorResponse(repository: MarketRepository, responseBody: ResponseBody): SubscriptionResult.Failure? =
            repository.moshi.adapter(ErrorEntity::class.java)
                .fromJson(responseBody.source())
                ?.let { SubscriptionResult.Failure(SubscriptionResult.ErrorType.fromCode(it.errorCode)) }
        //endregion
    }

    //<editor-fold defaultstate="collapsed" desc="Paths Config">
    private val steamConfigLazy = LazyFactory.create { loadSteamConfig() }
    private val hostLazy = LazyFactory.create { extractHost() }
    private val paymentSuccessUrlLazy = LazyFactory.create { createPaymentSuccessUrl() }
    private val paymentFailUrlLazy = LazyFactory.create { createPaymentFailUrl() }
    private val balanceFailUrlLazy = LazyFactory.create { createBalanceFailUrl() }
    private val balanceSuccessUrlLazy = LazyFactory.create { createBalanceSuccessUrl() }

    /**
     * These callbacks use the app scheme plus the package name, so they route back into this app.
     * The balance URLs below point at the environment's web host instead.
     */
    private fun createPaymentSuccessUrl() = "app://${context.packageName}/payment-transaction/success"
    private fun createPaymentFailUrl() = "app://${context.packageName}/payment-transaction/fail"
    private fun createBalanceFailUrl() = "$environmentUrl/user-profile/me/balance?success=false"
    private fun createBalanceSuccessUrl() = "$environmentUrl/user-profile/me/balance?success=true"
    /**
     * Yields an empty string rather than null when the environment URL has no authority part.
     */
    private fun extractHost() = Uri.parse(environmentUrl).authority.orEmpty()
    /**
     * Throws if the config request fails or the result is not a SteamConfig. Being lazy, that
     * happens on first use, not at construction.
     */
    private fun loadSteamConfig() = remoteConfig.getConfig(SteamConfigRequest()).getOrThrow() as SteamConfig

    private fun getSteamConfig(): SteamConfig = steamConfigLazy.value
    private fun getHost(): String = hostLazy.value
    private fun getFailUrl(): String = paymentFailUrlLazy.value
    private fun getSuccessUrl(): String = paymentSuccessUrlLazy.value
    //</editor-fold>

    override suspend fun getUserBalance(currencyType: CurrencyType, itemInstantPriceMap: Map<String, Long>): InstantSaleResult {
        // The whole price map is logged, so its size grows the log line.
        TelemetryBootstrap.getLogger().log("currencyType = %s, itemInstantPriceMap = %s", currencyType.name, itemInstantPriceMap)

        val token = userManager.loadSettings()

        // Each map entry becomes one asset target. The Long price is sent as a decimal string with
        // the enum name as currency, so key "a" with value 150 gives amount "150".
        val requestRewardEntity = itemInstantPriceMap.map { AssetTargetEntity(it.key, CurrencyAmountEntity(it.value.toString(), currencyType.name), null) }
        val requestRewardResultEntity = garvetorRestApi.instantSale(environmentVersion, token, InstantSaleBodyEntity(requestRewardEntity))
        val result = requestRewardResultEntity.toInstantSaleResult()
        // Runs only after the sale call and the result mapping both succeed. If either throws, no
        // KYC review is requested.
        userManager.requestKycReview()
        return result
    }

    override suspend fun getItemPrices(
        items: List<Item>,
        changeOfferDataList: List<ChangeOfferData>
    ): OffersActionResult {
        TelemetryBootstrap.getLogger().log("changeOfferDataList = %s", changeOfferDataList)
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
        // Game ids are passed in the same order as changeOfferDataList, one per entry, with
        // duplicates kept. The mapping can pair them with offers by position.
        val result = resultEntity.toOffersActionResult(items, changeOfferDataList.map { it.gameId })
        // As in getUserBalance, the review is requested only after the change succeeded and its
        // result was mapped.
        userManager.requestKycReview()
        return result
    }

}
