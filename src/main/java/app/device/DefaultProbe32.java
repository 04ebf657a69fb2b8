/*
 * Single shared instance of a Label subclass, built with zero.
 */
package app.device;

public final class DefaultProbe32 extends Label {
    public static final DefaultProbe32 INSTANCE = new DefaultProbe32();

    public DefaultProbe32() {
        super(0);
    }
}
