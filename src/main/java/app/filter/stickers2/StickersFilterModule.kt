/*
 * Koin module that provides the stickers filter view model and its use case factory.
 */
package app.filter.stickers2

import app.filter3.FilterUseCaseFactory
import app.filter3.FilterViewModel
import com.garvetor.dmarketmobile.model.Filter
import com.garvetor.dmarketmobile.model.FilterHolderType
import com.garvetor.dmarketmobile.presentation.fragment.filter.stickers.StickersQueryFilter
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

val stickersFilterModule = module {

    factoryOf(::FilterUseCaseFactory)

    // Parameters are taken by position, so callers must pass holder type, game id, filter and
    // query filter in that order. get() supplies the factory registered above.
    factory { (holderType: FilterHolderType, gameId: String, filter: Filter, loadingModel: StickersQueryFilter) ->
        FilterViewModel(holderType = holderType, gameId = gameId, filter = filter, stickersQueryFilter = loadingModel, useCaseFactory = get())
    }
}
