/*
 * Keeps an in-memory record, per holder type and game id, of which sticker fills each slot and
 * whether slot-position filtering is on. initStickersFilter fills both maps from a ListOptions
 * tree map. setSelectedStickers, getSelectedStickers, updateFilterState and clearSelectedStickers
 * edit the maps. saveStickers turns them back into a TreeMapUpdate, returns it and emits it on a
 * shared flow. Slot arrays follow sortedSlotItems index order, so position i means the same slot
 * in every method.
 */
package app.stickers.manager

import app.market.model.FilterParams
import app.market.model.FilterSticker
import app.market.model.StickerGroup
import app.repository.MarketService
import com.garvetor.dmarketmobile.model.Filter
import com.garvetor.dmarketmobile.model.FilterHolderType
import com.garvetor.dmarketmobile.model.ListOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class StickerCache(
    private val repository: MarketService
) : StickersFilterManager {

    private val stickersByType =
        mutableMapOf<FilterHolderType, MutableMap<String, Array<FilterSticker?>>>()

    private val flagsByType =
        mutableMapOf<FilterHolderType, MutableMap<String, Boolean>>()

    private val events =
        MutableSharedFlow<Triple<FilterHolderType, String, ListOptions.TreeMapUpdate>>()

    /** первый параметр группы BySlotPosition */
    private fun findFirstCandidate(filter: Filter): FilterParams? =
        filter.paramsList
            .firstOrNull { it.group is StickerGroup.SlotGroup.BySlotPosition }

    /** стикер-слоты, отсортированные по номеру */
    private fun sortedSlotItems(filter: Filter): List<FilterParams> =
        filter.paramsList.filter { it.group is StickerGroup.SlotGroup.Slot }
            .sortedWith(compareBy { (it.group as StickerGroup.SlotGroup.Slot).index })

    //  loadStickers

    override suspend fun initStickersFilter(
        scope: CoroutineScope,
        options: ListOptions,
        type: FilterHolderType,
        gameId: String,
        filter: Filter
    ) {
        /* ---------- 1. enabled ---------- */
        findFirstCandidate(filter)?.let { candidate ->
            val flags = flagsByType.getOrPut(type) { mutableMapOf() }
            // String?.toBoolean() is true only for "true" in any case, so a missing key or empty
            // list gives false; for example ["TRUE"] gives true and ["1"] gives false.
            val enabled = options.treeFilterMap[candidate.slug]?.firstOrNull().toBoolean()
            flags[gameId] = enabled
        }

        /* ---------- 2. каталоги ---------- */
        val store = stickersByType.getOrPut(type) { mutableMapOf() }
        val slots = sortedSlotItems(filter)
        // Yields one entry per slot in slot order; a slot with no value in the tree map yields
        // null, so the list length still equals the slot count.
        val slugs = slots.map { options.treeFilterMap[it.slug]?.firstOrNull() }

        // Starts one IO fetch per slot at the same time; each keeps only the first element of the
        // returned list, or null when the list is empty.
        val jobs = slugs.map { slug ->
            scope.async(Dispatchers.IO) {
                if (slug == null) return@async null
                (repository.getStickerFilterList(
                    slug,
                    MarketService.GameType.CS_GO,
                    1,
                    0,
                    emptyMap<String, List<String>>()
                ) as List<*>).firstOrNull() as FilterSticker?
            }
        }

        // awaitAll returns results in input order, so element i belongs to slot i; if any fetch
        // throws, awaitAll throws and the store is left unchanged.
        store[gameId] = jobs.awaitAll().toTypedArray()
    }

    override fun setSelectedStickers(
        type: FilterHolderType,
        gameId: String,
        filter: Filter,
        stickers: Array<FilterSticker?>
    ) {
        // Stores the caller's array by reference, so later writes into that array change what
        // saveStickers reads.
        stickersByType.getOrPut(type) { mutableMapOf() }[gameId] = stickers
    }

    //  flow  &  refreshStickers

    override fun observeStickersUpdates() = events.asSharedFlow()

    override suspend fun saveStickers(
        type: FilterHolderType,
        gameId: String,
        filter: Filter
    ): ListOptions.TreeMapUpdate {

        val treeMap = mutableMapOf<String, List<String>>()

        // Both lookups are null before any init or after clearing; then the candidate and every
        // slot get empty lists.
        val arrayRef = stickersByType[type]?.get(gameId)
        val enabled = flagsByType[type]?.get(gameId)

        // 1. BySlotPosition
        findFirstCandidate(filter)?.let { cand ->
            treeMap[cand.slug] = if (enabled == true) {
                // Falls back to "true" when the candidate has no items.
                val value = cand.items?.firstOrNull()?.slug ?: "true"
                listOf(value)
            } else emptyList()
        }

        // 2. stickerSlot-i
        sortedSlotItems(filter).forEachIndexed { idx, item ->
            val sticker = arrayRef?.getOrNull(idx)
            // A null sticker or a missing index gives an empty list; for example, with 3 slots and
            // a 2-element array, the third slot is empty.
            treeMap[item.slug] = sticker?.let { listOf(it.title) } ?: emptyList()
        }

        val update = ListOptions.TreeMapUpdate(treeMap)
        // A MutableSharedFlow built with no replay or buffer drops the value when no collector is
        // active.
        events.emit(Triple(type, gameId, update))

        return update
    }

    /* ------------------------------------------------------------------ */
    /*  remove / getOrCreate                                             */
    /* ------------------------------------------------------------------ */

    override fun clearSelectedStickers(type: FilterHolderType, gameId: String) {
        // After this, getSelectedStickers creates a fresh all-null array.
        stickersByType[type]?.remove(gameId)
        flagsByType[type]?.remove(gameId)
    }

    /**
     * On first access it creates and stores an array of nulls sized to the slot count, so callers
     * that fill it are editing the cached array.
     */
    override fun getSelectedStickers(
        type: FilterHolderType,
        gameId: String,
        filter: Filter
    ): Array<FilterSticker?> =
        stickersByType.getOrPut(type) { mutableMapOf() }
            .getOrPut(gameId) { arrayOfNulls(sortedSlotItems(filter).size) }

    /* ------------------------------------------------------------------ */
    /*  enabled flag                                                     */
    /* ------------------------------------------------------------------ */

    override fun hasStickerSelection(type: FilterHolderType, gameId: String): Boolean =
        flagsByType[type]?.get(gameId) == true

    override fun updateFilterState(
        type: FilterHolderType,
        gameId: String,
        filter: Filter,
        enabled: Boolean
    ) {
        val flags = flagsByType.getOrPut(type) { mutableMapOf() }
        // Disabling removes the entry instead of storing false; hasStickerSelection and
        // saveStickers treat a missing entry the same as false.
        if (enabled) flags[gameId] = true else flags.remove(gameId)
    }
}
