/*
 * Single shared instance of a Label subclass, built with zero.
 */
package app.device;

public final class DefaultProbe25 extends Label {
    public static final DefaultProbe25 INSTANCE = new DefaultProbe25();

    public DefaultProbe25() {
        super(0);
    }
}
