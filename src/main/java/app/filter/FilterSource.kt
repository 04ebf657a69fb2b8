package app.filter

import app.market.model.Sorting
import com.garvetor.dmarketmobile.model.FilterHolderType
import com.garvetor.dmarketmobile.model.Game

/**
 * The games and a game's sortings per filter holder, which each holder's GameFilterRepository
 * reads. Implemented by FilterHolderManager.
 */
interface FilterSource {
    suspend fun getGames(): List<Game>

    suspend fun getFilterList(type: FilterHolderType, gameId: String): List<Sorting>
}
