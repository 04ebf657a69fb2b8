/*
 * Single shared instance of a Label subclass, built with zero.
 */
package app.device;

public final class DefaultProbe13 extends Label {
    public static final DefaultProbe13 INSTANCE = new DefaultProbe13();

    public DefaultProbe13() {
        super(0);
    }
}
