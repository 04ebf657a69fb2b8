/*
 * Builds the item details screen's element list from the item and from three loads started
 * together: market depth, sales history per chart period, and the last sales. Each load stores its
 * result in a nullable field and calls refreshViewState, which rebuilds the whole list. A field
 * that is still null renders as a Loading row, and a failed load stores an empty value, so that
 * section shows no data instead of loading forever. Changing the list options or the chart tab
 * replaces salesInfoListOptions before reloading, so the loads read the new options. Taps on rows,
 * menus and floating buttons are posted as events through eventChannel.
 */
package app.item.detail

import android.os.Bundle
import app.filter.label.TextState
import app.filter2.FilterScreen
import app.filter2.OrderBookSource
import app.item.detail.ItemViewState.ListElement
import app.item.detail.ItemViewState.OperationType
import app.market.model.CumulativePrice
import app.market.model.ItemMarketDepth
import app.market.model.ChartPeriod
import app.market.model.SaleInfoFilter
import app.market.model.ItemSale
import app.market.model.ItemSalesHistory
import app.market.model.ItemSalesInfoListOptions
import app.mvi2.BaseViewModel
import app.navigation.itemmenu.ItemMenuDialogViewState.ItemMenuElementType
import app.navigation.itemmenu.ItemMenuItem
import app.coroutines.ResultHandler
import app.filter.FilterManager
import app.payment2.InventoryRepository
import app.repository.MarketService
import app.resources3.DrawableRes
import app.resources3.ResourceIds2
import app.selection.UserItemsRepository
import app.user.UserRepository
import androidx.lifecycle.viewModelScope
import com.garvetor.dmarketmobile.R
import com.garvetor.dmarketmobile.model.FilterHolderType
import com.garvetor.dmarketmobile.model.Item
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import com.garvetor.dmarketmobile.presentation.fragment.infodialog.InfoDialogType
import com.garvetor.dmarketmobile.presentation.fragment.item.menu.ItemMenuItemsSet
import com.garvetor.dmarketmobile.presentation.fragment.sell.SellScreenType
import com.garvetor.dmarketmobile.presentation.view.AreaChartView
import com.garvetor.dmarketmobile.presentation.view.ChartView
import kotlinx.coroutines.launch
import java.text.DateFormat
import java.util.Date
import java.util.Locale

/**
 * The item details screen: the item's general row (title, price) with the operations the item
 * allows, its chart (average sales by day and the market depth), its offers by price and its last
 * sales (for a signed-in user); row and menu clicks are turned into [ItemEvent]s for the item stack.
 */
