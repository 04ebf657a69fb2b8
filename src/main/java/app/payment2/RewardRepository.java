/*
 * Declares claiming a reward by String and loading the reward list as cancelable Jobs, plus two
 * no-Job refreshers whose lambdas accept a PaymentCountry or a UserBalance.
 */
package app.payment2;

import com.garvetor.dmarketmobile.model.PaymentCountry;
import app.market.model.UserBalance;
import app.coroutines.ResultHandler;
import app.coroutines.UnitCallbacks;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public interface RewardRepository {
    /**
     * Takes UnitCallbacks, unlike loadRewards, which takes a ResultHandler.
     */
    Job claimReward(String arg, CoroutineScope coroutineScope, UnitCallbacks unitCallbacks);
    Job loadRewards(CoroutineScope coroutineScope, ResultHandler resultHandler);
    void refreshRewardItems(CoroutineScope coroutineScope, Function1<? super PaymentCountry, Unit> function1);
    void refreshRewards(CoroutineScope coroutineScope, Function1<? super UserBalance, Unit> function1);
}
