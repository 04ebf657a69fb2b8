/*
 * Adapts the shared ItemsViewModel list screen to offer items by returning fixed display flags,
 * resource ids and content categories, and by routing data work through offerItemsInteractor.
 * Pages come from loadFavoritesPage, the selected set from loadFavoritesList, and selecting,
 * deselecting and removing items call the matching interactor methods. Realtime lock-change and
 * removal messages go to getPendingUserOffer, which returns a changed copy of a listed item or
 * null.
 */
package items

import android.content.Context
import app.analytics2.EventRouter
import config.RemoteConfig
import app.coroutines.ApplicationStateHelper
import app.coroutines.ResultHandler
import app.currency4.SplitPrice
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import app.coroutines.CoroutineDispatchers
import app.coroutines.ExecutorSet
import app.filter.label.TextState
import app.market.model.ConfigBase
import app.market.model.ItemCategory
import app.market.model.ItemError
import app.market.model.ItemsTotal
import app.market.model.MarketOfferEvent
import app.market.model.OfferLockChangedAlvaRio
import app.market.model.OfferRemovedAlvaRio
import app.payment2.FavoritesRepository
import app.payment2.FilterListManager
import app.resources3.DefaultValues
import app.resources3.UserOffersFragmentIds
import com.garvetor.dmarketmobile.model.FilterHolderType
import com.garvetor.dmarketmobile.model.Item
import feature.toggles.FeatureToggleManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.reflect.KClass
import list.items.ExchangeEventType

/**
 * Only offerItemsInteractor is kept as a field; every other constructor argument goes unchanged to
 * the ItemsViewModel constructor.
 */
