/*
 * Single shared instance of a ReadingMeta subclass, built with zero.
 */
package app.device;

public final class DefaultProbe45 extends ReadingMeta {
    public static final DefaultProbe45 INSTANCE = new DefaultProbe45();

    public DefaultProbe45() {
        super(0);
    }
}
