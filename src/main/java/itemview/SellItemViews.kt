package itemview

import android.view.View
import app.currency4.ConvertibleCurrency
import app.itemview.ItemElement
import app.itemview.ItemViewBuilder
import com.garvetor.dmarketmobile.model.Item
import com.garvetor.dmarketmobile.presentation.view.ItemView

/**
 * The sell list's item cell, built by ItemViewBuilder.buildItemView: price, float, checkbox, game icon,
 * selection and the P2P safeguard map onto its flags, isLoading shows the price loader. The cell
 * (ItemView.ItemViewState) has no discount, stickers, lock, exterior, trade-lock, highlight, badge,
 * compact or click slot of its own, so those flags leave it as the builder makes it.
 */
@Suppress("UNUSED_PARAMETER")
fun buildSellItemView(
    item: Item,
    showPrice: Boolean,
    showDiscount: Boolean,
    showFloat: Boolean,
    showStickers: Boolean,
    showLockStatus: Boolean,
    showGameIcon: Boolean,
    showCheckbox: Boolean,
    showSuggestedPrice: Boolean,
    isSelected: Boolean,
    showExterior: Boolean,
    showTorreTo: Boolean,
    isHighlighted: Boolean,
    currency: ConvertibleCurrency,
    isP2pEnabled: Boolean,
    badge: Int?,
    isCompact: Boolean,
    clickListener: View.OnClickListener?,
    isLoading: Boolean,
    disabledReason: Int = 0
): ItemView.ItemViewState = ItemViewBuilder.buildItemView(
    item = item,
    isRareVisible = false,
    isPriceVisible = showPrice,
    isRareInfoVisible = false,
    isFloatVisible = showFloat,
    isCompareRareVisible = false,
    isCheckboxVisible = showCheckbox,
    isBestPriceVisible = false,
    useDbPrice = false,
    isAmountVisible = false,
    isPriceDetailsVisible = showPrice,
    isMarketIconVisible = showGameIcon,
    isRarityVisible = false,
    displayCurrency = currency,
    isSafeGuardVisible = isP2pEnabled,
    statusText = null,
    // 4: price loading; 3: deactivated, the look of an item that can't be sold here
    politicEventState = if (isLoading) 4 else if (disabledReason != 0) 3 else 0,
    isSelected = isSelected,
    selectedForeground = null,
    checkAvailability = false
)

/**
 * A cell of an item that can't be sold here, keyed by the item's id: buildSellItemView's cell, shown
 * deactivated when disabledReason (why it can't be sold) is not 0.
 */
fun buildItemView(
    item: Item,
    showPrice: Boolean,
    showDiscount: Boolean,
    showFloat: Boolean,
    showStickers: Boolean,
    showLockStatus: Boolean,
    showGameIcon: Boolean,
    showCheckbox: Boolean,
    showSuggestedPrice: Boolean,
    isSelected: Boolean,
    showExterior: Boolean,
    showTorreTo: Boolean,
    isHighlighted: Boolean,
    currency: ConvertibleCurrency,
    isP2pEnabled: Boolean,
    badge: Int?,
    disabledReason: Int,
    isCompact: Boolean,
    clickListener: View.OnClickListener?,
    isLoading: Boolean
): ItemElement = ItemElement(
    id = item.itemId,
    ownerId = item.owner,
    itemViewState = buildSellItemView(
        item, showPrice, showDiscount, showFloat, showStickers, showLockStatus, showGameIcon, showCheckbox,
        showSuggestedPrice, isSelected, showExterior, showTorreTo, isHighlighted, currency, isP2pEnabled,
        badge, isCompact, clickListener, isLoading, disabledReason
    )
)
