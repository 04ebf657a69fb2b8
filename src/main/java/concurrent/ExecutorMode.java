/*
 * Enumerates two modes, LOW_POWER and HIGH_SPEED, that callers pass to
 * ExecutorFactory.newExecutor.
 */
package concurrent;

public enum ExecutorMode {
    LOW_POWER,

    HIGH_SPEED
}
