/*
 * Wraps each sticker-filter call to StickersFilterManager or MarketService in a coroutine on a
 * scope the caller supplies. Each public method passes a block and the caller's handler to
 * asyncWithHandler or launchWithHandler, and that block starts a private coroutine on the scope it
 * receives. Reads and search return results through a Deferred, while filter updates and sticker
 * saves run as Jobs on the background dispatcher. Search alone runs on the network dispatcher.
 */
package app.payment2

import app.coroutines.CoroutineDispatchers
import app.coroutines.ResultHandler
import app.coroutines.UnitCallbacks
import app.market.model.FilterSticker
import app.repository.MarketService
import app.repository.MarketService.GameType
import app.stickers.manager.StickersFilterManager
import app.util.asyncWithHandler
import app.util.launchWithHandler
import com.garvetor.dmarketmobile.model.Filter
import com.garvetor.dmarketmobile.model.FilterHolderType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Keeps no state of its own beyond the three injected dependencies, so all filter and sticker
 * state lives in StickersFilterManager.
 */
class StickerFilterCoordinator(
    private val dispatchers: CoroutineDispatchers,
    private val repository: MarketService,
    private val stickersFilterManager: StickersFilterManager
) {

    fun loadFilterState(
        holderType: FilterHolderType,
        gameId: String,
        filter: Filter,
        scope: CoroutineScope,
        asyncHandler: ResultHandler
    ): kotlinx.coroutines.Job = scope.asyncWithHandler({
        // The block's receiver scope is passed on, so the inner async becomes a child of the scope
        // that asyncWithHandler provides.
        launchFilterStateAsync(holderType, gameId, filter, this)
    }, asyncHandler)

    fun searchGames(
        gameId: String,
        query: String,
        limit: Long,
        filtersMap: Map<String, List<String>>,
        scope: CoroutineScope,
        asyncHandler: ResultHandler
    ): kotlinx.coroutines.Job = scope.asyncWithHandler({
        launchSearchAsync(gameId, query, limit, filtersMap, this)
    }, asyncHandler)

    fun updateFilter(
        holderType: FilterHolderType,
        gameId: String,
        filter: Filter,
        enabled: Boolean,
        scope: CoroutineScope,
        launchHandler: UnitCallbacks
    ): kotlinx.coroutines.Job = scope.launchWithHandler({
        launchFilterUpdate(holderType, gameId, filter, enabled, this)
    }, launchHandler)

    fun saveSelectedStickers(
        holderType: FilterHolderType,
        gameId: String,
        filter: Filter,
        selectedStickers: Array<FilterSticker?>,
        scope: CoroutineScope,
        launchHandler: UnitCallbacks
    ): kotlinx.coroutines.Job = scope.launchWithHandler({
        launchStickerSave(holderType, gameId, filter, selectedStickers, this)
    }, launchHandler)

    private fun launchFilterStateAsync(
        holderType: FilterHolderType,
        gameId: String,
        filter: Filter,
        scope: CoroutineScope
    ): Deferred<Pair<Boolean, Array<FilterSticker?>>> = scope.async {
        // No dispatcher is given, so both reads run in the receiving scope's context, one after
        // the other, and come back as a pair with the selection flag first.
        val hasSelection = stickersFilterManager.hasStickerSelection(holderType, gameId)
        val stickers = stickersFilterManager.getSelectedStickers(holderType, gameId, filter)
        hasSelection to stickers
    }

    private fun launchSearchAsync(
        gameId: String,
        query: String,
        limit: Long,
        filtersMap: Map<String, List<String>>,
        scope: CoroutineScope
    ) = scope.async(dispatchers.network) {
        // Only the CS:GO game id is supported for sticker search
        if (gameId == "a8db") {
            // The game type is fixed to CS_GO whatever the id, the 50L argument is constant, and
            // only limit comes from the caller.
            repository.getStickerFilterList(query, GameType.CS_GO, 50L, limit, filtersMap)
        } else {
            // Throwing inside async fails the Deferred, so the error surfaces wherever the result
            // is awaited rather than at this call.
            throw IllegalStateException("Unsupported game")
        }
    }

    private fun launchFilterUpdate(
        holderType: FilterHolderType,
        gameId: String,
        filter: Filter,
        enabled: Boolean,
        scope: CoroutineScope
    ): kotlinx.coroutines.Job = scope.launch(dispatchers.background) {
        // Runs on the background dispatcher and returns no value, so callers learn of completion
        // only through launchHandler.
        stickersFilterManager.updateFilterState(holderType, gameId, filter, enabled)
    }

    private fun launchStickerSave(
        holderType: FilterHolderType,
        gameId: String,
        filter: Filter,
        selectedStickers: Array<FilterSticker?>,
        scope: CoroutineScope
    ): kotlinx.coroutines.Job = scope.launch(dispatchers.background) {
        // The selection is stored first and saved second within one coroutine, so saveStickers
        // sees the new stickers; swapping the two calls would save the previous selection.
        stickersFilterManager.setSelectedStickers(holderType, gameId, filter, selectedStickers)
        stickersFilterManager.saveStickers(holderType, gameId, filter)
    }
}
