/*
 * Declares eight Job-returning trade loads, one of which also takes a TradeType, a no-Job
 * refresher whose lambda accepts a TransactionsState, a synchronous cache getter, and the
 * TradeType enum.
 */
package app.payment2;

import app.transactions.TransactionsState;
import app.coroutines.ResultHandler;
import app.coroutines.UnitCallbacks;
import app.locale.Language2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public interface TradeTypeRepository {
    Job loadTradeActive(CoroutineScope coroutineScope, String str, ResultHandler resultHandler);
    Job loadTradeByName(String str, CoroutineScope coroutineScope, UnitCallbacks unitCallbacks);
    Job loadTradeByType(CoroutineScope coroutineScope, String str, TradeType tradeType, ResultHandler resultHandler);
    Job loadTradeDetail(CoroutineScope coroutineScope, ResultHandler resultHandler);
    Job loadTradeHistory(CoroutineScope coroutineScope, String str, ResultHandler resultHandler);
    Job loadTradeOffers(CoroutineScope coroutineScope, String str, ResultHandler resultHandler);
    Job loadTradeStatus(CoroutineScope coroutineScope, String str, ResultHandler resultHandler);
    Job loadTradeTypes(CoroutineScope coroutineScope, String str, ResultHandler resultHandler);
    void refreshTradeTypes(CoroutineScope coroutineScope, Function1<? super TransactionsState, Unit> function1);
    Language2 getTradeCache();

    /**
     * Nested enums in an interface are implicitly static; ordinals follow declaration order, so
     * P2P is 0 and NFT is 1.
     */
    public enum TradeType {
        P2P,
        NFT;

        /**
         * Built from values(), so it lists P2P then NFT; reordering the constants changes both the
         * ordinals and this order.
         */
        private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    }
}
