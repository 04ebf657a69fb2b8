/*
 * Declares session-level hooks: deep-link handling, a synchronous login check, a token refresh,
 * and observers that take Kotlin lambdas for users, maintenance state and the back stack, each
 * returning a cancelable Job.
 */
package app.payment2;

import app.market.model.Maintenance;
import app.market.model.User2;
import android.net.Uri;

import app.coroutines.UnitCallbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import navigation2.Destination;

import java.util.List;

public interface AuthSession {
    void handleDeepLink(Uri message);

    boolean isLoggedIn();

    /**
     * The returned Job cancels just this call.
     */
    Job observeUser(CoroutineScope scope, Function1<? super User2, Unit> callback);

    Job observeMaintenance(CoroutineScope coroutineScope, Function1<? super Maintenance, Unit> function1);

    /**
     * Unlike the observers, takes UnitCallbacks rather than a lambda.
     */
    Job refreshToken(CoroutineScope scope, UnitCallbacks handler);

    Job observeBackStack(CoroutineScope scope, Function1<? super List<Destination>, Unit> callback);
}
