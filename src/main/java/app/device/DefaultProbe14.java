/*
 * Single shared instance of a Label subclass, built with zero.
 */
package app.device;

public final class DefaultProbe14 extends Label {
    public static final DefaultProbe14 INSTANCE = new DefaultProbe14();

    public DefaultProbe14() {
        super(0);
    }
}
