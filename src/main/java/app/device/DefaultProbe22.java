/*
 * Single shared instance of a Label subclass, built with zero.
 */
package app.device;

public final class DefaultProbe22 extends Label {
    public static final DefaultProbe22 INSTANCE = new DefaultProbe22();

    public DefaultProbe22() {
        super(0);
    }
}
