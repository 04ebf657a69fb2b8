/*
 * Single shared instance of a Label subclass, built with zero.
 */
package app.device;

public final class DefaultProbe12 extends Label {
    public static final DefaultProbe12 INSTANCE = new DefaultProbe12();

    public DefaultProbe12() {
        super(0);
    }
}
