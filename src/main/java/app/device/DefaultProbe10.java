/*
 * Single shared instance of a Label subclass, built with zero.
 */
package app.device;

public final class DefaultProbe10 extends Label {
    public static final DefaultProbe10 INSTANCE = new DefaultProbe10();

    public DefaultProbe10() {
        super(0);
    }
}
