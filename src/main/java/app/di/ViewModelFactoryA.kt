package app.di

import androidx.lifecycle.ViewModel
import app.analytics2.EventRouter
import app.payment2.AuthSession
import app.events2.HomeViewModel
import app.remoteconfig.RemoteConfigSyncTrigger
import app.remoteconfig.RemoteConfigSynchronizer
import app.update.AppUpdateController
import eventbus.ScreenCommandsConsumer
import games.GamesManager

/**
 * Instances can be passed anywhere a two-argument function returning a ViewModel is expected;
 * invoke just forwards to createViewModel.
 */
class ViewModelFactoryA : Function2<Ji.b_2, Gi.a_2, ViewModel> {
    fun createViewModel(
            scope: Ji.b_2,
            parameters: Gi.a_2
    ): ViewModel {
        // These arguments are positional, so their order must follow HomeViewModel's constructor
        // exactly. parameters is never read.
        return HomeViewModel(
                scope.c<AuthSession>(AuthSession::class, null, null),
                scope.c<AppUpdateController>(AppUpdateController::class, null, null),
                scope.c<GamesManager>(GamesManager::class, null, null),
                scope.c<EventRouter>(EventRouter::class, null, null),
                scope.c<ScreenCommandsConsumer>(ScreenCommandsConsumer::class, null, null),
                scope.c<RemoteConfigSynchronizer>(RemoteConfigSynchronizer::class, null, null),
                scope.c<RemoteConfigSyncTrigger>(RemoteConfigSyncTrigger::class, null, null)
        )
    }

    override fun invoke(p1: Ji.b_2, p2: Gi.a_2): ViewModel {
        return createViewModel(p1, p2)
    }
}
