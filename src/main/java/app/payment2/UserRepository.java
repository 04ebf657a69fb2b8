/*
 * Declares a user info load returning a Job, two no-Job refreshers whose lambdas accept a
 * UserBalance or PaymentCountry, and synchronous Kyc-state and timeout getters.
 */
package app.payment2;

import com.garvetor.dmarketmobile.model.PaymentCountry;
import com.garvetor.dmarketmobile.model.UserKycState;

import app.market.model.UserBalance;

import app.coroutines.ResultHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public interface UserRepository {
    Job loadUserInfo(CoroutineScope coroutineScope, ResultHandler resultHandler);
    void refreshUser(CoroutineScope coroutineScope, Function1<? super UserBalance, Unit> function1);
    void refreshUserState(CoroutineScope coroutineScope, Function1<? super PaymentCountry, Unit> function1);
    /**
     * Answers synchronously, without a scope or callback.
     */
    UserKycState getUserKycState();
    long getUserTimeout();
}
