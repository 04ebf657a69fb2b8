/*
 * Single shared instance of a Label subclass, built with zero.
 */
package app.device;

public final class DefaultProbe18 extends Label {
    public static final DefaultProbe18 INSTANCE = new DefaultProbe18();

    public DefaultProbe18() {
        super(0);
    }
}
