package app.repository

import android.net.Uri
import app.logging.Logger
import app.market.model.AppraiseTargets
import app.market.model.CreateOfferData
import app.market.model.MarketSubscription
import app.market.model.OffersActionResult
import app.user.UserRepository
import com.garvetor.dmarketmobile.data.rest.GarvetorRestApi
import com.garvetor.dmarketmobile.data.rest.entity.AppraiseTargetsRequestBodyEntity
import com.garvetor.dmarketmobile.data.rest.entity.CurrencyAmountEntity
import com.garvetor.dmarketmobile.data.rest.entity.DepositUserItemsBodyEntity
import com.garvetor.dmarketmobile.data.rest.entity.OfferBodyEntity
import com.garvetor.dmarketmobile.data.rest.entity.OffersBodyEntity
import com.garvetor.dmarketmobile.model.SignInProvider
import com.garvetor.dmarketmobile.model.currency.CurrencyType

class GarvetorRepository(
    private val apiVersion: String,
    private val restApi: GarvetorRestApi,
    private val userRepository: UserRepository,
) :
    MarketSource,
    MarketListingApi,
    FeeSource
{

    override suspend fun getSubscriptions(): List<MarketSubscription> {
        Logger.d(null)
        // The token is optional here: a failed lookup still requests the subscriptions.
        val accessToken = try {
            userRepository.getAccessToken()
        } catch (e: Throwable) {
            null
        }

        return restApi.getSubscriptions(
            apiVersion,
            accessToken
        ).subscriptionList.map { it.toMarketSubscription() }
    }

    override suspend fun getOfferHistory(appId: String, listOfInGameId: List<String>, currency: CurrencyType): AppraiseTargets {
        val accessToken = userRepository.getAccessToken()
        val instantPriceResponse = restApi.appraiseTargets(
            apiVersion,
            accessToken,
            AppraiseTargetsRequestBodyEntity(
                appId,
                listOfInGameId.map {
                    AppraiseTargetsRequestBodyEntity.AppraiseTargetEntity(
                        it
                    )
                }
            )
        )
        return instantPriceResponse.toModel(currency)
    }

    // Each draft's assetId is passed next to the caller's itemIds so the response can be matched
    // back to the requested items.
    override suspend fun getOffersBatch(itemIds: List<String>, offerDraft: List<CreateOfferData>): OffersActionResult {
        Logger.d("createOfferDataList = %s", offerDraft)
        // Unlike subscriptions and sticker filters, a failed token lookup here propagates and no
        // offers are created.
        val accessToken = userRepository.getAccessToken()
        val createOfferResponse = restApi.createOffers(
            apiVersion,
            accessToken,
            OffersBodyEntity(
                null,
                offerDraft.map { offerData ->
                    OfferBodyEntity(
                        offerData.assetId,
                        offerData.assetClass,
                        offerData.assetTitle,
                        null,
                        offerData.recipient.value,
                        CurrencyAmountEntity(
                            offerData.price.toString(),
                            offerData.currency.name
                        ),
                        CurrencyAmountEntity(
                            offerData.suggestedPrice.toString(),
                            offerData.currency.name
                        ),
                        offerData.floatValue
                    )
                }
            )
        )

        // The KYC review is requested only after the response maps to a result. If the request or
        // mapping throws, no review is requested, and the result is returned unchanged.
        return createOfferResponse.toOffersActionResult(itemIds, offerDraft.map { it.assetId }).also {
            userRepository.requestKycReview()
        }
    }

    // An empty appId is sent as null. Each filter's values are joined with commas, so {"a": ["x",
    // "y"]} becomes a=x,y. Prices are sent as decimal strings.
    override suspend fun getStickerFilterList(
        appId: String,
        params: MarketSource.OfferQuery,
        priceFrom: Long,
        priceTo: Long,
        filtersMap: Map<String, List<String>>,
    ) = restApi.getStickerFilterList(
        apiVersion,
        params.gameId,
        // The token is optional here: a failed lookup still requests the list.
        try {
            userRepository.getAccessToken()
        } catch (e: Throwable) {
            null
        },
        priceFrom.toString(),
        priceTo.toString(),
        appId.ifEmpty { null },
        filtersMap
            .mapValues { it.value.joinToString(",") },
    ).toModel().stickers

    override suspend fun getWithdrawals(itemsList: List<Triple<String, String, String>>): String {
        Logger.d("itemsDataList = %s", itemsList)
        // Each Triple is mapped positionally, first to third, onto the item's fields in that
        // order.
        val body = DepositUserItemsBodyEntity(
            itemsList.map { dataList ->
                DepositUserItemsBodyEntity.Item(
                    dataList.first,
                    dataList.second,
                    dataList.third,
                )
            }
        )
        val accessToken = userRepository.getAccessToken()
        val transferIdResponse = restApi.depositUserItems(
            apiVersion,
            accessToken,
            body
        )

        // A blank or whitespace-only transfer ID is treated as a failure, so callers never receive
        // an unusable ID.
        return transferIdResponse.transferId.takeIf { it.isNotBlank() } ?: throw Exception("Received transfer ID is incorrect")
    }

    override suspend fun signIn(provider: SignInProvider, qrValue: String?): String {
        Logger.d("signInProvider = ${provider.id}")

        // With apiVersion "v1" and provider id "p", the path becomes
        // /marketplace-api/v1/sign-in/link/p.
        return Uri.Builder()
            .scheme("https")
            .authority(getApiHost())
            .path("/marketplace-api/{version}/sign-in/link/".replace("{version}", apiVersion) + provider.id)
            .also { uriBuilder ->
                qrValue
                    ?.takeIf { it.isNotEmpty() }
                    ?.also {
                        // Hash is added only for a non-null, non-empty qrValue. Otherwise the link
                        // has no query.
                        uriBuilder.appendQueryParameter("Hash", it)
                    }
            }.build().toString()
    }
}
