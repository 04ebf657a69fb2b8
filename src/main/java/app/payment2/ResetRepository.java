/*
 * Declares two resets taking a scope and a lambda, one accepting a PaymentCountry and one a
 * UserBalance; neither returns a Job.
 */
package app.payment2;

import com.garvetor.dmarketmobile.model.PaymentCountry;
import app.market.model.UserBalance;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public interface ResetRepository {
    void resetData(CoroutineScope coroutineScope, Function1<? super PaymentCountry, Unit> function1);
    void resetState(CoroutineScope coroutineScope, Function1<? super UserBalance, Unit> function1);
}
