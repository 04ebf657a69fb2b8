/*
 * Single shared instance of a Label subclass, built with zero.
 */
package app.device;

public final class DefaultProbe09 extends Label {
    public static final DefaultProbe09 INSTANCE = new DefaultProbe09();

    public DefaultProbe09() {
        super(0);
    }
}
