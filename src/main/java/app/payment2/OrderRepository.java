/*
 * Declares cancelling an order by id and placing a TargetItem as cancelable Jobs, plus a refresher
 * whose lambda accepts a UserBalance and which returns no Job.
 */
package app.payment2;

import app.market.model.UserBalance;
import app.coroutines.ResultHandler;
import app.market.model.TargetItem;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public interface OrderRepository {
    Job cancelOrder(String orderId, CoroutineScope coroutineScope, ResultHandler resultHandler);
    Job placeOrder(TargetItem order, CoroutineScope coroutineScope, ResultHandler resultHandler);
    void refreshOrders(CoroutineScope coroutineScope, Function1<? super UserBalance, Unit> function1);
}
