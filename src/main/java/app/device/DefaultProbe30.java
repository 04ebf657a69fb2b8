/*
 * Single shared instance of a Label subclass, built with zero.
 */
package app.device;

public final class DefaultProbe30 extends Label {
    public static final DefaultProbe30 INSTANCE = new DefaultProbe30();

    public DefaultProbe30() {
        super(0);
    }
}
