/*
 * Decides where to go when the user retries from the unavailable-item sheet, and reports the item
 * view to analytics. With both an item and list options, it applies a filter built from the item's
 * title. Otherwise, with a market URL, it opens that deep link. Otherwise it navigates at once.
 * The completion callbacks and the direct branch each send a NavigateEvent, which the fragment
 * turns into navigation and dismissal.
 */
package app.unavailableitem

import app.analytics2.EventRouter
import app.mvi2.BaseViewModel
import app.mvi2.ViewState
import app.payment2.DeepLinkActions
import analytics.event.AnalyticsProvider
import analytics3.AnalyticsEvents
import androidx.lifecycle.viewModelScope
import app.coroutines.UnitCallbacks
import com.garvetor.dmarketmobile.model.Item
import com.garvetor.dmarketmobile.model.ListOptions

class ItemUnavailableViewModel(
    private val item: Item?,
    private val listOptions: ListOptions?,
    private val marketUrl: String?,
    private val interactor: DeepLinkActions,
    private val analytics: EventRouter,
) : BaseViewModel<ViewState, UnavailableEvent>() {

    fun loadSimilarItems() {
        if (item != null && listOptions != null) {
            interactor.applyFilters(
                viewModelScope,
                item.title,
                listOptions,
                UnitCallbacks.ofCompletion { navigateToMarketFallback() },
            )
        } else if (marketUrl != null) {
            interactor.openDeepLink(
                viewModelScope,
                marketUrl,
                UnitCallbacks.ofCompletion { navigateToMarket() },
            )
        } else {
            navigateToMarketFallback()
        }

        // This runs on every retry whichever branch was taken above, but only when an item was
        // given, even if list options are null.
        item?.let { safeItem ->
            analytics.sendEvent(
                channel = AnalyticsProvider.FIREBASE,
                event = AnalyticsEvents.INSTANCE.trackItemView(
                    safeItem.itemId,
                    item.title,
                ),
            )
        }
    }

    private fun navigateToMarket() {
        events.send(NavigateEvent("market"))
    }

    private fun navigateToMarketFallback() {
        events.send(NavigateEvent("market"))
    }

}
