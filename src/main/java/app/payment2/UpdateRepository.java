/*
 * Declares check, download and install calls; none returns a Job, and install takes only the scope
 * with no callback.
 */
package app.payment2;

import com.garvetor.dmarketmobile.model.PaymentCountry;
import app.market.model.UserBalance;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public interface UpdateRepository {
    void checkUpdates(CoroutineScope coroutineScope, Function1<? super UserBalance, Unit> function1);
    /**
     * Its lambda accepts a PaymentCountry, unlike the UserBalance lambda of checkUpdates.
     */
    void downloadUpdates(CoroutineScope coroutineScope, Function1<? super PaymentCountry, Unit> function1);
    void installUpdates(CoroutineScope coroutineScope);
}
