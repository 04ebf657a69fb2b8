/*
 * One shared ThreadLocal; each thread reads and writes its own slot.
 */
package app.device;

public abstract class ThreadHolder {
    public static final ThreadLocal threadLocal = new ThreadLocal();
}