class UserOffersViewModel(
    private val offerItemsInteractor: FavoritesRepository,
    screenType: ItemsSource,
    itemsInteractor: FilterListManager,
    applicationStateHelper: ApplicationStateHelper,
    context: Context,
    executors: ExecutorSet,
    dispatchers: CoroutineDispatchers,
    analytics: EventRouter,
    remoteConfig: RemoteConfig,
    featureToggleManager: FeatureToggleManager,
) : ItemsViewModel(
        screenType,
        itemsInteractor,
        applicationStateHelper,
        context,
        executors,
        dispatchers,
        analytics,
        remoteConfig,
        featureToggleManager,
    ) {
    override fun getEmptySelectionHeaderText(): TextState =
        TextState.StringRes(
            value = UserOffersFragmentIds.FILTER_HINT_RES,
        )
    override fun getEmptyTitleResId(): Int = UserOffersFragmentIds.EMPTY_TEXT_RES
    override fun getAccentColor(): Int = DefaultValues.TITLE
    override fun getEmptyStateType(): ExchangeEventType = ExchangeEventType.OFFERS
    override fun isExchangeMode(): Boolean = false
    override fun areAccountBannersEnabled(): Boolean = false
    override fun shouldInvalidateOnContentUpdate(): Boolean = false
    override fun shouldRefreshItemsOnAuthChange(): Boolean = false

    // No additional handler on this screen.
    override fun getSelectedItemsPriceObserver(): ((CoroutineScope, (Map<CurrencyType, SplitPrice>) -> Unit) -> Job)? = null
    override fun areLockedItemsEnabled(): Boolean = true
    /**
     * Only these two message types are subscribed, and getPendingUserOffer produces an update for
     * these two alone; any other type falls through to null.
     */
    override fun getRealtimeMessageTypes(): Array<KClass<*>> =
        arrayOf(
            OfferLockChangedAlvaRio::class,
            OfferRemovedAlvaRio::class,
        )
    override fun isSuggestedPriceVisible(): Boolean = true
    override fun getClosedOffersTextResId(): Int? = UserOffersFragmentIds.OPTIONAL_LABEL_RES
    override fun isDiscountVisible(): Boolean = true
    override fun isLockVisible(): Boolean = true
    override fun isOwnerVisible(): Boolean = true
    override fun getContentType(): ItemCategory = ItemCategory.USER_OFFER
    override fun getHeaderConfig(): app.ui.adapter.ItemCategory = app.ui.adapter.ItemCategory.USER_OFFERS
    override fun getFilterHolderType(): FilterHolderType = FilterHolderType.USER_OFFER_ITEMS
    /**
     * The firstLoadingId argument is passed along but getPendingUserOffer never reads it, so the
     * result depends only on the message and the item lookup.
     */
    override fun getRealtimeItemUpdater(): ((ConfigBase, String?, (String) -> Item?) -> Item?)? =
        { msg, firstLoadingId, getItem -> getPendingUserOffer(msg, firstLoadingId, getItem) }
    override fun getSelectItemAction(): (Item, Boolean) -> Unit = { item, isSelected ->
        offerItemsInteractor.setFavoriteState(item, isSelected)
    }
    /**
     * Deselection passes only the item id and the silent flag, unlike selection, which passes the
     * whole Item and its new state to setFavoriteState.
     */
    override fun getDeselectItemAction(): (String, Boolean) -> Unit = { itemId, isSilent ->
        offerItemsInteractor.setFavoriteFlag(itemId, isSilent)
    }
    /**
     * ignoreSupportSelectedItemsChange has an empty body, so entering or leaving bulk selection
     * mode has no effect on this screen.
     */
    override fun getBulkSelectionModeAction(): (Boolean) -> Unit = {
        ignoreSupportSelectedItemsChange(it)
    }
    override fun getSelectedItemsObserver(): (CoroutineScope, (Pair<String?, List<Item>>) -> Unit) -> Job =
        { coroutineScope, observer ->
            offerItemsInteractor.loadFavoritesList(coroutineScope, observer)
        }
    /**
     * Every item yields the same ItemActionHandled result after removeFavoriteItem runs, and the
     * filterHolderType argument is never read by removeItem.
     */
    override fun getItemDetailsEventFactory(): (Item, FilterHolderType) -> ItemsEvent =
        { item: Item, filterHolderType: FilterHolderType ->
            removeItem(item, filterHolderType)
        }
    /**
     * The page size and page id are forwarded unchanged, so paging follows whatever
     * loadFavoritesPage does with them.
     */
    override fun getGeneralItemsLoader(): (CoroutineScope, Long, String?, ResultHandler) -> Job =
        { scope, itemLimitSize, pageId, handler ->
            offerItemsInteractor.loadFavoritesPage(scope, itemLimitSize, pageId, handler)
        }
    /**
     * With an ItemsTotal of offerCount 12 and completedOfferCount 3, the closed count is 3 and the
     * total from the next extractor is 12.
     */
    override fun getClosedTotalExtractor(): ((ItemsTotal) -> Long?)? = { it.completedOfferCount }
    override fun getTotalCountExtractor(): (ItemsTotal) -> Long = { it.offerCount }
    /**
     * Each call builds a new OpenHistoryEvent through createEmptyViewState.
     */
    override fun getClosedOffersEventProvider(): (() -> ItemsEvent?)? = { createEmptyViewState() }

    private fun removeItem(
        item: Item,
        filterHolderType: FilterHolderType,
    ): ItemsEvent {
        offerItemsInteractor.removeFavoriteItem(item)
        return ItemActionHandled
    }

    companion object {
        private fun ignoreSupportSelectedItemsChange(newSelectedState: Boolean) {}
        private fun getPendingUserOffer(
            msg: ConfigBase,
            firstLoadingId: String?,
            getItem: (String) -> Item?,
        ): Item? =
            when (msg) {
                is OfferLockChangedAlvaRio -> {
                    // The item is looked up by msg.itemId, while msg.offerId is checked against
                    // the item's own offer id below, so a message naming a different offer on the
                    // same item changes nothing.
                    val offerId = msg.itemId
                    val item = getItem(offerId)
                    // A copy is produced only when the item is present, its extra.offerId equals
                    // msg.offerId, and the lock flag actually changes. Null means the list keeps
                    // the current item, so a repeated lock message adds no update.
                    if ((item != null) && (item.extra.offerId == msg.offerId) && (item.isPelveVex != msg.isLocked)) {
                        item.copy(isPelveVex = msg.isLocked)
                    } else {
                        null
                    }
                }

                is OfferRemovedAlvaRio -> {
                    // Only the SOLD reason triggers a lookup; for any other reason getItem is
                    // never called and the result is null.
                    val item = if (msg.reason == OfferRemovedAlvaRio.OfferRemoveReason.SOLD) getItem(msg.itemId) else null
                    // A null errors object counts as not sold, so an item with no errors is
                    // marked, while an item already carrying MARKET_OFFER_SOLD gets no second copy
                    // from a repeated message.
                    if ((item != null) && (item.extra.offerId == msg.offerId) && (
                            item.errors?.offerError != MarketOfferEvent.MARKET_OFFER_SOLD
                        )
                    ) {
                        // The new ItemError is built with only offerError set, so it replaces the
                        // item's previous errors object as a whole.
                        item.copy(
                            errors =
                                ItemError(
                                    offerError = MarketOfferEvent.MARKET_OFFER_SOLD,
                                ),
                        )
                    } else {
                        null
                    }
                }

                else -> {
                    null
                }
            }
        private fun createEmptyViewState(): ItemsEvent =
            OpenHistoryEvent()
    }
}
