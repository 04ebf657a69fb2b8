/*
 * Declares a favorites list and paged loads plus synchronous setters that flag or remove an Item
 * or a keyword.
 */
package app.payment2;

import com.garvetor.dmarketmobile.model.Item;

import app.coroutines.ResultHandler;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public interface FavoritesRepository {
    /**
     * The lambda gets a Kotlin Pair of String and List<Item>, read from Java with getFirst and
     * getSecond.
     */
    Job loadFavoritesList(CoroutineScope coroutineScope, Function1<? super kotlin.Pair<String, java.util.List<Item>>, Unit> function1);
    Job loadFavoritesPage(CoroutineScope coroutineScope, long j, String keyword, ResultHandler handler);
    void removeFavoriteItem(Item item);
    void setFavoriteFlag(String keyword, boolean flag);
    void setFavoriteState(Item item, boolean flag);
}
