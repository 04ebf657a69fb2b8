package app.di

import app.auth.TokenManager
import app.clipboard.ClipboardManager
import app.coroutines.CoroutineDispatchers
import app.domain.SupportInteractor
import app.market.MarketRepository
import app.support.SupportDataProvider
import app.user.UserRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Produces a SupportInteractor, typed as Any. Its CoroutineDispatchers come from dispatcherModule,
 * and parameters is not read.
 */
class ViewModelFactoryD : Function2<Scope, ParametersHolder, Any> {
    fun create(scope: Scope, parameters: ParametersHolder): Any = SupportInteractor(
        dispatchers = scope.get<CoroutineDispatchers>(),
        userRepository = scope.get<UserRepository>(),
        supportDataProvider = scope.get<SupportDataProvider>(),
        clipboardManager = scope.get<ClipboardManager>(),
        tokenManager = scope.get<TokenManager>(),
        marketRepository = scope.get<MarketRepository>()
    )

    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        return create(p1, p2)
    }
}
