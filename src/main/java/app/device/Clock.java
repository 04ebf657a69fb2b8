/*
 * Reads the wall clock in milliseconds and returns null instead of throwing: any Throwable becomes
 * a failure result, which CacheResults.fromResult and ResultValues.valueOrNull turn into null.
 */
package app.device;

import kotlin.Result;
import kotlin.ResultKt;

public abstract class Clock {
    public static final Long nowMillis() {
        Object obj;
        try {
            Result.Companion companion = Result.Companion;
            obj = Result.constructor_impl(Long.valueOf(System.currentTimeMillis()));
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            obj = Result.constructor_impl(ResultKt.createFailure(th));
        }
        return (Long) ResultValues.valueOrNull(CacheResults.fromResult(obj));
    }
}
