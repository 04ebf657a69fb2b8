package app.payment2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public interface DataSyncRepository {
    /**
     * Returns void, so the caller can cancel it only through the scope.
     */
    void syncData(CoroutineScope coroutineScope, Function1<? super Continuation<? super Unit>, ? extends Object> function1);
}
