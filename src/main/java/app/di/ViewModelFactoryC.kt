package app.di

import app.payment2.FilterGameController
import app.filter.FilterManager
import app.user.UserRepository

/**
 * Builds a FilterGameController from FilterManager and UserRepository. parameters is not read.
 */
class ViewModelFactoryC : Function2<Ji.b_2, Gi.a_2, Any> {
    fun create(scope: Ji.b_2, parameters: Gi.a_2): Any {
        return FilterGameController(
            filterManager = scope.c<FilterManager>(FilterManager::class, null, null),
            userRepository = scope.c<UserRepository>(UserRepository::class, null, null)
        )
    }

    override fun invoke(p1: Ji.b_2, p2: Gi.a_2): Any {
        return create(p1, p2)
    }
}
