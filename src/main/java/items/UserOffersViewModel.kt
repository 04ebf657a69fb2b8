package items

import android.content.Context
import app.analytics2.EventRouter
import config.RemoteConfig
import app.coroutines.ApplicationStateHelper
import app.coroutines.AsyncHandler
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
import app.places.AnalyticsPlace
import app.resources3.DefaultValues
import app.resources3.UserOffersFragmentIds
import com.garvetor.dmarketmobile.model.FilterHolderType
import com.garvetor.dmarketmobile.model.Item
import feature.toggles.FeatureToggleManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.reflect.KClass
import list.items.ExchangeEventType

class UserOffersViewModel(
    private val offerItemsInteractor: FavoritesRepository,
    screenType: ScreenType,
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
    override val filterFieldConfig: TextState =
        TextState.StringRes(
            textId = UserOffersFragmentIds.FILTER_HINT_RES,
        )
    override val emptyText: Int = UserOffersFragmentIds.EMPTY_TEXT_RES
    override val titleRes: Int = DefaultValues.TITLE
    override val awaitingItemsType: ExchangeEventType = ExchangeEventType.OFFERS
    override var emptyStateEnabled = false
    override var selectionEnabled: Boolean = false
    override var pullToRefresh = false
    override var refreshable: Boolean = false

    // No additional handler on this screen.
    override var additionalItemsHandler: ((Any?, Any?) -> Any?)? = null
    override val isSelectAllAllowed = true
    /**
     * These are the only message types getPendingUserOffer reacts to. Any other ConfigBase falls
     * to the else branch and yields null.
     */
    override val messageTypes: Array<KClass<*>> =
        arrayOf(
            OfferLockChangedAlvaRio::class,
            OfferRemovedAlvaRio::class,
        )
    override val isPriceVisible = true
    override val optionalLabelRes: Int? = UserOffersFragmentIds.OPTIONAL_LABEL_RES
    override val isSearchEnabled: Boolean = true
    override val isBlocksEnabled: Boolean = true
    override val isFiltersEnabled: Boolean = true
    override val source: ItemCategory = ItemCategory.USER_OFFER
    override val analyticsSourceType: AnalyticsPlace = AnalyticsPlace.USER_OFFERS
    override val filterHolderType: FilterHolderType = FilterHolderType.USER_OFFER_ITEMS
    override val pendingItemUpdater: (ConfigBase, String?, (String) -> Item?) -> Item? =
        { msg, firstLoadingId, getItem -> getPendingUserOffer(msg, firstLoadingId, getItem) }
    /**
     * Selection is written to offerItemsInteractor, and selectedItemsObserver reads it back from
     * there.
     */
    override val selectedItemsUpdater: (Item, Boolean) -> Unit = { item, isSelected ->
        offerItemsInteractor.selectOfferItem(item, isSelected)
    }
    override val selectedItemsRemover: (String, Boolean) -> Unit = { itemId, isSilent ->
        offerItemsInteractor.deselectOfferItem(itemId, isSilent)
    }
    override val supportSelectedItemsChange: (Boolean) -> Unit = {
        ignoreSupportSelectedItemsChange(it)
    }
    override val selectedItemsObserver: (CoroutineScope, (Any?) -> Unit) -> Job =
        { coroutineScope, observer ->
            offerItemsInteractor.observeSelectedOfferItemList(coroutineScope, observer)
        }
    override val itemClickHandler: (Item, FilterHolderType) -> ClickResult =
        { item: Item, filterHolderType: FilterHolderType ->
            removeItem(item, filterHolderType)
        }
    override val itemsLoader: (CoroutineScope, Long, String?, AsyncHandler) -> Job =
        { scope, itemLimitSize, pageId, handler ->
            offerItemsInteractor.getOfferItems(scope, itemLimitSize, pageId, handler)
        }
    /**
     * Balance comes from completedOfferCount and price from offerCount of the same ItemsTotal.
     */
    override val itemsBalanceLoader: (ItemsTotal) -> Long = { it.completedOfferCount }
    override val itemsPriceLoader: (ItemsTotal) -> Long = { it.offerCount }
    override val stateFactory: () -> UserOffersViewState = { createEmptyViewState() }

    private fun removeItem(
        item: Item,
        filterHolderType: FilterHolderType,
    ): ClickResult {
        offerItemsInteractor.removeFavoriteItem(item)
        // The result is always DONE, whatever filterHolderType is passed.
        return ClickResult.DONE
    }

    companion object {
        /**
         * Changes to selection support have no effect on this screen.
         */
        private fun ignoreSupportSelectedItemsChange(newSelectedState: Boolean) {}
        private fun getPendingUserOffer(
            msg: ConfigBase,
            firstLoadingId: String?,
            getItem: (String) -> Item?,
        ): Item? =
            when (msg) {
                is OfferLockChangedAlvaRio -> {
                    val offerId = msg.itemId
                    val item = getItem(offerId)
                    // A copy is produced only when the item is present, its extra.owner equals
                    // msg.offerId, and the lock flag actually changes. Null means the list keeps
                    // the current item, so a repeated lock message adds no update.
                    if ((item != null) && (item.extra.owner == msg.offerId) && (item.isPelveVex != msg.isLocked)) {
                        item.copy(isPelveVex = msg.isLocked)
                    } else {
                        null
                    }
                }

                is OfferRemovedAlvaRio -> {
                    // Only removals with reason SOLD look the item up. Every other removal reason
                    // yields null and leaves the list unchanged.
                    val item = if (msg.reason == OfferRemovedAlvaRio.OfferRemoveReason.SOLD) getItem(msg.itemId) else null
                    // This skips items already marked as sold, so a duplicate sold message returns
                    // null instead of a fresh copy.
                    if ((item != null) && (item.extra.owner == msg.offerId) && (
                            item.errors?.offerError != MarketOfferEvent.MARKET_OFFER_SOLD
                        )
                    ) {
                        // The whole errors value is replaced, so any other error held on the item
                        // is dropped.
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
        /**
         * The initial state is built with null and is used whenever a fresh state is needed.
         */
        private fun createEmptyViewState(): UserOffersViewState =
            UserOffersViewState(null)
    }
}
