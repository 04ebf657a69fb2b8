package app.filter

import app.market.model.FilterHolderUpdate
import com.garvetor.dmarketmobile.model.Filter
import com.garvetor.dmarketmobile.model.FilterHolderType
import com.garvetor.dmarketmobile.model.Game
import com.garvetor.dmarketmobile.model.ListOptions
import kotlinx.coroutines.flow.Flow

/**
 * The filter state of every filter holder (market, user items, offers, targets ...): the selected
 * game and its title, the list options, and the filters and sortings of a game. Implemented by
 * FilterHolderManager.
 */
interface FilterManager : FilterSource {
    suspend fun fetchHolderValue(type: FilterHolderType, gameId: String): ListOptions

    fun observeHolder(holderType: FilterHolderType): Flow<FilterHolderUpdate>

    suspend fun refreshHolder(type: FilterHolderType): ListOptions

    fun getHolderValue(holderType: FilterHolderType, gameId: String): String?

    suspend fun applyOptions(type: FilterHolderType, gameId: String, options: ListOptions)

    suspend fun updateHolder(type: FilterHolderType, gameId: String, value: String, options: ListOptions)

    suspend fun checkGameFilters(type: FilterHolderType, gameId: String)

    suspend fun fetchItems(type: FilterHolderType, gameId: String): ListOptions

    suspend fun getFilterItemList(type: FilterHolderType, gameId: String): List<Filter>

    suspend fun findDefaultGame(type: FilterHolderType): Game?

    fun getHolderName(holderType: FilterHolderType): String?

    fun setHolderValue(holderType: FilterHolderType, gameId: String, value: String?)

    suspend fun findGame(gameId: String): Game?

    suspend fun loadHolderState(type: FilterHolderType): String
}
