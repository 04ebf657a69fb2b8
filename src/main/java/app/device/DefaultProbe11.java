/*
 * Single shared instance of a Label subclass, built with zero.
 */
package app.device;

public final class DefaultProbe11 extends Label {
    public static final DefaultProbe11 INSTANCE = new DefaultProbe11();

    public DefaultProbe11() {
        super(0);
    }
}
