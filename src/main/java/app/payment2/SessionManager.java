/*
 * Declares session load and item load as cancelable Jobs, two no-Job calls taking lambdas, and
 * synchronous clear, close, reset and token lookup.
 */
package app.payment2;

import app.coroutines.ResultHandler;
import app.market.model.Transfer;
import com.garvetor.dmarketmobile.model.Item;

import java.util.List;
import java.util.Set;
import java.util.SortedMap;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public interface SessionManager {
    Job loadSession(CoroutineScope coroutineScope, ResultHandler resultHandler);
    /**
     * Each entry is (transfer id or null, group id, the group's items).
     */
    Job loadSessionItems(List<Triple<String, String, List<Item>>> list, CoroutineScope coroutineScope, ResultHandler resultHandler);
    /**
     * A Set holds each Transfer at most once, as judged by its equals.
     */
    void refreshSession(CoroutineScope coroutineScope, Function1<? super Set<Transfer>, Unit> function1);
    /**
     * A SortedMap iterates keys in its comparator's order; with natural String order, key "a"
     * comes before "b".
     */
    void setSessionActive(boolean arg, CoroutineScope coroutineScope, Function1<? super SortedMap<String, List<Item>>, Unit> function1);
    void clearSession();
    void closeSession();
    String getSessionToken(String key);
    void resetSession();
}
