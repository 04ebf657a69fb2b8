/*
 * Single shared instance of a Label subclass, built with zero.
 */
package app.device;

public final class DefaultProbe17 extends Label {
    public static final DefaultProbe17 INSTANCE = new DefaultProbe17();

    public DefaultProbe17() {
        super(0);
    }
}
