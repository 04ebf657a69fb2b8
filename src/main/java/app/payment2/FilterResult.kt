package app.payment2

import app.market.model.Sorting
import com.garvetor.dmarketmobile.model.Filter
import com.garvetor.dmarketmobile.model.ListOptions

/**
 * A filter holder's state for its current game: the game's filters, the sorting that matches the
 * list options (null when none does), the list options and the search query (null when empty).
 */
data class FilterResult(
    val filters: List<Filter>,
    val sorting: Sorting?,
    val listOptions: ListOptions,
    val searchQuery: String?,
)
