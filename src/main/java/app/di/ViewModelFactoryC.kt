/*
 * Builds a FilterGameController from a FilterManager and a UserRepository resolved in the scope,
 * typed as Any. invoke delegates to create, and the parameters are never read.
 */
package app.di

import app.payment2.FilterGameController
import app.filter.FilterManager
import app.user.UserRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ViewModelFactoryC : Function2<Scope, ParametersHolder, Any> {
    fun create(scope: Scope, parameters: ParametersHolder): Any {
        return FilterGameController(
            filterManager = scope.get<FilterManager>(),
            userManager = scope.get<UserRepository>()
        )
    }

    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        return create(p1, p2)
    }
}
