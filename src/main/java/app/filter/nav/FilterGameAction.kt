/*
 * Navigation event that carries a filter, its holder type and a game id.
 */
package app.filter.nav

import com.garvetor.dmarketmobile.model.Filter
import com.garvetor.dmarketmobile.model.FilterHolderType

class FilterGameAction(
    val filterHolderType: FilterHolderType,
    val filter: Filter,
    val gameId: String
) : FilterNavBase()
