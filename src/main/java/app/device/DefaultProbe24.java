/*
 * Single shared instance of a Label subclass, built with zero.
 */
package app.device;

public final class DefaultProbe24 extends Label {
    public static final DefaultProbe24 INSTANCE = new DefaultProbe24();

    public DefaultProbe24() {
        super(0);
    }
}
