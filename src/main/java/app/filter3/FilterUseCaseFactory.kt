/*
 * Builds the FilterStore that FilterViewModel hands to its store base as the use case, passing the
 * holder type, game id, filter and sticker query filter straight through.
 */
package app.filter3

import com.garvetor.dmarketmobile.model.Filter
import com.garvetor.dmarketmobile.model.FilterHolderType
import com.garvetor.dmarketmobile.presentation.fragment.filter.stickers.StickersQueryFilter

class FilterUseCaseFactory {

    fun create(
        holderType: FilterHolderType,
        gameId: String,
        filter: Filter,
        stickersQueryFilter: StickersQueryFilter?
    ) = FilterStore(holderType, gameId, filter, stickersQueryFilter)
}
