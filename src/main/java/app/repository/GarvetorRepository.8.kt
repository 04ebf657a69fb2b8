package app.repository

import android.content.Context
import app.analytics.Analytics
import app.config.RemoteConfig
import app.coroutines.CoroutineDispatchers
import app.fingerprint.SeonFingerprintProvider
import app.json.SerializationProvider
import app.language.LanguageManager
import app.logging.TelemetryController
import app.market.model.BuyResult
import app.market.model.BuyTransaction.BuyTransactionStatus
import app.market.model.CreateTargetListResult
import app.market.model.MarketType
import app.session.SessionStore
import app.user.UserRepository
import analytics2.RemoteRequester
import com.garvetor.dmarketmobile.data.rest.GarvetorRestApi
import com.garvetor.dmarketmobile.data.rest.entity.BuyMarketOffersBodyEntity
import com.garvetor.dmarketmobile.data.rest.entity.BuyMarketOffersMetaEntity
import com.garvetor.dmarketmobile.data.rest.entity.CreateTargetListBodyEntity
import com.garvetor.dmarketmobile.data.rest.entity.CurrencyAmountEntity
import com.garvetor.dmarketmobile.data.rest.entity.PaymentMethodTokenizationBodyEntity
import com.garvetor.dmarketmobile.data.rest.entity.TargetEntity
import com.garvetor.dmarketmobile.model.Item
import com.garvetor.dmarketmobile.model.Target
import com.garvetor.dmarketmobile.model.TargetProperty
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import com.squareup.moshi.Moshi

/**
 * Every request sends the same authToken together with a freshly loaded loadSettings() value.
 */
internal class GarvetorRepository(
    private val clientId: String,
    private val authToken: String,
    private val context: Context,
    private val preferences: CoroutineDispatchers,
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
) : MarketDataSource, AccountDataSource, PaymentDataSource {

    override suspend fun getStickerPrices(
        targets: List<Target>,
    ): CreateTargetListResult {
        TelemetryController.instance.logger.log("targetList = %s", targets)

        val entity =
            CreateTargetListBodyEntity(
                targets.map { target ->
                    TargetEntity(
                        gameId = target.getProperty(TargetProperty.GAME_ID),
                        attrs = target.parsedValues(),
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
        // apply runs after the result is mapped, so requestKycReview is skipped if createTargets
        // or the mapping throws.
        return response.toCreateTargetListResult().apply {
            tokenProvider.requestKycReview()
        }
    }

    override suspend fun updatePrices(
        items: List<Item>,
        offerMap: Map<String, Triple<CurrencyType, Long, MarketType>>,
        meta: String?,
    ): BuyResult {
        TelemetryController.instance.logger.log("offerMap = %s", offerMap)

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

        // This runs before the response is mapped, so it still runs if toBuyTransaction throws. It
        // is skipped if buyMarketOffers throws.
        tokenProvider.requestKycReview()
        val transaction = response.toBuyTransaction()
        // Both SUCCESS and UNKNOWN go on to build per-item lists. Any other status returns Empty
        // without reading the offer status maps.
        if (transaction.status == BuyTransactionStatus.SUCCESS ||
            transaction.status == BuyTransactionStatus.UNKNOWN
        ) {
            // Items with an empty item key are left out, so status entries can't match them. If
            // two items share a key, associateBy keeps the last one.
            val itemKeyToItemMap: Map<String, Item> =
                items
                    .asSequence()
                    .filter { it.hasLinkedItem() }
                    .associateBy { it.itemKeyToBuy() }

            val dmSuccessItemList =
                transaction.dmOffersStatus
                    .asSequence()
                    .filter { it.isEntryEnabled() }
                    .mapNotNull { itemKeyToItemMap.findItemInMap(it) }
                    .toList()
            val p2pSuccessItemList =
                transaction.p2pOffersStatus
                    .asSequence()
                    .filter { it.isEntryActive() }
                    .mapNotNull { itemKeyToItemMap.findItemByEntry(it) }
                    .toList()

            // Only successes count. A purchase where every offer failed still returns Empty, and
            // its error lists are never built.
            if (dmSuccessItemList.isEmpty() && p2pSuccessItemList.isEmpty()) {
                return BuyResult.Empty
            }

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
            // The currency comes from whichever offerMap entry iterates first, and falls back to
            // USD only when offerMap is empty. Example: USD 100, USD 250 and EUR 40, with USD
            // first, give USD and a total of 350. The EUR offer is left out of the total.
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
            // Always empty here.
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

    override suspend fun getUserSales(userId: String): model.UserSales =
        restApi
            .getUserStatsDelivery(
                authToken = authToken,
                requestSettings = tokenProvider.loadSettings(),
                userId = userId,
            ).toModel()

    override suspend fun getAvatar(paymentMethodId: String): model.TokenizationStatusResponse {
        TelemetryController.instance.logger.log("paymentMethodId = $paymentMethodId")
        return restApi
            .createPaymentTransactionTokenization(
                authToken = authToken,
                requestSettings = tokenProvider.loadSettings(),
                body =
                    PaymentMethodTokenizationBodyEntity(
                        paymentMethodId = paymentMethodId,
                    ),
            ).toModel()
    }

    override suspend fun getUserInfo(): UserKycDetails =
        restApi
            .getW9FormUrl(
                authToken = authToken,
                requestSettings = tokenProvider.loadSettings(),
            ).toModel()
}

private fun Item.itemKeyToBuy(): String = extra.itemKey

private fun Item.hasLinkedItem(): Boolean = extra.itemKey.isNotEmpty()

private fun Map.Entry<String, Boolean>.isEntryEnabled(): Boolean = value

private fun Map.Entry<String, String>.isEntryActive(): Boolean = value == "active"

private fun Map.Entry<String, Boolean>.isEntryDisabled(): Boolean = value.not()

private fun Map.Entry<String, String>.isEntryInactive(): Boolean = value == "inactive"

private fun Map<String, Item>.findItemInMap(entry: Map.Entry<String, Boolean>): Item? = this[entry.key]

private fun Map<String, Item>.findItemByEntry(entry: Map.Entry<String, String>): Item? = this[entry.key]

private fun Map<String, Item>.findItemForKey(entry: Map.Entry<String, Boolean>): Item? = this[entry.key]

private fun Map<String, Item>.findItemForEntryKey(entry: Map.Entry<String, String>): Item? = this[entry.key]

private fun Map.Entry<String, Triple<CurrencyType, Long, MarketType>>.getCurrencyFromTriple(): CurrencyType =
    value.first
