/*
 * Single shared instance of a Label subclass, built with zero.
 */
package app.device;

public final class DefaultProbe23 extends Label {
    public static final DefaultProbe23 INSTANCE = new DefaultProbe23();

    public DefaultProbe23() {
        super(0);
    }
}
