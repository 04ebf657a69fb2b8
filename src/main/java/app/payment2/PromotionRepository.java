/*
 * Declares claiming, dismissing and redeeming promotions as cancelable Jobs, plus a no-Job
 * refresher and a synchronous timeout getter.
 */
package app.payment2;

import app.coroutines.ResultHandler;

import java.util.List;

import app.market.model.UserBalance;
import com.garvetor.dmarketmobile.model.Target;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public interface PromotionRepository {
    Job claimPromotions(List<Target> list, CoroutineScope coroutineScope, ResultHandler resultHandler);
    Job dismissPromotions(List<Target> list, CoroutineScope coroutineScope, ResultHandler resultHandler);
    long getPromotionTimeout();
    /**
     * Takes two booleans side by side, so swapped arguments still compile; pass them in the
     * declared order.
     */
    Job redeemPromotion(boolean isCreateFromMarket, boolean isSingle, CoroutineScope coroutineScope, ResultHandler resultHandler);
    void refreshPromotions(CoroutineScope coroutineScope, Function1<? super UserBalance, Unit> function1);
}
