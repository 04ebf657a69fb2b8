package app.repository

import android.content.Context
import app.analytics.Analytics
import app.fingerprint.SeonFingerprintProvider
import app.locale.Language2
import app.locale.LanguageManager
import app.logging.TelemetryController
import app.market.model.MarketType
import app.market.model.SaleInfoFilter
import app.remoteconfig.RemoteConfig
import app.remoteconfig.RemoteConfigKey
import app.session.SessionStore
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
import util.LazyFactory

/**
 * Each authenticated call sends the fixed authToken together with a token freshly loaded from
 * tokenProvider.
 */
class GarvetorRepository(
    private val clientId: String,
    private val authToken: String,
    private val context: Context,
    private val urlProvider: RemoteConfig,
    private val moshi: Moshi,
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
    private val balanceSuccessUrlLazy: Lazy<Any>
) : MarketService, MarketListingApi, FeeSource {

    override suspend fun getMarketStats(
        currencyType: CurrencyType,
        offerIds: List<String>,
        instantPricesById: Map<String, Long>,
        offerPricesById: Map<String, Long>
    ): Any {
        TelemetryController.instance.logger("currencyType = %s, offerIdList = %s, instantPriceMap = %s", currencyType.name, offerIds, instantPricesById)
        val token = tokenProvider.loadSettings()
        val offers = offerIds.map { OfferEntity(it) }
        // The key sets are merged as a set, so an asset in both maps yields one target carrying
        // both amounts, and an asset in only one map gets null for the other amount.
        val targets = (instantPricesById.keys + offerPricesById.keys).map { assetId ->
            AssetTargetEntity(
                assetId = assetId,
                instantTargetAmount = instantPricesById[assetId]?.let {
                    // Prices go out as the Long's decimal string with the currency enum name, e.g.
                    // 1250 in USD becomes value "1250", currency "USD".
                    CurrencyAmountEntity(value = it.toString(), currency = currencyType.name)
                },
                offerTargetAmount = offerPricesById[assetId]?.let {
                    CurrencyAmountEntity(value = it.toString(), currency = currencyType.name)
                }
            )
        }
        val body = LockBodyEntity(offers = offers, targets = targets)
        return restApi.lock(authToken, token, body).toLockResult()
    }

    override suspend fun createPayment(
        paymentMethod: PaymentMethod,
        paymentCountry: PaymentCountry,
        currencyType: CurrencyType,
        amount: Long,
        paymentFields: Map<String, String>,
        tpdFields: Map<String, String>?,
        eventName: String
    ): Any {
        TelemetryController.instance.logger("paymentMethodId = %s, paymentCountry = %s, currencyType = %s, amount = %s, itemFieldValueMap = %s, tokenizationValueMap = %s",
            paymentMethod.paymentId,
            paymentCountry,
            currencyType,
            amount,
            paymentFields,
            tpdFields)

        // A failed fingerprint lookup becomes null, so the payment still proceeds with null
        // sessionId and sessionFingerprint.
        val seon = cache.resolveFingerprint().getOrNull()
        val token = tokenProvider.loadSettings()
        val body = PaymentTransactionBodyEntity(
            paymentMethodId = paymentMethod.paymentId,
            walletDepositAmount = MarketplaceCurrencyAmountEntity(
                currency = currencyType.name,
                amount = amount.toString()
            ),
            successUrl = successUrl,
            failUrl = failUrl,
            paymentCountry = paymentCountry.twoLetterCode,
            paymentMethodSpecificFields = paymentFields.map { PaymentMethodFieldValueEntity(name = it.key, value = it.value) },
            tokenizationData = tpdFields?.map { PaymentMethodFieldValueEntity(name = it.key, value = it.value) },
            additionalProperties = moshi.adapter(PaymentTransactionBodyEntity.AdditionalProperties::class.java)
                .toJson(
                    PaymentTransactionBodyEntity.AdditionalProperties(
                        sessionId = seon?.sessionId,
                        sessionFingerprint = seon?.base64Fingerprint,
                        extraData = if (paymentMethod.supportsTrackingRegulations()) {
                            // Tracking data is attached only for methods that support tracking
                            // regulations; a failed trackEvent yields null instead of aborting the
                            // payment.
                            analytics.trackEvent(eventName).getOrNull()
                        } else {
                            null
                        }
                    )
                )
        )
        val response = restApi.createPaymentDepositTransaction(authToken, token, body)
        return response.toPaymentTransaction(transactionPathList, "success", "fail")
    }

    override suspend fun getItemByTitle(title: String, gameId: String, category: MarketType): Any {
        TelemetryController.instance.logger("title = " + title + ", gameId = " + gameId + ", type = " + category.code)
        val response = restApi.getSimilarItems(authToken, title, gameId, category.code)
        return response.toItems()
    }

    override suspend fun changePassword(gameId: String, title: String): List<SaleInfoFilter> {
        val token = tokenProvider.loadSettings()
        val response = restApi.getItemLastSalesFilters(authToken, token, gameId, title)
        val localizedTitles = response.toModel()
        val titleMap = accountStore.getLocalizedTitles(analytics2.getCurrentLanguage().code)
        // With no localized titles for the current language, the server titles are returned
        // unchanged.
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
        val base = urlProvider.getString(RemoteConfigKey.KYC_TIN_WEB_PAGE_URL)
        val code = language.code.lowercase(Locale.getDefault())
        // For a language code "EN" this yields "<base>/?lang=en".
        return base + "/?lang=" + code
    }

    companion object {
        /**
         * The path list is built on first use and then shared by every instance of this class.
         */
        private val transactionPaths: Lazy<List<Any>> = LazyFactory.create { createTransactionPaths() }

        private val transactionPathList: List<Any>
            get() = transactionPaths.value
    }
}
