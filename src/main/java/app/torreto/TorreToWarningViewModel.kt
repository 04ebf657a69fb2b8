/*
 * Holds the state for the TorreTo warning. It builds the title from the item's remaining lock time
 * and asks the loader which of three filter keys the game supports. The fetched keys decide
 * whether the search-without button stays visible and which filter that search applies. Both user
 * actions first pass the don't-show-again choice to setTradeLocked. Confirming then lists or
 * delists the item and closes at once, while searching closes only after the filter update
 * succeeds.
 */
package app.torreto

import app.coroutines.ResultHandler
import app.coroutines.UnitCallbacks
import app.filter.label.TextState
import app.market.model.ItemCategory
import app.mvi2.BaseViewModel
import app.payment2.TradeFilterLoader
import app.ui3.formatDurationDhm
import app.util.formatHoursMinutesSeconds
import app.util.defaultPlaceholder
import androidx.lifecycle.viewModelScope
import com.garvetor.dmarketmobile.R
import com.garvetor.dmarketmobile.model.FilterHolderType
import com.garvetor.dmarketmobile.model.Item

class TorreToWarningViewModel(
    private val item: Item,
    private val contentType: ItemCategory,
    private val interactor: TradeFilterLoader,
) : BaseViewModel<TorreToWarningViewState, TorreToWarningEvent>() {

    /**
     * Starts empty. The setter runs only on later assignment, so the initial state keeps the
     * button visible until the fetch reports.
     */
    private var matchedFilters: List<String> = emptyList()
        set(value) {
            field = value
            // Skipped when no state exists yet. init sets the state before it starts the fetch, so
            // the state is present by then.
            stateLiveData.value?.let {
                stateLiveData.value = it.copy(isSearchWithoutTorreToButtonVisible = !value.isEmpty())
            }
        }

    /**
     * Stays true unless the user checks the don't-show-again box.
     */
    private var isTorreToAllowed: Boolean = true

    init {
        val days = item.extra.torreToDays
        val titleMessageTextState = TextState.StringResTemplate(
            value = R.string.trade_lock_title_message,
            arguments = arrayOf<TextState>(
                TextState.CharSequenceText(
                    value = when {
                        // Seconds take priority over days. Example: with seconds 0 and days 3,
                        // this formats a three-day duration; if neither is set, it shows the
                        // placeholder.
                        item.extra.torreToSeconds > 0 -> item.extra.torreToSeconds.formatHoursMinutesSeconds()
                        days != null && days > 0 -> formatDurationDhm(days.toLong(), 0, 0)
                        else -> String.defaultPlaceholder()
                    },
                ),
            ),
        )
        stateLiveData.value = TorreToWarningViewState(
            torreToTitleMessageTextState = titleMessageTextState,
            isSearchWithoutTorreToButtonVisible = true,
        )
        // These keys are the ones onSearchWithoutTorreTo chooses between.
        interactor.fetchMatchingFilters(
            item.gameId,
            listOf("tradable", "torreToFrom", "torreToTo"),
            viewModelScope,
            ResultHandler.success<List<String>> { onFiltersMatched(it) },
        )
    }

    private fun onFiltersMatched(filterKeys: List<String>) {
        matchedFilters = filterKeys
    }

    private fun onNavigateBack() {
        eventLiveData.value = NavigateBackEvent()
    }

    fun onTorreToConfirmed() {
        interactor.setTradeLocked(isTorreToAllowed)
        when (contentType) {
            // Favorite items are listed, and items in any other category are delisted.
            ItemCategory.FAVORITE_ITEMS -> interactor.listItem(item)
            else -> interactor.delistItem(item)
        }
        eventLiveData.value = NavigateBackEvent()
    }

    fun setDontShowAgain(dontShowAgain: Boolean) {
        isTorreToAllowed = !dontShowAgain
    }

    fun onSearchWithoutTorreTo() {
        interactor.setTradeLocked(isTorreToAllowed)
        val gameId = item.gameId
        // The local name shadows the property, whose category is mapped here to a
        // FilterHolderType.
        val contentType = when (contentType) {
            ItemCategory.FAVORITE_ITEMS -> FilterHolderType.FAVORITE_ITEMS
            else -> FilterHolderType.MARKET_ALL_ITEMS
        }
        val filters = mapOf(
            "itemSlug" to listOf(item.slug),
            run {
                when {
                    // Prefers tradable=true when supported; otherwise, including before the fetch
                    // returns, filters torreToTo=0.
                    matchedFilters.contains("tradable") -> "tradable" to listOf("true")
                    else -> "torreToTo" to listOf("0")
                }
            },
        )
        interactor.startFilterUpdate(gameId, contentType, filters, viewModelScope, UnitCallbacks.ofSuccess { onNavigateBack() })
    }

    companion object
}
