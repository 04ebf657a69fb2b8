/*
 * Single shared instance of a Label subclass, built with zero.
 */
package app.device;

public final class DefaultProbe27 extends Label {
    public static final DefaultProbe27 INSTANCE = new DefaultProbe27();

    public DefaultProbe27() {
        super(0);
    }
}
