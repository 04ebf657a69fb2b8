/*
 * Shows a fixed list of items passed to the constructor and turns two user requests into
 * navigation commands. The list is converted once, in init, into item view states that are pushed
 * to viewState, and nothing updates them afterward. The P2P toggle is also read only once, at
 * construction. onAllItemsRequested posts a single NavigateBack on eventLiveData, and
 * onP2pItemsRequested posts a single OpenMyItems.
 */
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
) : BaseViewModel<RedeemCodeItemsViewState, RedeemCodeCommand>() {

    /**
     * This is declared above init because property initializers and init blocks run in declaration
     * order. Moved below, it would still be false when init reads it.
     */
    private val isP2pTradingEnabled = featureToggleManager.isEnabled(FeatureToggle.P2P_TRADING)

    init {
        // Almost every display option is off. Price stays visible, the safeguard mark follows the
        // P2P toggle, and prices use the default currency.
        viewState.value = RedeemCodeItemsViewState(itemList.map { item ->
            ItemViewBuilder.buildItemViewState(
                item = item,
                isRareVisible = false,
                isPriceVisible = true,
                isRareInfoVisible = false,
                isFloatVisible = false,
                isCompareRareVisible = false,
                isCheckboxVisible = false,
                isBestPriceVisible = false,
                useDbPrice = false,
                isAmountVisible = false,
                isPriceDetailsVisible = false,
                isMarketIconVisible = false,
                isRarityVisible = false,
                displayCurrency = ConvertibleCurrency.DEFAULT,
                isSafeGuardVisible = isP2pTradingEnabled,
                statusText = null,
                isSelected = false,
                selectedForeground = null,
                checkAvailability = false,
            )
        })
    }

    fun onAllItemsRequested() {
        eventLiveData.value = RedeemCodeCommand.NavigateBack
    }

    fun onP2pItemsRequested() {
        eventLiveData.value = RedeemCodeCommand.OpenMyItems
    }
}
