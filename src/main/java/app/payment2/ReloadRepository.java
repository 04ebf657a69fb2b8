/*
 * Declares one reload call with a UserBalance lambda and no returned Job.
 */
package app.payment2;

import kotlin.Unit;
import app.market.model.UserBalance;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public interface ReloadRepository {
    void reloadData(CoroutineScope coroutineScope, Function1<? super UserBalance, Unit> function1);
}
