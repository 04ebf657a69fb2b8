/*
 * Single shared instance of a Label subclass, built with zero.
 */
package app.device;

public final class DefaultProbe29 extends Label {
    public static final DefaultProbe29 INSTANCE = new DefaultProbe29();

    public DefaultProbe29() {
        super(0);
    }
}
