/*
 * Single shared instance of a Label subclass, built with zero.
 */
package app.device;

public final class DefaultProbe20 extends Label {
    public static final DefaultProbe20 INSTANCE = new DefaultProbe20();

    public DefaultProbe20() {
        super(0);
    }
}
