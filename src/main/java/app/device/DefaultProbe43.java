/*
 * Single shared instance of a StatusBase subclass, built with zero.
 */
package app.device;

public final class DefaultProbe43 extends StatusBase {
    public static final DefaultProbe43 INSTANCE = new DefaultProbe43();

    public DefaultProbe43() {
        super(0);
    }
}
