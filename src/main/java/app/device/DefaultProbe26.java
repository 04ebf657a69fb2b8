/*
 * Single shared instance of a Label subclass, built with zero.
 */
package app.device;

public final class DefaultProbe26 extends Label {
    public static final DefaultProbe26 INSTANCE = new DefaultProbe26();

    public DefaultProbe26() {
        super(0);
    }
}
