package app.repository

import android.content.Context
import app.analytics.Analytics
import app.config.RemoteConfig
import app.config.RemoteConfigKey
import app.context.AppContext
import app.coroutines.CoroutineDispatchers
import app.fingerprint.SeonFingerprintProvider
import app.graphcms.GraphCmsClient
import app.locale.Language2
import app.locale.LanguageManager
import app.logging.TelemetryBootstrap
import app.market.model.ChartPeriod
import app.market.model.MarkdownArticle
import app.session.SessionStore
import app.user.UserManager
import analytics2.RemoteRequester
import com.garvetor.dmarketmobile.data.graphql.graphcms.query.fragment.FaqCategoryContent
import com.garvetor.dmarketmobile.data.rest.GarvetorRestApi
import com.garvetor.dmarketmobile.data.rest.entity.UserIsUSPersonRequestBodyEntity
import com.garvetor.dmarketmobile.model.FaqCategory
import com.garvetor.dmarketmobile.model.HistoryEvent
import com.garvetor.dmarketmobile.model.HistoryOptions
import java.util.Locale
import kotlin.Lazy

class GarvetorRepository(
    private val clientId: String,
    private val authToken: String,
    private val context: Context,
    private val preferences: CoroutineDispatchers,
    private val urlProvider: RemoteConfig,
    private val restApi: GarvetorRestApi,
    private val faqRepository: GraphCmsClient,
    private val tokenProvider: UserManager,
    private val cache: SeonFingerprintProvider,
    private val analytics: Analytics,
    private val analytics2: LanguageManager,
    private val accountStore: SessionStore,
    private val tracker: RemoteRequester,
    private val itemsLazy: Lazy<ProfileCategory>,
    private val assetsLazy: Lazy<ProfileCategory>,
    private val gameTitles: Lazy<GameFormatter>,
    private val lazyCategories: Lazy<ProfileCategory>,
) : MarketSource,
    MarketListingApi,
    FeeSource {

    override suspend fun setAutoUpdate(autoUpdate: Boolean) =
        restApi.usPerson(
            authToken,
            tokenProvider.getAccessToken(),
            UserIsUSPersonRequestBodyEntity(autoUpdate)
        ).toModel()

    override suspend fun setNotifications(language: Language2, showKycResult: Boolean): String {
        TelemetryBootstrap.instance.getLogger().log("language = $language")
        val baseUrl = when {
            // Showing the KYC result needs the full page; otherwise the short page is used.
            showKycResult -> urlProvider.get(RemoteConfigKey.KYC_WEB_PAGE_URL)
            else -> urlProvider.get(RemoteConfigKey.KYC_SHORT_WEB_PAGE_URL)
        }
        // The web page expects a lower-case code, for example code "EN" gives
        // "<baseUrl>/?lang=en".
        val languageCode = language.code.lowercase(Locale.getDefault())
        return "$baseUrl/?lang=$languageCode"
    }

    override suspend fun getHistoryPage(
        options: HistoryOptions,
        limit: Long,
        offset: Long
    ): List<HistoryEvent> {
        TelemetryBootstrap.instance.getLogger()
            .log("options = %s, limit = %s, offset = %s", options, limit, offset)

        return restApi.getHistoryEvents(
            authToken,
            tokenProvider.getAccessToken(),
            options.typeQuery,
            options.statusQuery,
            options.fromDate,
            options.toDate,
            limit,
            offset
        ).toCountedList {
            toHistoryEvent(it)
        }
    }

    override suspend fun getOffersPage(
        gameId: String,
        title: String,
        period: ChartPeriod?,
        currency: List<String>,
        edgeLabel: String
    ): ItemSalesHistory {
        TelemetryBootstrap.instance.getLogger().log(
            "gameId = $gameId, title = $title, period = ${period?.code}"
        )
        // A null period sends a null period code to the API.
        return restApi.getItemAvgSalesGraph(
            authToken,
            title,
            gameId,
            period?.code,
            currency,
            edgeLabel
        ).toItemSalesHistory()
    }

    override suspend fun clearSession() =
        restApi.getKycHistoryApplications(
            authToken,
            tokenProvider.getAccessToken()
        ).toModel(false)

    override suspend fun getPreferences(language: Language2): List<FaqCategory> {
        TelemetryBootstrap.instance.getLogger().log("language = $language")
        // Results are keyed by the upper-case language code, so the lookup key must match what is
        // sent.
        val languageCode = language.code.uppercase()
        val data: Map<String, List<FaqCategoryContent>> =
            faqRepository.fetchFaqCategories(languageCode)
        TelemetryBootstrap.instance.getLogger().log("Received privacy policy: $data")
        // Falls back to whichever language came back first when the requested code is missing; an
        // empty result throws instead of returning an empty list.
        val categories = data[languageCode] ?: data.values.firstOrNull()
        ?: throw Exception("Cannot get markdown faq categories")

        // Entries without a title or category ID are dropped here, so the non-null assertions in
        // the map below cannot throw.
        return categories
            .filter { it.title != null && it.categoryId != null }
            .sortedWith(FaqCategoryComparator())
            .map { FaqCategory(it.categoryId!!, it.title!!) }
    }

    override suspend fun saveSettings(language: Language2): MarkdownArticle {
        TelemetryBootstrap.instance.getLogger().log("language = $language")
        val languageCode = language.code.uppercase()
        val data = faqRepository.fetchPrivacyPolicy(languageCode)
        TelemetryBootstrap.instance.getLogger().log("Received privacy policy: $data")
        // Same fallback as the FAQ lookup: any returned language is accepted, and only an empty
        // result throws.
        val content = data[languageCode] ?: data.values.firstOrNull()
        ?: throw Exception("Cannot get privacy policy markdown agreement")

        return MarkdownArticle(
            content.titlePage.orEmpty(),
            (content.updatedAt as? String)
                ?.let { runCatching { AppContext.parseTimestamp(it).toEpochMillis() }.getOrNull() }
                ?: AppContext.now().toEpochMillis(),
            content.descriptionText.orEmpty()
        )
    }

    override suspend fun getNotifications(): String {
        TelemetryBootstrap.instance.getLogger().trace(null)
        // Without a Steam ID the trade URL template cannot be filled in, so this logs and throws
        // IllegalStateException.
        val steamId = tokenProvider.getUser3(false).steamId ?: run {
            TelemetryBootstrap.instance.getLogger().error("Cannot get Steam user ID")
            throw IllegalStateException("Cannot get Steam user ID")
        }
        val steamConfig = getSteamConfig()
        return steamConfig.tradeUrlTemplate.getUrlFromTemplate(steamId)
    }

    companion object {
        // Backed by a lazily created list kept on the outer class.
        private val sharedList: List<*>
            get() = sharedListLazy().value
    }
}
