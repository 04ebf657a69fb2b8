/*
 * Declares checkout loaders, submitters and refreshers; all but isCheckoutValid take a
 * CoroutineScope, Job-returning calls can be cancelled one by one, and the two void refreshers
 * take lambdas accepting a UserBalance or a PaymentCountry.
 */
package app.payment2;

import com.garvetor.dmarketmobile.model.PaymentMethod;
import com.garvetor.dmarketmobile.model.PaymentType;

import app.coroutines.ResultHandler;
import app.market.model.UserBalance;
import com.garvetor.dmarketmobile.model.PaymentCountry;
import com.google.android.gms.wallet.PaymentData;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public interface CheckoutRepository {
    boolean isCheckoutValid(String code);
    Job loadCheckoutFlag(CoroutineScope scope, boolean flag, ResultHandler handler);
    Job loadCheckoutInfo(CoroutineScope scope, ResultHandler handler);
    /**
     * Unlike the other loaders, it also needs a wallet PaymentData.
     */
    Job loadCheckoutLimits(CoroutineScope scope, PaymentData paymentData, ResultHandler handler);
    Job loadCheckoutOptions(CoroutineScope scope, ResultHandler handler);
    Job loadCheckoutStatus(CoroutineScope coroutineScope, String str, ResultHandler resultHandler);
    Job loadCheckoutSummary(CoroutineScope scope, ResultHandler handler);
    Job loadCheckoutTotals(CoroutineScope scope, ResultHandler handler);
    /**
     * Takes five Strings in a row, so no type checks their order; keep every caller in the
     * declared order.
     */
    Job submitCheckoutAddress(CoroutineScope scope, String symbol, String line1, String city, String str, String str2, ResultHandler handler);
    /**
     * Shares its full parameter list with submitCheckoutPayment, so the compiler cannot catch a
     * call to the wrong one; its maps take Object values.
     */
    Job submitCheckoutOrder(CoroutineScope coroutineScope, PaymentMethod paymentMethod, long j, Map<String, Object> map, Map<String, Object> map2, String str, ResultHandler resultHandler);
    Job submitCheckoutPayment(CoroutineScope coroutineScope, PaymentMethod paymentMethod, long j, Map<String, Object> map, Map<String, Object> map2, String str, ResultHandler resultHandler);
    Job submitCheckoutTypes(CoroutineScope coroutineScope, PaymentType paymentType, String str, List<String> list, ResultHandler resultHandler);
    void refreshCheckout(CoroutineScope scope, Function1<? super UserBalance, Unit> function1);
    void refreshCheckoutItems(CoroutineScope scope, Function1<? super PaymentCountry, Unit> function1);
}
