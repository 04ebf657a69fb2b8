/*
 * Declares subscription calls: an info load returning a Job, five no-Job calls whose lambdas
 * accept a UserBlockedBalance, User2, UserBalance, ConvertibleCurrency or a CurrencyType-and-Long
 * Pair, and a synchronous timeout getter.
 */
package app.payment2;

import app.coroutines.ResultHandler;

import app.currency4.ConvertibleCurrency;
import app.market.model.User2;
import app.market.model.UserBalance;
import app.market.model.UserBlockedBalance;
import com.garvetor.dmarketmobile.model.currency.CurrencyType;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public interface SubscriptionRepository {
    Job loadSubscriptionInfo(CoroutineScope coroutineScope, ResultHandler resultHandler);
    /**
     * Returns void, so the caller can cancel it only through the scope, as do the four below.
     */
    void cancelSubscription(CoroutineScope coroutineScope, Function1<? super UserBlockedBalance, Unit> function1);
    void loadSubscription(CoroutineScope coroutineScope, Function1<? super User2, Unit> function1);
    void refreshSubscription(CoroutineScope coroutineScope, Function1<? super UserBalance, Unit> function1);
    void refreshSubscriptionPlans(CoroutineScope coroutineScope, Function1<? super ConvertibleCurrency, Unit> function1);
    /**
     * The lambda gets a Kotlin Pair of a CurrencyType and a boxed Long, read from Java with
     * getFirst and getSecond.
     */
    void refreshSubscriptionStatus(CoroutineScope coroutineScope, Function1<? super Pair<CurrencyType, Long>, Unit> function1);
    /**
     * Read synchronously, with no scope.
     */
    long getSubscriptionTimeout();
}
