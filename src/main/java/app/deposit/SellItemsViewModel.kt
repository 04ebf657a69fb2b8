/*
 * Drives a sell or manage-offers screen. It loads the user's items, splits them by SellSource into
 * sellable and unavailable lists, fetches a fee for each sellable item and renders everything into
 * SellItemsViewState, sending one-off events through viewEvent. Startup is a callback chain:
 * onStart loads the currency, onCurrencyLoaded loads the user, onUserLoaded loads items,
 * processItems requests fees and onItemsFeeLoaded renders. Price edits go through per-item
 * debounced jobs that refetch a fee and, except for INSTANT_SELL, recheck overpricing before
 * updateState redraws from the shared maps. Submitting calls refreshItemsState, which emits
 * ItemPricingInfo or marks the items that block the sale.
 */
package app.deposit

import app.sell.action.OpenSellItemsScreen
import app.sell.action.SellBatchEvent
import app.analytics2.EventRouter
import androidx.lifecycle.viewModelScope
import com.garvetor.dmarketmobile.model.Item
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import com.garvetor.dmarketmobile.presentation.util.item.ItemFee
import com.garvetor.dmarketmobile.presentation.util.item.ItemSelectionType
import com.garvetor.dmarketmobile.presentation.view.ItemView
import config.RemoteConfig
import app.config.showInstantPrices
import app.pricechange.PriceChangedConfirmNavigator
import app.currency4.ConvertibleCurrency
import analytics3.AnalyticsEvents
import feature.toggles.FeatureToggle
import feature.toggles.FeatureToggleManager
import app.payment2.ItemOffersApi
import app.itemview.ItemElement
import itemview.buildItemView
import itemview.buildSellItemView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import timber.log.Timber
import app.market.model.AppraiseOffersDetails
import app.market.model.Fee
import app.market.model.TradePlatform
import app.market.model.PriceType2 as MarketPriceType
import app.market.model.MarketType
import app.market.model.OfferOverpriceData
import app.market.model.PriceType
import app.market.model.User2
import app.ui.widget.PopupMenuView
import app.mvi2.BaseViewModel
import app.pricing.confirmation.TargetPriceContract
import app.notification.NotificationItem
import app.coroutines.ResultHandler
import app.coroutines.UnitCallbacks
import app.ui3.FloatingMessageState
import itemlist.toAnalyticsParams
import sell.formatPrice
import app.filter4.FilterState
import sellprice.SellPriceListener
import spans.plus
import app.filter.label.TextState
import analytics.event.AnalyticsProvider
import com.garvetor.dmarketmobile.R
import app.util.toPx
import util.forceLtr
import app.util.formatDurationBetween
import app.util.isTrue
import kotlinx.coroutines.launch
import util.orZero
import app.util.orZero
import util.roundPrice
import util.toPercentText
import com.garvetor.dmarketmobile.R as CommonR
import com.garvetor.dmarketmobile.R as FontsR
import com.garvetor.dmarketmobile.R as PaletteR
import com.garvetor.dmarketmobile.R as ThemeR

/**
 * Per-item state lives in maps keyed by itemId. Rows are built only from selectedItems, so entries
 * in the other maps for ids outside it are never drawn.
 */
