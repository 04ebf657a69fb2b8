/*
 * Single shared instance of a Label subclass, built with zero.
 */
package app.device;

public final class DefaultProbe15 extends Label {
    public static final DefaultProbe15 INSTANCE = new DefaultProbe15();

    public DefaultProbe15() {
        super(0);
    }
}
