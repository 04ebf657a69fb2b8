/*
 * Declares one sync call with a UserBalance lambda; no Job comes back for cancelling it alone.
 */
package app.payment2;

import app.market.model.UserBalance;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public interface DataSyncRepository {
    void syncData(CoroutineScope coroutineScope, Function1<? super UserBalance, Unit> function1);
}
