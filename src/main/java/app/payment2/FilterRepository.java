/*
 * Declares filter clearing, loading and saving as cancelable Jobs, plus synchronous setters for a
 * keyword flag and an Item flag.
 */
package app.payment2;

import com.garvetor.dmarketmobile.model.FilterHolderType;
import com.garvetor.dmarketmobile.model.Item;
import com.garvetor.dmarketmobile.model.currency.CurrencyType;

import app.currency4.SplitPrice;

import app.coroutines.ResultHandler;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public interface FilterRepository {
    /**
     * Its lambda takes the same Pair<String, List<Item>> shape as the favorites and listings
     * loaders.
     */
    Job clearFilters(CoroutineScope coroutineScope, Function1<? super kotlin.Pair<String, java.util.List<Item>>, Unit> function1);
    /**
     * The lambda gets a Map keyed by CurrencyType with SplitPrice values.
     */
    Job loadFilters(CoroutineScope coroutineScope, Function1<? super java.util.Map<CurrencyType, SplitPrice>, Unit> function1);
    Job saveFilter(CoroutineScope coroutineScope, long id, String value, FilterHolderType type, ResultHandler handler);
    void setFilterEnabled(String keyword, boolean flag);
    void setItemFlag(Item item, boolean flag);
}
