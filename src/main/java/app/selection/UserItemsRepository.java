/*
 * Declares the contract for a user-items store. SharedFlow and Flow getters expose its state,
 * methods taking a Continuation are Kotlin suspend functions as Java sees them, and plain methods
 * make synchronous edits. Each continuation method returns Object, which is either the result or
 * the coroutine suspension marker when the call has not finished yet. A nested helper reproduces
 * Kotlin default arguments for two members, so Java callers can pass a bitmask of omitted
 * parameters instead of values.
 */
package app.selection;

import app.market.model.Fee;

import com.garvetor.dmarketmobile.model.FilterHolderType;
import com.garvetor.dmarketmobile.model.Item;
import com.garvetor.dmarketmobile.model.Source;
import com.garvetor.dmarketmobile.model.Target;
import com.garvetor.dmarketmobile.model.currency.CurrencyType;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.SharedFlow;

public interface UserItemsRepository {
    /**
     * Most streams are typed SharedFlow, so several collectors can share one upstream; only
     * getTransactionId and getStateFlow are typed as plain Flow.
     */
    Flow getTransactionId();
    SharedFlow getPageFlow();
    SharedFlow getCurrencyType();
    SharedFlow getErrorsFlow();
    SharedFlow getHiddenFlow();
    SharedFlow getItemsFlow();
    SharedFlow getMarketItemsPriceMap();
    SharedFlow getSelectedItemsFlow();
    SharedFlow getSortFlow();
    SharedFlow getSourceFlow();
    Flow getStateFlow();
    SharedFlow getSuccessGameIdList();
    SharedFlow getCountFlow();
    SharedFlow getTotalFlow();

    /**
     * A Java caller must supply a Continuation and must check whether the returned Object is the
     * suspension marker before treating it as a result.
     */
    Object clearSelection(final Continuation continuation);
    Object depositUserItems(boolean flag, List<String> items, final Continuation continuation);
    Object fetchByCategory(String id, final Continuation continuation);
    Object fetchByCurrency(CurrencyType currencyType, final Continuation continuation);
    Object fetchByFilterType(FilterHolderType filterHolderType, final Continuation continuation);
    Object fetchByFilters(Map<String, Fee> filters, final Continuation continuation);
    Object fetchByFiltersCurrency(CurrencyType currencyType, Map<String, Long> filters, final Continuation continuation);
    Object fetchByIds(List<Target> ids, final Continuation continuation);
    Object fetchByOrder(Fee fee, final Continuation continuation);
    Object fetchByPrice(CurrencyType currencyType, Long price, final Continuation continuation);
    Object fetchByQuery(Map<String, Fee> query, final Continuation continuation);
    Object fetchBySource(Source source, final Continuation continuation);
    Object fetchById(String id, final Continuation continuation);
    Object fetchCount(Source source, final Continuation continuation);
    Object fetchFiltered(Source source, CurrencyType currencyType, Map<String, Long> filters, final Map<String, Long> extraFilters, final Continuation continuation);
    Object fetchPage(Fee fee, final Continuation continuation);
    Object fetchRange(String rangeName, String from, final Continuation continuation);
    Object fetchRangeAsc(String rangeName, String from, final Continuation continuation);
    Object loadAll(final Continuation continuation);
    Object loadCachedItems(final Continuation continuation);
    Object loadDeposit(final Continuation continuation);
    Object loadHistory(final Continuation continuation);
    Object loadNextPage(final Continuation continuation);
    Object loadTotal(final Continuation continuation);
    Object loadWatchlist(final Continuation continuation);
    Object loadWithdraw(final Continuation continuation);
    Object refreshItems(final Continuation continuation);
    Object reloadAll(final Continuation continuation);
    Object removeItems(List<Pair<String, List<Item>>> items, final Continuation continuation);
    Object removeItem(String id, final Continuation continuation);
    Object searchItems(String query, final Continuation continuation);
    Object selectItems(List<Target> items, boolean flag, final Continuation continuation);
    Object loadFilters(final Continuation continuation);

    /**
     * Members from here on take no Continuation, so they return directly instead of suspending.
     */
    void addItem(Item item);
    void bumpItem(Item item);
    void deselectUserItem(String id, boolean flag);
    List getSelectedMarketItems();
    Item getFirstItem();
    Item getSelectedMarketItem();
    Pair getPriceRange();
    List getSelectedItems();
    List getVisibleItems();
    void hideItem(Item item);
    void markItem(Item item);
    void pause();
    void pinItem(Item item);
    void resetFilters();
    void resume();
    void selectItem(Item item);
    void selectItemId(String id);
    String formatPrice(String price);
    String formatTitle(String title);
    void setCategory(String category);
    void setCurrency(String currency);
    void setLoading(boolean flag);
    void setQuery(String query);
    void setSelected(Item item, boolean flag);
    void setSource(String source);
    void unpinItem(Item item);
    void unselectItem(Item item);
    void start();
    void stop();
    void reset();

    // Bridges for Kotlin default arguments
    abstract class UserItemsDefaults {
        /**
         * Mask value 2 in i marks items as omitted: i = 2 sends null for items whatever list was
         * passed, while i = 0 forwards the list unchanged.
         */
        public static Object depositUserItemsDefault(UserItemsRepository repository, boolean flag, List<String> items, final Continuation continuation, int i, Object defaultMarker) {
            // A non-null marker signals a super call, which this bridge rejects with
            // UnsupportedOperationException before reaching the repository.
            if (defaultMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: " + "depositUserItems");
            } return repository.depositUserItems(flag, ((i & 2) != 0) ? null : items, continuation);
        }
        /**
         * Here mask value 2 marks flag as omitted, and the default is then true: i = 2 with flag
         * false still passes true, while i = 0 passes flag as given.
         */
        public static void deselectUserItemDefault(UserItemsRepository repository, final String id, boolean flag, int i, Object defaultMarker) {
            // The same marker check applies, so a non-null marker throws instead of deselecting.
            if (defaultMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: " + "deselectUserItem");
            } repository.deselectUserItem(id, ((i & 2) != 0) || flag);
        }
    }
}
