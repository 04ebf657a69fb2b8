package app.di

import app.session3.PushEventBus
import app.session3.PushNotificationEventsReceiver
import app.session3.SharedEventChannel
import app.scope.AppCoroutineScope
import android.content.Context
import app.di2.NetworkModule
import app.alvario.websocket.AlvaRioChannel
import app.galvato.AlvaRioManager
import app.galvato.GalvatoConnector
import app.selection.FlowProvider
import app.selection.SharedEventSource
import app.session2.SessionIdHasher
import app.tasks.SteamCookieStorage
import app.tasks.SteamCookieStore
import app.transactions.P2PTradeRepository
import app.transactions.P2PTradeRepositoryImpl
import app.fingerprint.SeonFingerprintProvider
import app.remote.FiltersClient
import app.repository.GarvetorRepository
import app.repository.MarketListingApi
import app.repository.MarketService
import app.user.UserManager
import app.user.UserRepository
import app.user.OnboardingStateStore
import app.user.BalanceRepository as OnboardingBalanceRepository
import app.currency3.CurrencyRateManager
import app.payment2.BalanceRepository
import app.payment2.ClipboardCopier2
import app.payment2.HistoryFeedRepository
import app.payment2.ParallelUserLoader
import app.payment2.UploadRepository
import app.repository.CurrencyRatesRepository
import app.repository.PreferencesApi
import app.payment2.KycDocumentLoader
import app.payment2.KycRepository
import app.payment2.KycRepository2
import app.payment2.PaymentCountryRepository
import app.payment2.UserPaymentInfoSource
import app.payment2.UserRepository as KycUserRepository
import graphcms.GraphCmsClient
import net.rallafen.GalvatoConnection
import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.named
import eventbus.EventBus
import eventbus.ScreenCommandsConsumer
import eventbus.ScreenCommandsProducer
import trade.sync.ConfigStore
import trade.sync.TradeOfferManager
import org.koin.core.module.Module
import org.koin.core.scope.Scope
import org.koin.dsl.binds
import org.koin.dsl.module

