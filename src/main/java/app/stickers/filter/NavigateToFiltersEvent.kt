/*
 * A FiltersEvent declared outside the sealed class body, carrying a holder type, game id, filter
 * and an optional stickers query filter.
 */
package app.stickers.filter

import com.garvetor.dmarketmobile.model.Filter
import com.garvetor.dmarketmobile.model.FilterHolderType
import com.garvetor.dmarketmobile.presentation.fragment.filter.stickers.StickersQueryFilter

data class NavigateToFiltersEvent(
    val holderType: FilterHolderType,
    val gameId: String,
    val filter: Filter,
    val queryFilter: StickersQueryFilter?
): FiltersEvent()
