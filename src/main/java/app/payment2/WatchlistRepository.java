/*
 * Declares watchlist loads as Jobs plus synchronous setters that flag or remove an Item or a
 * String key.
 */
package app.payment2;

import com.garvetor.dmarketmobile.model.Item;

import app.coroutines.ResultHandler;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public interface WatchlistRepository {
    Job loadWatchlist(CoroutineScope coroutineScope, long j, String str, ResultHandler resultHandler);
    /**
     * Takes a lambda of Pair<String, List<Item>> rather than the long, String and ResultHandler
     * that loadWatchlist takes.
     */
    Job loadWatchlistPage(CoroutineScope coroutineScope, Function1<? super kotlin.Pair<String, java.util.List<Item>>, Unit> function1);
    void removeFromWatchlist(Item item);
    void setWatchlistFlag(String str, boolean z);
    void setWatchlistItemFlag(Item item, boolean z);
}
