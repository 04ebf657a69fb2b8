/*
 * Single shared instance of a Label subclass, built with zero.
 */
package app.device;

public final class DefaultProbe31 extends Label {
    public static final DefaultProbe31 INSTANCE = new DefaultProbe31();

    public DefaultProbe31() {
        super(0);
    }
}
