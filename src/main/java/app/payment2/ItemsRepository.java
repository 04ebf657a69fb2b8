/*
 * Declares item-market operations: browsing, search, category and filter loads, details, price,
 * availability and limit checks, buying, selling, bids, offers, favorites and reports. Most take a
 * CoroutineScope and return a cancelable Job; loadItemList and reportItem take a scope yet return
 * nothing, the refreshers take lambdas accepting a KycState, an Event<Boolean>, a User or a
 * BigDecimal, and getFilterTitle and getItemCache answer synchronously.
 */
package app.payment2;

import java.math.BigDecimal;
import app.coroutines.ResultHandler;
import app.coroutines.UnitCallbacks;
import app.locale.Language2;
import app.market.model.ItemSalesInfoListOptions;

import com.garvetor.dmarketmobile.model.FilterHolderType;
import com.garvetor.dmarketmobile.model.Item;
import com.garvetor.dmarketmobile.model.KycState;
import com.garvetor.dmarketmobile.model.ListOptions;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public interface ItemsRepository {
    void addFavorite(Item item);
    Job applyFilter(CoroutineScope scope, FilterHolderType filterHolderType, ResultHandler handler);
    /**
     * buyItem, placeBid and sellItem share one parameter list, so the compiler cannot catch a call
     * to the wrong one.
     */
    Job buyItem(String str, String str2, ItemSalesInfoListOptions itemSalesInfoListOptions, CoroutineScope coroutineScope, ResultHandler resultHandler);
    Job cancelOffer(Item item, CoroutineScope coroutineScope, ResultHandler resultHandler);
    /**
     * Takes the scope first, unlike cancelOffer and createOffer, which take the Item first;
     * argument order varies across this interface.
     */
    Job checkItemAvailability(CoroutineScope scope, Item item, ResultHandler handler);
    Job checkItemLimit(CoroutineScope scope, Item item, ResultHandler handler);
    Job createOffer(Item item, CoroutineScope coroutineScope, ResultHandler resultHandler);
    Job fetchItemDetails(String str, CoroutineScope coroutineScope, UnitCallbacks unitCallbacks);
    Job fetchItemPrice(String str, CoroutineScope coroutineScope, ResultHandler resultHandler);
    String getFilterTitle(FilterHolderType filterHolderType);
    Language2 getItemCache();
    Job loadFavorites(CoroutineScope scope, ResultHandler handler);
    Job loadItemById(String itemId, CoroutineScope scope, UnitCallbacks handler);
    /**
     * Returns no Job despite taking a scope, and the scope comes first here, before the String.
     */
    void loadItemList(CoroutineScope coroutineScope, String str, ListOptions listOptions, UnitCallbacks unitCallbacks);
    Job loadItemsByCategory(String str, String str2, CoroutineScope coroutineScope, ResultHandler resultHandler);
    Job placeBid(String str, String str2, ItemSalesInfoListOptions itemSalesInfoListOptions, CoroutineScope coroutineScope, ResultHandler resultHandler);
    void refreshFilters(CoroutineScope coroutineScope, Function1<? super KycState, Unit> function1);
    void refreshHistory(CoroutineScope coroutineScope, Function1<? super Event<Boolean>, Unit> function1);
    void refreshItems(CoroutineScope coroutineScope, Function1<? super User, Unit> function1);
    /**
     * The lambda receives a BigDecimal, so amounts keep exact decimal digits; compare with
     * compareTo, since equals also checks scale, making 2.0 and 2.00 unequal.
     */
    void refreshOffers(CoroutineScope coroutineScope, Function1<? super BigDecimal, Unit> function1);
    void removeFavorite(Item item);
    void reportItem(CoroutineScope scope, String arg, String filter, UnitCallbacks handler);
    Job searchItems(String query, String arg, CoroutineScope scope, ResultHandler handler);
    Job sellItem(String str, String str2, ItemSalesInfoListOptions itemSalesInfoListOptions, CoroutineScope coroutineScope, ResultHandler resultHandler);
    Job loadItemHistory(Item item, CoroutineScope scope, UnitCallbacks handler);
    Job loadSuggestions(CoroutineScope scope, ResultHandler handler);
}