class SellItemsViewModel(
    private val type: SellSource,
    private val itemSelectionType: ItemSelectionType,
    private val interactor: ItemOffersApi,
    private val analytics: EventRouter,
    private val remoteConfig: RemoteConfig,
    private val sellAnalyticsDataHolder: FilterState,
    featureToggleManager: FeatureToggleManager
) : BaseViewModel<SellItemsViewState, SellItemsBase>(), SellPriceListener, TargetPriceContract, PriceChangedConfirmNavigator {

    /**
     * Set by onUserLoaded. checkPriceChanges aside, checkP2pVerification reads it for P2P_SELL, so
     * that path must not run before the user arrives or the lateinit access throws.
     */
    private lateinit var user: User2
    /**
     * Offer details from the last loadSellInfoAsync result. They hold each item's precomputed fee
     * per PriceType, which setItemFeeType, the fee breakdown, the low-price check and later fee
     * requests all read.
     */
    private var itemsFees: AppraiseOffersDetails? = null
    /**
     * Notification shown above the list. onSellTypeChanged sets it and submitSell clears it, and
     * while it is present scroll positions shift by one.
     */
    private var sellMode: NotificationItem? = null
    /**
     * Each job is cancelled before a new request of its kind starts, so only the latest initial
     * fee load, overprice check and batch fee load keep running.
     */
    private var fetchFeesJob: Job? = null
    private var overpriceJob: Job? = null
    private var updateFeesJob: Job? = null

    private val isP2pEnabled = featureToggleManager
        .isEnabled(FeatureToggle.P2P_TRADING)
    private val isSingleItem = itemSelectionType == ItemSelectionType.SINGLE

    /**
     * Prices are parsed, formatted and totalled in USD. The loaded currency only feeds the item
     * views and the analytics name.
     */
    private val currencyType = CurrencyType.USD
    private var currency = ConvertibleCurrency.DEFAULT

    /**
     * Snapshot of INSTANT_SELL items as first seen. processItems maintains it so that
     * oldInstantPriceText and checkPriceChanges can compare the current instant price with the
     * original one.
     */
    private val instantSellItems = HashMap<String, Item>()
    private val selectedItems = mutableMapOf<String, Item>()
    /**
     * Loaded items the current SellSource cannot sell; they are rendered in the unavailable
     * section.
     */
    private val others = mutableMapOf<String, Item>()
    /**
     * First fee seen per item, filled only for MANAGE. It is compared with itemFees to tell
     * whether an offer was edited.
     */
    private val initialFees = HashMap<String, ItemFee?>()
    /**
     * Current fee per item, null when the server returned none. Entries survive reloads, because
     * onItemsFeeLoaded only fills ids that were absent or null when the load started.
     */
    private val itemFees = HashMap<String, ItemFee?>()
    /**
     * Debounce jobs per item, shared by scheduleFeeUpdate and scheduleFeeChange, so a new edit of
     * either kind cancels the pending one for that item.
     */
    private var feeJobs = mutableMapOf<String, Job>()
    /**
     * Per-item row messages. Entries in either warning map stop refreshItemsState from emitting
     * ItemPricingInfo. For sources other than INSTANT_SELL, any priceHints entry (low price) makes
     * checkPriceChanges emit SellErrorEvent instead.
     */
    private var minPriceWarnings = HashMap<String, TextState>()
    private var priceHints = HashMap<String, TextState>()
    private var overpriceWarnings = HashMap<String, TextState>()
    private var overpriceHints = HashMap<String, TextState>()
    /**
     * Guards onStart so the load chain runs once per view model, not on every restart.
     */
    private var isFirstLoad = true

    /**
     * Ids whose first price or income edit was already tracked, so each of these analytics events
     * fires at most once per item.
     */
    private val notifiedSellPrices by lazy(LazyThreadSafetyMode.NONE) { mutableMapOf<String, Boolean>() }
    private val notifiedManagePrices by lazy(LazyThreadSafetyMode.NONE) { mutableMapOf<String, Boolean>() }

    init {
        // Starts in loading, with the sell button enabled but using the inactive text and colour;
        // updateState replaces these values once fees arrive.
        viewState.value = SellItemsViewState(
            isLoadingShown = true,
            emptyViewState = null,
            isSellButtonEnabled = true,
            sellButtonTextState = TextState.StringRes(R.string.sell_items_button_inactive),
            sellButtonBackgroundColor = ThemeR.color.button_inactive,
            listNotificationElement = null,
            batchSellTypeChipElementList = null,
            batchSellTypeElement = null,
            sellItemElementsList = emptyList(),
            unavailableSellItemTitleElement = null,
            unavailableSellItemElementsList = emptyList(),
            floatingMessageState = FloatingMessageState.Hidden
        )
    }

    /**
     * A false flag leaves sellMode as it was, while a shown flag for MANAGE clears it.
     */
    private fun onSellTypeChanged(result: Pair<SellSource, Boolean>) {
        val (sellType, isShown) = result
        if (isShown) {
            sellMode = when (sellType) {
                SellSource.INSTANT_SELL -> SellItemsViewState.instantSellNotification
                SellSource.DM_SELL -> SellItemsViewState.dmBotSellNotification
                SellSource.P2P_SELL -> SellItemsViewState.p2pSellNotification
                SellSource.MANAGE -> null
            }
        }
    }

    /**
     * Maps the type to the icon and title of its SellPriceMode. A type without its own mode gets
     * the CUSTOMIZED title and no icon.
     */
    private fun createFeeInfo(priceType: PriceType): SellItemsViewState.SellDetailsTypeElement {
        val priceTypeUi = SellPriceMode.fromSellPriceType(priceType)
        return SellItemsViewState.SellDetailsTypeElement(
            priceTypeUi.icon,
            TextState.StringRes(priceTypeUi.titleRes)
        )
    }

    /**
     * Builds one row per selected item and sums the totals in the same pass. The Total is null
     * when any item lacks a fee, which hides the totals message in buildTotalsHint and skips
     * updateSelectionStats.
     */
    private fun buildItemsAndTotals(): Pair<List<SellItemsViewState.SellItemElement>, Total?> {
        val offers = itemsFees
        val itemsEntries = selectedItems.entries
        // Lazy, so the scan over all items runs only when some row holds a OnePrice fee, and at
        // most once per call.
        val allFeesOnePrice by lazy(LazyThreadSafetyMode.NONE) {
            itemsEntries.all { (id, _) -> itemFees[id]?.type is PriceType.OnePrice }
        }

        // Instant-priced fees add their profit to instantTotal, and other fees add both price and
        // profit. For example, an instant item with profit 900 plus a listed one with price 1000
        // and profit 950 give Total(900, 1000, 950).
        var hasAllFees = true
        var instantTotal = 0L
        var priceTotal = 0L
        var profitTotal = 0L

        val elements = itemsEntries.map { (id, item) ->
            val marketPrices = offers?.offerDetailsMap?.get(id)?.stats

            val itemFee = itemFees[id]
            val fee = itemFee?.fee
            // Comes from the stored ItemFee. applyFee and setItemFeeType derive it by comparing
            // profit with the item's instant price, while the initial load takes it from the
            // server.
            val isInstant = itemFee != null && itemFee.isInstant
            // Rows sold on the DM market are every sale from INSTANT_SELL or DM_SELL, plus MANAGE
            // offers already in the market; all other rows use P2P recommendations and limits.
            val isDmMarket = type == SellSource.INSTANT_SELL ||
                    type == SellSource.DM_SELL ||
                    (type == SellSource.MANAGE && item.isInMarket)

            if (itemFee != null && fee != null) {
                if (isInstant) {
                    instantTotal += fee.profit
                } else {
                    priceTotal += fee.price
                    profitTotal += fee.profit
                }
            } else {
                hasAllFees = false
            }

            val priceText = fee?.let { it.currencyType.formatToPlainString(it.price, false) }
            val profitText = fee?.let { it.currencyType.formatToPlainString(it.profit, false) }

            // Missing values count as zero, so an item without an instant price in the fee's
            // currency is above it whenever profit is positive.
            val isAboveInstantPrice = fee?.profit.orZero() >
                    fee?.let { item.instantPrice?.get(it.currencyType) }.orZero()

            // && binds tighter than ||. On the DM market the check uses the instant or the DM flag
            // depending on isInstant, elsewhere the P2P flag, and hasRecommendedPrices is required
            // in every case.
            val isRecommendationShown = item.hasRecommendedPrices &&
                    (isDmMarket && (!isInstant && item.hasDmRecommendedPrice || isInstant && item.hasInstantRecommendedPrice) ||
                            !isDmMarket && item.hasP2pRecommendedPrice)
            // Requires the fee's price to fall inside the recommended range for the same market
            // and mode.
            val isPriceRecommended = isRecommendationShown &&
                    fee?.let {
                        isPriceInRange(item, it.currencyType, it.price.orZero(), isDmMarket, isInstant)
                    }.isTrue()

            // Fee percentage text, with the recommended icon appended when the price is
            // recommended; empty when there is no fee.
            val feeText = fee?.fee?.toPercentText(false)?.let { buildPriceText(it, isPriceRecommended) }
                ?: TextState.getEmpty()

            // No type label for INSTANT_SELL. A OnePrice fee shows its originalType unless every
            // item is on OnePrice; for example, two OnePrice rows next to one LowestPrice row show
            // their originalType.
            val sellDetailsType = if (itemFee != null && fee != null && type != SellSource.INSTANT_SELL) {
                val priceType = itemFee.type.let {
                    if (it is PriceType.OnePrice && !allFeesOnePrice) it.originalType else it
                }
                createFeeInfo(priceType)
            } else {
                null
            }

            val offerDetails = offers?.offerDetailsMap?.get(id)
            // One chip per price type present in the batch totals, labelled with this item's price
            // for that type or as unavailable. The chip matching the item's type is selected and
            // accented. The value is null when offer details are missing or no types exist.
            val sellDetailsTypes = if (type != SellSource.INSTANT_SELL && offers != null && offerDetails != null) {
                offers.sellPricePriceTotals.keys.filterNotNull().map { priceType ->
                    val typeFee = offerDetails.prices[priceType]
                    val priceTypeUi = SellPriceMode.fromSellPriceType(priceType)
                    val colorResId = when {
                        typeFee == null -> ThemeR.color.text_disabled
                        priceType == itemFee?.type -> ThemeR.color.accent
                        else -> ThemeR.color.text_primary
                    }
                    val label = if (typeFee != null) {
                        TextState.StringResTemplate(
                            R.string.sell_price_type_with_price,
                            arrayOf(
                                TextState.StringRes(priceTypeUi.titleRes),
                                TextState.CharSequenceText(typeFee.currencyType.format(typeFee.price))
                            )
                        )
                    } else {
                        TextState.StringResTemplate(
                            R.string.sell_price_type_unavailable,
                            arrayOf(TextState.StringRes(priceTypeUi.titleRes))
                        )
                    }
                    SellItemsViewState.SellDetailsTypeChipElement(priceType.hash, label, priceType == itemFee?.type, typeFee != null)
                }.ifEmpty { null }
            } else {
                null
            }

            // Minimum-price warnings win over overprice warnings, and any warning hides both
            // hints. For example, an item with an overprice warning and a low-price hint shows
            // only the warning, in the error colour.
            val priceError = minPriceWarnings[id] ?: overpriceWarnings[id]
            val priceHint = if (priceError != null) null else priceHints[id] ?: overpriceHints[id]

            val itemViewState = buildSellItemView(
                item,
                showPrice = true,
                showDiscount = false,
                showFloat = false,
                showStickers = false,
                showLockStatus = false,
                showGameIcon = false,
                showCheckbox = false,
                showSuggestedPrice = type != SellSource.MANAGE,
                isSelected = false,
                showExterior = true,
                showTorreTo = true,
                isHighlighted = false,
                currency = currency,
                isP2pEnabled = isP2pEnabled,
                badge = null,
                isCompact = false,
                clickListener = null,
                isLoading = false
            )

            // MANAGE rows are never removable, and neither is the last remaining item.
            val isRemovable = type != SellSource.MANAGE && selectedItems.size > 1

            // Only INSTANT_SELL shows an earlier price, and only when the snapshot in
            // instantSellItems differs from the item's current instant price.
            val oldInstantPriceText = when (type) {
                SellSource.INSTANT_SELL -> instantSellItems[item.itemId]?.let { initialItem ->
                    if (initialItem.instantPrice != item.instantPrice) {
                        formatPrice(currencyType, initialItem.instantPrice)
                    } else {
                        null
                    }
                }

                else -> null
            }
            val instantPriceText = when (type) {
                SellSource.INSTANT_SELL -> formatPrice(currencyType, item.instantPrice)
                else -> null
            }

            val accentColorResId = when (type) {
                SellSource.INSTANT_SELL -> ThemeR.color.instant_sell
                SellSource.DM_SELL -> ThemeR.color.dm_sell
                SellSource.P2P_SELL -> ThemeR.color.p2p_sell
                SellSource.MANAGE -> if (item.isSteamOffMarket) ThemeR.color.p2p_sell else ThemeR.color.dm_sell
            }

            // The recommended colour needs a price in range and, for an instant fee, a profit
            // above the item's instant price. Failing that, instant fees get the instant colour.
            val priceColorResId = if (isPriceRecommended && (!isInstant || isAboveInstantPrice)) {
                ThemeR.color.price_recommended
            } else if (isInstant) {
                ThemeR.color.price_instant
            } else {
                PaletteR.color.price_default
            }

            val recommendationColorResId = if (!isRecommendationShown) {
                null
            } else if (isPriceRecommended) {
                PaletteR.color.recommendation_positive
            } else {
                PaletteR.color.recommendation_neutral
            }

            // Out-of-range rows show the range maximum and the limit score. That needs a fee, a
            // range in the fee's currency and a limit; if any is missing the row has no text.
            val recommendationText = when {
                !isRecommendationShown -> null
                isPriceRecommended -> TextState.StringRes(R.string.recommended_price_in_range)
                else -> {
                    val maxRecommendedPrice = fee?.currencyType
                        ?.let { getPriceRange(item, it, isDmMarket, isInstant) }
                        ?.last
                    val priceLimit = getPriceLimit(item, isDmMarket, isInstant)
                    if (fee != null && maxRecommendedPrice != null && priceLimit != null) {
                        val fontResId = FontsR.font.medium
                        TextState.StringResSpannableTemplate(
                            R.string.recommended_price_hint,
                            arrayOf(
                                TextState.getSpace() + TextState.DrawableResTemplate(R.drawable.ic_recommended_max) +
                                        TextState.getSpace() +
                                        TextState.CharSequenceText(fee.currencyType.format(maxRecommendedPrice)),
                                TextState.DrawableResTemplate(R.drawable.ic_recommended_limit, 0.3f.toPx()) +
                                        TextState.CharSequenceText(forceLtr(priceLimit.toString()))
                            ),
                            intArrayOf(ThemeR.color.price_recommended, ThemeR.color.text_secondary),
                            intArrayOf(fontResId, fontResId)
                        )
                    } else {
                        null
                    }
                }
            }

            val exterior = item.extra.exterior?.takeUnless { it.isBlank() }?.capitalize()
            val quality = item.extra.quality?.takeUnless { it.isBlank() }?.capitalize()

            // A missing entry, a value that is not a Pair or a non-positive amount is shown as a
            // dash.
            val averagePriceText = (marketPrices?.prices?.get(MarketPriceType.GLOBAL_MARKET_AVERAGE) as? Pair<CurrencyType, Long>)
                ?.let { (priceCurrency, amount) -> amount.takeIf { it > 0L }?.let { priceCurrency.format(it) } }
                ?: "-"
            val minPriceText = (marketPrices?.prices?.get(MarketPriceType.MIN_PRICE) as? Pair<CurrencyType, Long>)
                ?.let { (priceCurrency, amount) -> amount.takeIf { it > 0L }?.let { priceCurrency.format(it) } }
                ?: "-"
            val offersCountText = marketPrices?.totalOffersInMarket?.toString()

            SellItemsViewState.SellItemElement(
                id,
                itemViewState,
                item.title,
                isRemovable,
                oldInstantPriceText,
                instantPriceText,
                type != SellSource.INSTANT_SELL,
                sellDetailsType,
                sellDetailsTypes,
                currencyType.symbol,
                priceError ?: priceHint,
                if (priceError != null) ThemeR.color.error else ThemeR.color.warning,
                accentColorResId,
                priceColorResId,
                null,
                recommendationColorResId,
                recommendationText,
                feeText,
                exterior,
                quality,
                formatPrice(currencyType, item.suggestedPrice),
                averagePriceText,
                minPriceText,
                offersCountText,
                currencyType,
                priceText,
                profitText
            )
        }

        // Selection stats are sent only once every row has a fee.
        if (hasAllFees) {
            updateSelectionStats()
        }

        return elements to if (hasAllFees) Total(instantTotal, priceTotal, profitTotal) else null
    }

    /**
     * Debounces fee requests while the price is being typed. Only a price left untouched for 1 s
     * reaches the server.
     */
    private fun scheduleFeeUpdate(item: Item, price: Long, instant: Boolean) {
        feeJobs[item.itemId]?.cancel()
        // Debounces fee requests while the price is being typed
        feeJobs[item.itemId] = viewModelScope.launch {
            delay(1_000)
            fetchItemFee(item, price, instant)
        }
    }

    /**
     * Validates the selection before submission. Each selected item needs a fee with a price of at
     * least 2, otherwise it gets a minimum-price warning.
     */
    private fun refreshItemsState() {
        var hasSelectedItems = selectedItems.isNotEmpty()

        val feesMap = LinkedHashMap<String, ItemFee>()
        val offerIds = LinkedHashMap<String, String?>()
        val priceChangedMap = LinkedHashMap<String, Boolean>()

        minPriceWarnings.clear()

        // An item without a fee also clears hasSelectedItems, so one unpriced item blocks the
        // whole submission.
        for ((id, item) in selectedItems) {
            val fee = itemFees[id]
            if (fee != null) {
                if (fee.fee.price < 2L) {
                    minPriceWarnings[id] = TextState.StringRes(R.string.min_price_warning)
                    continue
                }
                // Unchanged MANAGE offers are skipped. If all are unchanged, ItemPricingInfo is
                // still emitted, with empty maps.
                if (type == SellSource.MANAGE && fee.fee == initialFees[id]?.fee) {
                    continue
                }
                feesMap[id] = fee
                offerIds[id] = item.extra.offerId
                val currentPrice = if (fee.isInstant) {
                    item.instantPrice?.get(fee.fee.currencyType)
                } else {
                    item.price?.get(fee.fee.currencyType)
                }
                // Flags items whose new profit differs from the item's current instant or listed
                // price, chosen by the fee's mode. A missing current price counts as changed.
                priceChangedMap[id] = fee.fee.profit != currentPrice
                continue
            }
            minPriceWarnings[id] = TextState.StringRes(R.string.min_price_warning)
            hasSelectedItems = false
        }

        val readyToSubmit = hasSelectedItems &&
                minPriceWarnings.isEmpty() &&
                overpriceWarnings.isEmpty()

        // On success, analytics are requested and the event is emitted. Otherwise the list redraws
        // with the new warnings and scrolls to the first row carrying a message.
        if (readyToSubmit) {
            loadFilterData(feesMap)
            viewEvent.value = ItemPricingInfo(feesMap, offerIds, priceChangedMap)
        } else {
            updateState()
            scrollToFirstItem()
        }
    }

    /**
     * Fetches filter data through loadMoreItems only to feed trackSellFlow.
     */
    private fun loadFilterData(itemsFeeMap: Map<String, ItemFee>) {
        interactor.loadMoreItems(
            viewModelScope,
            ResultHandler.success { filterData: ItemOffersApi.FilterData -> trackSellFlow(itemsFeeMap, filterData) }
        )
    }

    /**
     * Picks the message from the totals: instant and listed together, instant only, or listed
     * price with profit. For example, Total(0, 1000, 950) shows the price-and-profit text, and all
     * zeros hide it. For P2P_SELL the listed-price case uses a different first colour.
     */
    private fun buildTotalsHint(total: Total?): FloatingMessageState {
        return when {
            total == null -> FloatingMessageState.Hidden

            total.instant > 0L && total.profit > 0L -> {
                val fontResId = FontsR.font.bold
                FloatingMessageState.Shown(
                    TextState.StringResSpannableTemplate(
                        R.string.total_instant_and_profit,
                        arrayOf(
                            TextState.CharSequenceText(currencyType.format(total.instant)),
                            TextState.CharSequenceText(currencyType.format(total.profit))
                        ),
                        intArrayOf(ThemeR.color.total_instant, ThemeR.color.text_secondary),
                        intArrayOf(fontResId, fontResId)
                    )
                )
            }

            total.instant > 0L -> FloatingMessageState.Shown(
                TextState.StringResSpannableTemplate(
                    R.string.total_instant,
                    arrayOf(TextState.CharSequenceText(currencyType.format(total.instant))),
                    intArrayOf(ThemeR.color.total_instant),
                    intArrayOf(FontsR.font.bold)
                )
            )

            total.profit > 0L -> {
                val fontResId = FontsR.font.regular
                FloatingMessageState.Shown(
                    TextState.StringResSpannableTemplate(
                        R.string.total_price_and_profit,
                        arrayOf(
                            TextState.CharSequenceText(currencyType.format(total.price)),
                            TextState.CharSequenceText(currencyType.format(total.profit))
                        ),
                        intArrayOf(
                            if (type == SellSource.P2P_SELL) ThemeR.color.total_p2p else ThemeR.color.total_price,
                            ThemeR.color.total_price
                        ),
                        intArrayOf(fontResId, fontResId)
                    )
                )
            }

            else -> FloatingMessageState.Hidden
        }
    }

    /**
     * Sends two FIREBASE events per sell source and nothing for MANAGE. The second event carries
     * the summed fee prices formatted through USD and one parameter set per selected item,
     * numbered from 1 in the insertion order of selectedItems. Items missing from itemsFeeMap get
     * a null price map.
     */
    private fun trackSellFlow(itemsFeeMap: Map<String, ItemFee>, filterData: ItemOffersApi.FilterData) {
        when (type) {
            SellSource.INSTANT_SELL -> {
                analytics.sendEvent(AnalyticsProvider.FIREBASE, AnalyticsEvents.INSTANCE.trackMarketplaceOpen())
                analytics.sendEvent(
                    AnalyticsProvider.FIREBASE,
                    AnalyticsEvents.INSTANCE.trackBuyFlowStart(
                        "instant sell flow",
                        CurrencyType.USD.formatValueToDouble(itemsFeeMap.values.sumOf { it.fee.price }),
                        CurrencyType.USD.code,
                        selectedItems.entries.mapIndexed { index, (id, item) ->
                            item.toAnalyticsParams(
                                index + 1L,
                                filterData.searchTitle,
                                filterData.listOptions,
                                itemsFeeMap[id]?.let { mapOf(it.fee.currencyType to it.fee.price) }
                            )
                        }
                    )
                )
            }

            SellSource.DM_SELL -> {
                analytics.sendEvent(AnalyticsProvider.FIREBASE, AnalyticsEvents.INSTANCE.trackMarketplaceRefresh())
                analytics.sendEvent(
                    AnalyticsProvider.FIREBASE,
                    AnalyticsEvents.INSTANCE.trackBuyFlowStart(
                        "sell flow",
                        CurrencyType.USD.formatValueToDouble(itemsFeeMap.values.sumOf { it.fee.price }),
                        CurrencyType.USD.code,
                        selectedItems.entries.mapIndexed { index, (id, item) ->
                            item.toAnalyticsParams(
                                index + 1L,
                                filterData.searchTitle,
                                filterData.listOptions,
                                itemsFeeMap[id]?.let { mapOf(it.fee.currencyType to it.fee.price) }
                            )
                        }
                    )
                )
            }

            SellSource.P2P_SELL -> {
                analytics.sendEvent(AnalyticsProvider.FIREBASE, AnalyticsEvents.INSTANCE.trackOnboardingStart())
                analytics.sendEvent(
                    AnalyticsProvider.FIREBASE,
                    AnalyticsEvents.INSTANCE.trackBuyFlowStart(
                        "f2f sell flow",
                        CurrencyType.USD.formatValueToDouble(itemsFeeMap.values.sumOf { it.fee.price }),
                        CurrencyType.USD.code,
                        selectedItems.entries.mapIndexed { index, (id, item) ->
                            item.toAnalyticsParams(
                                index + 1L,
                                filterData.searchTitle,
                                filterData.listOptions,
                                itemsFeeMap[id]?.let { mapOf(it.fee.currencyType to it.fee.price) }
                            )
                        }
                    )
                )
            }

            SellSource.MANAGE -> Unit
        }
    }

    /**
     * Builds the batch chips from the per-type counts in the offer details, dropping null types
     * and sorting by order. For example, counts LowestPrice 3 and AveragePrice 0 with 3 offers
     * give "title (3/3)" enabled and "title (0/3)" disabled. The chip equal to priceType is
     * selected, and the result is null without offer details.
     */
    private fun buildFeeBreakdown(priceType: PriceType): List<SellItemsViewState.SellDetailsTypeChipElement>? {
        val offers = itemsFees ?: return null
        val chips = offers.sellPricePriceTotals.mapNotNull { (type, count) -> type?.let { it to count } }
            .sortedBy { (sellPriceType, _) -> sellPriceType.order }
            .toMap()
            .map { (sellPriceType, count) ->
                val priceTypeUi = SellPriceMode.fromSellPriceType(sellPriceType)
                val label = TextState.StringRes(priceTypeUi.titleRes) + TextState.getSpace() +
                        TextState.CharSequenceText("($count/${offers.totalOffers})")
                SellItemsViewState.SellDetailsTypeChipElement(
                    sellPriceType.hash,
                    label,
                    sellPriceType == priceType,
                    count > 0
                )
            }
            .ifEmpty { null }

        // A CustomizedPrice chip is appended only when other chips exist, and it is enabled only
        // while it is the current type.
        return chips?.toMutableList()?.apply {
            val customizedPrice = PriceType.CustomizedPrice
            add(
                SellItemsViewState.SellDetailsTypeChipElement(
                    customizedPrice.hash,
                    TextState.StringRes(SellPriceMode.CUSTOMIZED.titleRes),
                    priceType == customizedPrice,
                    priceType == customizedPrice
                )
            )
        }
    }

    /**
     * Requests a fee for one price. The market type follows the sell source, with MANAGE using P2P
     * for isSteamOffMarket items, and the item's last offer details are passed along. Success and
     * error both end in finishUpdate through completeRunnable.
     */
    private fun fetchItemFee(item: Item, price: Long, instant: Boolean, onResult: (() -> Unit)? = null): Job {
        val completeRunnable = Runnable { finishUpdate(onResult) }
        return interactor.createOffer(
            item,
            itemsFees?.offerDetailsMap?.get(item.itemId),
            price,
            instant,
            when (type) {
                SellSource.INSTANT_SELL, SellSource.DM_SELL -> MarketType.DM
                SellSource.P2P_SELL -> MarketType.P2P
                SellSource.MANAGE -> if (item.isSteamOffMarket) MarketType.P2P else MarketType.DM
            },
            type == SellSource.INSTANT_SELL,
            viewModelScope,
            ResultHandler(
                onSuccess = { pair -> onFeeFetched(price, item, completeRunnable, pair as Pair<PriceType, Fee>) },
                onError = { onFeeError(item, completeRunnable, it) }
            )
        )
    }

    /**
     * Renders unavailable items with a disabledReason code per source. A title is added only for
     * INSTANT_SELL and P2P_SELL, and only when the list is non-empty.
     */
    private fun buildOtherItemViews(): Pair<SellItemsViewState.UnavailableItemsTitleElement?, List<ItemElement>> {
        val itemViews = others.values.map { item ->
            buildItemView(
                item,
                showPrice = true,
                showDiscount = false,
                showFloat = false,
                showStickers = false,
                showLockStatus = false,
                showGameIcon = false,
                showCheckbox = false,
                showSuggestedPrice = true,
                isSelected = false,
                showExterior = true,
                showTorreTo = true,
                isHighlighted = false,
                currency = currency,
                isP2pEnabled = isP2pEnabled,
                badge = null,
                disabledReason = when (type) {
                    SellSource.INSTANT_SELL -> 8
                    SellSource.DM_SELL -> 9
                    SellSource.P2P_SELL -> 7
                    else -> 0
                },
                isCompact = false,
                clickListener = null,
                isLoading = false
            )
        }

        val summary = if (itemViews.isNotEmpty()) {
            when (type) {
                SellSource.INSTANT_SELL -> SellItemsViewState.UnavailableItemsTitleElement(
                    TextState.StringRes(R.string.unavailable_instant_sell_title)
                )

                SellSource.P2P_SELL -> SellItemsViewState.UnavailableItemsTitleElement(
                    TextState.StringRes(R.string.unavailable_p2p_sell_title)
                )

                else -> null
            }
        } else null

        return Pair(summary, itemViews)
    }

    /**
     * Sends only prices that are at least 2 and differ from the initial fee; outside MANAGE,
     * initialFees is empty, so every priced item is sent. The filter already excludes null fees
     * before the !! below. The previous check's job is cancelled first.
     */
    private fun checkOverprice(function: (() -> Unit)?) {
        overpriceJob?.cancel()
        val priceDiff = itemFees.filter { (id, fee) ->
            fee != null && fee.fee.price >= 2L && fee.fee != initialFees[id]?.fee
        }.mapValues { (_, fee) -> fee!!.fee.price }

        overpriceJob = interactor.loadItemListFeesAndOfferDetailsAsync(
            selectedItems.values.toList(),
            priceDiff,
            viewModelScope,
            ResultHandler(
                onSuccess = { offersOverpriceDataMap -> onOverpriceLoaded(function, offersOverpriceDataMap as Map<String, OfferOverpriceData>) },
                onError = { onOverpriceError(function, it) }
            )
        )
    }

    /**
     * Rebuilds both overprice maps from scratch. Blocked items get a warning that stops
     * submission, the rest get a hint, and both show the percentage; items absent from the result
     * lose any earlier entry. The callback runs last, so its redraw sees the new maps.
     */
    private fun onOverpriceLoaded(function: (() -> Unit)?, offersOverpriceDataMap: Map<String, OfferOverpriceData>) {
        overpriceWarnings.clear()
        overpriceHints.clear()

        for ((id, item) in offersOverpriceDataMap) {
            if (item.isSellingBlocked) {
                overpriceWarnings[id] = TextState.StringResTemplate(
                    R.string.overprice_error,
                    arrayOf(TextState.CharSequenceText(item.overpricePercent.toString()))
                )
                continue
            }
            overpriceHints[id] = TextState.StringResTemplate(
                CommonR.string.overprice_warning,
                arrayOf(TextState.CharSequenceText(item.overpricePercent.toString()))
            )
        }

        function?.invoke()
    }

    /**
     * Ends a single-item fee update by hiding loading and re-enabling the sell button when
     * anything is selected, then runs the caller's callback.
     */
    private fun finishUpdate(function: (() -> Unit)?) {
        viewState.apply {
            value?.let {
                value = it.copy(
                    isLoadingShown = false,
                    isSellButtonEnabled = selectedItems.isNotEmpty()
                )
            }
        }
        function?.invoke()
    }

    /**
     * The destructured type shadows the property, hence this.type for the sell source. Outside
     * INSTANT_SELL the overprice check must finish first, so updateState and onResult run from its
     * callback.
     */
    private fun onFeeFetched(price: Long, item: Item, onResult: Runnable, pair: Pair<PriceType, Fee>) {
        val (type, fee) = pair
        Timber.d("Fee updated for price: $price")
        applyFee(item, type, fee)
        if (this.type != SellSource.INSTANT_SELL) {
            checkOverprice { onOverpriceChecked(price, onResult) }
        } else {
            Timber.d("Overprice checked for price: $price")
            updateState()
            onResult.run()
        }
    }

    /**
     * Still runs the callback, so the redraw and finishUpdate happen after a failed check too.
     */
    private fun onOverpriceError(
        onResult: (() -> Unit)?,
        it: Throwable
    ) {
        viewEvent.value = ErrorEvent
        onResult?.invoke()
    }

    private fun onOverpriceChecked(
        price: Long,
        onResult: Runnable
    ) {
        Timber.d("Overprice checked for price: $price")
        updateState()
        onResult.run()
    }

    /**
     * Batch counterpart of fetchItemFee for a whole price type. It cancels the previous batch,
     * maps each item to its market type and last offer details, and finishes through finishLoading
     * on completion.
     */
    private fun fetchItemFees(
        itemIds: List<Item>, priceMap: Map<String, Long>,
        refreshItem: Boolean, instant: Boolean, function: (() -> Unit)?
    ) {
        updateFeesJob?.cancel()

        val marketTypes = itemIds.associate { id ->
            id.itemId to when (type) {
                SellSource.INSTANT_SELL, SellSource.DM_SELL -> MarketType.DM
                SellSource.P2P_SELL -> MarketType.P2P
                SellSource.MANAGE -> if (id.isSteamOffMarket) MarketType.P2P else MarketType.DM
            }
        }

        val itemDetails = itemIds.associate { id ->
            id.itemId to itemsFees?.offerDetailsMap?.get(id.itemId)
        }

        updateFeesJob = interactor.loadAcceptPricePageInfo(
            itemIds, marketTypes, itemDetails, priceMap, instant, type == SellSource.INSTANT_SELL, viewModelScope,
            ResultHandler(
                onSuccess = { onFeesFetched(refreshItem, it as List<Triple<String, PriceType, Fee>>) },
                onError = { onFeesError(itemIds, it) },
                onCompletion = { finishLoading(function) }
            )
        )
    }

    /**
     * Logs the failure and shows the error event, then still completes, so the sell button state
     * is restored.
     */
    private fun onFeeError(
        item: Item,
        onResult: Runnable,
        it: Throwable
    ) {
        Timber.e(it, "Cannot get fee for item ${item.itemId}")
        viewEvent.value = ErrorEvent
        onResult.run()
    }

    /**
     * With refreshItem, each fee is wrapped in OnePrice carrying its price and the returned type.
     * Ids no longer selected are ignored.
     */
    private fun onFeesFetched(
        refreshItem: Boolean,
        it: List<Triple<String, PriceType, Fee>>
    ) {
        it.forEach { response ->
            val (itemId, priceType, fee) = response
            selectedItems[itemId]?.let { item ->
                val fixPrice = if (refreshItem) {
                    PriceType.OnePrice(fee.price, priceType)
                } else {
                    priceType
                }
                applyFee(item, fixPrice, fee)
            }
        }
        updateState()
    }

    /**
     * Targets the first row with a message, shifted by one, and by one more when a notification is
     * shown. For example, a message on index 2 with a notification gives 4. With no such row,
     * indexOfFirst gives -1, so the position is 0 or 1.
     */
    private fun scrollToFirstItem(): Boolean {
        val itemElements = viewState.value?.sellItemElementsList ?: return false
        val itemPosition = itemElements.indexOfFirst { it.sellingPriceErrorTextState != null }
        viewEvent.value = ScrollToItemEvent(
            itemPosition + 1 + if (sellMode != null) 1 else 0
        )
        return true
    }

    private fun onFeesError(itemIds: List<Item>, it: Throwable) {
        Timber.e(it, "Cannot get fees for: $itemIds")
        viewEvent.value = ErrorEvent
    }

    /**
     * Non-OnePrice types are applied locally from the precomputed offer details. OnePrice needs a
     * server fee per item at its amount, so the button stays disabled until that batch finishes.
     */
    private fun updateSellPriceType(priceType: PriceType) {
        val stateUpdateRunnable = Runnable { trackSellPriceType(priceType) }
        if (priceType !is PriceType.OnePrice) {
            var isItemFeeChanged = false
            for (item in selectedItems.values) {
                // setItemFeeType comes first so it runs for every item; with the flag first, ||
                // would skip it once a change was found.
                isItemFeeChanged = setItemFeeType(item, priceType) || isItemFeeChanged
            }
            // Analytics and the redraw happen only when at least one item's fee actually changed.
            if (isItemFeeChanged) {
                stateUpdateRunnable.run()
            }
            return
        }

        val items = selectedItems.values.toList()
        viewState.apply {
            value?.let {
                value = it.copy(isSellButtonEnabled = false)
            }
        }
        fetchItemFees(
            itemIds = items,
            priceMap = items.associate { it.itemId to priceType.amount },
            refreshItem = true,
            instant = false,
            function = { runStateUpdate(stateUpdateRunnable) }
        )
    }

    /**
     * Same end state as finishUpdate, used as the batch completion callback.
     */
    private fun finishLoading(function: (() -> Unit)?) {
        viewState.apply {
            value?.let {
                value = it.copy(
                    isLoadingShown = false,
                    isSellButtonEnabled = selectedItems.isNotEmpty()
                )
            }
        }
        function?.invoke()
    }

    /**
     * Logs the new type and redraws without changing the loading flag.
     */
    private fun trackSellPriceType(sellPriceType: PriceType) {
        analytics.sendEvent(
            AnalyticsProvider.FIREBASE,
            AnalyticsEvents.INSTANCE.trackPriceTypeChange(sellPriceType)
        )
        updateState(refreshItem = false, instant = false)
    }

    private fun runStateUpdate(stateUpdateRunnable: Runnable) = stateUpdateRunnable.run()

    /**
     * Returns true when a full-screen state replaced the list and rendering must stop. The P2P
     * restriction is checked first, then an empty selection with a source-specific view; MANAGE
     * with nothing selected still renders.
     */
    private fun handleEmptyState(): Boolean {
        return when {
            checkP2pVerification() -> true

            selectedItems.isEmpty() -> {
                when (type) {
                    SellSource.INSTANT_SELL -> {
                        viewState.apply {
                            value?.let {
                                value = it.copy(
                                    isLoadingShown = false,
                                    emptyViewState = SellItemsViewState.EmptyViewState.ItemsUnavailable,
                                )
                            }
                        }
                        true
                    }

                    SellSource.DM_SELL -> {
                        viewState.apply {
                            value?.let {
                                value = it.copy(
                                    isLoadingShown = false,
                                    emptyViewState = SellItemsViewState.EmptyViewState.ItemsLoadError,
                                )
                            }
                        }
                        true
                    }

                    SellSource.P2P_SELL -> {
                        viewState.apply {
                            value?.let {
                                value = it.copy(
                                    isLoadingShown = false,
                                    emptyViewState = SellItemsViewState.EmptyViewState.NoItemsToSell,
                                )
                            }
                        }
                        true
                    }

                    SellSource.MANAGE -> false
                }
            }
            else -> false
        }
    }

    /**
     * Outside MANAGE the sell button is always active. In MANAGE it needs an item whose fee
     * differs from its initial fee and whose profit differs from its current instant or listed
     * price.
     */
    private fun hasFeeChanges(): Boolean {
        return if (type == SellSource.MANAGE) {
            selectedItems.any { (id, item) ->
                val itemFee = itemFees[id]
                if (itemFee != null && itemFee.fee != initialFees[id]?.fee) {
                    val currentPrice =
                        if (itemFee.isInstant) {
                            item.instantPrice?.get(itemFee.fee.currencyType)
                        } else {
                            item.price?.get(itemFee.fee.currencyType)
                        }
                    itemFee.fee.profit != currentPrice
                } else {
                    false
                }
            }
        } else {
            true
        }
    }

    /**
     * For P2P_SELL with the user's p2pOfferCreation flag enabled, replaces the screen with a
     * restriction showing the time left until expirationTimeMs. Other sources never read user.
     */
    private fun checkP2pVerification(): Boolean {
        if (type == SellSource.P2P_SELL && user.p2pOfferCreation.isEnabled) {
            val limitedTime = formatDurationBetween(user.p2pOfferCreation.expirationTimeMs, true)
            viewState.apply {
                value?.let {
                    value = it.copy(
                        isLoadingShown = false,
                        emptyViewState = SellItemsViewState.EmptyViewState.RestrictedTime(limitedTime),
                    )
                }
            }
            return true
        }
        return false
    }

    /**
     * Wraps the text with forceLtr; with showRate it appends a space and the recommended icon.
     */
    private fun buildPriceText(
        priceText: String,
        showRate: Boolean
    ): TextState {
        return if (showRate) {
            TextState.CharSequenceText(forceLtr(priceText)) + TextState.getSpace() +
                    TextState.DrawableResTemplate(R.drawable.ic_recommended_price, 0.1f.toPx())
        } else {
            TextState.CharSequenceText(forceLtr(priceText))
        }
    }

    /**
     * Switches an item to a precomputed fee from the offer details without a request. It returns
     * false when no fee exists for that type or the new ItemFee equals the current one, and true
     * when it replaced it.
     */
    private fun setItemFeeType(item: Item, feeType: PriceType): Boolean {
        val detail = itemsFees
            ?.offerDetailsMap
            ?.get(item.itemId)
            ?.prices
            ?.get(feeType)
            ?: return false

        // Instant when the item's instant price in the fee's currency equals the fee's profit; a
        // missing instant price never matches.
        val isInstant = item.instantPrice?.get(detail.currencyType) == detail.profit

        val fee = ItemFee(isInstant, feeType, detail)

        if (itemFees[item.itemId] != fee) {
            itemFees[item.itemId] = fee
            return true
        }

        return false
    }

    /**
     * Stores a server fee, deriving isInstant as setItemFeeType does, and adds a low-price hint
     * when isFeeNotificationNeeded agrees. It never removes a hint; the edit handlers clear hints
     * before refetching.
     */
    private fun applyFee(item: Item, priceType: PriceType, fee: Fee) {
        Timber.d("Got fee for item ${item.itemId}: $priceType $fee")
        val itemId = item.itemId
        val isInstant = item.instantPrice?.get(fee.currencyType) == fee.profit
        itemFees[itemId] = ItemFee(isInstant, priceType, fee)
        if (isFeeNotificationNeeded(itemId)) {
            priceHints[itemId] = TextState.StringRes(R.string.low_price_warning)
        }
    }

    /**
     * Redraws the whole screen from the shared maps. With the defaults, loading is hidden because
     * isLoadingShown becomes instant when refreshItem is true, and the button keeps the enabled
     * state read when the call is made.
     */
    private fun updateState(
        refreshItem: Boolean = true,
        instant: Boolean = false,
        currentSellButtonState: Boolean = viewState.value?.isSellButtonEnabled ?: true
    ) {
        // A full-screen empty or restricted state stops the redraw.
        if (handleEmptyState()) return

        val showInstantPrices = remoteConfig.showInstantPrices()
        val commonSellType = getCommonSellType()
        // The batch chips need the remote config flag and a common type. The single type label
        // appears only when there are no chips.
        val feeBreakdown =
            if (showInstantPrices && commonSellType != null) buildFeeBreakdown(commonSellType)
            else null
        val feeType =
            if (!feeBreakdown.isNullOrEmpty() || commonSellType == null) null
            else createFeeInfo(commonSellType)
        val (itemElements, total) = buildItemsAndTotals()
        val (unavailableTitle, unavailableItems) = buildOtherItemViews()

        // The analytics amount is the instant total for INSTANT_SELL and the listed price total
        // otherwise, and zero when totals are incomplete.
        val totalAmount = when (type) {
            SellSource.INSTANT_SELL -> total?.instant
            else -> total?.price
        }
        sellAnalyticsDataHolder.amount = roundPrice(currencyType.toDecimal(totalAmount.orZero()))
        sellAnalyticsDataHolder.name = currency.type.code
        sellAnalyticsDataHolder.unit = (commonSellType ?: PriceType.CustomizedPrice).name
        // logPriceRecommendation clears ready, so this logs once until ready is set again.
        if (sellAnalyticsDataHolder.ready && sellAnalyticsDataHolder.amount > 0.0) {
            logPriceRecommendation()
        }

        val hasChanges = hasFeeChanges()
        viewState.apply {
            value?.let { state ->
                value = state.copy(
                    isLoadingShown = if (refreshItem) instant else state.isLoadingShown,
                    isSellButtonEnabled = currentSellButtonState,
                    sellButtonTextState = if (hasChanges) {
                        TextState.StringRes(R.string.sell_items_button)
                    } else {
                        TextState.StringRes(R.string.sell_items_button_inactive)
                    },
                    sellButtonBackgroundColor = if (hasChanges) {
                        when (type) {
                            SellSource.INSTANT_SELL -> ThemeR.color.button_instant_sell
                            SellSource.DM_SELL, SellSource.MANAGE -> ThemeR.color.button_dm_sell
                            SellSource.P2P_SELL -> ThemeR.color.button_p2p_sell
                        }
                    } else {
                        ThemeR.color.button_inactive
                    },
                    listNotificationElement = sellMode,
                    batchSellTypeChipElementList = feeBreakdown,
                    batchSellTypeElement = feeType,
                    sellItemElementsList = itemElements,
                    unavailableSellItemTitleElement = unavailableTitle,
                    unavailableSellItemElementsList = unavailableItems,
                    floatingMessageState = buildTotalsHint(total)
                )
            }
        }

        // After the state is set, tells the view which chip to check and hint at;
        // SellPriceTypeChecked is sent before SellPriceTypeHint.
        if (!feeBreakdown.isNullOrEmpty() && commonSellType != null) {
            val customizedPrice = PriceType.CustomizedPrice
            viewEvent.value = SellPriceTypeChecked(customizedPrice.hash, commonSellType == customizedPrice)
            viewEvent.value = SellPriceTypeHint(commonSellType.hash)
        }
    }

    /**
     * Returns a limit score. On the DM market it uses the instant limits when the price is instant
     * and they exist, falling back to DM limits; elsewhere it uses the P2P limits. It returns null
     * when none apply.
     */
    private fun getPriceLimit(item: Item, isDmMarket: Boolean, isInstant: Boolean): Long? {
        val limits = item.priceLimits
        if (isDmMarket) {
            val instantLimits = limits.instant
            if (isInstant && instantLimits != null) {
                return instantLimits.score
            }
            val dmLimits = limits.dm
            if (dmLimits != null) {
                return dmLimits.score
            }
        } else {
            val p2pLimits = limits.p2p
            if (p2pLimits != null) {
                return p2pLimits.score
            }
        }
        return null
    }

    /**
     * Unlike getPriceLimit, an instant price without instant limits gets no range instead of
     * falling back to DM limits. The bounds are read from the field of the requested currency.
     */
    private fun getPriceRange(
        item: Item,
        currencyType: CurrencyType,
        isDmMarket: Boolean,
        isInstant: Boolean
    ): LongRange? {
        val limits = item.priceLimits
        val instantLimits = limits.instant
        val dmLimits = limits.dm
        val p2pLimits = limits.p2p
        val (minPrice, maxPrice) = when {
            isDmMarket -> when {
                isInstant && instantLimits != null ->
                    instantLimits.minPrice to instantLimits.maxPrice

                !isInstant && dmLimits != null ->
                    dmLimits.minPrice to dmLimits.maxPrice

                else -> null to null
            }
            else -> when {
                p2pLimits != null ->
                    p2pLimits.minPrice to p2pLimits.maxPrice

                else -> null to null
            }
        }

        if (minPrice == null || maxPrice == null) return null

        return when (currencyType) {
            CurrencyType.USD -> LongRange(minPrice.usd, maxPrice.usd)
            CurrencyType.DMC -> LongRange(minPrice.dmc, maxPrice.dmc)
        }
    }

    /**
     * Returns the price type shared by every entry in itemFees, or CustomizedPrice when they
     * differ. It returns null when offer details are missing, for INSTANT_SELL, or with nothing
     * selected.
     */
    private fun getCommonSellType(): PriceType? {
        if (itemsFees == null || type == SellSource.INSTANT_SELL || selectedItems.isEmpty()) {
            return null
        }

        // first() throws on an empty map, and a null first fee throws here; runCatching turns both
        // into CustomizedPrice.
        var commonSellType = runCatching {
            itemFees.values.first()?.type ?: throw NoSuchElementException()
        }.getOrDefault(PriceType.CustomizedPrice)

        if (!itemFees.values.all { it?.type == commonSellType }) {
            commonSellType = PriceType.CustomizedPrice
        }
        return commonSellType
    }

    /**
     * Receives loaded items, splits them by the source's rules and starts the fee load. It does
     * nothing when the view is hidden and the list is empty.
     */
    private fun processItems(items: List<Item>) {
        if (!isViewVisible() && items.isEmpty()) {
            return
        }

        // ResetState and the loading flag go out before the maps are rebuilt.
        viewEvent.value = ResetState

        viewState.apply {
            value?.let {
                if (!it.isLoadingShown) {
                    value = it.copy(isLoadingShown = true)
                }
            }
        }

        selectedItems.clear()
        others.clear()

        // INSTANT_SELL needs a USD instant price. DM_SELL excludes isSteamOffMarket items with a
        // positive torreToSeconds or torreToDays. P2P_SELL takes only isSteamOffMarket items, and
        // MANAGE takes all.
        items.forEach { item ->
            when (type) {
                SellSource.INSTANT_SELL -> {
                    if (item.instantPrice?.get(currencyType) != null) {
                        selectedItems[item.itemId] = item
                    } else {
                        others[item.itemId] = item
                    }
                }

                SellSource.DM_SELL -> {
                    if ((item.extra.torreToSeconds > 0L || (item.extra.torreToDays ?: 0) > 0) && item.isSteamOffMarket) {
                        others[item.itemId] = item
                    } else {
                        selectedItems[item.itemId] = item
                    }
                }

                SellSource.P2P_SELL -> {
                    if (item.isSteamOffMarket) {
                        selectedItems[item.itemId] = item
                    } else {
                        others[item.itemId] = item
                    }
                }

                SellSource.MANAGE -> selectedItems[item.itemId] = item
            }
        }

        // The snapshot keeps the first-seen copy of each item: new ids are added and ids no longer
        // selected are dropped. Existing entries are not overwritten, so their original instant
        // price survives.
        if (type == SellSource.INSTANT_SELL) {
            if (instantSellItems.isEmpty()) {
                instantSellItems.putAll(selectedItems)
            } else {
                selectedItems.forEach {
                    if (!instantSellItems.contains(it.key)) {
                        instantSellItems[it.key] = it.value
                    }
                }

                // Iterates a copy because entries are removed from instantSellItems inside the
                // loop.
                HashMap(instantSellItems).forEach { item ->
                    if (!selectedItems.contains(item.key)) {
                        instantSellItems.remove(item.key)
                    }
                }
            }
        }

        if (handleEmptyState()) {
            return
        }

        val itemsToLoad = selectedItems.values.toList()
        // Captured before the request, so onItemsFeeLoaded fills only ids that had no fee when the
        // load started and existing fees survive a reload.
        val noFeesItemsList = itemsToLoad.filter { itemFees[it.itemId] == null }

        fetchFeesJob?.cancel()

        // Cancels any earlier load; each item's market type and the MANAGE and INSTANT_SELL flags
        // go to loadSellInfoAsync.
        fetchFeesJob = interactor.loadSellInfoAsync(
            itemsToLoad,
            itemsToLoad.associate { item ->
                item.itemId to when (type) {
                    SellSource.INSTANT_SELL, SellSource.DM_SELL -> MarketType.DM
                    SellSource.P2P_SELL -> MarketType.P2P
                    SellSource.MANAGE -> if (item.isSteamOffMarket) MarketType.P2P else MarketType.DM
                }
            },
            type == SellSource.MANAGE,
            type == SellSource.INSTANT_SELL,
            viewModelScope,
            ResultHandler(
                onSuccess = { onItemsFeeLoaded(noFeesItemsList, it as ItemOffersApi.ItemListFeesAndOfferDetailsResult) },
                onError = { onItemsFeeError(it) },
                onCompletion = { onItemsFeeCancelled() }
            )
        )
    }

    /**
     * Stores fees only for the ids in noFeesItemsList and records MANAGE's first fees, nulls
     * included, in initialFees. It then replaces itemsFees with the new offer details and redraws.
     */
    private fun onItemsFeeLoaded(noFeesItemsList: List<Item>, result: ItemOffersApi.ItemListFeesAndOfferDetailsResult) {
        val feeResult: Map<String, Triple<Boolean, PriceType, Fee>?> =
            (result.itemListFeesResult as Map<String, Triple<Boolean, PriceType, Fee>?>).filterKeys { key -> noFeesItemsList.any { it.itemId == key } }
        val offers = result.sellOffersDetails

        Timber.d("Items fee received: %s", feeResult)

        feeResult.forEach { (itemId, feeData) ->
            val fee = feeData?.let { (isInstant, priceType, offerPrice) ->
                ItemFee(isInstant, priceType, offerPrice)
            }

            // Uses containsKey rather than a null check, so a first null fee is kept as the
            // initial value and later loads never overwrite it.
            if (type == SellSource.MANAGE && !initialFees.containsKey(itemId)) {
                initialFees[itemId] = fee
            }

            itemFees[itemId] = fee
        }

        itemsFees = offers
        updateState()
    }

    /**
     * Hides loading and shows the error event; the list keeps its last content.
     */
    private fun onItemsFeeError(it: Throwable) {
        Timber.e(it, "Cannot get items fee")
        viewState.apply {
            value?.let {
                value = it.copy(isLoadingShown = false)
            }
        }
        viewEvent.value = ErrorEvent
    }

    /**
     * Completion callback of the fee load; it only clears the job reference.
     */
    private fun onItemsFeeCancelled() {
        fetchFeesJob = null
    }

    /**
     * Flags a price as low against the item's ReferencePrice from the offer details. It returns
     * false when either price is missing, the price is under 2 or the reference is under 10. For
     * example, reference 2000 uses 0.75, so prices 2 to 1500 are flagged, and reference 40 uses
     * 0.55, flagging up to 22.
     */
    private fun isFeeNotificationNeeded(itemId: String): Boolean {
        val fee = itemFees[itemId]?.fee?.price ?: return false
        val referencePrice = itemsFees
            ?.offerDetailsMap
            ?.get(itemId)
            ?.prices
            ?.get(PriceType.ReferencePrice)
            ?.price
            ?: return false
        // Share of the reference price at or below which the price counts as low
        return fee >= 2L && referencePrice >= 10L && fee <= (referencePrice * when (referencePrice) {
            in 10L..49L -> 0.55
            in 50L..999L -> 0.60
            in 1000L..4999L -> 0.75
            in 5000L..9999L -> 0.80
            in 10000L..29999L -> 0.85
            in 30000L..99999L -> 0.90
            else -> 0.95
        })
    }

    /**
     * Both ends are inclusive: with range 100..200, prices 100 and 200 count as recommended. No
     * range gives false.
     */
    private fun isPriceInRange(
        item: Item,
        currencyType: CurrencyType,
        price: Long,
        isDmMarket: Boolean,
        isInstant: Boolean
    ): Boolean {
        val range = getPriceRange(
            item = item,
            currencyType = currencyType,
            isDmMarket = isDmMarket,
            isInstant = isInstant
        ) ?: return false

        return price <= range.last && range.first <= price
    }

    /**
     * Clears ready first, then sends trackWithdrawView with the holder's name, amount and unit as
     * updateState set them.
     */
    private fun logPriceRecommendation() {
        sellAnalyticsDataHolder.ready = false
        analytics.sendEvent(
            AnalyticsProvider.FIREBASE, AnalyticsEvents.INSTANCE.trackWithdrawView(
                sellAnalyticsDataHolder.name,
                sellAnalyticsDataHolder.amount,
                sellAnalyticsDataHolder.unit
            )
        )
    }

    /**
     * Summarises the selection for DepositItemsState: whether any item is in the market, or has
     * gameType TradePlatform.STEAM. Among items not in the market, DM-bound ids go to noDmcItems,
     * and the others set hasP2pItems when isSteamOffMarket.
     */
    private fun updateSelectionStats() {
        var hasSteamItems = false
        var hasP2pItems = false
        var hasMarketItems = false
        val noDmcItems = ArrayList<String>()

        selectedItems.values.forEach { item ->
            val isDmMarket = type == SellSource.INSTANT_SELL ||
                    type == SellSource.DM_SELL ||
                    (type == SellSource.MANAGE && item.isInMarket)
            hasMarketItems = hasMarketItems || item.isInMarket
            hasSteamItems = hasSteamItems || item.gameType == TradePlatform.STEAM

            if (!item.isInMarket) {
                if (isDmMarket) {
                    noDmcItems.add(item.itemId)
                } else {
                    hasP2pItems = hasP2pItems || item.isSteamOffMarket
                }
            }
        }

        viewEvent.value = DepositItemsState(hasSteamItems, hasP2pItems, hasMarketItems, noDmcItems)
    }

    /**
     * Debounced local update for amounts below the request threshold. After 1 s the item's fee
     * takes the given price and profit without a server call, and the redraw re-enables the sell
     * button. An item without a fee stays as it is, but the redraw still runs.
     */
    private fun scheduleFeeChange(itemId: String, price: Long, priceDifference: Long) {
        feeJobs[itemId]?.cancel()
        feeJobs[itemId] = viewModelScope.launch {
            delay(1_000)
            itemFees[itemId]?.let {
                itemFees[itemId] = it.copy(fee = it.fee.copy(price = price, profit = priceDifference))
            }
            updateState(currentSellButtonState = true)
        }
    }

    /**
     * The message text depends on the P2P toggle; the click is tracked either way.
     */
    fun showP2pHint() {
        viewEvent.value = MessageState(
            if (isP2pEnabled) {
                TextState.StringRes(R.string.p2p_info_enabled, true)
            } else {
                TextState.StringRes(R.string.p2p_info_disabled, true)
            }
        )
        analytics.sendEvent(
            AnalyticsProvider.FIREBASE,
            AnalyticsEvents.INSTANCE.trackP2pInfoClick()
        )
    }

    /**
     * Opens the price selection only when offer details exist and a common type applies, so never
     * for INSTANT_SELL.
     */
    fun showFeeBreakdown() {
        val itemsFees = itemsFees
        val commonSellType = getCommonSellType()
        if (itemsFees != null && commonSellType != null) {
            viewEvent.value = SellPriceSelection(itemsFees, commonSellType)
        }
    }

    fun showLoading() {
        viewEvent.value = ShowLoading
    }

    fun clearHint() {
        viewState.apply {
            value?.let {
                value = it.copy(floatingMessageState = FloatingMessageState.Hidden)
            }
        }
    }

    /**
     * Drops the item's warnings and hints so they stop blocking submission, then passes the id to
     * saveSearchTitle.
     */
    fun removeItem(itemId: String) {
        minPriceWarnings.remove(itemId)
        priceHints.remove(itemId)
        overpriceWarnings.remove(itemId)
        overpriceHints.remove(itemId)
        interactor.saveSearchTitle(itemId)
    }

    /**
     * ItemTitleSaved is emitted only on success.
     */
    fun submitItemTitle(itemTitleValue: String) {
        interactor.loadFilteredItems(
            itemTitleValue,
            viewModelScope,
            UnitCallbacks.ofSuccess { itemTitleSubmitted() }
        )
    }

    /**
     * Persists that the notification was shown for this source, removes it and redraws.
     */
    fun submitSell() {
        interactor.setSellNotificationShown(type, viewModelScope)
        sellMode = null
        updateState()
    }

    fun selectPriceType(sellTypeItemId: Int) {
        updateSellPriceType(PriceType.findByHash(sellTypeItemId))
    }

    fun logOfferExpanded(isExpended: Boolean) {
        Timber.d("Offer details is expanded: $isExpended")
        if (isExpended) {
            analytics.sendEvent(AnalyticsProvider.FIREBASE, AnalyticsEvents.INSTANCE.trackOffersView())
        }
    }

    /**
     * The when covers the single event type; stats are recomputed only for the screen's own
     * source.
     */
    fun onSellEvent(event: SellBatchEvent) = when (event) {
        is OpenSellItemsScreen -> {
            if (event.sellItemsScreenType == type) {
                updateSelectionStats()
            }
            Unit
        }
    }

    /**
     * Pre-submit check; ShowLoading is sent first in every case. INSTANT_SELL compares the summed
     * USD instant prices of the snapshot and the current selection, counting missing prices as 0;
     * for example, 800 then 750 emits CurrencyState(USD, 800, 750) instead of submitting. Other
     * sources stop with SellErrorEvent while any low-price hint exists.
     */
    fun checkPriceChanges() {
        viewEvent.value = ShowLoading
        when (type) {
            SellSource.INSTANT_SELL -> {
                val currencyType = CurrencyType.USD
                val initialPrice = instantSellItems.values.sumOf { it.instantPrice?.get(currencyType) ?: 0L }
                val currentPrice = selectedItems.values.sumOf { it.instantPrice?.get(currencyType) ?: 0L }
                if (initialPrice != currentPrice) {
                    viewEvent.value = CurrencyState(currencyType, initialPrice, currentPrice)
                } else {
                    refreshItemsState()
                }
            }

            else -> {
                if (priceHints.isNotEmpty()) {
                    viewEvent.value = SellErrorEvent
                } else {
                    refreshItemsState()
                }
            }
        }
    }

    /**
     * The name holds a PriceType hash as digits; toInt throws NumberFormatException otherwise.
     * Analytics and the redraw run only when the item is selected and its fee changed.
     */
    fun setSellDetailsType(
        itemId: String,
        sellDetailsTypeName: String
    ) {
        val sellPriceType = PriceType.findByHash(sellDetailsTypeName.toInt())
        if (selectedItems[itemId]?.let { item ->
                setItemFeeType(item, sellPriceType)
            } == true
        ) {
            analytics.sendEvent(
                AnalyticsProvider.FIREBASE,
                AnalyticsEvents.INSTANCE.trackPriceTypeSelect(sellPriceType)
            )
            updateState(refreshItem = false, instant = false)
        }
    }

    /**
     * Cancels any pending check or request for the item and clears its messages before parsing. A
     * price of 2 or more disables the sell button and schedules a fee request, and the first such
     * edit per item is tracked once. A lower price schedules a local change to that price with
     * zero profit.
     */
    fun setSellingPrice(
        itemId: String,
        sellingPriceString: String
    ) {
        overpriceJob?.cancel()
        feeJobs[itemId]?.cancel()
        viewEvent.value = ResetState
        minPriceWarnings.remove(itemId)
        priceHints.remove(itemId)
        overpriceWarnings.remove(itemId)
        overpriceHints.remove(itemId)
        val sellingPrice = currencyType.parse(sellingPriceString)
        when {
            sellingPrice >= 2L -> {
                viewState.apply {
                    value?.let {
                        value = it.copy(isSellButtonEnabled = false)
                    }
                }
                selectedItems[itemId]?.let { item ->
                    scheduleFeeUpdate(item, sellingPrice, false)
                }
                if (notifiedSellPrices[itemId] != true) {
                    notifiedSellPrices[itemId] = true
                    analytics.sendEvent(
                        AnalyticsProvider.FIREBASE,
                        AnalyticsEvents.INSTANCE.trackOffersView()
                    )
                }
            }
            else -> {
                scheduleFeeChange(
                    itemId = itemId,
                    price = sellingPrice,
                    priceDifference = 0L
                )
            }
        }
    }

    fun trackSellClick() {
        analytics.sendEvent(AnalyticsProvider.FIREBASE, AnalyticsEvents.INSTANCE.trackFeeConfirm())
    }

    /**
     * Mirror of setSellingPrice for the income field. The threshold is 1, the request passes the
     * amount with instant true, and a lower amount is stored as profit with price 0. First-edit
     * tracking uses notifiedManagePrices and trackCartView.
     */
    fun setYourIncome(
        itemId: String,
        yourIncomeString: String
    ) {
        overpriceJob?.cancel()
        feeJobs[itemId]?.cancel()
        viewEvent.value = ResetState
        minPriceWarnings.remove(itemId)
        priceHints.remove(itemId)
        overpriceWarnings.remove(itemId)
        overpriceHints.remove(itemId)
        val yourIncome = currencyType.parse(yourIncomeString)
        when {
            yourIncome >= 1L -> {
                viewState.apply {
                    value?.let {
                        value = it.copy(isSellButtonEnabled = false)
                    }
                }
                selectedItems[itemId]?.let { item ->
                    scheduleFeeUpdate(item, yourIncome, true)
                }
                if (notifiedManagePrices[itemId] != true) {
                    notifiedManagePrices[itemId] = true
                    analytics.sendEvent(
                        AnalyticsProvider.FIREBASE,
                        AnalyticsEvents.INSTANCE.trackCartView()
                    )
                }
            }
            else -> {
                scheduleFeeChange(
                    itemId = itemId,
                    price = 0L,
                    priceDifference = yourIncome
                )
            }
        }
    }

    fun trackSellScreen() {
        analytics.sendEvent(AnalyticsProvider.FIREBASE, AnalyticsEvents.INSTANCE.trackFeeView())
    }

    /**
     * The load chain starts only on the first start. On every start, the pending
     * price-recommendation log is sent when fees exist and the holder is ready.
     */
    override fun onStart() {
        super.onStart()
        if (isFirstLoad) {
            interactor.loadItems(
                viewModelScope,
                ResultHandler.success { it: ConvertibleCurrency -> onCurrencyLoaded(interactor, it) }
            )
            isFirstLoad = false
        }
        if (itemFees.isNotEmpty() && sellAnalyticsDataHolder.ready) {
            logPriceRecommendation()
        }
    }

    /**
     * Stores the currency, then starts three loads: the user (whose callback loads the items), the
     * verification flag, and the sell-type notification.
     */
    private fun onCurrencyLoaded(sellInteractor: ItemOffersApi, currency: ConvertibleCurrency) {
        this.currency = currency
        sellInteractor.loadFilterData(viewModelScope) { it: User2 -> onUserLoaded(it) }
        sellInteractor.loadSellPageInfo(
            viewModelScope,
            ResultHandler.success { it: Boolean -> onNeedsVerification(it) }
        )
        sellInteractor.createUserOfferAsync(
            type, isSingleItem, currencyType, viewModelScope,
            ResultHandler.success { it: Pair<SellSource, Boolean> -> onSellTypeChanged(it) }
        )
    }

    /**
     * Items load only after the user is known, since the P2P check reads it. A restricted user
     * gets no items, and an existing selection skips the load.
     */
    private fun onUserLoaded(it: User2) {
        user = it
        if (checkP2pVerification()) {
            return
        }
        if (selectedItems.isEmpty()) {
            val loadItems = when (type) {
                // Sell sources load through changeLoadingMode and MANAGE through refreshOffers;
                // both deliver to processItems.
                SellSource.INSTANT_SELL, SellSource.DM_SELL, SellSource.P2P_SELL -> interactor::changeLoadingMode
                SellSource.MANAGE -> interactor::refreshOffers
            }
            loadItems(itemSelectionType == ItemSelectionType.SINGLE, viewModelScope, ::processItems)
        }
    }

    private fun onNeedsVerification(it: Boolean) {
        if (it) {
            viewEvent.value = VerificationRequiredEvent
        }
    }

    /**
     * Confirmation and action callbacks both rerun the submission check.
     */
    override fun onConfirmed() = refreshItemsState()

    override fun onSellPriceTypeChanged(sellPriceType: PriceType) = updateSellPriceType(sellPriceType)

    override fun onActionClicked() = refreshItemsState()

    private fun itemTitleSubmitted() {
        viewEvent.value = ItemTitleSaved
    }

    /**
     * Batch sums from buildItemsAndTotals: instant is the profit of instant-priced items, while
     * price and profit cover the rest.
     */
    private data class Total(
        val instant: Long,
        val price: Long,
        val profit: Long
    )

    // Both the user's offers and the user's items are delivered to handleItemList.
    private fun observeUserList(observeOffers: Boolean, refresh: Boolean, scope: CoroutineScope) {
        val observe = if (observeOffers) interactor::refreshOffers else interactor::changeLoadingMode
        observe(refresh, scope, ::handleItemList)
    }

    private fun handleItemList(items: List<Any>) {
    }

    /**
     * Puts pairs whose second value is 0 after all others.
     */
    class ZeroLastComparator : Comparator<Pair<*, Number>> {
        /**
         * false sorts before true, so pairs whose second value becomes 0 under toInt come last;
         * for example, 0.5 counts as zero.
         */
        override fun compare(o1: Pair<*, Number>, o2: Pair<*, Number>): Int {
            return compareValues(o1.second.toInt() == 0, o2.second.toInt() == 0)
        }
    }

    companion object
}
