/*
 * Declares notification and account calls: observers for balance, user, login state, banner URL
 * and currency that take Kotlin lambdas and return nothing, plus Job-returning actions for
 * clipboard copy, logout, details, avatar upload and the notifications switch.
 */
package app.payment2;

import app.market.model.UserBalance;
import app.market.model.User2;
import app.market.model.AuthState;
import android.net.Uri;

import app.coroutines.ResultHandler;
import app.currency4.ConvertibleCurrency;
import app.coroutines.UnitCallbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public interface NotificationRepository {
    
    /**
     * Extends Exception, so it is checked: code that throws it must declare or catch it. Nested in
     * an interface, it is implicitly static.
     */
    public final class NotificationException extends Exception {
    }
    
    void observeBalance(CoroutineScope coroutineScope, Function1<? super UserBalance, Unit> function1);
    Job copyToClipboard(String id, CoroutineScope scope, UnitCallbacks handler);
    Job logOut(CoroutineScope scope, UnitCallbacks handler);
    Job loadNotificationDetails(String str, CoroutineScope coroutineScope, ResultHandler resultHandler);
    void observeUser(CoroutineScope coroutineScope, Function1<? super User2, Unit> function1);
    Job uploadAvatar(Uri uri, CoroutineScope coroutineScope, UnitCallbacks unitCallbacks);
    Job setNotificationsEnabled(boolean z, CoroutineScope coroutineScope, UnitCallbacks unitCallbacks);
    void observeLoginState(CoroutineScope coroutineScope, Function1<? super AuthState, Unit> function1);
    void observeNaviBannerUrl(CoroutineScope coroutineScope, Function1<? super String, Unit> function1);
    void observeCurrency(CoroutineScope coroutineScope, Function1<? super ConvertibleCurrency, Unit> function1);
    /**
     * Returns nothing and takes no callback, so the caller gets no result from this call.
     */
    void refreshNaviBanner(CoroutineScope coroutineScope);
}
