/*
 * Builds an ItemListViewModel from four scope-resolved dependencies and returns it as Any rather
 * than ViewModel. The parameters are unused, and invoke just delegates to create.
 */
package app.di

import app.payment2.ItemListViewModel
import app.filter.FilterManager
import app.selection.UserItemsRepository
import app.repository.MarketService
import app.user.UserRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ViewModelFactoryB : Function2<Scope, ParametersHolder, Any> {
    fun create(scope: Scope, parameters: ParametersHolder): Any {
        // Named arguments, so this order need not follow the constructor's.
        return ItemListViewModel(
            userManager = scope.get<UserRepository>(),
            repository = scope.get<MarketService>(),
            filterManager = scope.get<FilterManager>(),
            tradeManager = scope.get<UserItemsRepository>()
        )
    }

    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        return create(p1, p2)
    }
}
