/*
 * Lets the class stand in as a two-argument function: invoke routes to create, which builds a
 * SupportActions from six dependencies resolved in the scope.
 */
package app.di

import app.auth.TokenManager
import app.clipboard.ClipboardManager
import app.coroutines.CoroutineDispatchers
import app.payment2.SupportActions
import app.repository.SupportRepository
import app.support.SupportDataProvider
import app.user.UserRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Produces a SupportActions, typed as Any. Its CoroutineDispatchers come from dispatcherModule,
 * and parameters is not read.
 */
class ViewModelFactoryD : Function2<Scope, ParametersHolder, Any> {
    /**
     * Every call builds a new SupportActions. UserRepository is a single UserManager in
     * repositoryModule, so every instance shares that one object.
     */
    fun create(scope: Scope, parameters: ParametersHolder): Any = SupportActions(
        dispatchers = scope.get<CoroutineDispatchers>(),
        userManager = scope.get<UserRepository>(),
        supportDataProvider = scope.get<SupportDataProvider>(),
        clipboard = scope.get<ClipboardManager>(),
        tokenManager = scope.get<TokenManager>(),
        repository = scope.get<SupportRepository>()
    )

    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        return create(p1, p2)
    }
}
