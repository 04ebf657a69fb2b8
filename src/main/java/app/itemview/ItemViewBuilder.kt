/*
 * Turns market items, closed offers, transaction operations and targets into the ItemElement and
 * ItemView.ItemViewState values that the item list renders. buildItemView is the main path: it
 * folds the item's type, status, extra data and about twenty caller flags into derived booleans
 * and texts, then passes them in a fixed positional order to ItemView.ItemViewState.Content.
 * buildClosedOfferView, fromOperation and fromTarget fill the same constructor with mostly fixed
 * values, so all four must keep the same argument order. The small predicates at the end decide
 * trade-lock, availability and sale-block cases and are shared with buildItemView.
 */
package app.itemview

import androidx.recyclerview.widget.DiffUtil
import app.currency4.ConvertibleCurrency
import app.util.nullIfZero
import app.market.model.ClosedOffer
import app.market.model.ItemExtra
import app.market.model.MarketOfferEvent
import app.market.model.OfferStatus
import app.market.model.SteamItemType
import app.market.model.TradePlatform
import app.offers.OfferStrings
import app.resources3.Drawables
import app.resources.Strings
import app.theme.ThemeColors
import app.filter.label.TextState
import app.filter.label.TextState as StyledText
import app.ui.textstyle.merge
import app.util.formatBalanceInCurrency
import app.util.formatHoursMinutesSeconds
import app.util.formatDiscount
import app.ui3.formatDurationDhm
import app.util.getDota2GameIds
import app.util.getMarketGameIds
import app.util.getSupportedGameIds
import com.garvetor.dmarketmobile.model.Item
import com.garvetor.dmarketmobile.model.Target
import com.garvetor.dmarketmobile.model.TargetProperty
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import com.garvetor.dmarketmobile.presentation.view.ItemView
import p2p.transaction.PelroTixOperationObject

