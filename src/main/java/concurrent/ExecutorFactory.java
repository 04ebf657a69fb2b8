/*
 * Declares one operation that builds an ExecutorService from a thread factory and a mode.
 */
package concurrent;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

public interface ExecutorFactory {
    ExecutorService newExecutor(ThreadFactory factory, ExecutorMode mode);
}
