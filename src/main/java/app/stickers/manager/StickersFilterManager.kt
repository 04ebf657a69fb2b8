/*
 * Declares the contract for sticker selections kept per filter holder type and game id. A
 * selection is an array of nullable stickers, one entry per slot, where an empty slot is null.
 * Saving a selection returns a tree-map update, and observers receive each update together with
 * the holder type and game id it belongs to.
 */
package app.stickers.manager

import app.market.model.FilterSticker
import com.garvetor.dmarketmobile.model.Filter
import com.garvetor.dmarketmobile.model.FilterHolderType
import com.garvetor.dmarketmobile.model.ListOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow

/**
 * The stickers filter's selection per filter holder and game: the sticker chosen for each slot and
 * whether stickers are matched by slot position.
 */
interface StickersFilterManager {

    suspend fun initStickersFilter(scope: CoroutineScope, options: ListOptions, type: FilterHolderType, gameId: String, filter: Filter)

    fun setSelectedStickers(type: FilterHolderType, gameId: String, filter: Filter, stickers: Array<FilterSticker?>)

    /**
     * Each emission holds the holder type, the game id and the update for that pair.
     */
    fun observeStickersUpdates(): SharedFlow<Triple<FilterHolderType, String, ListOptions.TreeMapUpdate>>

    suspend fun saveStickers(type: FilterHolderType, gameId: String, filter: Filter): ListOptions.TreeMapUpdate

    fun clearSelectedStickers(type: FilterHolderType, gameId: String)

    fun getSelectedStickers(type: FilterHolderType, gameId: String, filter: Filter): Array<FilterSticker?>

    fun hasStickerSelection(type: FilterHolderType, gameId: String): Boolean

    fun updateFilterState(type: FilterHolderType, gameId: String, filter: Filter, enabled: Boolean)
}
