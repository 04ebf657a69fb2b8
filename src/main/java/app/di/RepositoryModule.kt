package app.di

import app.session3.PushEventBus
import app.session3.PushNotificationEventsReceiver
import app.session3.SharedEventChannel
import app.scope.AppCoroutineScope
import android.content.Context
import app.di2.NetworkModule
import app.fingerprint.SeonFingerprintProvider
import app.remote.FiltersClient
import app.repository.GarvetorRepository
import app.repository.MarketService
import app.user.UserManager
import app.user.UserRepository
import graphcms.GraphCmsClient
import org.koin.core.qualifier.StringQualifier
import eventbus.EventBus
import eventbus.ScreenCommandsConsumer
import eventbus.ScreenCommandsProducer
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

    // the market service over the REST API, with the CMS client, the fingerprint provider and the
    // filter translations it reads
    single<MarketService> { createMarketService() }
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
}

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
