/*
 * Declares product loads, two refreshers, a bulk load by id list, a clear call and synchronous
 * max-age and timeout getters; only the four single loads return a Job.
 */
package app.payment2;

import com.garvetor.dmarketmobile.model.PaymentCountry;
import app.market.model.UserBalance;
import app.coroutines.ResultHandler;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public interface ProductRepository {
    void clearProducts(CoroutineScope scope);
    Job loadProduct(CoroutineScope scope, ResultHandler handler);
    Job loadProductDetails(CoroutineScope scope, String str, ResultHandler handler);
    Job loadProductImages(CoroutineScope scope, String str, ResultHandler handler);
    Job loadProductPrice(CoroutineScope scope, String str, ResultHandler handler);
    void refreshProductList(CoroutineScope coroutineScope, Function1<? super PaymentCountry, Unit> function1);
    void refreshProducts(CoroutineScope coroutineScope, Function1<? super UserBalance, Unit> function1);
    long getProductMaxAge();
    long getProductTimeout();
    /**
     * Takes the id list first and a lambda that accepts a String; it returns no Job, so the caller
     * can stop it only through the scope.
     */
    void loadProductsByIds(List<String> list, CoroutineScope coroutineScope, Function1<? super String, Unit> function1);
}
