/*
 * Declares payment-option loads by PaymentType and PaymentCountry, a summary load, five refreshers
 * taking lambdas that accept a Boolean, PaymentCountry, User2, UserBalance or AuthState, and a
 * synchronous timeout getter.
 */
package app.payment2;

import app.market.model.UserBalance;
import app.market.model.User2;
import app.market.model.AuthState;
import com.garvetor.dmarketmobile.model.PaymentCountry;
import com.garvetor.dmarketmobile.model.PaymentType;

import app.coroutines.ResultHandler;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public interface PaymentOptionsRepository {
    /**
     * Needs both a PaymentType and a PaymentCountry before the scope.
     */
    Job loadPaymentOption(PaymentType paymentType, PaymentCountry paymentCountry, CoroutineScope coroutineScope, ResultHandler resultHandler);
    Job loadPaymentSummary(CoroutineScope coroutineScope, boolean z, ResultHandler resultHandler);
    void refreshCountries(CoroutineScope coroutineScope, Function1<? super Boolean, Unit> function1);
    void refreshFees(CoroutineScope coroutineScope, Function1<? super PaymentCountry, Unit> function1);
    void refreshLimits(CoroutineScope coroutineScope, Function1<? super User2, Unit> function1);
    void refreshOptions(CoroutineScope coroutineScope, Function1<? super UserBalance, Unit> function1);
    void refreshTypes(CoroutineScope coroutineScope, Function1<? super AuthState, Unit> function1);
    /**
     * Read synchronously, with no scope or callback, unlike every other member here.
     */
    long getOptionsTimeout();
}