object ItemViewBuilder {

/**
 * Held as an array so it can be spread into splitToSequence; an exterior such as "Field-Tested"
 * splits on both the hyphen and the space.
 */
private val separators: Array<String> by lazy { arrayOf("-", " ") }

/**
 * List placeholder with an empty id, no owner and the Empty view state.
 */
val defaultState: ItemElement by lazy {
    ItemElement(
        id = "",
        ownerId = null,
        itemViewState = ItemView.ItemViewState.Empty
    )
}

/**
 * Created once on first use, so every adapter shares one callback instance.
 */
val diffCallback: DiffUtil.ItemCallback<ItemElement> by lazy {
    ItemDiffCallback()
}

/**
 * Drives the isInGame flag in buildItemView through hasListingFlags.
 */
fun isSteamListed(item: Item): Boolean {
    return hasListingFlags(item.extra)
}

fun isMainGame(item: Item): Boolean {
    return isMainGameId(item.gameId)
}

fun isMainGameId(gameId: String): Boolean {
    return gameId == "a8db"
}

fun isFeaturedGame(item: Item): Boolean {
    return isFeaturedGameId(item.gameId)
}

fun isFeaturedGameId(gameId: String): Boolean {
    return gameId == "a8db"
}

/**
 * This matches the hasTorreTo rule used in buildItemView, reduced to a Boolean.
 */
fun hasSteamTorreTo(item: Item): Boolean {
    return isTorreToApplicable(item) &&
        (item.extra.torreToSeconds > 0L || (item.extra.torreToDays ?: 0) > 0)
}

/**
 * Keyed by the offer id, with no owner, so closed offers diff apart from live items.
 */
fun fromClosedOffer(closedOffer: ClosedOffer, displayCurrency: ConvertibleCurrency): ItemElement {
    return ItemElement(
        id = closedOffer.offerId,
        ownerId = null,
        itemViewState = buildClosedOfferView(closedOffer, displayCurrency)
    )
}

/**
 * Keys the element by itemId and owner; every flag is passed through unchanged, and buildItemView
 * may throw when isSelected is true and selectedForeground is null.
 */
fun buildItemViewState(
    item: Item,
    compareItem: Item? = null,
    isRareVisible: Boolean,
    isPriceVisible: Boolean,
    isRareInfoVisible: Boolean,
    isFloatVisible: Boolean,
    isCompareRareVisible: Boolean,
    isCheckboxVisible: Boolean,
    isBestPriceVisible: Boolean,
    useDbPrice: Boolean,
    isAmountVisible: Boolean,
    isPriceDetailsVisible: Boolean,
    isMarketIconVisible: Boolean,
    isRarityVisible: Boolean,
    displayCurrency: ConvertibleCurrency,
    isSafeGuardVisible: Boolean,
    statusText: Int?,
    politicEventState: Int = 0,
    isSelected: Boolean,
    selectedForeground: Int?,
    checkAvailability: Boolean
): ItemElement {
    return ItemElement(
        id = item.itemId,
        ownerId = item.owner,
        itemViewState = buildItemView(
            item = item,
            compareItem = compareItem,
            isRareVisible = isRareVisible,
            isPriceVisible = isPriceVisible,
            isRareInfoVisible = isRareInfoVisible,
            isFloatVisible = isFloatVisible,
            isCompareRareVisible = isCompareRareVisible,
            isCheckboxVisible = isCheckboxVisible,
            isBestPriceVisible = isBestPriceVisible,
            useDbPrice = useDbPrice,
            isAmountVisible = isAmountVisible,
            isPriceDetailsVisible = isPriceDetailsVisible,
            isMarketIconVisible = isMarketIconVisible,
            isRarityVisible = isRarityVisible,
            displayCurrency = displayCurrency,
            isSafeGuardVisible = isSafeGuardVisible,
            statusText = statusText,
            politicEventState = politicEventState,
            isSelected = isSelected,
            selectedForeground = selectedForeground,
            checkAvailability = checkAvailability
        )
    )
}

fun buildClosedOfferView(closedOffer: ClosedOffer, displayCurrency: ConvertibleCurrency): ItemView.ItemViewState {
    val gameId = closedOffer.gameId
    // The Dota 2 flag fills both the first and the third argument of Content, as in every builder
    // here.
    val isDota2Game = gameId in getDota2GameIds()
    val isCsgoGame = gameId in getMarketGameIds()
    val imageUrl = closedOffer.imageUrl
    // The minimum price is formatted in the display currency and inserted into the closed-offer
    // template in the accent color.
    val priceText = TextState.StringResSpannableTemplate(
        OfferStrings.closedOfferPrice,
        arrayOf<TextState>(TextState.CharSequenceText(displayCurrency.formatLong(closedOffer.minPrice))),
        intArrayOf(ThemeColors.textAccent)
    )
    // Only the game flags, image and price text are set; the price text sits after the
    // title-visible flag, where buildItemView passes null.
    return ItemView.ItemViewState.Content(
        isDota2Game,
        isCsgoGame,
        isDota2Game,
        imageUrl,
        null,
        null,
        null,
        false,
        null,
        null,
        null,
        false,
        false,
        false,
        false,
        null,
        null,
        null,
        null,
        false,
        false,
        null,
        false,
        null,
        null,
        null,
        null,
        null,
        null,
        emptyList(),
        null,
        null,
        null,
        false,
        false,
        false,
        false,
        false,
        false,
        false,
        false,
        false,
        false,
        false,
        false,
        false,
        priceText,
        false,
        false,
        false,
        false,
        false,
        false,
        false,
        null
    )
}

fun buildItemView(
    item: Item,
    compareItem: Item? = null,
    isRareVisible: Boolean,
    isPriceVisible: Boolean,
    isRareInfoVisible: Boolean,
    isFloatVisible: Boolean,
    isCompareRareVisible: Boolean,
    isCheckboxVisible: Boolean,
    isBestPriceVisible: Boolean,
    useDbPrice: Boolean,
    isAmountVisible: Boolean,
    isPriceDetailsVisible: Boolean,
    isMarketIconVisible: Boolean,
    isRarityVisible: Boolean,
    displayCurrency: ConvertibleCurrency,
    isSafeGuardVisible: Boolean,
    statusText: Int?,
    politicEventState: Int = 0,
    isSelected: Boolean,
    selectedForeground: Int?,
    checkAvailability: Boolean
): ItemView.ItemViewState {
    val isDota2Game = item.gameId in getDota2GameIds()
    val isCsgoGame = item.gameId in getMarketGameIds()
    // Games in the supported list are the only ones that show the item's background color.
    val canFloat = item.gameId in getSupportedGameIds()
    val isInMarket = item.isInMarket

    // Offer mode needs both an OFFER item and isRareVisible; isOfferItem ignores the flag and is
    // used for price reduction and discount text.
    val isOfferMode = isRareVisible && item.itemType == SteamItemType.OFFER
    val isTargetMode = item.itemType == SteamItemType.TARGET
    val isOfferItem = item.itemType == SteamItemType.OFFER

    // The new-item badge shows only when best price and rare visibility are both on.
    val hasRarepartSticker = isBestPriceVisible && isRareVisible && item.extra.isNew
    val stickers = item.extra.charmList?.firstOrNull()?.let {
        it.imageUrl
    }
    // Image slots left after the checkbox, the badge and the charm take theirs
    var maxCentralImages = if (isCheckboxVisible) 3 else 4
    // With the checkbox, the badge and a charm, 3 becomes 1 slot; without any of them, 4 slots
    // remain.
    if (hasRarepartSticker) maxCentralImages--
    maxCentralImages -= if (stickers != null) 1 else 0

    // With isRareVisible, hasAvailablePrice needs a nonzero USD exchange price; otherwise only
    // market presence counts.
    val isTradeLockedItem = checkAvailability && !hasAvailablePrice(item, isRareVisible)

    val isWithdrawalState8 = isSaleBlocked(item)
    // Sale-blocked items are kept out of the plain sale-restricted case, so the two flags never
    // both hold.
    val isSaleRestricted = item.extra.saleRestricted && !isWithdrawalState8

    val isTorreToFlag = isUnavailable(item) || isTradeLockedItem
    // Works out to true when the item is trade-locked, or when its status is UNAVAILABLE and it is
    // not an overstocked item in offer mode.
    val isClickableVisible =
        !((isOfferMode && item.extra.isOverstocked || item.status != OfferStatus.UNAVAILABLE) && !isTradeLockedItem)
    // Locked items read as deactivated below and hide the price and rare-info flags.
    val isLocked = item.status == OfferStatus.LOCKED && (isRareVisible || isOfferMode)

    val hasDiscount = isRareVisible && item.discountPrice != null

    // politicEventState codes: 1 moderation, 2 processing, 3 deactivated, 4 price loading, 5
    // title, 6 offer, 7 removing, 8 formation, 9 removed; any other value sets none of them.
    val isOffer: Boolean = isClickableVisible || politicEventState == 6
    val isOnModeration: Boolean = politicEventState == 1
    val isOfferProcessing: Boolean = politicEventState == 2
    val isPriceLoading: Boolean = politicEventState == 4
    val isRemoving: Boolean = politicEventState == 7
    val isOfferRemoved: Boolean = politicEventState == 9
    val isOfferFormation: Boolean = politicEventState == 8
    val isDeactivated: Boolean = politicEventState == 3 || isLocked
    val isTitle: Boolean = politicEventState == 5

    // Needs the overstocked and cheapest flags plus isSafeGuardVisible; isTorreTo below covers the
    // overstocked case when this one is off.
    val showFloatState = isSafeGuardVisible && item.extra.isOverstocked && item.extra.isCheapestBySteamAnalyst

    // The four action-button kinds all need isCompareRareVisible and are off for sale-blocked
    // items; showActionButton also turns on for that block or for the safeguard state.
    val isOfferVisible = isCompareRareVisible && isSaleRestricted && !isWithdrawalState8
    val isClickableVisibility =
        isCompareRareVisible && isClickableVisible && !isTradeLockedItem && !isWithdrawalState8
    val isButtonVisible = isCompareRareVisible && isTorreToFlag && !isTradeLockedItem && !isWithdrawalState8
    val isTorreTo = isCompareRareVisible && item.extra.isOverstocked &&
        (!isSafeGuardVisible || !item.extra.isCheapestBySteamAnalyst) && !isWithdrawalState8
    val hasActionButton = (isOfferVisible || isClickableVisibility || isButtonVisible || isTorreTo)
    val showActionButton = hasActionButton || showFloatState || isWithdrawalState8

    // Priority order: trade lock, then any action button (no text), then the caller's statusText,
    // then the not-for-sale, unavailable, sold and recalled cases, else null.
    val suffixText: TextState? = when {
        isTradeLockedItem -> {
            TextState.StringRes(
                Strings.priceUnavailable
            )
        }

        hasActionButton -> {
            null
        }

        else -> {
            statusText?.let {
                TextState.StringRes(
                    it
                )
            } ?: if (isTorreToFlag) {
                TextState.StringRes(
                    Strings.notAvailableForSale
                )
            } else if (isClickableVisible) {
                // The unavailable text gets a line break and an info icon appended.
                TextState.StringRes(
                    Strings.itemUnavailable
                ).merge(
                    TextState.getNewline()
                )
                    .merge(
                        TextState.DrawableResTemplate(
                            Drawables.icInfo
                        )
                    )
            } else if (item.errors?.offerError == MarketOfferEvent.MARKET_OFFER_SOLD) {
                TextState.StringRes(
                    Strings.offerSold
                )
            } else if (item.errors?.offerError == MarketOfferEvent.MARKET_OFFER_RECALLED) {
                TextState.StringRes(
                    Strings.offerRecalled
                )
            } else {
                null
            }
        }
    }

    val imageUrl = item.imageUrl
    // Avatars show only for items outside the market and never for targets.
    val avatarUrl =
        item.ownerDetails?.avatar?.takeIf { !isInMarket && !isTargetMode }
    val backgroundColor =
        item.extra.backgroundColor.takeIf { canFloat && !isTargetMode }
    val floatValue =
        item.extra.floatValue?.takeIf { !isTargetMode }
    // Needs no errors and no isPelveVex; offer and target modes get the edit icon, other items the
    // default one.
    val actionIcon = if (isCompareRareVisible && !item.isPelveVex &&
        (item.errors == null)
    ) {
        if (!isOfferMode && !isTargetMode) Drawables.icActionDefault else Drawables.icActionEdit
    } else null

    // Source price: instant price when useDbPrice, else exchange price when isAmountVisible, else
    // the item price; hidden whenever an action button, offer mode or disabled price details
    // apply.
    val priceLeftText: String? = if (showActionButton || isOfferMode || !isPriceDetailsVisible) null else {
        val price = when {
            useDbPrice -> item.instantPrice
            isAmountVisible -> item.exchangePrice
            else -> item.price
        }
        formatBalanceInCurrency(displayCurrency, price)
    }
    // Shows the compare item's price only when it differs from this item's; in plain-price mode
    // there is no comparison, so this stays null.
    val priceDoubleText: String? =
        compareItem?.takeIf { !showActionButton && !isOfferMode && isPriceDetailsVisible }?.let { compare ->
            val comparePrice = when (useDbPrice) {
                true -> compare.instantPrice.takeIf { it != item.instantPrice }
                false -> when (isAmountVisible) {
                    true -> compare.exchangePrice.takeIf { it != item.exchangePrice }
                    false -> null
                }
            }
            comparePrice?.let { formatBalanceInCurrency(displayCurrency, it) }
        }
    val showPriceComparison = useDbPrice && !showActionButton
    val showExchangeComparison = isAmountVisible && !showActionButton
    val showTargetAction = isTargetMode && showActionButton
    // Only for OFFER items in plain-price mode without an action button and not already the
    // cheapest.
    val canReducePrice = !showActionButton && !isOfferMode && !useDbPrice && isOfferItem && !item.extra.isCheapestBySteamAnalyst
    val isSafeGuarded = item.extra.isCheapestBySteamAnalyst
    // Null unless useDbPrice or offer mode holds; with a discount the discounted price is
    // formatted, otherwise the regular price.
    val discountPriceText: String? =
        if (!useDbPrice && !isOfferMode || isOfferVisible || isClickableVisibility) {
            null
        } else {
            formatBalanceInCurrency(displayCurrency, if (hasDiscount) item.discountPrice else item.price)
        }
    // Either true or null, never false: null whenever the discount price or no price text is
    // shown.
    val isRegularPrice: Boolean? =
        if (!useDbPrice && !isOfferMode || isOfferVisible || isClickableVisibility || hasDiscount) null else true
    // Covers the discount case that isRegularPrice leaves null, so at most one of the two price
    // styles is set.
    val isDiscountPriceVisible =
        hasDiscount && (useDbPrice || isOfferMode) && !isOfferVisible && !isClickableVisibility
    val showCheckbox = !showActionButton && isCheckboxVisible
    // Market items get the market icon before the Steam check is made.
    val platformIcon = if (!isMarketIconVisible) {
        null
    } else if (item.isInMarket) {
        Drawables.icPlatformMarket
    } else if (item.gameType == TradePlatform.STEAM) {
        Drawables.icPlatformSteam
    } else {
        Drawables.icPlatformOther
    }
    val amountText = if (isTargetMode) item.amount.toString() else null
    val isInGame = isSteamListed(item)
    val titleText = buildTitle(
        item.extra.category, item.extra.exterior
    )
    // Only OFFER items outside offer mode get a discount label, always computed in USD.
    val discountText =
        if (!isOfferMode && item.itemType == SteamItemType.OFFER) buildDiscountText(item, CurrencyType.USD) else null
    // Null outside target mode or when rarity is hidden, so the view can skip the status.
    val isActiveTarget = if (isTargetMode && isRarityVisible) item.status == OfferStatus.ACTIVE else null
    // Null when trade-lock handling does not apply; otherwise true if either seconds or days are
    // positive.
    val hasTorreTo = if (isTorreToApplicable(item)) {
        item.extra.torreToSeconds > 0L || (item.extra.torreToDays ?: 0) > 0
    } else {
        null
    }
    // Seconds win over days: 3600 seconds format as hours, minutes and seconds; 0 seconds with 2
    // days becomes formatDurationDhm(2, 0, 0).
    val torreToText = if (isTorreToApplicable(item)) {
        if (item.extra.torreToSeconds > 0L) {
            item.extra.torreToSeconds.formatHoursMinutesSeconds()
        } else {
            item.extra.torreToDays?.takeIf { it > 0 }?.let { formatDurationDhm(it.toLong(), 0, 0) }
        }
    } else {
        null
    }
    // Stickers win over gems; with 5 stickers and 4 slots, 3 images are taken so the last slot
    // shows the rest.
    val centralImages = item.extra.stickerList?.takeIf { x -> x.isNotEmpty() }
        ?.let { list -> list.take(if (list.size > maxCentralImages) maxCentralImages - 1 else list.size).map { it.imageUrl } }
        ?: item.extra.gemList?.takeIf { x -> x.isNotEmpty() }
            ?.let { list -> list.take(if (list.size > maxCentralImages) maxCentralImages - 1 else list.size).map { it.imageUrl } }
        ?: emptyList()
    val picturePlaceholderImage = item.extra.charmList?.firstOrNull()?.let {
        it.imageUrl
    }
    // Count of the images that did not fit, shown in the extra circle
    val extraCircleText =
        when {
            (item.extra.stickerList?.size ?: 0) > maxCentralImages ->
                (item.extra.stickerList?.size ?: 0) + 1 - maxCentralImages

            // Gems count only when there are no stickers; 5 stickers with 4 slots give 5 + 1 - 4 =
            // 2, matching the 3 shown.
            item.extra.stickerList.isNullOrEmpty() && (item.extra.gemList?.size ?: 0) > maxCentralImages ->
                (item.extra.gemList?.size ?: 0) + 1 - maxCentralImages

            else -> null
        }
    // Hidden for any action button, offer state, lock or sale restriction.
    val isPriceVisibleFlag = isPriceVisible && !hasActionButton && !isOffer && !isLocked && !isSaleRestricted
    val isButtonVisibleFlag = isRareInfoVisible && !hasActionButton && !isOffer && !isLocked
    val isActionVisible = isFloatVisible && !isInMarket && !isTargetMode
    // The status overlays below rank offer first, then moderation, then title; each lower overlay
    // needs every higher one off.
    val isDealProgressVisible = !isOffer && !isOnModeration && !isTitle && suffixText == null && item.isPelveVex
    val isProcessingVisible = !isOffer && !isOnModeration && !isTitle && !isDeactivated && isOfferProcessing
    val isRemovingVisible = !isOffer && !isOnModeration && !isTitle && isRemoving
    val isFormationVisible = !isOffer && !isOnModeration && !isTitle && isOfferFormation
    val isRemovedVisible = !isOffer && !isOnModeration && !isTitle && isOfferRemoved
    val isPriceLoadingVisible = !isOffer && !isOnModeration && !isTitle && isPriceLoading
    // Price loading beats deactivation, and deactivation hides the processing overlay.
    val isDeactivatedVisible = !isOffer && !isOnModeration && !isTitle && !isPriceLoading && isDeactivated
    val isTitleVisible = !isOffer && !isOnModeration && isTitle
    val isModerationVisible = !isOffer && isOnModeration
    // The suffix text reaches the view only in the offer state.
    val offerSuffixText = if (isOffer) suffixText else null
    val isUnavailableLabelVisible = isClickableVisible && !isTorreToFlag
    // Checked after all values are built; a selected item must come with a foreground tint.
    if (isSelected && selectedForeground == null) {
        throw IllegalStateException("selectionTint may not be null if isSelected checked")
    }
    // Argument order must match the Content constructor exactly, since every argument is
    // positional.
    return ItemView.ItemViewState.Content(
        isDota2Game,
        isCsgoGame,
        isDota2Game,
        imageUrl,
        avatarUrl,
        backgroundColor,
        floatValue,
        isOfferMode,
        actionIcon,
        priceDoubleText,
        priceLeftText,
        showPriceComparison,
        showTargetAction,
        canReducePrice,
        showExchangeComparison,
        isSafeGuarded,
        discountPriceText,
        isRegularPrice,
        isDiscountPriceVisible,
        showCheckbox,
        hasRarepartSticker,
        platformIcon,
        isInGame,
        amountText,
        titleText,
        discountText,
        isActiveTarget,
        hasTorreTo,
        torreToText,
        centralImages,
        picturePlaceholderImage,
        extraCircleText,
        offerSuffixText,
        isUnavailableLabelVisible,
        isPriceVisibleFlag,
        isButtonVisibleFlag,
        isActionVisible,
        isDealProgressVisible,
        isModerationVisible,
        isPriceLoadingVisible,
        isDeactivatedVisible,
        isProcessingVisible,
        isFormationVisible,
        isRemovedVisible,
        isRemovingVisible,
        isTitleVisible,
        null,
        isOfferVisible,
        isWithdrawalState8,
        isClickableVisibility,
        isButtonVisible,
        isTorreTo,
        showFloatState,
        isSelected,
        selectedForeground
    )
}

fun fromOperation(operationObject: PelroTixOperationObject): ItemView.ItemViewState? {
    // Operations without meta give no view state, and callers must handle the null.
    val meta = operationObject.meta ?: return null
    val details = meta.asset.meta
    val extra = details.dynamic
    val itemGameId = details.dynamic.gameId

    val isDota2Game = itemGameId in getDota2GameIds()
    val isCsgoGame = itemGameId in getMarketGameIds()
    val canFloat = itemGameId in getSupportedGameIds()

    val purchaseCurrency = meta.price?.let {
        it.currencyType
    }
    // The amount arrives as a string; text that does not parse becomes null and the price shows as
    // "-".
    val purchasePrice: Long? = meta.price?.amount?.toLongOrNull()
    // Formatted in the purchase currency with no conversion to a display currency.
    val priceText = purchasePrice?.let { value -> purchaseCurrency?.formatAmount(value) }

    val imageUrl = operationObject.imageUrl
    val backgroundColor = extra.backgroundColor.takeIf {
        canFloat
    }
    val floatValue = extra.floatValue
    val effectivePriceText = priceText ?: "-"
    val isNew = details.dynamic.isNew
    val titleText = buildTitle(extra.category, extra.exterior)

    // Like a market item with no actions: image, colors, float, price in the left slot, new badge
    // and title.
    return ItemView.ItemViewState.Content(
        isDota2Game,
        isCsgoGame,
        isDota2Game,
        imageUrl,
        null,
        backgroundColor,
        floatValue,
        false,
        null,
        null,
        effectivePriceText,
        false,
        false,
        false,
        false,
        null,
        null,
        null,
        null,
        false,
        isNew,
        null,
        false,
        null,
        titleText,
        null,
        null,
        null,
        null,
        emptyList(),
        null,
        null,
        null,
        false,
        false,
        false,
        false,
        false,
        false,
        false,
        false,
        false,
        false,
        false,
        false,
        false,
        null,
        false,
        false,
        false,
        false,
        false,
        false,
        false,
        null
    )
}

fun fromTarget(target: Target): ItemView.ItemViewState {
    // All target fields are read as string properties by key.
    val gameId = target.getProperty(TargetProperty.GAME_ID)

    val isDota2Game = gameId in getDota2GameIds()
    val isCsgoGame = gameId in getMarketGameIds()

    // An empty trade-lock string counts as missing; text such as "abc" throws during parsing, is
    // caught and also gives null.
    val torreToProp = target.getProperty(TargetProperty.TRADE_LOCK)
        .takeIf { it.isNotEmpty() }
    val torreToDays: Int? = if (torreToProp != null) {
        try {
            torreToProp.toInt()
        } catch (e: Throwable) {
            null
        }
    } else {
        null
    }

    val imageUrl = target.getProperty(TargetProperty.IMAGE)
    // Falls back to "-" when formatRecommendPrice returns null.
    val priceText = target.formatRecommendPrice() ?: "-"
    val amountText = target.amount.toString()
    // Empty strings become null, so buildTitle gets no blank initials.
    val categoryValue = target.getProperty(TargetProperty.CATEGORY)
        .takeIf { it.isNotEmpty() }
    val exteriorValue = target.getProperty(TargetProperty.EXTERIOR)
        .takeIf { it.isNotEmpty() }
    val titleText = buildTitle(categoryValue, exteriorValue)
    // A value of 0 or below gives false and no text; a missing or unparsable value gives null.
    val hasTorreTo = torreToDays?.let { it > 0 }
    val torreToText = torreToDays?.takeIf { it > 0 }?.let { formatDurationDhm(it.toLong(), 0, 0) }

    // The true argument sets the target-action flag, and the price goes in the left-price slot as
    // in fromOperation.
    return ItemView.ItemViewState.Content(
        isDota2Game,
        isCsgoGame,
        isDota2Game,
        imageUrl,
        null,
        null,
        null,
        false,
        null,
        null,
        priceText,
        false,
        true,
        false,
        false,
        null,
        null,
        null,
        null,
        false,
        false,
        null,
        false,
        amountText,
        titleText,
        null,
        null,
        hasTorreTo,
        torreToText,
        emptyList(),
        null,
        null,
        null,
        false,
        false,
        false,
        false,
        false,
        false,
        false,
        false,
        false,
        false,
        false,
        false,
        false,
        null,
        false,
        false,
        false,
        false,
        false,
        false,
        false,
        null
    )
}

/**
 * A positive stored discount wins, as its raw number; otherwise formatDiscount compares price and
 * suggested price in the given currency, and a null result gives no label.
 */
private fun buildDiscountText(item: Item, type: CurrencyType): StyledText? {
    val discount = item.discount.takeIf { it > 0 }?.toString()
        ?: formatDiscount(item.price?.get(type), item.suggestedPrice?.get(type))
    return discount?.let {
        TextState.StringResTemplate(Strings.discountPercent, arrayOf<TextState>(TextState.CharSequenceText(it)))
    }
}

// Short title such as "ST FN": StatTrak prefix plus the exterior's initials
private fun buildTitle(category: String?, exterior: String?): String? {
    // Only this exact category string earns the prefix; any other value, or null, gives none.
    val prefix = if (category == "stattrak\u2122") "ST" else null
    // Parts without a first character are dropped, so "Field-Tested" becomes "FT".
    val initials = exterior?.splitToSequence(*separators)
        ?.map { firstLetterUppercase(it) }
        ?.filterNotNull()
        ?.joinToString("")
    // Both parts give "ST FT"; no prefix returns the initials alone, which are null when exterior
    // is null.
    return when {
        prefix != null && initials != null -> "$prefix $initials"
        prefix == null -> initials
        else -> prefix
    }
}

private fun firstLetterUppercase(it: String): Char? {
    return it.firstOrNull()?.uppercaseChar()
}

/**
 * A negative torreToDuration turns trade-lock handling off entirely, even for a Steam item in
 * the market.
 */
fun isTorreToApplicable(item: Item): Boolean {
    return item.gameType == TradePlatform.STEAM && item.extra.torreToSeconds >= 0L && item.isInMarket
}

/**
 * Callers pass isRareVisible as useExchangePrice, so the rare view judges by exchange price and
 * other views by market presence.
 */
fun hasAvailablePrice(item: Item, useExchangePrice: Boolean): Boolean {
    return if (useExchangePrice) {
        item.exchangePrice?.get(CurrencyType.USD)?.nullIfZero() != null && !isUnavailable(item)
    } else {
        item.isInMarket
    }
}

/**
 * Both the restriction flag and withdrawalState8 must hold; buildItemView uses this to hide all
 * four action-button kinds.
 */
fun isSaleBlocked(item: Item): Boolean {
    return item.extra.saleRestricted && item.extra.withdrawalState8
}

/**
 * True only for tradable items that are neither offers nor targets, fall outside trade-lock
 * handling and are not marked UNAVAILABLE.
 */
fun isUnavailable(item: Item): Boolean {
    return item.extra.isTradable &&
        item.itemType != SteamItemType.OFFER &&
        item.itemType != SteamItemType.TARGET &&
        (!isTorreToApplicable(item) || !item.isInMarket) &&
        item.status != OfferStatus.UNAVAILABLE
}

/**
 * Any one of non-empty rare info, hasAdvanced or isAdvanced is enough.
 */
fun hasListingFlags(extra: ItemExtra): Boolean {
    return !extra.rareInfo.isNullOrEmpty() || extra.hasAdvanced || extra.isAdvanced
}
}
