package app.payment2;

import app.coroutines.ResultHandler;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public interface SessionManager {
    Job loadSession(CoroutineScope coroutineScope, ResultHandler resultHandler);
    /**
     * Raw List: element types go unchecked until the elements are read.
     */
    Job loadSessionItems(List list, CoroutineScope coroutineScope, ResultHandler resultHandler);
    void refreshSession(CoroutineScope coroutineScope, Function1<? super java.util.Set<String>, Unit> function1);
    void setSessionActive(boolean arg, CoroutineScope coroutineScope, Function1<? super Continuation<? super Unit>, ? extends Object> function1);
    /**
     * clearSession, closeSession and resetSession are synchronous with the same signature, so a
     * mixed-up name still compiles.
     */
    void clearSession();
    void closeSession();
    String getSessionToken(String key);
    void resetSession();
}
