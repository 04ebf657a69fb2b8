/*
 * Single shared instance of a Label subclass, built with zero.
 */
package app.device;

public final class DefaultProbe21 extends Label {
    public static final DefaultProbe21 INSTANCE = new DefaultProbe21();

    public DefaultProbe21() {
        super(0);
    }
}
