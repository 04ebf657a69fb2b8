/*
 * Declares token handling: a synchronous hasToken check, three loaders keyed by a String that
 * return Jobs, and clear, logout and refresh calls.
 */
package app.payment2;

import app.market.model.User2;
import app.coroutines.UnitCallbacks;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public interface AuthTokenRepository {
    /**
     * Returns no Job, so the caller can stop any work it starts in the scope only by cancelling
     * that scope.
     */
    void clearAuthToken(CoroutineScope scope);
    boolean hasToken();
    Job loadAuthInfo(String arg, CoroutineScope coroutineScope, UnitCallbacks unitCallbacks);
    Job loadAuthStatus(String arg, CoroutineScope coroutineScope, UnitCallbacks unitCallbacks);
    Job loadAuthToken(String arg, CoroutineScope coroutineScope, UnitCallbacks unitCallbacks);
    Job logoutAll(CoroutineScope coroutineScope);
    void refreshTokens(CoroutineScope coroutineScope, Function1<? super User2, Unit> function1);
}
