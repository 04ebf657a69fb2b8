package app.repository

import analytics2.RemoteRequester
import app.analytics.Analytics
import app.common.LazyFactory
import app.config.RemoteConfig
import app.fingerprint.SeonFingerprintProvider
import app.language.LanguageManager
import app.logging.TelemetryController
import app.session.SessionStore
import app.user.UserRepository
import app.util.orZero
import com.garvetor.dmarketmobile.data.rest.GarvetorRestApi
import com.garvetor.dmarketmobile.data.rest.entity.ClaimPackEntity
import com.garvetor.dmarketmobile.data.rest.entity.PaymentMethodTokenizationBodyEntity
import com.garvetor.dmarketmobile.data.rest.entity.RemoveFromFavoritesRequestBodyEntity
import com.garvetor.dmarketmobile.model.ListOptions
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import com.squareup.moshi.Moshi

/**
 * One GarvetorRestApi serves all three interfaces. Authenticated calls read the token through
 * userRepository.loadSettings() on every request, so a changed token applies from the next call
 * on.
 */
class GarvetorRepository(
    private val baseUrl: String,
    private val appName: String,
    private val remoteConfig: RemoteConfig,
    private val moshi: Moshi,
    private val api: GarvetorRestApi,
    private val userRepository: UserRepository,
    private val fingerprintProvider: SeonFingerprintProvider,
    private val analytics: Analytics,
    private val languageManager: LanguageManager,
    private val sessionStore: SessionStore,
    private val remoteRequester: RemoteRequester,
    private val itemTypes: Lazy<*>,
    private val itemTypeIds: Lazy<*>,
    private val itemQualities: Lazy<*>,
    private val lazyCategories: Lazy<*>
) : MarketSource, MarketListingApi, FeeSource {

    // Targets

    override suspend fun getUserTargets(
        gameId: String,
        currency: CurrencyType,
        title: String?,
        listOptions: ListOptions,
        limit: Long,
        cursor: String?
    ) = run {
        TelemetryController.d("gameId = $gameId, currency = ${currency.name}, title = $title, listOptions = $listOptions, limit = $limit, cursor = $cursor")
        // Prices are sent as their toString() text. Limit and cursor pass through unchanged for
        // paging.
        api.getUserTargets(
            appName = appName,
            token = userRepository.loadSettings(),
            gameId = gameId,
            currency = currency.name,
            title = title,
            priceFrom = listOptions.priceFrom.toString(),
            priceTo = listOptions.priceTo.toString(),
            treeFilters = listOptions.treeFilterString,
            attributes = listOptions.queryParams,
            orderBy = listOptions.orderBy,
            orderDir = listOptions.orderDir,
            limit = limit,
            cursor = cursor
        ).toItems(true, gameId)
    }

    override suspend fun submitOrder(
        gameId: String,
        itemTitle: String,
        itemType: String
    ) = run {
        TelemetryController.d("gameId = $gameId, title = $itemTitle")
        api.getItemMarketDepth(
            appName = appName,
            filtersTitle = itemTitle,
            gameId = gameId,
            itemType = itemType
        ).toModel()
    }

    override suspend fun cancelOrder(orderId: String) {
        // Only the orderId is sent. Success is judged solely by response.isSuccessful.
        val response = api.openPack(
            appName = appName,
            token = userRepository.loadSettings(),
            request = ClaimPackEntity(
                orderId = orderId
            )
        )
        // Every unsuccessful response becomes the same message-less IllegalStateException, so
        // callers can tell only that the call failed, not why. The response body is never read.
        if (!response.isSuccessful) {
            throw IllegalStateException()
        }
    }

    override suspend fun getPaymentMethods() =
        api.getW8FormUrl(
            appName = appName,
            token = userRepository.loadSettings()
        ).toModel()

    override suspend fun deletePaymentMethod(paymentMethodId: String): Int {
        val response = api.removeItemFromFavorites(
            appName = appName,
            token = userRepository.loadSettings(),
            request = RemoveFromFavoritesRequestBodyEntity(
                paymentMethodIds = listOf(paymentMethodId),
            )
        )

        // The count comes from the first entry only. If the response has no entries, null is
        // passed to orZero.
        return response.count.firstOrNull()?.count.orZero()
    }

    suspend fun getZendeskLivechatJwt(): String {
        return api.zendeskLivechat(
            appName = appName,
            token = userRepository.loadSettings()
        ).jwt
    }

    override suspend fun getWalletBalance(transactionId: String) = run {
        TelemetryController.d("transactionId = $transactionId")
        // The same transactionId goes both as a call argument and inside the request body.
        api.updatePaymentTransactionTokenization(
            appName = appName,
            token = userRepository.loadSettings(),
            transactionId = transactionId,
            request = PaymentMethodTokenizationBodyEntity(
                transactionId = transactionId
            )
        ).toModel()
    }

    override suspend fun getUserStatus() =
        api.getKycHistoryDataRequest(
            appName = appName,
            token = userRepository.loadSettings()
        ).toModel(isDeleting = true)

    companion object {
        // Built once on first access and shared by all instances.
        private val categories = LazyFactory.create { createCategories() }

        // All callers get the single shared instance, built on the first call.
        private fun loadCategories() = categories.value
    }
}
