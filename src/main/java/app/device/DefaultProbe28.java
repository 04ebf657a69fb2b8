/*
 * Single shared instance of a Label subclass, built with zero.
 */
package app.device;

public final class DefaultProbe28 extends Label {
    public static final DefaultProbe28 INSTANCE = new DefaultProbe28();

    public DefaultProbe28() {
        super(0);
    }
}
