/*
 * Supplies executors through a replaceable factory. getFactory returns whatever the volatile field
 * holds, which starts as a nested factory building a one-thread pool whose thread ends after 60
 * idle seconds, wrapped so callers cannot reconfigure it.
 */
package concurrent;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class TaskExecutors {
    private static class SingleThreadExecutorFactory implements ExecutorFactory {
        @Override
        public ExecutorService newExecutor(ThreadFactory factory, ExecutorMode mode) {
            // The mode is ignored here, so the pool always has exactly one thread.
            return createExecutor(1, factory, mode);
        }

        public ExecutorService createExecutor(int parallelism, ThreadFactory factory, ExecutorMode mode) {
            ThreadPoolExecutor executor = new ThreadPoolExecutor(parallelism, parallelism, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue(), factory);
            executor.allowCoreThreadTimeOut(true);
            return Executors.unconfigurableExecutorService(executor);
        }
    }

    private static final ExecutorFactory singleThreadFactory = new SingleThreadExecutorFactory();

    public static ExecutorFactory getFactory() {
        return factory;
    }

    /**
     * Must stay after singleThreadFactory because static initializers run in text order; placing
     * this line first would store null.
     */
    private static volatile ExecutorFactory factory = singleThreadFactory;
}
