package app.repository

import analytics2.RemoteRequester
import android.content.Context
import app.coroutines.CoroutineDispatchers
import app.fingerprint.SeonFingerprintProvider
import app.logging.TelemetryController
import app.market.model.SaleInfoFilter
import app.market.model.TargetListActionResult
import app.user.UserRepository
import app.util.LazyFactory
import com.garvetor.dmarketmobile.data.rest.GarvetorRestApi
import com.garvetor.dmarketmobile.data.rest.entity.MarketplaceCurrencyAmountEntity
import com.garvetor.dmarketmobile.data.rest.entity.PaymentMethodFieldValueEntity
import com.garvetor.dmarketmobile.data.rest.entity.PaymentTransactionBodyEntity
import com.garvetor.dmarketmobile.data.rest.entity.TargetListForceActionBodyEntity
import com.garvetor.dmarketmobile.model.PaymentCountry
import com.garvetor.dmarketmobile.model.PaymentMethod
import com.garvetor.dmarketmobile.model.PaymentTransaction
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import com.squareup.moshi.Moshi
import app.analytics.Analytics
import app.language.LanguageManager
import app.session.SessionStore

class GarvetorRepository(
    private val clientId: String,
    private val authToken: String,
    private val context: Context,
    private val preferences: CoroutineDispatchers,
    private val moshi: Moshi,
    private val restApi: GarvetorRestApi,
    private val tokenProvider: UserRepository,
    private val cache: SeonFingerprintProvider,
    private val analytics: Analytics,
    private val analytics2: LanguageManager,
    private val accountStore: SessionStore,
    private val tracker: RemoteRequester,
) : MarketService,
    MarketListingApi,
    PreferencesApi {

    override suspend fun initPayment(
        paymentMethod: PaymentMethod,
        paymentCountry: PaymentCountry,
        currencyType: CurrencyType,
        amount: Long,
        itemFieldValueMap: Map<String, String>,
        tokenizationValueMap: Map<String, String>?,
        analyticsKey: String,
    ): PaymentTransaction {
        TelemetryController.log(
            "paymentMethodId = %s, paymentCountry = %s, currencyType = %s, amount = %s, itemFieldValueMap = %s, tokenizationValueMap = %s",
            paymentMethod.paymentId,
            paymentCountry,
            currencyType,
            amount,
            itemFieldValueMap,
            tokenizationValueMap
        )

        // A failed fingerprint lookup does not stop the payment; both Seon fields are then
        // serialized as null.
        val seonData = cache.resolveFingerprint().getOrNull()
        // Unlike confirmEmail, a CSRF failure here propagates and aborts the payment before any
        // request is made.
        val csrfToken = tokenProvider.csrfToken()

        // Amount is sent as a decimal string of the raw Long, so 1500 becomes "1500", with the
        // currency enum name as its code.
        return restApi.createPaymentWithdrawTransaction(
            authToken = authToken,
            csrfToken = csrfToken,
            body = PaymentTransactionBodyEntity(
                paymentMethodId = paymentMethod.paymentId,
                amount = MarketplaceCurrencyAmountEntity(
                    currencyCode = currencyType.name,
                    amount = amount.toString(),
                ),
                successUrl = successUrl,
                failUrl = failUrl,
                paymentCountryCode = paymentCountry.twoLetterCode,
                fieldValueList = itemFieldValueMap.map { item ->
                    PaymentMethodFieldValueEntity(item.key, item.value)
                },
                tokenizationFieldValueList = tokenizationValueMap?.map { item ->
                    PaymentMethodFieldValueEntity(item.key, item.value)
                },
                additionalProperties = moshi.adapter(PaymentTransactionBodyEntity.AdditionalProperties::class.java)
                    .toJson(
                        PaymentTransactionBodyEntity.AdditionalProperties(
                            seonSessionId = seonData?.sessionId,
                            seonFingerprint = seonData?.base64Fingerprint,
                            gaClientId = if (paymentMethod.isSpecialCheckout) {
                                // A failed analytics-id lookup also yields null rather than
                                // failing the payment. Non-special checkouts never send it.
                                analytics.getAnalyticsId(analyticsKey).getOrNull()
                            } else {
                                null
                            },
                        )
                    ),
            )
        ).toPaymentTransaction(transactionPaths, "success", "fail")
    }

    /**
     * A failed CSRF lookup is swallowed here, so the depth-filter request still goes out with a
     * null token instead of failing.
     */
    override suspend fun confirmEmail(gameId: String, title: String): List<SaleInfoFilter> =
        restApi.getItemMarketDepthFilters(
            authToken = authToken,
            csrfToken = runCatching { tokenProvider.csrfToken() }.getOrNull(),
            gameId = gameId,
            title = title,
        ).toModel().let { saleInfoList ->
            val localizedNameMap = accountStore.getLocalizedNames(analytics2.current.code)
            if (localizedNameMap.isEmpty()) {
                // This return exits confirmEmail itself, not just the let block, so an empty
                // localized-name map hands back the unlocalized list unchanged.
                return saleInfoList
            }
            // Titles without a localized entry keep their original title as the name.
            saleInfoList.map { saleInfo ->
                saleInfo.copy(
                    name = localizedNameMap.getOrElse(saleInfo.title, saleInfo::title),
                )
            }
        }

    override suspend fun getFees(): List<PaymentCountry> {
        TelemetryController.log()

        return restApi.getPaymentCountryList(authToken).itemList.map { countryItemEntity ->
            countryItemEntity.toPaymentCountry()
        }
    }

    override suspend fun removeFavorites(
        targetIdList: List<String>
    ): TargetListActionResult {
        TelemetryController.log("targetIdList = %s", targetIdList)

        return restApi.deleteTargets(
            authToken = authToken,
            csrfToken = tokenProvider.csrfToken(),
            body = TargetListForceActionBodyEntity(
                targetIdList = targetIdList,
            ),
        ).toTargetListActionResult().also {
            // Runs only after deleteTargets and the result conversion both succeed; any exception
            // skips the notification flag.
            tokenProvider.setChainBalanceNotified()
        }
    }

    companion object {
        /**
         * Built once on first use and shared by every repository instance, since it lives in the
         * companion object.
         */
        private val transactionPaths by LazyFactory.create {
            createTransactionPaths()
        }
    }
}
