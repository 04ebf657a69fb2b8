/*
 * Single shared instance of a Label subclass, built with zero.
 */
package app.device;

public final class DefaultProbe34 extends Label {
    public static final DefaultProbe34 INSTANCE = new DefaultProbe34();

    public DefaultProbe34() {
        super(0);
    }
}
