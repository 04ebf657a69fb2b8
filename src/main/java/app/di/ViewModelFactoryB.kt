package app.di

import app.payment2.ItemListViewModel
import app.filter.FilterManager
import app.selection.UserItemsRepository
import app.repository.MarketService
import app.user.UserRepository

/**
 * Returns Any rather than ViewModel, so callers get no ViewModel type from the signature.
 * parameters is not read.
 */
class ViewModelFactoryB : Function2<Ji.b_2, Gi.a_2, Any> {
    fun create(scope: Ji.b_2, parameters: Gi.a_2): Any {
        return ItemListViewModel(
            userRepository = scope.c<UserRepository>(UserRepository::class, null, null),
            marketService = scope.c<MarketService>(MarketService::class, null, null),
            filterManager = scope.c<FilterManager>(FilterManager::class, null, null),
            userItemsRepository = scope.c<UserItemsRepository>(UserItemsRepository::class, null, null)
        )
    }

    override fun invoke(p1: Ji.b_2, p2: Gi.a_2): Any {
        return create(p1, p2)
    }
}
