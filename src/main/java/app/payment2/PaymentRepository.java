/*
 * Declares payment submission plus two no-Job refreshers whose lambdas accept a UserBalance or a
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

public interface PaymentRepository {
    /**
     * Same shape as DepositRepository.submitDeposit but with the scope first; fields and options
     * are String-to-String maps.
     */
    Job submitPayment(CoroutineScope scope, PaymentMethod paymentMethod, long amount, Map<String, String> fields, Map<String, String> options, ResultHandler handler);
    void loadPaymentMethods(CoroutineScope scope, Function1<? super UserBalance, Unit> function1);
    void refreshPayments(CoroutineScope scope, Function1<? super PaymentCountry, Unit> function1);
}
