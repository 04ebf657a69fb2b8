/*
 * Single shared instance of a Label subclass, built with zero.
 */
package app.device;

public final class DefaultProbe08 extends Label {
    public static final DefaultProbe08 INSTANCE = new DefaultProbe08();

    public DefaultProbe08() {
        super(0);
    }
}
