package redeem.items

import app.currency4.ConvertibleCurrency
import app.itemview.ItemViewBuilder
import app.mvi2.BaseViewModel
import com.garvetor.dmarketmobile.model.Item
import feature.toggles.FeatureToggle
import feature.toggles.FeatureToggleManager

class RedeemCodeItemsViewModel(
    itemList: List<Item>,
    private val featureToggleManager: FeatureToggleManager
) : BaseViewModel() {

    /**
     * Read once; a later toggle change does not rebuild the item views.
     */
    private val isP2pTradingEnabled = featureToggleManager.isEnabled(FeatureToggle.P2P_TRADING)

    init {
        // Built once from the given list, so an empty list gives an empty state. Only price is
        // shown; buy, sale, auction, selection and lock extras stay off, and prices use the
        // default currency.
        _nativeViewState.value = RedeemCodeItemsViewState(itemList.map { item ->
            ItemViewBuilder.buildItemViewState(
                item = item,
                showPrice = true,
                showBuyButton = false,
                showQuickSalePrice = false,
                showSaleStatus = false,
                showEstStatus = false,
                isAuctionEnabled = false,
                isReservedEventEnabled = false,
                isCapsuleEventEnabled = false,
                isOwnerEnabled = false,
                isUnderTurnbackProgress = false,
                isUnreserving = false,
                isLocked = false,
                currentCurrency = ConvertibleCurrency.default,
                isP2pTradingEnabled = isP2pTradingEnabled,
                priceOverride = null,
                isSelected = false,
                selectionAction = null,
                isCompact = false,
            )
        })
    }

    /**
     * Each call overwrites the event value; observers see the latest one.
     */
    fun onAllItemsRequested() {
        _eventState.value = ShowAllItems
    }

    fun onP2pItemsRequested() {
        _eventState.value = ShowP2pItems
    }
}
