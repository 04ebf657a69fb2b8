/*
 * Single shared instance of a Label subclass, built with zero.
 */
package app.device;

public final class DefaultProbe04 extends Label {
    public static final DefaultProbe04 INSTANCE = new DefaultProbe04();

    public DefaultProbe04() {
        super(0);
    }
}
