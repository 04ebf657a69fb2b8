package app.payment2

import app.filter.FilterManager
import com.garvetor.dmarketmobile.model.FilterHolderType
import com.garvetor.dmarketmobile.model.ListOptions

class MarketRequestManager(private val filterManager: FilterManager) {

    suspend fun asd(gameId: String, filterId: String) {
        val currentListOptions: ListOptions =
            filterManager.getListOptions(
                FilterHolderType.MARKET_ALL_ITEMS,
                gameId
            )

        // Writes fresh options for this filter that keep only the game's current sort order,
        // orderBy and orderDir.
        filterManager.setListOptions(
            FilterHolderType.MARKET_ALL_ITEMS, gameId, filterId, ListOptions(
                currentListOptions.orderBy, currentListOptions.orderDir
            )
        )
    }
}
