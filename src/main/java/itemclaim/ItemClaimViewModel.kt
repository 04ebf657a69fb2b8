package itemclaim

import app.mvi2.BaseViewModel
import com.garvetor.dmarketmobile.model.Item

/**
 * The item claim screen: shows the item, and sends the user to the item's page on the market's
 * website (its link, as the item details share it) to claim it there.
 */
class ItemClaimViewModel(private val item: Item) : BaseViewModel<ItemClaimViewState, ItemClaimDirections>() {

    init {
        viewState.value = ItemClaimViewState(item.imageUrl, item.title)
    }

    fun openClaimResult() {
        eventChannel.post(ItemClaimBackDirections)
    }

    fun openMarketSite() {
        eventChannel.post(ItemClaimOpenUrlDirections(item.slug))
    }
}
