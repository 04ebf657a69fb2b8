package app.repository

import analytics.Analytics
import app.market.model.DeleteOfferData
import app.market.model.MarkdownArticle
import app.market.model.OffersActionResult
import app.market.model.PaymentFieldType
import config.RemoteConfig
import app.coroutines.CoroutineDispatchers
import datetime.Timestamp
import app.fingerprint.SeonFingerprintProvider
import graphcms.GraphCmsClient
import language.LanguageManager
import app.locale.Language2
import logging.Logger
import analytics2.RemoteRequester
import app.json.SerializationProvider
import session.SessionStore
import app.user.UserRepository
import android.content.Context
import com.garvetor.dmarketmobile.data.rest.GarvetorRestApi
import com.garvetor.dmarketmobile.data.rest.entity.CurrencyAmountEntity
import com.garvetor.dmarketmobile.data.rest.entity.OfferBodyEntity
import com.garvetor.dmarketmobile.data.rest.entity.OffersBodyEntity
import com.garvetor.dmarketmobile.model.PaymentCountry
import com.garvetor.dmarketmobile.model.PaymentType
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import com.squareup.moshi.Moshi
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

// Repository backed by the market REST API and the CMS: payment methods and their field values,
// user subscriptions, offer deletion and the terms-of-use article for a language.
class GarvetorRepository : MarketService, MarketListingApi, FeeSource {

    private val context : Context
    private val preferences : CoroutineDispatchers
    private val analytics : Analytics
    private val restApi : GarvetorRestApi
    private val moshi : Moshi
    private val accountStore : SessionStore
    private val appSettings : SerializationProvider
    private val tracker : RemoteRequester
    private val cache : SeonFingerprintProvider
    private val urlProvider : RemoteConfig
    private val analytics2 : LanguageManager
    private val tokenProvider : UserRepository
    private val clientId : String
    private val authToken : String
    private val faqRepository : GraphCmsClient
    private val firstLazy : Lazy<*>
    private val secondLazy : Lazy<*>
    private val thirdLazy : Lazy<*>

    companion object {

        private val categories: List<*>
            get() = categoriesLazy().value as List<*>
    }

    override suspend fun getPaymentLimits(
        paymentType: PaymentType,
        paymentCountry: PaymentCountry,
        currencyType: CurrencyType
    ): List<PaymentMethod> {
        Logger.debug(
            "paymentType = $paymentType, paymentCountry = $paymentCountry, currencyType = ${currencyType.name}"
        )

        val loginSettingsBody = tokenProvider.loadSettings()
        val paymentMethods = restApi.getPaymentMethods(
            authToken,
            loginSettingsBody,
            paymentType.value,
            paymentCountry.twoLetterCode,
            currencyType.name
        )

        return paymentMethods.toPaymentMethodList(currencyType)
    }

    override suspend fun getCountries(): List<UserSubscription> {
        Logger.debug()

        val loginSettingsBody = tokenProvider.loadSettings()
        val userSubscriptions = restApi.getUserSubscriptions(authToken, loginSettingsBody)

        return userSubscriptions.userSubscriptionList.map{ userSubscriptionEntity ->
            userSubscriptionEntity.toUserSubscription()
        }
    }

    /**
     * Field types that PaymentFieldType.fromString cannot map are dropped. If two strings map to
     * the same PaymentFieldType, toMap keeps only the last one. An empty or fully unknown list
     * gives an empty map without any request.
     */
    override suspend fun getPaymentOptions(
        paymentType: PaymentType,
        paymentMethodId: String,
        fieldTypeList: List<String>
    ): Map<PaymentFieldType, PaymentMethodFieldValues> {
        Logger.debug(
            "paymentType = %s, paymentMethodId = %s, fieldTypeList = %s",
            paymentType,
            paymentMethodId,
            fieldTypeList
        )

        return fieldTypeList.mapNotNull { fieldType ->
            PaymentFieldType.fromString(fieldType)?.let { paymentFieldType ->
                return@mapNotNull paymentFieldType to fieldType
            }

            return@mapNotNull null
        }.toMap().mapValues { (_, stringFieldType) ->
            coroutineScope {
                return@coroutineScope async {
                    restApi.getPaymentMethodFieldValues(
                        authToken = authToken,
                        paymentType = paymentType.value,
                        clientId = clientId,
                        paymentMethodId = paymentMethodId,
                        fieldType = stringFieldType
                    )
                }
            }

        }.mapValues {
            // A failed request throws out of coroutineScope above, so no partial map is returned.
            it.value.await().toPaymentMethodFieldValues(
                appSettings.provide()
            )
        }
    }

    override suspend fun getItemStates(
        itemStates: List<ItemState>,
        deleteOfferDataList: List<DeleteOfferData>
    ): OffersActionResult {
        Logger.debug(
            "deleteOfferDataList = %s",
            deleteOfferDataList
        )

        // Every offer is sent with its price as a string plus the currency name. The nulls are
        // entity fields this call leaves unset.
        val loginSettingsBody = tokenProvider.loadSettings()
        val request = OffersBodyEntity(
            true,
            deleteOfferDataList.map {
                OfferBodyEntity(
                    it.offerId,
                    it.gameId,
                    it.classId,
                    it.itemId,
                    null,
                    CurrencyAmountEntity(it.price.toString(), it.currencyType.name),
                    null,
                    null
                )
            }
        )

        val entity = restApi.deleteOffers(
            authToken,
            loginSettingsBody,
            request
        )

        // Offer ids are passed in the same order as deleteOfferDataList.
        val itemStatesResult = entity.toOffersActionResult(
            itemStates,
            deleteOfferDataList.map { deleteOfferData ->
                return@map deleteOfferData.offerId
            }
        )

        // This runs only after deleteOffers returns; a throwing delete skips it.
        tokenProvider.requestKycReview()
        return itemStatesResult
    }

    override suspend fun getSession(
        language: Language2
    ): MarkdownArticle {
        Logger.debug(
            "language = $language"
        )

        // The CMS map is looked up by the upper-cased code, for example "en" becomes "EN".
        val languageTwoLetterCode = language.code.uppercase()
        val termsOfUseMap = faqRepository.getTermsOfUseContent(
            languageTwoLetterCode
        )

        Logger.debug(
            "Received terms of use content: $termsOfUseMap"
        )

        // If the requested language is missing, the first entry of whatever the CMS returned is
        // used. Only an empty map leads to the exception.
        val termsOfUseContent = termsOfUseMap[languageTwoLetterCode] ?: termsOfUseMap.entries.firstOrNull()?.value
        if (termsOfUseContent == null) {
            throw Exception("Cannot get terms of use markdown agreement")
        }

        // A missing title or description becomes an empty string. An updatedAt that is not a
        // String or fails to parse falls back to the current time.
        return MarkdownArticle(
            title = termsOfUseContent.titlePage.orEmpty(),
            updatedAt = (termsOfUseContent.updatedAt as? String)?.let { updatedAtString ->
                return@let runCatching {
                    Timestamp.parse(
                        updatedAtString
                    ).toEpochMilli()
                }.getOrNull()
            } ?: Timestamp.now().toEpochMilli(),
            content = termsOfUseContent.descriptionText.orEmpty()
        )
    }

}