class ItemViewModel(
    private val item: Item,
    private val holderType: FilterHolderType,
    private val isBackButtonEnabled: Boolean,
    private val marketService: MarketService,
    private val userRepository: UserRepository,
    private val inventoryRepository: InventoryRepository,
    private val tradeManager: UserItemsRepository,
    private val filterManager: FilterManager,
) : BaseViewModel<ItemViewState, ItemEvent>() {

    /**
     * The options every load reads (chart period and filter string). onListOptionsChanged replaces
     * them whole, and onChartTabSelected copies them with a new period.
     */
    private var salesInfoListOptions = ItemSalesInfoListOptions(item.itemId)

    /** The sales-info filters of the item's title (empty until loaded, or when they can't be). */
    private var salesFilters: List<SaleInfoFilter> = emptyList()

    /**
     * Fixed at construction. A pack held among the user items gets OPEN_PACK and SELL; otherwise a
     * market item gets BUY and TARGET, and any other item only SELL. onMenuItemClicked matches
     * buttons against this list, so an operation not listed here is never started from the
     * floating menu.
     */
    private val operations: List<OperationType> =
        // The user's own pack (ItemExtra.isPack) can also be opened.
        if (item.extra.isPack && holderType == FilterHolderType.USER_ITEMS) listOf(OperationType.OPEN_PACK, OperationType.SELL)
        else if (item.isInMarket) listOf(OperationType.BUY, OperationType.TARGET) else listOf(OperationType.SELL)

    /** Null until loaded. */
    private var sales: List<ItemSale>? = null
    /**
     * Null until the depth load ends. A failed load leaves empty offers and targets, so the chart
     * and depth rows leave their loading state.
     */
    private var marketDepth: ItemMarketDepth? = null
    /**
     * Null while loading. onChartTabSelected resets it to null, so the chart shows loading until
     * the new period's history arrives.
     */
    private var salesHistory: ItemSalesHistory? = null

    /** The item's favourites count and whether the user holds it among his favourites, as the last toggle left them. */
    private var favorite = item.favorite

    /**
     * The first state is published before any load starts, so the screen shows its loading rows at
     * once.
     */
    init {
        refreshViewState()
        loadDetails()
        // Only the SaleInfoFilter elements of the result are kept. No refresh follows, because the
        // filters are read only when the filter screen opens. A failure leaves the list empty.
        inventoryRepository.loadInventoryHistory(item.gameId, item.title, viewModelScope, ResultHandler({ salesFilters = (it as List<*>).filterIsInstance<SaleInfoFilter>() }, {}))
    }

    /**
     * Starts the three loads without waiting for them. Each one refreshes the state when it ends,
     * so the sections fill in whatever order the answers arrive.
     */
    private fun loadDetails() {
        loadMarketDepth()
        loadSalesHistory()
        loadSales()
    }

    /** The sales history of every chart period comes back; the chosen period's is shown. */
    private fun loadSalesHistory() {
        // The options are captured before the call, so the period looked up in the result is the
        // one that was requested, even if the options change meanwhile.
        val options = salesInfoListOptions
        inventoryRepository.transferInventory(item.gameId, item.title, options, viewModelScope, ResultHandler({ histories ->
            salesHistory = (histories as Map<*, *>)[options.period] as ItemSalesHistory
            refreshViewState()
        }, {
            // On failure an empty USD history is stored, so the chart leaves its loading state.
            salesHistory = ItemSalesHistory(CurrencyType.USD, emptyList())
            refreshViewState()
        }))
    }

    private fun loadMarketDepth() {
        viewModelScope.launch {
            // Any exception, including a result that is not an ItemMarketDepth, yields empty
            // offers and targets. A null filter string is sent as an empty one.
            marketDepth = runCatching { marketService.submitOrder(item.gameId, item.title, salesInfoListOptions.filterString.orEmpty()) as ItemMarketDepth }
                .getOrDefault(ItemMarketDepth(emptyList(), emptyList()))
            refreshViewState()
        }
    }

    /** The last sales need the user's token, so a signed-out user is asked to sign in instead. */
    private fun loadSales() {
        // A signed-out user's sales stay null. salesElements checks sign-in before it reads sales,
        // so that user sees the sign-in prompt and never this section's loading row.
        if (!userRepository.isLoggedIn()) return
        inventoryRepository.withdrawInventory(item.gameId, item.title, salesInfoListOptions, viewModelScope, ResultHandler({ list ->
            sales = (list as List<*>).filterIsInstance<ItemSale>()
            refreshViewState()
        }, {
            sales = emptyList()
            refreshViewState()
        }))
    }

    private fun chartElement(): ListElement {
        // The chart waits for both the history and the depth; while either is null, a single
        // Loading row stands in for it.
        val history = salesHistory ?: return ListElement.Loading(CHART_ID + LOADING)
        val depth = marketDepth ?: return ListElement.Loading(CHART_ID + LOADING)
        val format = DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault())
        // Both axes run from zero to the largest value, count on one and average price on the
        // other. With no sale data both maxima are 0.
        val maxCount = history.saleDataList.maxOfOrNull { it.count } ?: 0L
        val maxPrice = history.saleDataList.maxOfOrNull { it.averagePriceAmount } ?: 0L
        // dateLabel is in seconds, so it is multiplied by 1000 for Date. For example, 86400
        // becomes the first day after the epoch in the short local date format.
        val historyState = ChartView.State(
            0L, maxCount, 0L, maxPrice,
            arrayOf("0", maxCount.toString()), arrayOf(history.currencyType.formatWithSign(0L), history.currencyType.formatWithSign(maxPrice)),
            history.saleDataList.map { sale ->
                ChartView.State.Point(
                    format.format(Date(sale.dateLabel * 1000)), sale.count, sale.averagePriceAmount,
                    TextState.StringResTemplate(ResourceIds2.chartSalesCount, arrayOf<TextState>(TextState.CharSequenceText(sale.count.toString()))),
                    TextState.CharSequenceText(history.currencyType.formatWithSign(sale.averagePriceAmount)),
                )
            }.toTypedArray(),
        )
        // Depth points use USD prices and are built the same way for offers and for targets.
        fun points(prices: List<CumulativePrice>) = prices.map { price ->
            AreaChartView.State.Point(
                CurrencyType.USD.formatWithSign(price.price), price.liquidity, TextState.CharSequenceText(price.liquidity.toString()),
                TextState.CharSequenceText(CurrencyType.USD.formatWithSign(price.price)), price.isFiller,
            )
        }.toTypedArray()
        // Offers and targets share one y axis. For example, offers with liquidity 3 and 7 and a
        // target with 5 give an axis from 0 to 7.
        val maxLiquidity = (depth.offers + depth.targets).maxOfOrNull { it.liquidity } ?: 0L
        // The history tab labels list every ChartPeriod in order, so the selected tab index is the
        // period's ordinal. The texts show the highest target price and the lowest offer price,
        // and each is empty when its list is empty.
        return ListElement.Chart(
            id = CHART_ID, selectedChartTypeIndex = 0,
            historyTabNameResourceIdList = ChartPeriod.entries.map { it.labelRes },
            selectedHistoryTabIndex = salesInfoListOptions.period.ordinal, isFiltersButtonEnabled = true,
            historyChartViewState = historyState,
            supplyAndDemandChartViewState = AreaChartView.State(0L, maxLiquidity, arrayOf("0", maxLiquidity.toString()), points(depth.offers), points(depth.targets)),
            supplyAndDemandMaxTargetAmountTextState = TextState.CharSequenceText(depth.targets.maxOfOrNull { it.price }?.let { CurrencyType.USD.formatWithSign(it) }.orEmpty()),
            supplyAndDemandMinOfferAmountTextState = TextState.CharSequenceText(depth.offers.minOfOrNull { it.price }?.let { CurrencyType.USD.formatWithSign(it) }.orEmpty()),
            isP2PTradingEnabled = false,
        )
    }

    private fun marketDepthElements(): List<ListElement> {
        // Only offers become rows here; targets appear only in the chart. An empty offer list
        // shows a no-data row under the title.
        val depth = marketDepth ?: return listOf(ListElement.Loading(MARKET_DEPTH_ID + LOADING))
        val rows = depth.offers.map { offerRow(it) }
        return listOf(ListElement.Title(MARKET_DEPTH_ID, R.string.item_market_depth_title)) +
            rows.ifEmpty { listOf(ListElement.NoListData(MARKET_DEPTH_ID + NO_DATA, R.string.item_no_list_data)) }
    }

    /**
     * The row id is the section id plus the price, for example market_depth:1250.
     */
    private fun offerRow(price: CumulativePrice) = ListElement.CumulativePriceQuantity(
        id = "$MARKET_DEPTH_ID:${price.price}", rarityIconResId = null, popupTitleResId = R.string.item_market_depth_title,
        priceInfoAttributes = price.attributes,
        valueTextViewState = TextState.CharSequenceText(CurrencyType.USD.formatWithSign(price.price)),
        quantityTextViewState = TextState.CharSequenceText(price.amount.toString()),
    )

    private fun salesElements(): List<ListElement> {
        val title = ListElement.Title(SALES_ID, ResourceIds2.salesHistoryTitle)
        // Sign-in is checked first, so a signed-out user gets the prompt even though sales was
        // never loaded.
        if (!userRepository.isLoggedIn()) {
            return listOf(title, ListElement.AuthorizeRequired(SALES_ID + NO_DATA, TextState.StringRes(R.string.item_sales_authorize_required)))
        }
        val list = sales ?: return listOf(title, ListElement.Loading(SALES_ID + LOADING))
        val format = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault())
        // Rows are keyed by position, for example sales:0 for the first sale. sale.date is passed
        // to Date directly, so it is taken as milliseconds.
        val rows = list.mapIndexed { index, sale ->
            ListElement.Sale(
                id = "$SALES_ID:$index", date = format.format(Date(sale.date)), operationType = sale.transactionOperation.title,
                price = sale.priceCurrencyType.formatWithSign(sale.priceAmount), rarityIconResId = null,
                popupTitleResId = ResourceIds2.salesHistoryTitle, float = sale.offerAttributes.floatValue?.toString(),
                pattern = sale.offerAttributes.paintSeed, phase = sale.offerAttributes.phaseTitle,
            )
        }
        return listOf(title) + rows.ifEmpty { listOf(ListElement.NoListData(SALES_ID + NO_DATA, R.string.item_no_list_data)) }
    }

    /**
     * Rebuilds every section from the current fields on each call. isLoadingShown is always false;
     * the per-section Loading rows stand in for a screen-wide loader.
     */
    private fun refreshViewState() {
        viewState.value = ItemViewState(
            isLoadingShown = false,
            actionBarTitleTextState = TextState.CharSequenceText(item.title),
            elementList = listOf(generalElement(), chartElement()) + marketDepthElements() + salesElements(),
            toolbarButtonIconDrawableResId = if (isBackButtonEnabled) DrawableRes.backButtonIcon else DrawableRes.close,
            isToolbarMenuVisible = true,
            isToolbarMenuEnabled = true,
            floatingMenuItemList = operations,
        )
    }

    private fun generalElement(): ListElement.General {
        // Prices are read in USD only, so an item without a USD entry shows no price.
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
            favoritesData = ListElement.FavoritesData(favorite.count.toString(), favorite.isForUser),
        )
    }

    /**
     * Posts IdleAction, then republishes the state and reloads all three sections. The fields are
     * not cleared first, so the old values stay on screen until the new ones arrive.
     */
    fun refreshAll() {
        eventChannel.post(IdleAction.instance)
        refreshViewState()
        loadDetails()
    }

    /** The item menu's choice comes back as the id its row reports (the [ItemMenuElementType]'s labelRes). */
    fun onMenuResult(destination: Int, result: Bundle) {
        // -1 stands for no choice. An id that matches no element type maps to null and is ignored.
        // A matched type is turned into the ItemMenuItem of the same name, and valueOf throws if
        // no item has that name.
        val clicked = result.getInt("clicked_item_menu_id", -1)
        when (ItemMenuElementType.entries.firstOrNull { it.labelRes == clicked }?.let { ItemMenuItem.valueOf(it.name) }) {
            ItemMenuItem.SHARE -> viewModelScope.launch {
                // An item of no known game shares nothing.
                val link = filterManager.itemCardLink(item) ?: return@launch
                eventChannel.post(WebsiteLinkEvent(link, item.title))
            }
            ItemMenuItem.WITHDRAW -> eventChannel.post(RefreshAction.instance)
            ItemMenuItem.CLAIM -> eventChannel.post(ItemActionEvent(item))
            ItemMenuItem.VIEW_AT_STEAM -> eventChannel.post(ShowItemEvent(item))
            null -> Unit
        }
    }

    fun onListOptionsChanged(listOptions: ItemSalesInfoListOptions) {
        // The new options replace the old ones before reloading, so all three loads use them.
        salesInfoListOptions = listOptions
        refreshViewState()
        loadDetails()
    }

    fun onAddItemClicked() {
        eventChannel.post(CancelAction())
    }

    fun onMenuOpened() {
        // VIEW_AT_STEAM is added only when item.isSteam is set; SHARE is always added, after it.
        val menuItems = ItemMenuItemsSet().apply {
            if (item.isSteam) add(ItemMenuItem.VIEW_AT_STEAM)
            add(ItemMenuItem.SHARE)
        }
        eventChannel.post(ItemMenuEvent(menuItems))
    }

    /** A floating menu button was tapped: it reports its operation's iconResId (the button's id), and that operation is started. */
    fun onMenuItemClicked(iconResId: Int) {
        // An icon id that matches no operation in the list maps to null and does nothing.
        when (operations.firstOrNull { it.iconResId == iconResId }) {
            OperationType.BUY, OperationType.BUY_P2P -> eventChannel.post(ReloadAction.instance)
            OperationType.SELL, OperationType.SELL_VIA_P2P -> onSellClicked()
            OperationType.INSTANT_SELL -> eventChannel.post(SellScreenEvent(SellScreenType.INSTANT))
            OperationType.TARGET -> eventChannel.post(TimeRange(1L, 0L))
            OperationType.QUICK_TARGET -> eventChannel.post(CloseAction.instance)
            OperationType.CLAIM -> eventChannel.post(ItemActionEvent(item))
            // The item stack's showItemEditor opens the pack (ActionItems.openPack).
            OperationType.OPEN_PACK -> eventChannel.post(ItemSelectedEvent(item))
            null -> Unit
        }
    }

    fun onSellClicked() {
        eventChannel.post(SellScreenEvent(SellScreenType.CREATE_DM))
    }

    fun onOfferClicked() {
        eventChannel.post(ItemListEvent(item, null))
    }

    /** The favourites toggle: adds the item to the user's favourites (by its id) or removes its offer; the new count is shown. */
    fun onGeneralClicked(elementId: String) {
        viewModelScope.launch {
            // The call depends on the current toggle. If the item is already the user's favourite,
            // the offerId call is made; otherwise the itemId call is made. The returned Int
            // becomes the new count.
            val count = runCatching {
                if (favorite.isForUser) tradeManager.fetchRangeAsc(item.gameId, item.extra.offerId.orEmpty())
                else tradeManager.fetchRange(item.gameId, item.itemId)
            }.getOrElse { return@launch } as Int
            favorite = Item.Favorite(count, !favorite.isForUser)
            refreshViewState()
        }
    }

    fun onSubtitleClicked(elementId: String) = openSalesInfoFilters()

    fun onSubtitleTapped(elementId: String) = openSalesInfoFilters()

    fun onChartTapped(elementId: String) = openSalesInfoFilters()

    /**
     * Passes the filter screen the sales filters loaded so far, which may still be empty, together
     * with the current options.
     */
    private fun openSalesInfoFilters() {
        eventChannel.post(ScreenOpenEvent(FilterScreen.FilterList(salesFilters), OrderBookSource.SalesHistory, salesInfoListOptions))
    }

    fun onActionTapped(elementId: String) {
        eventChannel.post(SubmitAction())
    }

    fun onViewOnMarketButtonClicked(elementId: String) = onViewOnMarketClicked(elementId)

    fun onViewOnMarketClicked(elementId: String) {
        eventChannel.post(ShowItemEvent(item))
    }

    fun onRefreshClicked(elementId: String) = refreshAll()

    fun onChartTabSelected(elementId: String, tabIndex: Int) {
        // The tab index picks the ChartPeriod with the same ordinal, matching the tab labels, and
        // an index out of range throws. Only the history is cleared and reloaded; depth and sales
        // keep their values.
        salesInfoListOptions = salesInfoListOptions.copy(period = ChartPeriod.entries[tabIndex])
        salesHistory = null
        refreshViewState()
        loadSalesHistory()
    }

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

    /**
     * Section ids. The suffixes keep the loading and no-data row ids apart from the title row that
     * shares the section id, for example sales:loading and sales:none.
     */
    private companion object {
        const val GENERAL_ID = "general"
        const val MARKET_DEPTH_ID = "market_depth"
        const val SALES_ID = "sales"
        const val CHART_ID = "chart"
        const val NO_DATA = ":none"
        const val LOADING = ":loading"
    }
}
