/*
 * Connects filter-holder screens to the filter, sticker-filter and currency-rate managers, with
 * each holder keyed by a FilterHolderType and a game id. Background work runs on the caller's
 * scope, moves to Dispatchers.Default, and reports through the given ResultHandler or
 * UnitCallbacks via asyncWithHandler or launchWithHandler. clearFilterHolder gathers a holder's
 * stored state into one FilterData, and observeFilterHolder streams sticker updates for a single
 * holder.
 */
package app.payment2

import app.coroutines.ResultHandler
import app.coroutines.UnitCallbacks
import app.currency3.CurrencyRateManager
import app.filter.FilterManager
import app.market.model.DisplayMode
import app.market.model.FilterSticker
import app.stickers.manager.StickersFilterManager
import app.util.asyncWithHandler
import app.util.launchWithHandler
import com.garvetor.dmarketmobile.model.Filter
import com.garvetor.dmarketmobile.model.FilterHolderType
import com.garvetor.dmarketmobile.model.ListOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class FilterHolderSync(
    private val filterManager: FilterManager,
    private val stickersFilterManager: StickersFilterManager,
    private val currencyConverterManager: CurrencyRateManager
) : FilterHolderRepository {

    override fun clearFilterHolder(
        holderType: FilterHolderType,
        scope: CoroutineScope,
        asyncHandler: ResultHandler
    ): Job = scope.asyncWithHandler({
        async(Dispatchers.Default) {
            // The game id comes from the holder's saved state, so each later lookup in this block
            // uses that stored id.
            val gameId = filterManager.loadHolderState(holderType)
            val filters = filterManager.getFilterItemList(holderType, gameId)
            val listOptions = filterManager.fetchHolderValue(holderType, gameId)
            // Only the first filter in StickersMode is used; with none, sticker setup is skipped
            // and the rest is still returned.
            val stickersFilter = filters.firstOrNull { it.display.mode == DisplayMode.StickersMode }
            if (stickersFilter != null) {
                // Uses the outer scope passed to this method, not the async block, and needs
                // listOptions fetched above.
                stickersFilterManager.initStickersFilter(scope, listOptions, holderType, gameId, stickersFilter)
            }
            val sorting = filterManager.getFilterList(holderType, gameId)
            val searchPhrase = filterManager.getHolderValue(holderType, gameId).orEmpty()
            // A missing search phrase becomes an empty string, so FilterData never holds null for
            // it.
            FilterData(gameId, sorting, filters, searchPhrase, listOptions)
        }
    }, asyncHandler)

    override fun removeFilterHolder(
        holderType: FilterHolderType,
        gameId: String,
        scope: CoroutineScope,
        launchHandler: UnitCallbacks
    ): Job = scope.launchWithHandler({
        launch(Dispatchers.Default) {
            // Only sticker selections for this holder and game are cleared here; FilterManager
            // state is left alone.
            stickersFilterManager.clearSelectedStickers(holderType, gameId)
        }
    }, launchHandler)

    override fun resetAllFilters(scope: CoroutineScope, asyncHandler: ResultHandler): Job = scope.asyncWithHandler({
        async(Dispatchers.Default) {
            // The value from getCurrentRate is the async result handed to asyncHandler.
            currencyConverterManager.getCurrentRate()
        }
    }, asyncHandler)

    override fun buildFilterRequest(
        holderType: FilterHolderType,
        gameId: String,
        listOptions: ListOptions,
        filter: Filter
    ): Pair<Boolean, Array<FilterSticker>> {
        // Both reads run synchronously on the calling thread; the pair is (any sticker active,
        // stickers selected for this filter).
        val hasActiveSticker = stickersFilterManager.hasActiveStickers(holderType, gameId)
        val selectedStickers = stickersFilterManager.getSelectedStickers(holderType, gameId, filter)
        return hasActiveSticker to selectedStickers
    }

    override fun loadFilterHolder(
        holderType: FilterHolderType,
        gameId: String,
        searchFilter: String,
        listOptions: ListOptions,
        scope: CoroutineScope,
        launchHandler: UnitCallbacks
    ): Job = scope.launchWithHandler({
        launch(Dispatchers.Default) {
            // An empty search filter is passed on as no filter
            val phrase = searchFilter.ifEmpty { null }
            filterManager.updateHolder(holderType, gameId, phrase, listOptions)
        }
    }, launchHandler)

    override fun saveFilterHolder(
        holderType: FilterHolderType,
        gameId: String,
        filter: Filter,
        stickers: Array<FilterSticker>,
        scope: CoroutineScope,
        asyncHandler: ResultHandler
    ): Job = scope.asyncWithHandler({
        async(Dispatchers.Default) {
            // The selection is stored before applyStickersFilter runs in the same coroutine, and
            // that call's return value is the async result.
            stickersFilterManager.setSelectedStickers(holderType, gameId, filter, stickers)
            stickersFilterManager.applyStickersFilter(holderType, gameId, filter)
        }
    }, asyncHandler)

    override fun observeFilterHolder(
        holderType: FilterHolderType,
        gameId: String,
        scope: CoroutineScope,
        observer: (ListOptions.TreeMapUpdate) -> Unit
    ): Job = scope.launch {
        // Only updates for this holder and game reach the observer, on the main thread
        stickersFilterManager.observeStickersUpdates()
            .filter { (filterHolderType, gameId2, _) ->
                holderType == filterHolderType && gameId == gameId2
            }
            .onEach { (_, _, value) ->
                observer(value)
            }
            .flowOn(Dispatchers.Main)
            .launchIn(this)
    }
}
