/*
 * Turns exchange deep links, either plain paths or product-card paths, into a Home destination
 * carrying filter and sort options, plus a user-offer destination when one is named. resolve
 * splits the path into a game slug and further segments, finds the game, and picks a filter holder
 * type from the exchangeTab query value. It then loads that holder's filters and builds a slug
 * map, first from path segments and then from query parameters. Query entries can replace or
 * extend path entries.
 */
package app.deeplink

import android.net.Uri
import app.filter.FilterManager
import com.garvetor.dmarketmobile.model.Filter
import com.garvetor.dmarketmobile.model.FilterHolderType
import com.garvetor.dmarketmobile.model.ListOptions
import deeplink.DeepLinkPatterns
import navigation2.Destination
import java.net.URLDecoder

class ExchangeLinkHandler(
    private val filterManager: FilterManager,
) : DeepLinkHandler {

    override val priority: Int = 1

    /**
     * Query keys listed here are only used to choose the tab, so addQueryFilters skips them.
     */
    private val EXCHANGE_TAB_KEYS by lazy {
        listOf("exchangeTab")
    }

    override fun matches(uri: Uri): Boolean {
        // A URI with no path never matches; otherwise either pattern may occur anywhere in the
        // encoded path.
        val encodedPath = uri.encodedPath ?: return false
        return DeepLinkPatterns.plainPathPattern().containsMatchIn(encodedPath) ||
            DeepLinkPatterns.cardPathPattern().containsMatchIn(encodedPath)
    }

    /**
     * Repeated keys merge into one list. For example, "a=1,2&a=3" gives a → [1, 2, 3].
     */
    private fun parseQueryParameters(uri: Uri): Map<String, MutableList<String>> {
        val queryParameters = mutableMapOf<String, MutableList<String>>()
        for (param in uri.queryParameterNames) {
            val list = mutableListOf<String>()
            // Values that equal the reserved names are dropped; each remaining value may hold a comma-separated list
            uri.getQueryParameters(param).forEach { rawValue ->
                if (rawValue != "sort-type" && rawValue != "title") {
                    val splitValues = rawValue.split(",")
                    list.addAll(splitValues)
                }
            }
            queryParameters[param] = list
        }
        return queryParameters
    }

    private fun mapExchangeTab(value: String?): String {
        // Only "f2fOffers" selects "f2f"; a missing or any other value falls back to "all".
        return if (value == "f2fOffers") "f2f" else "all"
    }

    private fun addPathFilters(
        filtersMap: MutableMap<String, MutableList<String>>,
        pathSegments: List<String>,
        loadedFilters: List<Filter>,
        isCardPath: Boolean,
    ) {
        // For card paths, segment 1 is the item slug, and each later segment is URL-decoded,
        // falling back to the raw text on failure. It is then matched against every loaded filter,
        // replacing the entry under the matching parameter's label.
        if (pathSegments.size > 1 && isCardPath) {
            filtersMap["itemSlug"] = mutableListOf(pathSegments[1])
            if (pathSegments.size > 2) {
                for (i in 2 until pathSegments.size) {
                    val segment = pathSegments[i]
                    val decoded = kotlin.runCatching {
                        URLDecoder.decode(segment, "UTF-8")
                    }.getOrElse { segment }
                    for (filter in loadedFilters) {
                        val param = filter.findParam(decoded)
                        if (param != null) {
                            val parent = param.label
                            if (parent != null) {
                                filtersMap[parent] = mutableListOf(param.slug)
                            }
                        }
                    }
                }
            }
        } else if (pathSegments.size == 2) {
            val segment = pathSegments[1]
            for (filter in loadedFilters) {
                val param = filter.findParam(segment)
                if (param != null) {
                    val choices = param.items

                    if (!choices.isNullOrEmpty()) {
                        filtersMap[param.slug] = choices.mapNotNull { it.slug }.toMutableList()
                    } else {
                        val parent = param.label
                        if (parent != null) {
                            filtersMap[parent] = mutableListOf(param.slug)
                        }
                    }
                }
            }
        } else if (pathSegments.size == 3) {
            val segment = pathSegments[1]
            // With two extra segments, the first becomes the key and the pair its value. For
            // example, ["cs2", "x", "y"] gives x → ["x/y"]. Longer plain paths add nothing.
            filtersMap[segment] = mutableListOf("$segment/${pathSegments[2]}")
        }
    }

    private fun addQueryFilters(
        filtersMap: MutableMap<String, MutableList<String>>,
        queryParameters: Map<String, MutableList<String>>,
        loadedFilters: List<Filter>,
    ) {
        // Only the first loaded filter with a visible group for the key is used, because of the
        // break after it.
        for ((paramKey, paramValues) in queryParameters) {
            if (EXCHANGE_TAB_KEYS.contains(paramKey)) continue
            for (filter in loadedFilters) {
                val terminalFilter = filter.findVisibleGroup(paramKey) ?: continue
                for (valStr in paramValues) {
                    val param = terminalFilter.findChoice(valStr)

                    // A value that is not a known choice replaces the whole group entry with all
                    // of this key's values.
                    if (param == null) {
                        filtersMap[terminalFilter.slug] = paramValues
                        continue
                    }

                    // A choice whose label equals the key and which has items expands to its item
                    // slugs under its own slug.
                    if (param.label == paramKey) {
                        val choices = param.items

                        if (!choices.isNullOrEmpty()) {
                            filtersMap[param.slug] = choices.mapNotNull { it.slug }.toMutableList()
                            continue
                        }
                    }

                    // Other choices are appended under their label, which adds to any list already
                    // set from the path.
                    val parent = param.label
                    if (parent != null) {
                        val existing = filtersMap[parent]
                        if (existing == null) {
                            filtersMap[parent] = mutableListOf(param.slug)
                        } else {
                            existing.add(param.slug)
                        }
                    }
                }
                break
            }
        }
    }

    private fun buildFilters(
        pathSegments: List<String>,
        queryParameters: Map<String, MutableList<String>>,
        loadedFilters: List<Filter>,
        isCardPath: Boolean,
    ): MutableMap<String, MutableList<String>> {
        val filtersMap = mutableMapOf<String, MutableList<String>>()
        // Path filters must run first so query values can overwrite or append to them.
        addPathFilters(filtersMap, pathSegments, loadedFilters, isCardPath)
        addQueryFilters(filtersMap, queryParameters, loadedFilters)
        return filtersMap
    }

    override suspend fun resolve(uri: Uri): List<Destination>? {
        val encodedPath = uri.encodedPath ?: return null
        val isCardPath = DeepLinkPatterns.cardPathPattern().containsMatchIn(encodedPath)

        val pathSegments = if (isCardPath) {
            // The path up to just before "/product-card" ends with the game slug. For example,
            // "/market/cs2/product-card/..." gives "/market/cs2" and then "cs2".
            val beforeProductCard = encodedPath.substring(0, encodedPath.indexOf("product-card") - 1)
            val gameSlug = beforeProductCard.split("/").last()
            val itemSlug = DeepLinkPatterns.cardPathPattern().replace(encodedPath, "")
            // The game slug is put in front so both path kinds share the same layout, with the
            // game at index 0.
            val segments = itemSlug.split("/").filter { it.isNotEmpty() }.toMutableList()
            segments.add(0, gameSlug)
            segments
        } else {
            val clearedPath = DeepLinkPatterns.plainPathPattern().replace(encodedPath, "")
            clearedPath.split("/").filter { it.isNotEmpty() }.toMutableList()
        }

        // The first segment must match a known game's slug; otherwise the link resolves to null.
        val game = filterManager.getGames().find { it.slug == pathSegments[0] } ?: return null
        val queryParameters = parseQueryParameters(uri)

        val exchangeTabStr = queryParameters["exchangeTab"]?.firstOrNull()
        val tabStr = mapExchangeTab(exchangeTabStr)

        // tabStr is always "f2f" or "all" here, so these select the peer-to-peer or all-items
        // holder.
        val filterHolderType = when (tabStr) {
            "dm" -> FilterHolderType.MARKET_DM_ITEMS
            "f2f" -> FilterHolderType.MARKET_P2P_ITEMS
            "all" -> FilterHolderType.MARKET_ALL_ITEMS
            else -> return null
        }

        val loadedFilters = filterManager.getFilterItemList(filterHolderType, game.id)
        val filtersMap = buildFilters(pathSegments, queryParameters, loadedFilters, isCardPath)
        val title = uri.getQueryParameter("title")

        var listOptions: ListOptions? = null
        // Options are built only when there are filters or a sort-type key. Otherwise Home gets
        // null options.
        if (filtersMap.isNotEmpty() || queryParameters.containsKey("sort-type")) {
            val sortType = queryParameters["sort-type"]?.firstOrNull()
            // sort-type is an index into the holder's filter list. For example, "2" picks element
            // 2. A non-number or an out-of-range index keeps the holder's current order.
            val sorting = sortType
                ?.toIntOrNull()
                ?.let { sortTypeInt ->
                    filterManager.getFilterList(
                        filterHolderType,
                        game.id,
                    ).getOrNull(sortTypeInt)
                }
            val originOptions = filterManager.fetchHolderValue(filterHolderType, game.id)

            // The holder's stored options are copied, with the sorting, the key map from the
            // loaded filters and the built filter map laid over them.
            listOptions = originOptions.copy(
                orderBy = sorting?.orderBy ?: originOptions.orderBy,
                orderDir = sorting?.orderDir ?: originOptions.orderDir,
                filterKeyMap = ListOptions.buildKeyMap(loadedFilters),
                treeFilterMap = filtersMap,
            )
        }

        // Home always comes first; UserOffer is added only when a userOfferId value exists.
        return listOfNotNull(
            Destination.Home(
                tabStr,
                game.id,
                title,
                listOptions,
            ),
            queryParameters["userOfferId"]?.firstOrNull()?.let {
                Destination.UserOffer(it, filterHolderType)
            },
        )
    }
}
