package app.repository

import C5.TelemetryController
import E4.SeonFingerprintProvider
import Qa.Analytics
import U5.TargetListActionResult
import Y3.LanguageManager
import com.garvetor.dmarketmobile.data.rest.GarvetorRestApi
import com.garvetor.dmarketmobile.data.rest.entity.BlockchainExchangeTokenBodyEntity
import com.garvetor.dmarketmobile.data.rest.entity.CartEntity
import com.garvetor.dmarketmobile.data.rest.entity.PaymentMethodTokenizationBodyEntity
import com.garvetor.dmarketmobile.data.rest.entity.TargetListForceActionBodyEntity
import com.squareup.moshi.Moshi
import app.repository.MarketListingApi.ListingScope
import analytics2.Storage
import o4.SessionStore
import analytics2.RemoteRequester
import app.user.UserRepository

// Suspending calls for similar offers, cashback withdrawal, withdraw transactions,
// blockchain tokens, targets, cart items and payment tokenizations.
class GarvetorRepository(
    private val restApi: GarvetorRestApi,
    private val cache: SeonFingerprintProvider,
    private val clientId: String,
    private val authToken: String,
    private val tokenProvider: UserRepository,
    private val moshi: Moshi,
    private val accountStore: SessionStore,
    private val tracker: RemoteRequester,
    private val analytics2: LanguageManager,
    private val analytics: Analytics,
    private val storage: Storage
) : MarketSource, MarketListingApi, FeeSource {

    companion object {
        /**
         * The cast throws ClassCastException on each access if the lazy value is not a List.
         */
        private val transactionPaths: List<*>
            get() = getTransactionPathsLazy().value as List<*>
    }

    override suspend fun getUserTrades(linkId: String): List<MarketListing> {
        TelemetryController.instance.getLogger().log("linkId = $linkId")
        return restApi.getSimilarOffersByLinkId(authToken, linkId).toModel()
    }

    /**
     * This may return null when the Steam config has no apiKeyUrl.
     */
    override suspend fun getCurrentUser(): String? {
        TelemetryController.instance.getLogger().log(null)
        return getSteamConfig().apiKeyUrl
    }

    /**
     * Only a successful response triggers the refresh and KYC review requests. Any other status
     * throws IllegalStateException, so callers must handle the failure.
     */
    override suspend fun withdrawCashback() {
        TelemetryController.instance.getLogger().log(null)
        val response = restApi.withdrawCashback(authToken, tokenProvider.getAccessToken())
        if (response.isSuccessful) {
            tokenProvider.requestRefresh()
            tokenProvider.requestKycReview()
        } else {
            error("Cannot withdraw cashback")
        }
    }

    override suspend fun getWithdrawTransaction(transactionId: String): MarketWithdrawPurchase {
        TelemetryController.instance.getLogger().log("transactionId = $transactionId")
        return restApi.getPaymentWithdrawTransactionState(
            authToken,
            tokenProvider.getAccessToken(),
            transactionId
        ).toPaymentWithdrawTransaction()
    }

    /**
     * Only the auth token is sent here, with no user access token.
     */
    override suspend fun exchangeBlockchainToken(
        signature: String,
        publicAddress: String
    ): String =
        restApi.blockchainExchangeToken(
            authToken,
            BlockchainExchangeTokenBodyEntity(signature, publicAddress)
        ).token

    /**
     * The result is mapped before the refresh is requested. If the call or the mapping throws, no
     * refresh is requested.
     */
    override suspend fun deactivateTargets(targetIds: List<String>): TargetListActionResult {
        TelemetryController.instance.getLogger().log("targetIdList = %s", targetIds)
        val result = restApi.deactivateTargets(
            authToken,
            tokenProvider.getAccessToken(),
            TargetListForceActionBodyEntity(targetIds)
        ).toTargetListActionResult()
        tokenProvider.requestRefresh()
        return result
    }

    /**
     * The response is not read, so a rejected add only surfaces if the call itself throws.
     */
    override suspend fun addItemToCart(scope: ListingScope, itemId: String, items: List<*>) {
        restApi.addSelectedCartItems(
            authToken,
            scope.value,
            tokenProvider.getAccessToken(),
            CartEntity(itemId, items)
        )
    }

    /**
     * transactionId is sent both as a path argument and inside the body, so the two always match.
     */
    override suspend fun setFavorite(transactionId: String, value: Boolean): Boolean {
        TelemetryController.instance.getLogger().log("transactionId = $transactionId")
        return restApi.savePaymentTransactionTokenization(
            authToken,
            tokenProvider.getAccessToken(),
            transactionId,
            PaymentMethodTokenizationBodyEntity(transactionId = transactionId, isFavorite = value)
        ).toModel()
    }

    /**
     * This deletes the payment tokenization identified by tokenId and returns the mapped response,
     * despite the method's name.
     */
    override suspend fun getHistory(tokenId: String): Boolean =
        restApi.deletePaymentTransactionTokenization(authToken, tokenProvider.getAccessToken(), tokenId).toModel()

}
