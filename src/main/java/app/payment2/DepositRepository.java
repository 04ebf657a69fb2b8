/*
 * Declares deposit submission plus two refreshers whose lambdas accept a UserBalance or a
 * PaymentCountry.
 */
package app.payment2;

import com.garvetor.dmarketmobile.model.PaymentCountry;
import app.market.model.UserBalance;
import com.garvetor.dmarketmobile.model.PaymentMethod;

import app.coroutines.ResultHandler;

import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public interface DepositRepository {
    void refreshDeposit(CoroutineScope coroutineScope, Function1<? super UserBalance, Unit> function1);
    void refreshDepositLimits(CoroutineScope coroutineScope, Function1<? super PaymentCountry, Unit> function1);
    /**
     * Both maps are Map<String, String>, so non-String values must be converted before the call,
     * unlike the Object maps taken at checkout.
     */
    Job submitDeposit(CoroutineScope coroutineScope, PaymentMethod paymentMethod, long j, Map<String, String> map, Map<String, String> map2, ResultHandler resultHandler);
}
