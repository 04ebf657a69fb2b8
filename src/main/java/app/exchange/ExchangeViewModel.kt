/*
 * Drives an exchange screen that sets the user's items against a second item set loaded for a
 * given source. It shows both sets as grids padded to full rows, along with the price difference,
 * a floating message and an action button. Construction shows a loading state and requests a
 * currency. Once the currency arrives, three observers feed in the user id and USD balance, the
 * first item list and the second item list, and each callback reruns updateItems. updateItems does
 * nothing until all four values are present, then rebuilds the whole view state and stores the
 * clamped refill amount. handleButtonClick later dispatches on the chosen button text resource.
 */
package app.exchange

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.lifecycle.viewModelScope
import app.analytics2.EventRouter
import app.coroutines.ResultHandler
import app.currency4.ConvertibleCurrency
import app.design.TextStyles
import app.filter.label.TextState
import app.itemview.ItemElement
import app.itemview.ItemViewBuilder
import app.logging.TelemetryBootstrap
import app.market.model.UserBalance
import app.notification.NotificationItem
import app.mvi2.BaseViewModel
import app.mvi2.ViewEvent
import app.payment2.ListingActions
import app.pricechange.PriceChangedConfirmNavigator
import app.resources3.ColorResources
import app.resources3.DrawableResources
import app.resources3.IntegerResources
import app.resources.StringResources
import app.theme.ThemeColors
import app.ui3.FloatingMessageState
import ui.buildItemListEventBundle
import app.ui3.formatConvertibleBalance
import app.util.orZero
import analytics.event.AnalyticsProvider
import analytics3.AnalyticsEvents
import com.garvetor.dmarketmobile.model.Item
import com.garvetor.dmarketmobile.model.Source
import com.garvetor.dmarketmobile.model.currency.CurrencyType.USD
import com.garvetor.dmarketmobile.presentation.view.ItemView
import feature.toggles.FeatureToggle
import feature.toggles.FeatureToggleManager
import kotlin.math.abs

/**
 * The context and featureToggleManager are read only while the instance is built, for the span
 * count and the P2P flag, so later changes to either are not picked up.
 */
