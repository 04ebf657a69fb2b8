package app.payment2;

import app.market.model.Maintenance;
import android.net.Uri;

import app.coroutines.UnitCallbacks;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public interface AuthSession {
    /**
     * The only action here that takes no scope; it returns nothing that can be cancelled.
     */
    void handleDeepLink(Uri message);

    boolean isLoggedIn();

    /**
     * callback is a Kotlin suspend lambda seen from Java; the returned Job cancels just this call.
     */
    Job logIn(CoroutineScope scope, Function1<? super Continuation<? super Unit>, ? extends Object> callback);

    Job logOut(CoroutineScope coroutineScope, Function1<? super Maintenance, Unit> function1);

    Job refreshToken(CoroutineScope scope, UnitCallbacks handler);

    Job register(CoroutineScope scope, Function1<? super Continuation<? super Unit>, ? extends Object> callback);
}
