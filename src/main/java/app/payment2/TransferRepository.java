/*
 * Declares a no-Job transfer refresher with a UserBalance lambda and a transfer send returning a
 * Job.
 */
package app.payment2;

import app.market.model.UserBalance;
import app.coroutines.ResultHandler;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public interface TransferRepository {
    void refreshTransfers(CoroutineScope coroutineScope, Function1<? super UserBalance, Unit> function1);
    /**
     * Takes two Strings in a row, so swapped arguments still compile.
     */
    Job sendTransfer(String str, String str2, long j, boolean z, CoroutineScope coroutineScope, ResultHandler resultHandler);
}
