package app.payment2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public interface ResetRepository {
    /**
     * resetData and resetState share a signature, so a mixed-up name still compiles.
     */
    void resetData(CoroutineScope coroutineScope, Function1<? super Continuation<? super Unit>, ? extends Object> function1);
    void resetState(CoroutineScope coroutineScope, Function1<? super Continuation<? super Unit>, ? extends Object> function1);
}
