/*
 * Builds a HomeViewModel from eight dependencies resolved in the given scope and ignores the
 * ParametersHolder. invoke forwards to createViewModel so the class can serve as a two-argument
 * function.
 */
package app.di

import androidx.lifecycle.ViewModel
import app.analytics2.EventRouter
import app.payment2.AuthSession
import app.events2.HomeViewModel
import app.remoteconfig.RemoteConfigSyncTrigger
import app.remoteconfig.RemoteConfigSynchronizer
import api.AppUpdateController
import eventbus.ScreenCommandsConsumer
import eventbus.ScreenCommandsProducer
import games.GamesManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ViewModelFactoryA : Function2<Scope, ParametersHolder, ViewModel> {
    fun createViewModel(
            scope: Scope,
            parameters: ParametersHolder
    ): ViewModel {
        // The arguments are positional, so their order must match the HomeViewModel constructor.
        // The consumer and producer types both resolve to the one EventBus singleton that
        // repositoryModule binds them to.
        return HomeViewModel(
                scope.get<AuthSession>(),
                scope.get<AppUpdateController>(),
                scope.get<GamesManager>(),
                scope.get<EventRouter>(),
                scope.get<ScreenCommandsConsumer>(),
                scope.get<RemoteConfigSynchronizer>(),
                scope.get<RemoteConfigSyncTrigger>(),
                scope.get<ScreenCommandsProducer>()
        )
    }

    override fun invoke(p1: Scope, p2: ParametersHolder): ViewModel {
        return createViewModel(p1, p2)
    }
}
