/*
 * Declares inventory calls: single-item fetch, history, paged and stats loads, bulk remove and
 * sync, and transfer and withdraw; most return a cancelable Job, while getInventoryCache is
 * synchronous and refreshInventory returns nothing.
 */
package app.payment2;

import app.market.model.UserBalance;
import app.coroutines.ResultHandler;
import app.coroutines.UnitCallbacks;
import app.locale.Language2;
import app.market.model.ItemSalesInfoListOptions;

import com.garvetor.dmarketmobile.model.Target;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public interface InventoryRepository {
    Job fetchInventoryItem(String itemId, CoroutineScope scope, UnitCallbacks handler);
    /**
     * Returns synchronously, with no scope or callback.
     */
    Language2 getInventoryCache();
    Job loadInventoryHistory(String gameId, String str, CoroutineScope coroutineScope, ResultHandler resultHandler);
    Job loadInventoryPage(String gameId, String keyword, CoroutineScope scope, ResultHandler handler);
    Job loadInventoryStats(CoroutineScope coroutineScope, Target target, ResultHandler resultHandler);
    void refreshInventory(CoroutineScope coroutineScope, Function1<? super UserBalance, Unit> function1);
    /**
     * The raw List is unchecked: the compiler accepts any element type here and in syncInventory.
     */
    Job removeInventoryItems(List list, CoroutineScope coroutineScope, ResultHandler resultHandler);
    Job syncInventory(List list, CoroutineScope coroutineScope, ResultHandler resultHandler);
    /**
     * Same parameter list as withdrawInventory, so the compiler cannot tell a swapped call apart.
     */
    Job transferInventory(String itemId, String keyword, ItemSalesInfoListOptions options, CoroutineScope scope, ResultHandler handler);
    Job withdrawInventory(String itemId, String keyword, ItemSalesInfoListOptions options, CoroutineScope scope, ResultHandler handler);
}
