/*
 * Drives a target search screen: typed text starts a delayed search whose results fill both a
 * position-keyed cache and the shown element list, and tapping an item appraises it and emits an
 * event carrying the target's saved state. Every view change copies the current state in
 * viewStateLiveData, and one-shot UI signals go through eventsLiveData. Only one search runs at a
 * time, because each new keyword and each appraisal cancels the previous searchJob. On creation
 * the state is seeded, then the USD balance is filled in if the repository reports one.
 */
package app.targetsearch

import androidx.lifecycle.viewModelScope
import app.coroutines.exceptionHandler
import app.coroutines.CoroutineDispatchers
import app.coroutines.ResultHandler
import app.logging.TelemetryController
import app.market.model.PriceType
import app.market.model.PriceType2
import app.market.model.TargetItem
import app.market.model.TargetConstructor
import com.garvetor.dmarketmobile.model.AppraiseTargetDetails
import app.mvi2.BaseViewModel
import app.mvi2.ViewEvent
import app.payment2.OrderRepository
import app.resources3.DrawableRes
import app.ui3.getGameIconResId
import com.garvetor.dmarketmobile.model.Target
import com.garvetor.dmarketmobile.model.TargetProperty
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext
import androidx.collection.SparseArrayCompat

class TargetSearchViewModel(
    private val targetId: String?,
    private val targetSearchInteractor: OrderRepository,
    private val dispatchers: CoroutineDispatchers
) : BaseViewModel<TargetSearchViewState, ViewEvent>() {

    /**
     * Maps list positions to items from the latest successful search; it is cleared and refilled
     * on each result, so the ids in elementList are the keys onItemClick looks up.
     */
    private val resultList = SparseArrayCompat<TargetItem>()
    /**
     * Last text passed to onSearchTextChanged, reused by retrySearch.
     */
    private var keyword = ""
    private var searchJob: Job? = null

    init {
        // Seeded before refreshOrders so the balance callback has a state to copy; the later let
        // blocks skip their update while the value is null.
        viewStateLiveData.value =
            TargetSearchViewState(
                if (targetId == null) DrawableRes.backWithoutTargetId else DrawableRes.backWithTargetId,
                "", false, false, emptyList()
            )
        targetSearchInteractor.refreshOrders(viewModelScope) { balanceData ->
            val pair = balanceData.balanceMap.entries.find { it.key == CurrencyType.USD }
            // With no USD entry, or a null value for it, balance keeps the empty string set above.
            if (pair?.value != null) {
                viewStateLiveData.value?.let { state ->
                    viewStateLiveData.value = state.copy(
                        balance = pair.key.formatValueWithSign(pair.value!!)
                    )
                }
            }
        }
    }

    /**
     * Focus is cleared first, then back navigation is requested, in that order.
     */
    fun clearSearchEvents() {
        eventsLiveData.value = ClearSearchFocus
        eventsLiveData.value = NavigateBack
    }

    fun onClosePressed() {
        eventsLiveData.value = ClearSearchFocus
    }

    /**
     * A position with no cached item, such as the placeholder's, is ignored.
     */
    fun onItemClick(position: Int) {
        val targetItem = resultList.get(position)
        if (targetItem != null) {
            appraiseTargetItem(targetItem)
        }
    }

    fun retrySearch() {
        searchTargets(keyword)
    }

    fun onSearchTextChanged(text: String) {
        keyword = text
        searchTargets(text)
    }

    private fun appraiseTargetItem(targetItem: TargetItem) {
        eventsLiveData.value = ClearSearchFocus
        eventsLiveData.value = DismissSearchError
        // Cancelling the search keeps a pending search result from replacing the list while the
        // modal loader is shown.
        searchJob?.cancel()
        searchJob = null

        viewStateLiveData.value?.let { state ->
            viewStateLiveData.value = state.copy(isModalLoadingShown = true, isLoadingShown = false)
        }
        targetSearchInteractor.placeOrder(targetItem, viewModelScope, ResultHandler({
            val (targetConstructor, appraiseTargetDetails) = it as Pair<TargetConstructor, AppraiseTargetDetails>
            TelemetryController.instance.logger.i(
                "targetConstructor = $targetConstructor, appraiseTargetDetails = $appraiseTargetDetails"
            )
            // Recommended target price wins, else the second member of the global market average
            // pair, else 0; for example, with no recommended price and an average of Pair(x,
            // 1500L), both prices below become 1500.
            val profitPrice =
                appraiseTargetDetails.prices.entries.find { entry -> entry.key == PriceType.TargetRecommendedPrice }
                    ?.value?.price
                    ?: appraiseTargetDetails.stats.prices[PriceType2.GLOBAL_MARKET_AVERAGE]
                        ?.let { average -> (average as Pair<*, *>).second as Long }
                    ?: 0L
            viewStateLiveData.value?.let { state ->
                viewStateLiveData.value = state.copy(isModalLoadingShown = false)
            }
            val target = Target(
                targetId ?: targetItem.title,
                targetItem.propertyMap[TargetProperty.NAME.key] ?: "",
                targetConstructor,
                targetItem,
                CurrencyType.USD,
                profitPrice,
                profitPrice
            )
            eventsLiveData.value =
                AppraiseTargetState(
                    target.saveState(),
                    appraiseTargetDetails
                )
        }, {
            TelemetryController.instance.logger.e(
                it,
                "Cannot get data for target item: $targetItem"
            )
            viewStateLiveData.value?.let { state ->
                viewStateLiveData.value = state.copy(isModalLoadingShown = false)
            }
            // Appraisal failure sends false, while search failure below sends true.
            eventsLiveData.value = ShowSearchError(false)
        }))
    }

    /**
     * An empty keyword only clears the list and hides the loader, with no request and no delay.
     */
    private fun searchTargets(keyword: String) {
        eventsLiveData.value = DismissSearchError
        searchJob?.cancel()

        if (keyword.isEmpty()) {
            viewStateLiveData.value?.let { state ->
                viewStateLiveData.value = state.copy(isLoadingShown = false, elementList = emptyList())
            }
            return
        }
        searchJob = (viewModelScope + exceptionHandler).launch {
            viewStateLiveData.value?.let { state ->
                viewStateLiveData.value = state.copy(isLoadingShown = true)
            }
            // Debounce typing before the search request
            withContext(dispatchers.background) {
                // Since each call cancels the previous job first, typing "a" then "ab" within 500
                // ms cancels the "a" job during this delay, so only "ab" is requested.
                delay(500L)
            }
            // Given the launched coroutine's scope rather than viewModelScope.
            targetSearchInteractor.cancelOrder(keyword, this, ResultHandler({ result ->
                val targetItemList = result as List<TargetItem>
                TelemetryController.instance.logger.i("targetItemList = %s", targetItemList)

                resultList.clear()

                // An empty result shows one placeholder element, while a failure shows an empty
                // list.
                val newElementList = if (targetItemList.isNotEmpty()) {
                    targetItemList.mapIndexed { index, targetItem ->
                        resultList.put(index, targetItem)

                        TargetSearchViewState.ListElement.Item(
                            index,
                            (targetItem.propertyMap[TargetProperty.GAME_ID.key])?.getGameIconResId()
                                ?: DrawableRes.defaultGameIcon,
                            targetItem.title
                        )
                    }
                } else loadPlaceholderList()

                viewStateLiveData.value?.let { state ->
                    viewStateLiveData.value = state.copy(isLoadingShown = false, elementList = newElementList)
                }
            }, {
                TelemetryController.instance.logger.e(
                    it,
                    "Cannot get target item list for keyword $keyword"
                )

                viewStateLiveData.value?.let { state ->
                    viewStateLiveData.value = state.copy(isLoadingShown = false, elementList = emptyList())
                }
                eventsLiveData.value = ShowSearchError(true)
            }))
        }
    }

    companion object {
        /**
         * Built on first use, so every empty result reuses the same one-element list.
         */
        private val placeholderListLazy =
            lazy { createPlaceholderList() }

        private fun createPlaceholderList() =
            listOf(TargetSearchViewState.ListElement.Placeholder)

        private fun loadPlaceholderList(): List<TargetSearchViewState.ListElement> =
            placeholderListLazy.value
    }
}
