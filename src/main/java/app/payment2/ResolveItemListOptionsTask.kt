/*
 * Turns an item's market path into list options for the all-items holder of its game. It derives a
 * tree-filter key from the path, then returns the base options with that tree filter and the
 * current filters applied. It returns null when no key can be found.
 */
package app.payment2

import com.garvetor.dmarketmobile.model.FilterHolderType
import com.garvetor.dmarketmobile.model.Item
import com.garvetor.dmarketmobile.model.ListOptions

class ResolveItemListOptionsTask(private val item: Item,
                                 private val manager: MarketRequestManager) {

    suspend fun invoke(): ListOptions? {
        val filterValue = item.extra.marketPath
        val optionsResolver = MarketRequestManager.getFilterManager(manager)

        val baseOptions = optionsResolver.getListOptions(FilterHolderType.MARKET_ALL_ITEMS,
                item.gameId)
        val currentFilters = optionsResolver.getFilters(FilterHolderType.MARKET_ALL_ITEMS,
                item.gameId)

        // A path with a single segment is resolved to its key through the current filters
        val firstPart = filterValue.split("/")
        // Splitting always yields at least one segment. A path such as "weapon/rifle" takes
        // "weapon" as the key, and for a single segment the first filter whose findParam matches
        // wins.
        val gameId = if (firstPart.getOrNull(1) == null && firstPart.getOrNull(0) != null) {
            currentFilters.firstNotNullOfOrNull {
                it.findParam(firstPart[0])
            }?.value
        } else {
            firstPart.getOrNull(0)
        }
        val treeFilterMap = gameId?.let { mapOf(it to listOf(filterValue)) }
        // A freshly built map always holds one entry, so this returns null only when no key was
        // resolved.
        if (treeFilterMap.isNullOrEmpty()) return null

        // The lazy tree-filter strings are reset to an empty map, so only the new tree filter and
        // filter keys shape the result.
        return baseOptions.copy(treeFilterMap = treeFilterMap,
                filterKeyMap = ListOptions.fromFilters(currentFilters),
                treeFilterStringLazy = mapOf())
    }
}
