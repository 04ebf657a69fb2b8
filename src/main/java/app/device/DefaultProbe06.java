/*
 * Single shared instance of a Label subclass, built with zero.
 */
package app.device;

public final class DefaultProbe06 extends Label {
    public static final DefaultProbe06 INSTANCE = new DefaultProbe06();

    public DefaultProbe06() {
        super(0);
    }
}
