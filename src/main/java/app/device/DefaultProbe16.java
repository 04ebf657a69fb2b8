/*
 * Single shared instance of a Label subclass, built with zero.
 */
package app.device;

public final class DefaultProbe16 extends Label {
    public static final DefaultProbe16 INSTANCE = new DefaultProbe16();

    public DefaultProbe16() {
        super(0);
    }
}
