/*
 * Declares the item-offer and selling operations: refreshing and filtering item lists, loading
 * sell and accept-price page data, creating offers, and marking sell notifications as shown. Every
 * method takes a CoroutineScope from the caller. Results come back by one of three routes: a plain
 * lambda callback, a UnitCallbacks object, or an AsyncHandler. Methods that return a Job let the
 * caller cancel or join the work. The two nested data classes bundle related values into a single
 * result.
 */
package app.payment2

import app.coroutines.AsyncHandler
import app.coroutines.UnitCallbacks
import app.deposit.SellSource
import app.market.model.AppraiseOfferDetails
import app.market.model.AppraiseOffersDetails
import app.market.model.MarketType
import app.market.model.User2
import com.garvetor.dmarketmobile.model.Item
import com.garvetor.dmarketmobile.model.ListOptions
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

interface ItemOffersApi {

    /**
     * No Job is returned here or in the next two methods, so the caller can stop them only by
     * cancelling the scope it passed in.
     */
    fun refreshOffers(noPlaceholders: Boolean, scope: CoroutineScope, callback: (List<Item>) -> Unit)
    fun changeLoadingMode(lazy: Boolean, scope: CoroutineScope, callback: (List<Item>) -> Unit)
    fun loadFilterData(scope: CoroutineScope, callback: (User2) -> Unit)

    fun loadItems(scope: CoroutineScope, asyncHandler: AsyncHandler): Job
    fun loadMoreItems(scope: CoroutineScope, asyncHandler: AsyncHandler): Job

    fun loadFilteredItems(title: String, scope: CoroutineScope, callback: UnitCallbacks): Job
    fun saveSearchTitle(title: String)

    fun loadSellPageInfo(scope: CoroutineScope, asyncHandler: AsyncHandler): Job

    fun createOffer(
        item: Item,
        offerDetails: AppraiseOfferDetails?,
        amount: Long,
        locked: Boolean,
        marketType: MarketType,
        isSeller: Boolean,
        scope: CoroutineScope,
        asyncHandler: AsyncHandler)
    : Job

    /**
     * The collections are star-projected, so the compiler does not check their element types at
     * call sites.
     */
    fun loadAcceptPricePageInfo(
        sellItems: List<*>,
        offers: Map<*, *>,
        prices: Map<*, *>,
        fees: Map<*, *>,
        isSeller: Boolean,
        locked: Boolean,
        scope: CoroutineScope,
        asyncHandler: AsyncHandler
    ) : Job

    /**
     * No Job is returned, so a caller cannot await or cancel the write.
     */
    fun setSellNotificationShown(offer: SellSource, scope: CoroutineScope)

    /**
     * The returned Job covers only the async work, and the loaded data reaches the caller through
     * asyncHandler.
     */
    fun loadItemListFeesAndOfferDetailsAsync(
        sellItems: List<*>,
        offers: Map<*, *>,
        scope: CoroutineScope,
        asyncHandler: AsyncHandler
    ) : Job

    fun loadSellInfoAsync(
        sellItems: List<*>,
        offers: Map<*, *>,
        isSeller: Boolean,
        locked: Boolean,
        scope: CoroutineScope,
        asyncHandler: AsyncHandler
    ) : Job

    fun createUserOfferAsync(
        offer: SellSource,
        locked: Boolean,
        sellPrice: CurrencyType,
        scope: CoroutineScope,
        asyncHandler: AsyncHandler
    ) : Job

    /**
     * Pairs the offer details with the fee map so that one handler value can carry both.
     */
    data class ItemListFeesAndOfferDetailsResult(
        val sellOffersDetails: AppraiseOffersDetails,
        val itemListFeesResult: Map<*, *>)

    /**
     * searchTitle is nullable, so a FilterData can exist with no saved title.
     */
    data class FilterData(
        val listOptions: ListOptions,
        val searchTitle: String?)
}
