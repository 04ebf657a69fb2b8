/*
 * Single shared instance of a Label subclass, built with zero.
 */
package app.device;

public final class DefaultProbe07 extends Label {
    public static final DefaultProbe07 INSTANCE = new DefaultProbe07();

    public DefaultProbe07() {
        super(0);
    }
}
