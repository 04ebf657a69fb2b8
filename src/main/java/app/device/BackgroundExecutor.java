/*
 * Shared cached pool with no core threads and no upper limit; SynchronousQueue hands each task
 * straight to a thread, and threads idle for 60 seconds end.
 */
package app.device;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class BackgroundExecutor {
    public static final ThreadPoolExecutor executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60, TimeUnit.SECONDS, new SynchronousQueue());
}
