/*
 * Declares listing loads and visibility setters; loads take a scope and return a Job, while
 * setters are synchronous and take no scope.
 */
package app.payment2;

import com.garvetor.dmarketmobile.model.FilterHolderType;
import com.garvetor.dmarketmobile.model.Item;

import app.coroutines.ResultHandler;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public interface ListingRepository {
    /**
     * The lambda receives a Map<?, ?>, so key and value types are unknown at compile time and
     * values need casts; loadListingSummary works the same way.
     */
    Job loadListingOptions(CoroutineScope coroutineScope, Function1<? super java.util.Map<?, ?>, Unit> function1);
    Job loadListingPage(CoroutineScope coroutineScope, long j, String str, FilterHolderType filterHolderType, ResultHandler resultHandler);
    Job loadListings(CoroutineScope coroutineScope, Function1<? super kotlin.Pair<String, java.util.List<Item>>, Unit> function1);
    Job loadListingSummary(CoroutineScope coroutineScope, Function1<? super java.util.Map<?, ?>, Unit> function1);
    void setListingFlag(Item item, boolean flag);
    void setListingHidden(String itemId, boolean hidden);
    void setListingVisible(boolean visible);
}
