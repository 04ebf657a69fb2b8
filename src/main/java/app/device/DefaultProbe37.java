/*
 * Single shared instance of a Label subclass, built with zero.
 */
package app.device;

public final class DefaultProbe37 extends Label {
    public static final DefaultProbe37 INSTANCE = new DefaultProbe37();

    public DefaultProbe37() {
        super(0);
    }
}
