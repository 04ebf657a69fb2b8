package app.di

import app.analytics2.ChannelEventRouter
import app.analytics2.EventRouter
import app.coroutines.ApplicationStateHelper
import app.language.LanguageManager
import app.locale2.LocaleManager
import app.maintenance.MaintenanceManager
import app.maintenance.MaintenanceManager2
import app.navibanner.NaviBannerManager
import app.payment2.AuthSession
import app.payment2.ClipboardRepository
import app.payment2.NotificationRepository
import app.payment2.UserSessionCoordinator
import app.remoteconfig.RemoteConfigSyncTrigger
import app.remoteconfig.RemoteConfigSynchronizer
import app.selection.TradeManager
import app.selection.UserItemsRepository
import app.ui3.AppSessionTracker
import games.GamesListManager
import games.GamesManager
import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import remoteconfig2.DefaultRemoteConfigSyncTrigger
import remoteconfig2.RemoteConfigSyncController

/**
 * The app-wide services behind the interfaces that the screens and the activity ask for. Each one
 * is a singleton whose constructor arguments come from the container.
 */
object ModuleDefinitions {

    val module: Module = module {
        singleOf(::UserSessionCoordinator) { bind<AuthSession>() }
        singleOf(::MaintenanceManager) { bind<MaintenanceManager2>() }
        singleOf(::GamesListManager) { bind<GamesManager>() }
        singleOf(::ChannelEventRouter) { bind<EventRouter>() }
        singleOf(::AppSessionTracker) { bind<ApplicationStateHelper>() }
        singleOf(::ClipboardRepository) { bind<NotificationRepository>() }
        singleOf(::NaviBannerManager)
        singleOf(::LocaleManager) { bind<LanguageManager>() }
        // The two realtime channels are qualified, so singleOf could not tell them apart.
        single {
            TradeManager(
                applicationScope = get(),
                dispatchers = get(),
                marketplaceAlvaRioManager = get(named(ALVARIO_MANAGER_MARKETPLACE)),
                craftAlvaRioManager = get(named(ALVARIO_MANAGER_CRAFT)),
                userManager = get(),
                repository = get(),
                p2pTransactionsSubChannel = get(),
                contentUpdateDispatcher = get(),
                reviewManager = get(),
                itemDepositManager = get(),
                remoteConfig = get(),
                cartSelectionRepository = get(),
                filterManager = get(),
                featureToggleManager = get(),
            )
        } bind UserItemsRepository::class
        // The trigger feeds the synchronizer, so both are single: one sync runs at a time.
        singleOf(::DefaultRemoteConfigSyncTrigger) { bind<RemoteConfigSyncTrigger>() }
        singleOf(::RemoteConfigSyncController) { bind<RemoteConfigSynchronizer>() }
    }
}
