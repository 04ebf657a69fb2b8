package app.payment2;

import app.coroutines.ResultHandler;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public interface SubscriptionRepository {
    Job loadSubscriptionInfo(CoroutineScope coroutineScope, ResultHandler resultHandler);
    /**
     * Returns void, so the caller can cancel it only through the scope. Four more methods below
     * share this exact signature, so a mixed-up name still compiles.
     */
    void cancelSubscription(CoroutineScope coroutineScope, Function1<? super Continuation<? super Unit>, ? extends Object> function1);
    void loadSubscription(CoroutineScope coroutineScope, Function1<? super Continuation<? super Unit>, ? extends Object> function1);
    void refreshSubscription(CoroutineScope coroutineScope, Function1<? super Continuation<? super Unit>, ? extends Object> function1);
    void refreshSubscriptionPlans(CoroutineScope coroutineScope, Function1<? super Continuation<? super Unit>, ? extends Object> function1);
    void refreshSubscriptionStatus(CoroutineScope coroutineScope, Function1<? super Continuation<? super Unit>, ? extends Object> function1);
    long getSubscriptionTimeout();
}
