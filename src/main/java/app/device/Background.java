/*
 * Runs a task on the shared background pool without waiting for it, and returns a result that only
 * reports whether the hand-off worked: success holding Unit, or failure holding whatever submit
 * threw.
 */
package app.device;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class Background {
    public static final Object submitAsync(final BackgroundTask task) {
        Object obj;
        try {
            Result.Companion companion = Result.Companion;
            BackgroundExecutor.executor.submit(new Runnable() {
                public final void run() {
                    Background.invokeTask(task);
                }
            });
            obj = Result.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            obj = Result.constructor_impl(ResultKt.createFailure(th));
        }
        return obj;
    }

    /**
     * Runs on a pool thread, so anything the task throws stays on that thread and never reaches
     * submitAsync's result.
     */
    public static final void invokeTask(Function0 task) {
        task.invoke();
    }
}
