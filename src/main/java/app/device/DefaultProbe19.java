/*
 * Single shared instance of a Label subclass, built with zero.
 */
package app.device;

public final class DefaultProbe19 extends Label {
    public static final DefaultProbe19 INSTANCE = new DefaultProbe19();

    public DefaultProbe19() {
        super(0);
    }
}
