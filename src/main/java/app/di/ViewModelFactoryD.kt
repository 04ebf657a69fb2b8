package app.di

import app.auth.TokenManager
import app.clipboard.ClipboardManager
import app.coroutines.CoroutineDispatchers
import app.domain.SupportInteractor
import app.market.MarketRepository
import app.support.SupportDataProvider
import app.user.UserRepository

/**
 * Produces a SupportInteractor, typed as Any. Its CoroutineDispatchers come from dispatcherModule,
 * and parameters is not read.
 */
class ViewModelFactoryD : Function2<Ji.b_2, Gi.a_2, Any> {
    fun create(scope: Ji.b_2, parameters: Gi.a_2): Any = SupportInteractor(
        dispatchers = scope.c<CoroutineDispatchers>(CoroutineDispatchers::class, null, null),
        userRepository = scope.c<UserRepository>(UserRepository::class, null, null),
        supportDataProvider = scope.c<SupportDataProvider>(SupportDataProvider::class, null, null),
        clipboardManager = scope.c<ClipboardManager>(ClipboardManager::class, null, null),
        tokenManager = scope.c<TokenManager>(TokenManager::class, null, null),
        marketRepository = scope.c<MarketRepository>(MarketRepository::class, null, null)
    )

    override fun invoke(p1: Ji.b_2, p2: Gi.a_2): Any {
        return create(p1, p2)
    }
}
