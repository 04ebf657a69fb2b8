/*
 * Single shared instance of a Label subclass, built with zero.
 */
package app.device;

public final class DefaultProbe33 extends Label {
    public static final DefaultProbe33 INSTANCE = new DefaultProbe33();

    public DefaultProbe33() {
        super(0);
    }
}