public class ExchangeViewModel(
    context: Context,
    private val source: Source,
    private val exchangeItemsInteractor: ListingActions,
    private val analytics: EventRouter,
    featureToggleManager: FeatureToggleManager,
) : BaseViewModel<ExchangeItemsViewState, ExchangeItemsEvent>(), PriceChangedConfirmNavigator {

    /**
     * Set on each balance callback, even when that balance has no USD entry, and used to tell the
     * user's own items from others in both item loops.
     */
    private var currentUserId: String? = null
    /**
     * Stays null until a balance with a USD entry arrives, which keeps updateItems from running
     * before then.
     */
    private var balanceUsd: Long? = null
    /**
     * The first item list keyed by itemId; its prices come from exchangePrice and feed the user
     * total.
     */
    private var firstItems: Map<String, Item>? = null
    /**
     * The second item list keyed by itemId; its prices come from price and feed the market total.
     */
    private var secondItems: Map<String, Item>? = null
    /**
     * Never negative, because every write goes through setRefillAmount; read by the button choice,
     * the refill analytics event and RefillAmountEvent.
     */
    private var refillAmount: Long = 0L
    /**
     * Used as a modulo divisor when padding both grids, so the resource must be a positive
     * integer.
     */
    private val spanCount: Int = context.resources.getInteger(IntegerResources.exchangeSpanCount)
    private val p2pTradingEnabled: Boolean = featureToggleManager.isEnabled(FeatureToggle.P2P_TRADING)
    /**
     * Starts at DEFAULT, so the initial header cells built in init are formatted with it before
     * the loaded currency replaces it.
     */
    private var currency: ConvertibleCurrency = ConvertibleCurrency.DEFAULT

    /**
     * Holds the same keys as firstItems after each updateItems, but an entry keeps the Item object
     * it was first given, so its prices can lag behind firstItems; checkBalanceChanged relies on
     * that difference.
     */
    private val selectedItems: MutableMap<String, Item> = mutableMapOf()

    init {
        // Initial state: the loader is shown, both lists are empty, both headers read zero items
        // and a zero balance, and the message is hidden until the first full update.
        viewState.value = ExchangeItemsViewState(
            balance = "",
            isLoadingShown = true,
            exchangeInfoMessageElement = null,
            userItemsHeaderElement = buildHeaderCell(
                resourceId = StringResources.exchangeMarketItemsHeader,
                resourceColorId = ColorResources.marketItemsHeader,
                selectedItemsCount = 0,
                balance = 0L,
            ),
            marketItemsHeaderElement = buildHeaderCell(
                resourceId = StringResources.exchangeUserItemsHeader,
                resourceColorId = ColorResources.userItemsHeader,
                selectedItemsCount = 0,
                balance = 0L,
            ),
            userElementList = emptyList(),
            marketElementList = emptyList(),
            floatingMessageState = FloatingMessageState.Hidden,
            buttonTextResourceId = null,
        )
        // The result is cast straight to ConvertibleCurrency, and only after this handler runs are
        // the balance and item observers registered in onCurrencyLoaded.
        exchangeItemsInteractor.launchAsync(
            scope = viewModelScope,
            asyncHandler = ResultHandler.create { onCurrencyLoaded(it as ConvertibleCurrency) },
        )
    }

    /**
     * Rebuilds the whole view state from the four loaded inputs and returns early if any is still
     * null. It first syncs selectedItems and totals both sides, then adds a change cell when
     * needed, pads both grids and picks the message and button text.
     */
    private fun updateItems() {
        val userId = currentUserId ?: return
        val userBalance = balanceUsd ?: return

        val firstItem = firstItems ?: return
        val secondItem = secondItems ?: return

        // Capacity matches the item count; padding and a change cell may add more entries later.
        val userItems = ArrayList<ItemElement>(firstItem.size)
        val marketItems = ArrayList<ItemElement>(secondItem.size)
        // On first fill every first item is copied in. After that, new keys are added and vanished
        // keys removed, while keys already present keep their older Item.
        if (selectedItems.isEmpty()) selectedItems.putAll(firstItem)
        else {
            for ((key, value) in firstItem) {
                if (key !in selectedItems) selectedItems[key] = value
            }
            // Iterates over a copy of the keys because entries are removed from the same map
            // inside the loop.
            for (key in selectedItems.keys.toList()) {
                if (key !in firstItem) selectedItems.remove(key)
            }
        }
        // Only items not owned by the user, in the market, with a USD price and no errors count
        // towards the total; every item still gets a cell below.
        var marketItemTotal = 0L
        var hasMarketItemsWithPrice = false
        var marketItemsWithPrice = 0
        // For example, with items priced 300 and 200 plus one owned by the user, the total is 500
        // and the count is 2, while three cells are built.
        for ((_, item) in secondItem) {
            if (item.owner != userId) {
                val itemPrice = item.price?.get(USD)
                if (item.isInMarket && itemPrice != null && item.errors == null) {
                    marketItemTotal += itemPrice
                    marketItemsWithPrice += 1
                    hasMarketItemsWithPrice = true
                }
            }
            marketItems.add(
                buildItemCell(
                    item = item,
                    selectedItem = null,
                    userId = userId,
                    useExchangePrice = false,
                )
            )
        }
        // allUserItemsInMarket starts true and is only narrowed by priced, error-free items, so
        // unpriced items never make it false.
        var userItemTotal = 0L
        var userItemsWithPrice = 0
        var allUserItemsInMarket = true
        var hasUserItemsWithPrice = false
        // User items are priced by exchangePrice rather than price and are not filtered by owner;
        // each cell gets its entry from selectedItems.
        for ((_, item) in firstItem) {
            val itemPrice = item.exchangePrice?.get(USD)
            if (itemPrice != null && item.errors == null) {
                allUserItemsInMarket = allUserItemsInMarket && item.isInMarket
                userItemTotal += itemPrice
                userItemsWithPrice += 1
                hasUserItemsWithPrice = true
            }
            userItems.add(
                buildItemCell(
                    item = item,
                    selectedItem = selectedItems[item.itemId],
                    userId = userId,
                    useExchangePrice = true,
                )
            )
        }
        // Any item left out of the priced count, for missing price, errors or, on the market side,
        // ownership or not being in the market, marks that side as partly unavailable.
        val areSomeOfUserItemsSold = userItemsWithPrice < firstItem.size
        val areSomeOfMarketItemsSold = marketItemsWithPrice < secondItem.size
        // Positive means the market side costs more than the user side; for example, market 500
        // and user 800 give -300, which shows a change cell of 300.
        val diffValue = marketItemTotal - userItemTotal
        if (diffValue < 0) {
            // The user's items are worth more than the market items, so the change is shown as an extra cell
            val changeElement = ItemElement(
                id = "change_element_id",
                ownerId = null,
                itemViewState = ItemView.PriceState.Text(USD.formatValueWithSign(abs(diffValue))),
            )
            // The change cell is added before padding, so it takes a grid slot; with a span of 3
            // and 4 market cells it makes 5, leaving a remainder of 2 and one placeholder.
            marketItems.add(changeElement)
        }

        // Both grids are padded with empty cells up to a full row
        var marketPlaceholderList = emptyList<ItemElement>()
        // A remainder of 0 means the last row is already full, so no placeholders are added.
        val reminder = marketItems.size % spanCount
        if (reminder != 0) {
            marketPlaceholderList = ArrayList<ItemElement>(spanCount - reminder).apply {
                for (i in 0 until spanCount - reminder) add(ItemViewBuilder.defaultState)
            }
        }
        marketItems.addAll(marketPlaceholderList)

        var userPlaceholderList = emptyList<ItemElement>()
        // Same padding for the user grid; for example, 7 cells with a span of 3 leave a remainder
        // of 1, so 2 placeholders are added.
        val userReminder = userItems.size % spanCount
        if (userReminder != 0) {
            userPlaceholderList = ArrayList<ItemElement>(spanCount - userReminder).apply {
                for (i in 0 until spanCount - userReminder) add(ItemViewBuilder.defaultState)
            }
        }
        userItems.addAll(userPlaceholderList)

        // The local value keeps its sign for the messages, while the stored field is clamped to
        // zero; for example, diffValue 500 with balance 200 gives 300.
        val refillAmount = diffValue - userBalance
        this.setRefillAmount(refillAmount)
        viewState.value = ExchangeItemsViewState(
            balance = currency.formatConvertibleBalance(userBalance),
            isLoadingShown = false,
            exchangeInfoMessageElement = NotificationItem.Info(
                "",
                false,
                TextState.StringRes(StringResources.exchangeInfoMessage),
                null,
            ),
            userItemsHeaderElement = buildHeaderCell(
                resourceId = StringResources.exchangeMarketItemsHeader,
                resourceColorId = ColorResources.marketItemsHeader,
                selectedItemsCount = marketItemsWithPrice,
                balance = marketItemTotal,
            ),
            marketItemsHeaderElement = buildHeaderCell(
                resourceId = StringResources.exchangeUserItemsHeader,
                resourceColorId = ColorResources.userItemsHeader,
                selectedItemsCount = userItemsWithPrice,
                balance = userItemTotal,
            ),
            userElementList = marketItems,
            marketElementList = userItems,
            floatingMessageState = when {
                // Branches are tried in order: empty sides first, then the partly unavailable
                // variants, then the plain equal, change, pay and refill texts.
                userItemsWithPrice == 0 && marketItemsWithPrice == 0 -> FloatingMessageState.Shown(
                    textState = TextState.StringRes(StringResources.exchangeNoItemsSelected)
                )

                // Reached only when the market side has priced items but the user side has none.
                userItemsWithPrice == 0 -> FloatingMessageState.Shown(
                    textState = TextState.StringRes(StringResources.exchangeNoUserItemsSelected)
                )

                marketItemsWithPrice == 0 -> FloatingMessageState.Shown(
                    textState = TextState.StringRes(StringResources.exchangeNoMarketItemsSelected)
                )

                // Equal totals with unavailable items on either side take precedence over the
                // plain equal message below.
                diffValue == 0L && (areSomeOfUserItemsSold ||
                    areSomeOfMarketItemsSold) -> FloatingMessageState.Shown(
                    textState = TextState.StringRes(StringResources.exchangeEqualSomeUnavailable)
                )

                // A negative difference shows the absolute change amount, coloured with the change
                // colour.
                diffValue < 0 && (areSomeOfUserItemsSold || areSomeOfMarketItemsSold) ->
                    FloatingMessageState.Shown(
                        textState = TextState.StringResSpannableTemplate(
                            StringResources.exchangeChangeSomeUnavailable,
                            arrayOf(
                                TextState.CharSequenceText(
                                    value = USD.formatValueWithSign(abs(diffValue)),
                                ),
                            ),
                            colorIdsRes = intArrayOf(
                                ThemeColors.changeAmount,
                            ),
                            fontIdsRes = intArrayOf(
                                TextStyles.emphasis,
                            ),
                        )
                    )

                ((userBalance >= diffValue) && diffValue > 0) &&
                    (areSomeOfUserItemsSold || areSomeOfMarketItemsSold) ->
                    FloatingMessageState.Shown(
                        textState = TextState.StringResSpannableTemplate(
                            StringResources.exchangePaySomeUnavailable,
                            arrayOf(
                                TextState.CharSequenceText(
                                    value = USD.formatValueWithSign(diffValue),
                                ),
                            ),
                            colorIdsRes = intArrayOf(
                                ThemeColors.paymentAmount,
                            ),
                            fontIdsRes = intArrayOf(
                                TextStyles.emphasis,
                            ),
                        )
                    )

                // Reached only when diffValue is positive and greater than the balance, so the
                // refill amount shown is positive; for example, diffValue 500 and balance 200 show
                // 200 and 300.
                diffValue > 0 && (areSomeOfUserItemsSold || areSomeOfMarketItemsSold) ->
                    FloatingMessageState.Shown(
                        textState = TextState.StringResSpannableTemplate(
                            value = StringResources.exchangeRefillSomeUnavailable,
                            arguments = arrayOf(
                                TextState.CharSequenceText(
                                    value = USD.formatValueWithSign(userBalance),
                                ),
                                TextState.CharSequenceText(
                                    value = USD.formatValueWithSign(refillAmount),
                                ),
                            ),
                            colorIdsRes = intArrayOf(
                                ThemeColors.paymentAmount,
                                ThemeColors.paymentAmount,
                            ),
                            fontIdsRes = intArrayOf(
                                TextStyles.emphasis,
                                TextStyles.emphasis,
                            ),
                        )
                    )

                // With nothing unavailable, equal totals show the two priced item counts.
                diffValue == 0L -> FloatingMessageState.Shown(
                    textState =
                    TextState.StringResSpannableTemplate(
                        value = StringResources.exchangeEqual,
                        arguments = arrayOf(
                            TextState.CharSequenceText(
                                value = userItemsWithPrice.toString(),
                            ),
                            TextState.CharSequenceText(
                                value = marketItemsWithPrice.toString(),
                            ),
                        ),
                        colorIdsRes = intArrayOf(
                            ColorResources.itemsCount,
                            ColorResources.itemsCount,
                        ),
                        fontIdsRes = intArrayOf(
                            TextStyles.emphasis,
                            TextStyles.emphasis,
                        ),
                    )
                )

                // A negative difference shows both counts plus the absolute change.
                diffValue < 0 -> FloatingMessageState.Shown(
                    textState =
                    TextState.StringResSpannableTemplate(
                        value = StringResources.exchangeChange,
                        arguments = arrayOf(
                            TextState.CharSequenceText(
                                value = userItemsWithPrice.toString(),
                            ),
                            TextState.CharSequenceText(
                                value = marketItemsWithPrice.toString(),
                            ),
                            TextState.CharSequenceText(
                                value = USD.formatValueWithSign(abs(diffValue)),
                            ),
                        ),
                        colorIdsRes = intArrayOf(
                            ColorResources.itemsCount,
                            ColorResources.itemsCount,
                            ThemeColors.changeAmount,
                        ),
                        fontIdsRes = intArrayOf(
                            TextStyles.emphasis,
                            TextStyles.emphasis,
                            TextStyles.emphasis,
                        ),
                    )
                )

                (userBalance >= diffValue && diffValue >= 1) -> FloatingMessageState.Shown(
                    textState = TextState.StringResSpannableTemplate(
                        value = StringResources.exchangePay,
                        arguments = arrayOf(
                            TextState.CharSequenceText(
                                value = userItemsWithPrice.toString(),
                            ),
                            TextState.CharSequenceText(
                                value = marketItemsWithPrice.toString(),
                            ),
                            TextState.CharSequenceText(
                                value = USD.formatValueWithSign(diffValue),
                            ),
                        ),
                        colorIdsRes = intArrayOf(
                            ColorResources.itemsCount,
                            ColorResources.itemsCount,
                            ThemeColors.paymentAmount,
                        ),
                        fontIdsRes = intArrayOf(
                            TextStyles.emphasis,
                            TextStyles.emphasis,
                            TextStyles.emphasis,
                        ),
                    )
                )

                else -> FloatingMessageState.Shown(
                    textState =
                    TextState.StringResSpannableTemplate(
                        value = StringResources.exchangeRefill,
                        arguments = arrayOf(
                            TextState.CharSequenceText(
                                value = USD.formatValueWithSign(userBalance),
                            ),
                            TextState.CharSequenceText(
                                value = USD.formatValueWithSign(refillAmount),
                            ),
                        ),
                        colorIdsRes = intArrayOf(
                            ThemeColors.paymentAmount,
                            ThemeColors.paymentAmount,
                        ),
                        fontIdsRes = intArrayOf(
                            TextStyles.emphasis,
                            TextStyles.emphasis,
                        ),
                    )
                )
            },
            buttonTextResourceId = when {
                // If either side has no priced items, the user is sent to choose items, whatever
                // the balance.
                hasUserItemsWithPrice.not() || hasMarketItemsWithPrice.not() -> StringResources.exchangeButtonChooseItems
                // Uses the stored, clamped amount just set above, so it is positive only when
                // diffValue exceeds the balance; items the user has that are out of the market
                // then lead to confirm instead.
                allUserItemsInMarket && getRefillAmount() > 0 -> StringResources.exchangeButtonRefill
                else -> StringResources.exchangeButtonConfirm
            },
        )
    }

    /**
     * Keeps the stored amount at zero or above, which the button choice and RefillAmountEvent
     * depend on.
     */
    private fun setRefillAmount(refillAmount: Long) {
        // A negative amount is stored as 0. The field starts
        // at 0. For example, diffValue 500 with balance 200 stores 300, and a later run with
        // diffValue 100 and balance 200 gives -100, which stores 0.
        this.refillAmount = refillAmount.coerceAtLeast(0L)
    }

    /**
     * Returns the clamped value stored by the latest updateItems, or 0 before any update.
     */
    private fun getRefillAmount(): Long = this.refillAmount

    /**
     * Builds one grid cell and chooses an optional label resource, tried in order: not in the
     * market, then no USD instant price for exchange-priced cells, then the user's own item for
     * market-priced cells.
     */
    private fun buildItemCell(
        item: Item,
        selectedItem: Item?,
        userId: String,
        useExchangePrice: Boolean,
    ): ItemElement {
        // Reads the field into a local so the whole cell is built with one currency value.
        val currency = currency
        val price = when {
            !item.isInMarket -> StringResources.exchangeItemNotInMarket
            useExchangePrice && item.instantPrice?.get(USD) == null -> StringResources.exchangeItemNoInstantPrice
            !useExchangePrice && item.owner == userId -> StringResources.exchangeItemOwn
            else -> null
        }
        // useExchangePrice is passed in three positions and p2pTradingEnabled comes from the
        // toggle read at construction; the chosen label goes in as price.
        return ItemViewBuilder.buildItemViewState(
            item,
            selectedItem,
            useExchangePrice,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            useExchangePrice,
            true,
            useExchangePrice,
            false,
            currency,
            p2pTradingEnabled,
            price,
            isSelected = false,
            selectedForeground = null,
            checkAvailability = true,
        )
    }

    /**
     * Both template arguments, the item count and the formatted total, get the same colour
     * resource and header text style.
     */
    private fun buildHeaderCell(
        @StringRes resourceId: Int,
        @ColorRes resourceColorId: Int,
        selectedItemsCount: Int,
        balance: Long,
    ): ExchangeItemsViewState.ItemsHeaderElement =
        ExchangeItemsViewState.ItemsHeaderElement(
            TextState.StringResSpannableTemplate(
                resourceId,
                arrayOf(
                    TextState.CharSequenceText(value = selectedItemsCount.toString()),
                    TextState.CharSequenceText(value = currency.formatConvertibleBalance(balance)),
                ),
                intArrayOf(resourceColorId, resourceColorId),
                intArrayOf(TextStyles.headerValue, TextStyles.headerValue),
            ),
        )

    /**
     * Stores the currency first so every later updateItems formats with it, then registers the
     * three observers whose callbacks drive updateItems.
     */
    private fun onCurrencyLoaded(currency: ConvertibleCurrency) {
        this.currency = currency
        exchangeItemsInteractor.observeState(
            scope = viewModelScope,
            observer = ::onUserBalanceLoaded,
        )
        exchangeItemsInteractor.observe(
            scope = viewModelScope,
            observer = ::onFirstItemsLoaded,
        )
        exchangeItemsInteractor.observeSource(
            scope = viewModelScope,
            source = source,
            observer = ::onSecondItemsLoaded,
        )
    }

    /**
     * The user id is stored on every call, but updateItems runs only when the balance has a USD
     * entry; otherwise the earlier USD balance stays.
     */
    private fun onUserBalanceLoaded(userId: String, balance: UserBalance) {
        this.currentUserId = userId
        balance.balanceMap[USD]?.let { balanceUsd ->
            this.balanceUsd = balanceUsd
            updateItems()
        }
    }

    /**
     * associateBy keeps the last item for a duplicated itemId, and each new list replaces the map
     * entirely before the rebuild.
     */
    private fun onFirstItemsLoaded(firstItems: List<Item>) {
        this.firstItems = firstItems.associateBy { it.itemId }.toMap()
        updateItems()
    }

    /**
     * Same rebuild path as the first list; either list arriving may be what completes the inputs.
     */
    private fun onSecondItemsLoaded(secondItems: List<Item>) {
        this.secondItems = secondItems.associateBy { it.itemId }.toMap()
        updateItems()
    }

    /**
     * Waits for filter data, then sends a transfer confirmation event listing the same market
     * items that count towards the market total, with positions starting at 1. It sends a history
     * export event as well when isFilteredExport is set.
     */
    private fun loadFilteredItems(isFilteredExport: Boolean) {
        exchangeItemsInteractor.launchAsyncAlt(
            scope = viewModelScope,
            asyncHandler = ResultHandler.create { result ->
                val filterData = result as ListingActions.FilterData
                // While currentUserId is null, any item with a non-null owner passes the owner
                // check.
                val purchasedItems = secondItems.orEmpty().values
                    .filter { item ->
                        item.owner != currentUserId && item.isInMarket && item.errors == null &&
                            item.price?.get(USD) != null
                    }
                // Sums USD prices; items in this list always have a price, so orZero only guards
                // the type.
                val totalPrice = USD.formatValueToString(
                    purchasedItems.sumOf { item -> item.price?.get(USD).orZero() }
                )
                val groupData = purchasedItems.mapIndexed { index, item ->
                    item.buildItemListEventBundle(index + 1L, filterData.searchTitle, filterData.listOptions)
                }
                analytics.sendEvent(
                    channel = AnalyticsProvider.FIREBASE,
                    event = AnalyticsEvents.INSTANCE.trackTransferConfirm(
                        USD.code,
                        totalPrice,
                        groupData,
                    )
                )
                if (isFilteredExport) {
                    analytics.sendEvent(
                        channel = AnalyticsProvider.FIREBASE,
                        event = AnalyticsEvents.INSTANCE.trackHistoryExport(),
                    )
                }
            },
        )
    }

    /**
     * Requests a refresh and then a load for this screen's source; the results arrive through the
     * observers set up in onCurrencyLoaded.
     */
    public override fun onStart() {
        exchangeItemsInteractor.run {
            refresh(
                scope = viewModelScope,
            )
            loadSource(
                scope = viewModelScope,
                source = source,
            )
        }
    }

    public override fun onActionClicked() {
        handleButtonClick()
    }

    /**
     * Dispatches on the button text resource chosen by the latest updateItems; nothing happens if
     * there is no state or no resource yet.
     */
    private fun handleButtonClick() {
        viewState.value?.buttonTextResourceId?.run {
            when (this) {
                StringResources.exchangeButtonConfirm -> {
                    // The analytics run asynchronously, so ExchangeConfirmEvent is emitted without
                    // waiting for the filter data.
                    loadFilteredItems(true)
                    viewEvent.value = ExchangeConfirmEvent()
                }

                // Sends three analytics events, then asks the view to refill by the stored,
                // clamped amount.
                StringResources.exchangeButtonRefill -> {
                    analytics.sendEvent(
                        channel = AnalyticsProvider.FIREBASE,
                        event = AnalyticsEvents.INSTANCE.trackWithdrawCancel(),
                    )
                    analytics.sendEvent(
                        channel = AnalyticsProvider.FIREBASE,
                        event = AnalyticsEvents.INSTANCE.getGoToRefillEvent(
                            "trade flow",
                            currency.formatLong(getRefillAmount()),
                            currency.type.code,
                        )
                    )
                    analytics.sendEvent(
                        channel = AnalyticsProvider.FIREBASE,
                        event = AnalyticsEvents.INSTANCE.trackPermissionGrant(
                            "trade flow",
                            "go to refill btn",
                        )
                    )
                    // The amount is read again from the field, so it matches the value in the
                    // analytics event just sent.
                    viewEvent.value = RefillAmountEvent(getRefillAmount())
                }

                StringResources.exchangeButtonChooseItems -> {
                    // Emitted when either side has no priced items, as decided in updateItems.
                    viewEvent.value = FilterScreenState()
                }

                else -> {
                    TelemetryBootstrap.instance.getLogger().initialize("Unknown button text resource ID: $this")
                }
            }
        }
    }

    /**
     * Passes this screen's source back to the interactor when the ViewModel is cleared.
     */
    override fun onCleared() {
        exchangeItemsInteractor.setSource(source)
    }

    /**
     * Compares USD exchange-price totals of selectedItems and firstItems, with missing prices
     * counted as 0. Because selectedItems keeps older Item objects, a price change since the first
     * load makes the totals differ.
     */
    public fun checkBalanceChanged() {
        val selectedExchangePrice = selectedItems.values.sumOf { it.exchangePrice?.get(USD) ?: 0L }
        val firstExchangePrice = firstItems?.values?.sumOf { it.exchangePrice?.get(USD) ?: 0L } ?: 0L
        if (selectedExchangePrice != firstExchangePrice) {
            // For example, selected items summing to 900 against a current 950 emit this event
            // with 900 as the minimum and 950 as the maximum instead of acting on the button.
            viewEvent.value = CurrencyLimitsEvent(
                currency = USD,
                minimumAmount = selectedExchangePrice,
                maximumAmount = firstExchangePrice,
            )
        } else {
            // Equal totals, including the case where both are empty, go straight to the button
            // action.
            handleButtonClick()
        }
    }

    /**
     * Only the floating message is hidden; the next updateItems run sets it again from the data.
     */
    public fun clearButtonState() {
        viewState.value?.let { state ->
            viewState.value = state.copy(
                floatingMessageState = FloatingMessageState.Hidden,
            )
        }
    }

    public companion object
}
