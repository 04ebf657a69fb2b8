/*
 * Serves favorites data built from the user's items and from market offers. loadFavoritesPage runs
 * a background query that reads the filter holder state and then asks the market service for
 * offers. loadFavoritesList re-emits each sorted item list from the trade manager, paired with a
 * profile lookup. In both paths a failed profile fetch becomes null, so it does not stop the
 * result. Every filter lookup uses the single holder type kept in the companion object.
 */
package app.payment2

import app.coroutines.CoroutineDispatchers
import app.coroutines.FourTuple
import app.coroutines.ResultHandler
import app.filter.FilterManager
import app.repository.MarketService
import app.selection.UserItemsRepository
import app.user.UserRepository
import app.util.asyncWithHandler
import com.garvetor.dmarketmobile.model.FilterHolderType
import com.garvetor.dmarketmobile.model.Item
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class UserOfferItemsStore(
    private val dispatchers: CoroutineDispatchers,
    private val userManager: UserRepository,
    private val repository: MarketService,
    private val filterManager: FilterManager,
    private val tradeManager: UserItemsRepository
) : FavoritesRepository {

    override fun setFavoriteState(offerItem: Item, state: Boolean) {
        tradeManager.unselectItem(offerItem)
    }

    override fun loadFavoritesPage(
        scope: CoroutineScope,
        offset: Long,
        cursor: String?,
        asyncHandler: ResultHandler
    ) = scope.asyncWithHandler({ loadOfferInfoAsync(this, offset, cursor) }, asyncHandler)

    override fun loadFavoritesList(
        scope: CoroutineScope,
        observer: (Pair<String?, List<Item>?>) -> Unit
    ) = scope.launch {
        // Each emission of sortFlow first waits for a profile fetch on the background dispatcher.
        // The observer is then called back in the launching scope's context.
        tradeManager.sortFlow.collect { items ->
            val gameId = withContext(dispatchers.background) {
                if (userManager.isLoggedIn()) {
                    try {
                        userManager.fetchProfile()
                    } catch (t: Throwable) {
                        null
                    }
                } else null
            }
            // The first element is the profile result, or null when logged out or when the fetch
            // threw. The items are cast to a nullable list to fit the observer's pair type.
            observer(gameId to items as List<Item>?)
        }
    }

    override fun setFavoriteFlag(offerItemId: String, flag: Boolean) {
        tradeManager.setCategory(offerItemId)
    }

    override fun removeFavoriteItem(offerItem: Item) {
        tradeManager.markItem(offerItem)
    }

    private fun loadOfferInfoAsync(scope: CoroutineScope, offset: Long, cursor: String?) =
        scope.async(dispatchers.background) {
            val gameId = filterManager.loadHolderState(filterHolderType)
            val search = filterManager.getHolderName(filterHolderType)
            val listOptions = filterManager.refreshHolder(filterHolderType)
            val user: String? = if (userManager.isLoggedIn()) {
                try {
                    userManager.fetchProfile()
                } catch (t: Throwable) {
                    null
                }
            } else null

            // first throws NoSuchElementException when no game has the holder's id, which fails
            // the deferred instead of giving a null title.
            val gameTitle = filterManager.getGames().first { it.id == gameId }.title


            // This is false only when search is null or empty and both filter maps are empty. A
            // non-empty search alone makes it true.
            val discountsOnly =
                !((search.isNullOrEmpty()) && listOptions.treeFilterMap.isEmpty() && listOptions.queryFilterMap.isEmpty())

            // Prices are requested in USD, and the caller's offset and cursor page through the
            // results.
            val offers = repository.getMarketOffers(
                filterManager.loadHolderState(filterHolderType),
                CurrencyType.USD,
                filterManager.getHolderName(filterHolderType),
                filterManager.refreshHolder(filterHolderType),
                offset,
                cursor
            )
            // Consumers must unpack the tuple in this order: user, game title, discountsOnly,
            // offers.
            return@async FourTuple(user, gameTitle, discountsOnly, offers)
        }

    companion object {
        private val filterHolderType = FilterHolderType.USER_OFFER_ITEMS
    }
}
