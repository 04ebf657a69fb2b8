/*
 * Declares one view load whose lambda accepts a User2; it returns no Job to cancel.
 */
package app.payment2;

import app.market.model.User2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public interface ViewRepository {
    void loadView(CoroutineScope coroutineScope, Function1<? super User2, Unit> function1);
}
