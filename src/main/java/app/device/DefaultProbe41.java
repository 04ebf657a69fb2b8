/*
 * Single shared instance of a CacheError subclass, built with zero.
 */
package app.device;

public final class DefaultProbe41 extends CacheError {
    public static final DefaultProbe41 INSTANCE = new DefaultProbe41();

    public DefaultProbe41() {
        super(0);
    }
}