val repositoryModule: Module = module {
    // event bus singleton, also bound to its command interfaces. HomeViewModel takes a
    // ScreenCommandsConsumer, and no other declaration in these files names that type.
    single<EventBus> { createEventBus() } binds arrayOf(ScreenCommandsProducer::class, ScreenCommandsConsumer::class)

    // shared event channel singleton, also bound to its receiver interfaces: PushEventBus and
    // PushNotificationEventsReceiver resolve to the same SharedEventChannel.
    single<SharedEventChannel> { createEventChannel() } binds arrayOf(PushEventBus::class, PushNotificationEventsReceiver::class)

    // the market service over the REST API (also bound as the listing API), with the CMS client,
    // the fingerprint provider and the filter translations it reads
    single<MarketService> { createMarketService() } binds arrayOf(MarketListingApi::class, PreferencesApi::class)
    single { GraphCmsClient(get<String>(StringQualifier(NetworkModule.ENVIRONMENT_URL)) + "/graphql", get(StringQualifier(NetworkModule.OKHTTP_CLIENT_PURE))) }
    single { SeonFingerprintProvider(get<Context>()) }
    single { FiltersClient(get(), get(), get(StringQualifier(NetworkModule.OKHTTP_CLIENT_PURE))) }

    // the user repository over the REST API and the token manager; the market service and the
    // payment modules take it
    single<UserRepository> {
        UserManager(
            restApi = get(),
            environmentVersion = get(StringQualifier(NetworkModule.ENVIRONMENT_VERSION)),
            moshi = get(),
            tokenManager = get(),
        )
    }

    // the realtime channels over websocket: the marketplace one (offers, balance, history, transfers)
    // and the craft one (pack openings). Both connect only when a user signs in.
    single { SessionIdHasher() }
    single {
        GalvatoConnector(
            environmentVersion = get(StringQualifier(NetworkModule.ENVIRONMENT_VERSION)),
            applicationScope = get(),
            dispatchers = get(),
            tokenManager = get(),
            garvetorRestApi = get(),
        )
    }
    single<AlvaRioManager>(named(ALVARIO_MANAGER_MARKETPLACE)) {
        GalvatoConnection(
            environmentUrl = get(StringQualifier(NetworkModule.ENVIRONMENT_URL)),
            applicationScope = get(),
            dispatchers = get(),
            connectionTokenManager = get(),
            moshi = get(),
            featureToggleManager = get(),
            jkkatProvider = get(),
            remoteConfig = get(),
        )
    }
    single<AlvaRioManager>(named(ALVARIO_MANAGER_CRAFT)) {
        AlvaRioChannel(
            environmentUrl = get(StringQualifier(NetworkModule.ENVIRONMENT_URL)),
            applicationScope = get(),
            dispatchers = get(),
            connectionTokenManager = get(),
            moshi = get(),
            featureToggleManager = get(),
            jkkatProvider = get(),
        )
    }

    // the user's P2P trades, with the Steam cookies they are created with
    single<SteamCookieStorage> { SteamCookieStore(get()) }
    single<P2PTradeRepository> {
        P2PTradeRepositoryImpl(
            applicationScope = get(),
            dispatchers = get(),
            environmentVersion = get(StringQualifier(NetworkModule.ENVIRONMENT_VERSION)),
            moshi = get(),
            userManager = get(),
            garvetorRestApi = get(),
            steamCookieStorage = get(),
            pushNotificationEventsReceiver = get(),
            sodium = get(),
        )
    }

    // the content updates of the item lists, and the deposit transfer in progress
    single<FlowProvider> { SharedEventSource() }
    single<ConfigStore> {
        TradeOfferManager(
            applicationScope = get(),
            dispatchers = get(),
            repository = get(),
            marketplaceAlvaRioManager = get(named(ALVARIO_MANAGER_MARKETPLACE)),
            remoteConfig = get(),
        )
    }

    // the KYC screens' sources: the web KYC page's address and files (WebKycViewModel), the KYC
    // state with the payment country and balance (KycViewModel, KycReviewViewModel)
    single<KycRepository> { KycDocumentLoader(get(), get(), get(), get(), get(), get()) }
    single<KycUserRepository> { UserPaymentInfoSource(KYC_STATE_REFRESH_DELAY_MILLIS, get(), get(), get()) }
    single<KycRepository2> { PaymentCountryRepository(KYC_STATE_REFRESH_DELAY_MILLIS, get(), get(), get()) }

    // the currency rates and the selected currency's rate (CurrencyRateManager) that the balance,
    // market and history sources convert with
    single {
        CurrencyRatesRepository(
            environmentVersion = get(StringQualifier(NetworkModule.ENVIRONMENT_VERSION)),
            garvetorRestApi = get(),
            userManager = get(),
        )
    }
    single { CurrencyRateManager(get(), get(), get(), get()) }

    // the history and balance source, the clipboard copy, and the KYC history loader
    single<BalanceRepository> { HistoryFeedRepository(get(), get(), get(), get(), get()) }
    single<UploadRepository> { ClipboardCopier2(get(), get(), get()) }
    factory { ParallelUserLoader(get(), get()) }
    // the onboarding flags (instant/DM/P2P sell, P2P buy, exchange auto-select) read by FilterLoadInteractor and GameFilterController
    single<OnboardingBalanceRepository> { OnboardingStateStore(get(), get(), get(), get(), get(), get()) }
}

/** How long the KYC screens wait before they ask for the KYC state again. */
private const val KYC_STATE_REFRESH_DELAY_MILLIS = 5_000L

/** Qualifiers of the two realtime channels (AlvaRioManager). */
const val ALVARIO_MANAGER_MARKETPLACE = "alvario_manager_marketplace"
const val ALVARIO_MANAGER_CRAFT = "alvario_manager_craft"

private fun Scope.createMarketService(): GarvetorRepository {
    return GarvetorRepository(
        environmentUrl = get(StringQualifier(NetworkModule.ENVIRONMENT_URL)),
        environmentVersion = get(StringQualifier(NetworkModule.ENVIRONMENT_VERSION)),
        context = get(),
        dispatchers = get(),
        remoteConfig = get(),
        moshi = get(),
        kotlinxSerializationProvider = get(),
        garvetorRestApi = get(),
        graphCmsClient = get(),
        userManager = get(),
        seonManager = get(),
        checkoutRiskManager = get(),
        languageManager = get(),
        cdnTranslationsRepository = get(),
        cdnFiltersRepository = get(),
    )
}

/**
 * EventBus needs AppCoroutineScope, while SharedEventChannel below takes nothing from scope.
 */
private fun Scope.createEventBus(): EventBus {
    return EventBus(get<AppCoroutineScope>())
}

private fun createEventChannel(): SharedEventChannel {
    return SharedEventChannel()
}
