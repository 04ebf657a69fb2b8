/*
 * Single shared instance of a Label subclass, built with zero.
 */
package app.device;

public final class DefaultProbe36 extends Label {
    public static final DefaultProbe36 INSTANCE = new DefaultProbe36();

    public DefaultProbe36() {
        super(0);
    }
}
