package app.item.detail

import android.os.Bundle
import app.filter.label.TextState
import app.filter2.FilterScreen
import app.filter2.OrderBookSource
import app.item.detail.ItemViewState.ListElement
import app.item.detail.ItemViewState.OperationType
import app.market.model.ItemSalesInfoListOptions
import app.mvi2.BaseViewModel
import app.navigation.itemmenu.ItemMenuItem
import app.resources3.DrawableRes
import com.garvetor.dmarketmobile.model.FilterHolderType
import com.garvetor.dmarketmobile.model.Item
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import com.garvetor.dmarketmobile.presentation.fragment.infodialog.InfoDialogType
import com.garvetor.dmarketmobile.presentation.fragment.item.menu.ItemMenuItemsSet
import com.garvetor.dmarketmobile.presentation.fragment.sell.SellScreenType

/**
 * The item details screen: the item's general row (title, price) with the operations the item
 * allows; row and menu clicks are turned into [ItemEvent]s for the item stack.
 */
class ItemViewModel(
    private val item: Item,
    private val holderType: FilterHolderType,
    private val isBackButtonEnabled: Boolean,
) : BaseViewModel<ItemViewState, ItemEvent>() {

    private var salesInfoListOptions = ItemSalesInfoListOptions(item.itemId)

    private val operations: List<OperationType> =
        if (item.isInMarket) listOf(OperationType.BUY, OperationType.TARGET) else listOf(OperationType.SELL)

    init {
        refreshViewState()
    }

    private fun refreshViewState() {
        viewState.value = ItemViewState(
            isLoadingShown = false,
            actionBarTitleTextState = TextState.CharSequenceText(item.title),
            elementList = listOf(generalElement()),
            toolbarButtonIconDrawableResId = if (isBackButtonEnabled) DrawableRes.backButtonIcon else DrawableRes.close,
            isToolbarMenuVisible = true,
            isToolbarMenuEnabled = true,
            floatingMenuItemList = operations,
        )
    }

    private fun generalElement(): ListElement.General {
        val price = item.price?.get(CurrencyType.USD)?.let { CurrencyType.USD.formatWithSign(it) }
        return ListElement.General(
            id = GENERAL_ID, imageUrl = item.imageUrl, bottomLineColor = null, title = item.title,
            allOffersByThisSellerTextState = null, allOffersByThisSellerColorRes = 0, miscDataList = emptyList(),
            claimTill = null, titlePriceTextState = null, titlePriceColorRes = 0,
            isCheapestPriceBySteamAnalystEnabled = false, highDemandPriceTextState = null,
            instantPrice = item.instantPrice?.get(CurrencyType.USD)?.let { CurrencyType.USD.formatWithSign(it) },
            offerPrice = price, price = price?.let { TextState.CharSequenceText(it) },
            suggestedPrice = item.suggestedPrice?.get(CurrencyType.USD)?.let { CurrencyType.USD.formatWithSign(it) },
            locationData = null, exterior = null, floatValue = null, rareInfoTextState = null, rarity = null,
            phase = null, pattern = null, fadePercent = null, torreToData = null, unavailableData = null,
            itemTypeData = null, lastUpdate = null, deliveryData = null, packData = null,
            favoritesData = ListElement.FavoritesData(item.favorite.count.toString(), item.favorite.isForUser),
        )
    }

    fun refreshAll() {
        eventChannel.post(IdleAction.instance)
        refreshViewState()
    }

    /** The item menu's choice comes back as the index of the chosen [ItemMenuItem]. */
    fun onMenuResult(destination: Int, result: Bundle) {
        when (ItemMenuItem.entries.getOrNull(result.getInt("clicked_item_menu_id", -1))) {
            ItemMenuItem.SHARE -> eventChannel.post(WebsiteLinkEvent(item.slug, item.title))
            ItemMenuItem.WITHDRAW -> eventChannel.post(RefreshAction.instance)
            ItemMenuItem.CLAIM -> eventChannel.post(ItemActionEvent(item))
            ItemMenuItem.VIEW_AT_STEAM -> eventChannel.post(ShowItemEvent(item))
            null -> Unit
        }
    }

    fun onListOptionsChanged(listOptions: ItemSalesInfoListOptions) {
        salesInfoListOptions = listOptions
        refreshViewState()
    }

    fun onAddItemClicked() {
        eventChannel.post(CancelAction())
    }

    fun onMenuOpened() {
        val menuItems = ItemMenuItemsSet().apply {
            if (item.isSteam) add(ItemMenuItem.VIEW_AT_STEAM)
            add(ItemMenuItem.SHARE)
        }
        eventChannel.post(ItemMenuEvent(menuItems))
    }

    /** A floating menu button was tapped: the operation at that position is started. */
    fun onMenuItemClicked(position: Int) {
        when (operations.getOrNull(position)) {
            OperationType.BUY, OperationType.BUY_P2P -> eventChannel.post(ReloadAction.instance)
            OperationType.SELL, OperationType.SELL_VIA_P2P -> onSellClicked()
            OperationType.INSTANT_SELL -> eventChannel.post(SellScreenEvent(SellScreenType.INSTANT))
            OperationType.TARGET -> eventChannel.post(TimeRange(1L, 0L))
            OperationType.QUICK_TARGET -> eventChannel.post(CloseAction.instance)
            OperationType.CLAIM -> eventChannel.post(ItemActionEvent(item))
            OperationType.OPEN_PACK -> eventChannel.post(OpenItemEvent(item))
            null -> Unit
        }
    }

    fun onSellClicked() {
        eventChannel.post(SellScreenEvent(SellScreenType.CREATE_DM))
    }

    fun onOfferClicked() {
        eventChannel.post(ItemListEvent(item, null))
    }

    fun onGeneralClicked(elementId: String) {
        eventChannel.post(ItemSelectedEvent(item))
    }

    fun onSubtitleClicked(elementId: String) = openSalesInfoFilters()

    fun onSubtitleTapped(elementId: String) = openSalesInfoFilters()

    fun onChartTapped(elementId: String) = openSalesInfoFilters()

    private fun openSalesInfoFilters() {
        eventChannel.post(ScreenOpenEvent(FilterScreen.FilterList(emptyList()), OrderBookSource.SalesHistory, salesInfoListOptions))
    }

    fun onActionTapped(elementId: String) {
        eventChannel.post(SubmitAction())
    }

    fun onViewOnMarketButtonClicked(elementId: String) = onViewOnMarketClicked(elementId)

    fun onViewOnMarketClicked(elementId: String) {
        eventChannel.post(ShowItemEvent(item))
    }

    fun onRefreshClicked(elementId: String) = refreshAll()

    fun onChartTabSelected(elementId: String, tabIndex: Int) = refreshViewState()

    fun onChartPointClicked(elementId: String, tabIndex: Int) = refreshViewState()

    fun onP2PDeliveryInfoClicked() {
        eventChannel.post(ShowInfoDialogEvent(InfoDialogType.P2P_DELIVERY))
    }

    fun onTorreToClicked() {
        eventChannel.post(OpenAction())
    }

    fun onSimilarItemClicked(elementId: String, itemId: String) {
        eventChannel.post(ShowItemEvent(item))
    }

    fun onNftAddressClicked(nftAddress: String) {
        eventChannel.post(UrlEvent(nftAddress))
    }

    private companion object {
        const val GENERAL_ID = "general"
    }
}
