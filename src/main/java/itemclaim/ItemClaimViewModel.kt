package itemclaim

import androidx.lifecycle.viewModelScope
import app.filter.FilterManager
import app.item.detail.itemCardLink
import app.mvi2.BaseViewModel
import com.garvetor.dmarketmobile.model.Item
import kotlinx.coroutines.launch

/**
 * The item claim screen: shows the item, and sends the user to the item's page on the market's
 * website (its link, as the item details share it) to claim it there; an item of no known game
 * opens nothing.
 */
class ItemClaimViewModel(private val item: Item, private val filterManager: FilterManager) : BaseViewModel<ItemClaimViewState, ItemClaimDirections>() {

    init {
        viewState.value = ItemClaimViewState(item.imageUrl, item.title)
    }

    fun openClaimResult() {
        eventChannel.post(ItemClaimBackDirections)
    }

    fun openMarketSite() {
        viewModelScope.launch {
            val link = filterManager.itemCardLink(item) ?: return@launch
            eventChannel.post(ItemClaimOpenUrlDirections(link))
        }
    }
}
